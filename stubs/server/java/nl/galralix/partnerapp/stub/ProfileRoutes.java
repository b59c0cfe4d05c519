// Part of the partner API stand-in (see PartnerApiStub): the account's avatar and password, the
// activation mails (kept with the ref and code that their link carries) and the activation that
// such a link does.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.AccountRoutes.notice;
import static nl.galralix.partnerapp.stub.AccountRoutes.text;
import static nl.galralix.partnerapp.stub.AccountRoutes.user;
import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class ProfileRoutes {

    /** The headers of a multipart part named "avatar" that carries a file, up to its content. */
    private static final Pattern AVATAR_PART = Pattern.compile("name=\"avatar\"; filename=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n");

    private ProfileRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.secured("POST", "account/avatar/", ProfileRoutes::avatar);
        api.secured("POST", "account/password/", ProfileRoutes::password);
        api.route("POST", "auth/activate/", request -> activate(api, request));
    }

    /** Keeps the picture of the form's "avatar" part as the account's avatar. */
    private static Answer avatar(Request request) {
        JsonObject account = request.account();
        Matcher part = AVATAR_PART.matcher(request.body());
        if (!part.find() || request.body().startsWith("\r\n--", part.end())) {
            return error(400, "invalidAvatar", "No picture", "Choose a picture to upload.");
        }
        account.addProperty("avatar", "https://images.example.com/avatars/" + account.get("id").getAsString() + "/" + part.group(1));
        return json(user(account, new JsonArray()));
    }

    /** Sets the new password when the current one is right. */
    private static Answer password(Request request) {
        JsonObject account = request.account();
        JsonObject body = request.json();
        if (!account.get("password").getAsString().equals(text(body, "current_password"))) {
            return error(400, "incorrectPassword", "Incorrect password", "Your current password is not correct.");
        }
        account.addProperty("password", text(body, "new_password"));
        JsonObject answer = new JsonObject();
        answer.add("_embedded", AccountRoutes.embedded("notifications", notice("Password changed", "Your new password has been saved.")));
        return json(answer);
    }

    /** Sends an activation mail: keeps the ref and code that its link carries. */
    static void sendActivation(PartnerApiStub api, JsonObject account) {
        JsonObject activation = new JsonObject();
        activation.add("account", account.get("id"));
        activation.addProperty("ref", UUID.randomUUID().toString());
        activation.addProperty("code", UUID.randomUUID().toString().substring(0, 8));
        api.list("activations").add(activation);
    }

    /** The link of an activation mail (ref and code, after a handshake): enables the account. */
    private static Answer activate(PartnerApiStub api, Request request) {
        Answer refusal = DeviceRoutes.refusal(api, request);
        if (refusal != null) return refusal;
        JsonObject body = request.json();
        JsonObject activation = api.find("activations", "ref", text(body, "ref"));
        if (activation == null || !activation.get("code").getAsString().equals(text(body, "code"))) {
            return error(400, "invalidActivation", "Link no longer valid", "Please request a new activation e-mail.");
        }
        api.list("activations").remove(activation);
        JsonObject account = api.find("accounts", "id", activation.get("account").getAsString());
        account.addProperty("account_enabled", true);
        return json(user(account, notice("Account activated", "Your account is active now.")));
    }
}
