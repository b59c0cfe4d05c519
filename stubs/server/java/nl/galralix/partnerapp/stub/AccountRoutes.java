// Part of the partner API stand-in (see PartnerApiStub): login, password-reset request, logout, the
// account, and what the start and the main screen load (translations, system settings, menu,
// dashboard, companies, contact info), answered from the state in the shapes of the app's models.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.DATE_TIME;
import static nl.galralix.partnerapp.stub.PartnerApiStub.empty;
import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class AccountRoutes {

    /** The account fields that PATCH account/ changes. */
    private static final String[] EDITABLE = {"given_name", "family_name", "email", "salutation", "birth_date", "locale"};

    private AccountRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.route("POST", "auth/", request -> login(api, request));
        api.route("POST", "auth/reset/", request -> requestReset(api, request));
        api.route("GET", "logout/", request -> empty(api.logout(request) ? 204 : 401));
        api.secured("GET", "account/", request -> json(user(request.account(), new JsonArray())));
        api.secured("PATCH", "account/", request -> updateAccount(api, request));

        api.route("GET", "translation/", request -> {
            JsonObject translations = api.state().getAsJsonObject("translations").deepCopy();
            // the texts of the asked language (Accept-Language's first tag), where the seed has them
            String language = "translations_" + String.valueOf(request.header("Accept-Language")).split("[,;]")[0];
            if (api.state().has(language)) api.state().getAsJsonObject(language).entrySet().forEach(e -> translations.add(e.getKey(), e.getValue()));
            JsonObject answer = page(translations.size());
            answer.addProperty("last_modification", api.state().get("translations_modified").getAsString());
            answer.add("_embedded", embedded("translation", translations));
            return json(answer);
        });
        api.route("GET", "system/", request -> {
            JsonObject system = api.state().getAsJsonObject("system").deepCopy();
            // the asked language (Accept-Language's first tag) first: the app selects the first locale
            String language = String.valueOf(request.header("Accept-Language")).split("[,;]")[0];
            List<JsonElement> locales = new ArrayList<>();
            system.getAsJsonArray("locales").forEach(locales::add);
            locales.sort(Comparator.comparing(locale -> !text(locale.getAsJsonObject(), "locale").startsWith(language)));
            JsonArray ordered = new JsonArray();
            locales.forEach(ordered::add);
            system.add("locales", ordered);
            return json(system);
        });
        api.secured("GET", "menu/", request -> {
            JsonObject answer = new JsonObject();
            answer.add("_embedded", embedded("menu", api.list("menu")));
            return json(answer);
        });
        api.secured("GET", "dashboard/", request -> dashboard(api, request.account()));
        // type=partner: the companies the account runs; none or empty: also those it works for.
        api.secured("GET", "company/", request -> {
            JsonArray companies = new JsonArray();
            for (JsonElement company : companiesOf(api, request.account(), "partner".equals(request.query("type")))) {
                JsonObject shown = company.deepCopy().getAsJsonObject();
                shown.remove("partners");
                shown.remove("employees");
                companies.add(shown);
            }
            JsonObject answer = page(companies.size());
            answer.add("_embedded", embedded("company", companies));
            return json(answer);
        });
        api.secured("GET", "contact-info/", request -> {
            JsonObject answer = new JsonObject();
            answer.add("_embedded", api.state().get("contact_info"));
            return json(answer);
        });
    }

    private static Answer login(PartnerApiStub api, Request request) {
        Answer refusal = DeviceRoutes.refusal(api, request);
        if (refusal != null) return refusal;
        JsonObject body = request.json();
        JsonObject account = api.find("accounts", "email", text(body, "email"));
        if (account == null) {
            return error(400, "memberNotFound", "Unknown e-mail address", "No account uses this e-mail address.");
        }
        if (!account.get("password").getAsString().equals(text(body, "password"))) {
            return error(400, "incorrectPassword", "Incorrect password", "The password does not match this e-mail address.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", api.login(account));
        JsonObject embedded = embedded("account", user(account, new JsonArray()));
        embedded.add("notifications", new JsonArray());
        answer.add("_embedded", embedded);
        return json(answer);
    }

    /** Keeps the reset (ref and code, as the mail's link would carry them) and says a mail went out. */
    private static Answer requestReset(PartnerApiStub api, Request request) {
        Answer refusal = DeviceRoutes.refusal(api, request);
        if (refusal != null) return refusal;
        JsonObject account = api.find("accounts", "email", text(request.json(), "email"));
        if (account == null) {
            return error(400, "memberNotFound", "Unknown e-mail address", "No account uses this e-mail address.");
        }
        JsonObject reset = new JsonObject();
        reset.add("account", account.get("id"));
        reset.addProperty("ref", UUID.randomUUID().toString());
        reset.addProperty("code", UUID.randomUUID().toString().substring(0, 8));
        api.list("password_resets").add(reset);
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded("notifications", notice("Check your e-mail",
                "We have sent a link to reset your password to " + account.get("email").getAsString() + ".")));
        return json(answer);
    }

    private static Answer updateAccount(PartnerApiStub api, Request request) {
        JsonObject account = request.account();
        JsonObject body = request.json();
        String email = text(body, "email");
        JsonObject owner = api.find("accounts", "email", email);
        if (owner != null && owner != account) {
            return error(400, "nonUniqueMember", "E-mail address in use", "This e-mail address is already registered.");
        }
        boolean emailChanged = email != null && !email.equalsIgnoreCase(text(account, "email"));
        boolean changed = false;
        for (String field : EDITABLE) {
            JsonElement value = body.get(field);
            if (value != null && !value.isJsonNull() && !value.equals(account.get(field))) {
                account.add(field, value);
                changed = true;
            }
        }
        if (changed) account.addProperty("name", text(account, "given_name") + " " + text(account, "family_name"));
        JsonArray notifications = new JsonArray();
        if (emailChanged || (email != null && !account.get("account_enabled").getAsBoolean())) {
            // a new address is enabled again by the link of the activation mail
            if (emailChanged) account.addProperty("account_enabled", false);
            ProfileRoutes.sendActivation(api, account);
            notifications = notice("Check your e-mail", "We have sent a confirmation link to " + text(account, "email") + ".");
        } else if (changed) {
            notifications = notice("Details saved", "Your details have been saved.");
        }
        return json(user(account, notifications));
    }

    /** The dashboard items of the seed, each with the value it counts in the account's companies. */
    private static Answer dashboard(PartnerApiStub api, JsonObject account) {
        JsonArray companies = companiesOf(api, account, false);
        OffsetDateTime now = OffsetDateTime.now();
        JsonArray items = new JsonArray();
        for (JsonElement template : api.list("dashboard")) {
            JsonObject item = template.deepCopy().getAsJsonObject();
            String counts = item.remove("counts").getAsString();
            int value = 0;
            int pending = 0;
            if (counts.equals("vouchers_redeemed_7_days")) {
                for (JsonObject voucher : of(api, "vouchers", companies)) {
                    String at = text(voucher, "redeemed_at");
                    if (at != null && date(at).isAfter(now.minusDays(7))) value++;
                }
            } else if (counts.equals("reservations_upcoming")) {
                for (JsonObject reservation : of(api, "reservations", companies)) {
                    if (date(text(reservation, "reservation_at")).isAfter(now)) value++;
                }
            } else if (counts.equals("reviews")) {
                for (JsonObject review : of(api, "reviews", companies)) {
                    value++;
                    if (review.has("pending") && review.get("pending").getAsBoolean()) pending++;
                }
            }
            item.addProperty("value", String.valueOf(value));
            if (pending > 0) {
                JsonObject badge = new JsonObject();
                badge.addProperty("color", "warning");
                badge.addProperty("value", String.valueOf(pending));
                item.add("_embedded", embedded("badge", badge));
            }
            items.add(item);
        }
        JsonObject answer = page(items.size());
        answer.add("_embedded", embedded("item", items));
        return json(answer);
    }

    private static JsonArray companiesOf(PartnerApiStub api, JsonObject account, boolean partnerOnly) {
        JsonArray companies = new JsonArray();
        for (JsonElement company : api.list("companies")) {
            JsonObject c = company.getAsJsonObject();
            if (c.getAsJsonArray("partners").contains(account.get("id"))
                    || (!partnerOnly && c.getAsJsonArray("employees").contains(account.get("id")))) {
                companies.add(c);
            }
        }
        return companies;
    }

    /** The entries of a top-level list that belong to one of the companies. */
    private static List<JsonObject> of(PartnerApiStub api, String list, JsonArray companies) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : api.list(list)) {
            for (JsonElement company : companies) {
                if (company.getAsJsonObject().get("id").equals(entry.getAsJsonObject().get("company"))) {
                    found.add(entry.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** The account as the app's User reads it: its fields without the password. */
    static JsonObject user(JsonObject account, JsonArray notifications) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.add("_embedded", embedded("notifications", notifications));
        return user;
    }

    static JsonArray notice(String title, String message) {
        JsonObject notification = new JsonObject();
        notification.addProperty("title", title);
        notification.addProperty("message", message);
        JsonArray notifications = new JsonArray();
        notifications.add(notification);
        return notifications;
    }

    static JsonObject embedded(String name, JsonElement value) {
        JsonObject embedded = new JsonObject();
        embedded.add(name, value);
        return embedded;
    }

    private static JsonObject page(int items) {
        JsonObject answer = new JsonObject();
        answer.addProperty("_total_items", items);
        answer.addProperty("_page", 1);
        answer.addProperty("_page_count", 1);
        return answer;
    }

    private static OffsetDateTime date(String text) {
        return ZonedDateTime.parse(text, DATE_TIME).toOffsetDateTime();
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
