// Part of the partner API stand-in (see PartnerApiStub): the links that its mails and pushes carry
// (a password reset, an account activation, a reservation, the dashboard, payments, the chat, an
// employee link), resolved by POST /deeplink/ into the action and data that the app's
// DeepLinkResponse reads, and the new password that a reset link sets (POST auth/reset/password/).
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.AccountRoutes.embedded;
import static nl.galralix.partnerapp.stub.AccountRoutes.notice;
import static nl.galralix.partnerapp.stub.AccountRoutes.text;
import static nl.galralix.partnerapp.stub.AccountRoutes.user;
import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class DeepLinkRoutes {

    /**
     * The links this server issues: reset/{ref}/{code} and activate/{ref}/{code} for the records
     * that auth/reset/ and an activation mail keep, reservation/{company}/{reservation}, and
     * {action}/{ref}/{code} for the dashboard, payments, chat and authenticate links kept in links.
     */
    public static final String SITE = "https://partner.example.com/";
    private static final Pattern LINK = Pattern.compile(Pattern.quote(SITE) + "(reset|activate|reservation|dashboard|payments|chat|authenticate)/([^/]+)/([^/]+)");

    private DeepLinkRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.route("POST", "deeplink/", request -> resolve(api, text(request.json(), "link")));
        api.route("POST", "auth/reset/password/", request -> resetPassword(api, request));
    }

    /** The action and data of a link this server issued for a record it still keeps. */
    private static Answer resolve(PartnerApiStub api, String link) {
        Matcher parts = LINK.matcher(link == null ? "" : link);
        JsonObject data = new JsonObject();
        String action = null;
        if (parts.matches() && parts.group(1).equals("reservation")) {
            JsonObject reservation = api.find("reservations", "id", parts.group(3));
            if (reservation != null && text(reservation, "company").equals(parts.group(2))) {
                action = "reservationDetails";
                JsonObject details = new JsonObject();
                details.add("company_id", reservation.get("company"));
                details.add("reservation_module_id", reservation.get("reservation_module"));
                details.add("reservation_id", reservation.get("id"));
                details.addProperty("reservation_day", text(reservation, "reservation_at").substring(0, 10));
                data.add(action, details);
            }
        } else if (parts.matches() && parts.group(1).matches("reset|activate")) {
            boolean reset = parts.group(1).equals("reset");
            JsonObject record = api.find(reset ? "password_resets" : "activations", "ref", parts.group(2));
            if (record != null && text(record, "code").equals(parts.group(3))) {
                action = reset ? "passwordReset" : "accountActivate";
                JsonObject payload = new JsonObject();
                payload.add("ref", record.get("ref"));
                payload.add(reset ? "reset" : "code", record.get("code"));
                data.add(action, payload);
            }
        } else if (parts.matches()) {
            // An authenticate link hands on the connection code of its company, as its QR code does.
            JsonObject record = api.find("links", "ref", parts.group(2));
            JsonObject connection = record == null ? null : api.find("connections", "company", text(record, "company"));
            if (record != null && text(record, "action").equals(parts.group(1)) && text(record, "code").equals(parts.group(3))
                    && (connection != null || !record.has("company"))) {
                action = parts.group(1);
                if (connection != null) {
                    JsonObject authenticate = new JsonObject();
                    authenticate.add("authCode", connection.get("code"));
                    authenticate.add("company", api.find("companies", "id", text(connection, "company")).get("name"));
                    data.add(action, authenticate);
                }
            }
        }
        if (action == null) {
            return error(404, "invalidDeepLink", "Link not valid", "This link is not valid (any more).");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("action", action);
        answer.addProperty("link", link);
        answer.add("data", data);
        return json(answer);
    }

    /** The link of a reset mail (ref and code, after a handshake) sets the new password and logs in. */
    private static Answer resetPassword(PartnerApiStub api, Request request) {
        Answer refusal = DeviceRoutes.refusal(api, request);
        if (refusal != null) return refusal;
        JsonObject body = request.json();
        JsonObject reset = api.find("password_resets", "ref", text(body, "ref"));
        if (reset == null || !text(reset, "code").equals(text(body, "code"))) {
            return error(400, "invalidReset", "Link not valid", "Please request a new e-mail to reset your password.");
        }
        api.list("password_resets").remove(reset);
        JsonObject account = api.find("accounts", "id", text(reset, "account"));
        account.addProperty("password", text(body, "new_password"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", api.login(account));
        JsonObject embedded = embedded("account", user(account, new JsonArray()));
        embedded.add("notifications", notice("Password changed", "Your new password has been saved."));
        answer.add("_embedded", embedded);
        return json(answer);
    }
}
