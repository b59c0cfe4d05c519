// Part of the partner API stand-in (see PartnerApiStub): a reservation made by the partner, with a
// voucher code or without one. The check (make-reservation) refuses an unknown code and a voucher
// that is redeemed or already holds a reservation, and offers the deals of the voucher (or all the
// company's reservation deals) with the persons it covers; the reservation is stored in the
// reservations list, so the calendar (ReservationRoutes, which also serves the availability the
// app asks for here) lists it. Also the country codes of the phone number field.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.DATE_TIME;
import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;
import static nl.galralix.partnerapp.stub.ScanRoutes.company;
import static nl.galralix.partnerapp.stub.ScanRoutes.notYours;
import static nl.galralix.partnerapp.stub.ScanRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class MakeReservationRoutes {

    /** The largest party a reservation takes. */
    private static final int MAX_PERSONS = 8;
    /** How many months the app's calendar shows. */
    private static final int CALENDARS = 3;

    private MakeReservationRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.secured("POST", "company/{company}/make-reservation/", request -> check(api, request));
        api.secured("POST", "company/{company}/reservation/", request -> make(api, request));
        api.route("GET", "support/country-codes/", request -> json(api.state().get("country_codes")));
    }

    /** What can be reserved for the code (MakeReservationBody), in the shape of MakeReservationResponse. */
    private static Answer check(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject body = request.json();
        String code = blankToNull(text(body, "code"));
        JsonObject voucher = null;
        if (code != null) {
            voucher = voucherOf(api, company, code);
            if (voucher == null) {
                return error(404, "voucherNotFound", "Unknown code", "No voucher of " + text(company, "name") + " has the code " + code + ".");
            }
            Answer used = used(api, voucher);
            if (used != null) return used;
        } else if (!body.has("no_code") || !body.get("no_code").getAsBoolean()) {
            if (blankToNull(text(body, "deal")) == null) {
                return error(400, "voucherCodeRequired", "No voucher code", "Enter a voucher code or continue without one.");
            }
        }

        JsonArray deals = new JsonArray();
        JsonObject chosen = null;
        for (JsonElement element : api.list("reservation_deals")) {
            JsonObject deal = element.getAsJsonObject();
            if (!deal.get("company").equals(company.get("id"))) continue;
            if (voucher != null && !text(deal, "title").equals(text(voucher, "title"))) continue;
            JsonObject shown = new JsonObject();
            shown.add("deal", deal.get("deal"));
            shown.add("multi", voucher == null ? JsonNull.INSTANCE : voucher.get("code"));
            shown.add("title", deal.get("title"));
            shown.add("arrangement", deal.get("arrangement"));
            deals.add(shown);
            if (text(deal, "deal").equals(text(body, "deal")) || (voucher != null && chosen == null)) chosen = deal;
        }

        // A voucher covers the persons of its deal; without one any party up to the maximum.
        int covered = voucher == null || chosen == null ? MAX_PERSONS : chosen.get("persons").getAsInt();
        JsonArray persons = new JsonArray();
        for (int n = 1; n <= MAX_PERSONS; n++) persons.add(option(n, n == 1 ? "1 person" : n + " persons", n <= covered));
        // Guests without a voucher may join a reservation made with one, as far as the deal allows.
        JsonArray additional = new JsonArray();
        int extra = voucher == null || chosen == null ? 0 : chosen.get("additional").getAsInt();
        for (int n = 0; extra > 0 && n <= extra; n++) additional.add(option(n, n == 0 ? "None" : "+" + n, true));

        JsonObject answer = new JsonObject();
        answer.add("reservee", voucher == null ? JsonNull.INSTANCE
                : voucher.has("reservee") ? voucher.get("reservee") : new JsonObject());
        answer.addProperty("today", LocalDate.now().toString());
        answer.addProperty("start_calendar", LocalDate.now().toString());
        answer.addProperty("availability_period", YearMonth.now().toString());
        answer.addProperty("num_calendars", CALENDARS);
        answer.add("deals", select("Which deal is it for?", "Deal", deals));
        answer.add("arrangements", select("How many persons?", "Persons", persons));
        answer.add("additional", select("Guests without a voucher", "Extra guests", additional));
        return json(answer);
    }

    /** Stores the reservation (CompanyReservationRequestBody); answers as ReservationConfirmationResponse reads it. */
    private static Answer make(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject body = request.json();
        JsonObject module = null;
        for (JsonElement element : api.list("reservation_modules")) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("company").equals(company.get("id")) && text(candidate, "id").equals(text(body, "module"))) module = candidate;
        }
        if (module == null) return error(404, "reservationModuleNotFound", "Not found", "This company has no such reservation module.");
        JsonObject reservee = body.has("reservee") && body.get("reservee").isJsonObject() ? body.getAsJsonObject("reservee") : new JsonObject();
        String givenName = blankToNull(text(reservee, "given_name"));
        if (givenName == null) return error(400, "nameRequired", "Name missing", "Enter the name of the guest.");
        int partySize = body.has("party_size") ? body.get("party_size").getAsInt() : 0;
        if (partySize < 1) return error(400, "partySizeRequired", "No persons", "Choose for how many persons the reservation is.");
        try {
            ZonedDateTime.parse(text(body, "reservation_at"), DATE_TIME);
        } catch (DateTimeParseException | NullPointerException e) {
            return error(400, "dateRequired", "No date", "Choose the date and time of the reservation.");
        }

        String id = String.valueOf(nextId(api));
        JsonArray vouchers = new JsonArray();
        String code = blankToNull(text(body, "multi"));
        if (code != null) {
            JsonObject voucher = voucherOf(api, company, code);
            if (voucher == null) return error(404, "voucherNotFound", "Unknown code", "No voucher of " + text(company, "name") + " has the code " + code + ".");
            Answer used = used(api, voucher);
            if (used != null) return used;
            JsonObject held = new JsonObject();
            held.addProperty("id", id + "1");
            held.add("code", voucher.get("code"));
            vouchers.add(held);
        }
        JsonObject deal = null;
        for (JsonElement element : api.list("reservation_deals")) {
            if (text(element.getAsJsonObject(), "deal").equals(text(body, "deal"))) deal = element.getAsJsonObject();
        }
        boolean withArrangement = body.has("with_arrangement") && body.get("with_arrangement").getAsBoolean();
        String familyName = blankToNull(text(reservee, "family_name"));
        String comment = blankToNull(text(body, "comment"));

        JsonObject guest = new JsonObject();
        guest.addProperty("id", blankToNull(text(reservee, "id")));
        guest.addProperty("name", familyName == null ? givenName : givenName + " " + familyName);
        guest.addProperty("given_name", givenName);
        guest.addProperty("family_name", familyName);
        JsonElement phoneNumber = JsonNull.INSTANCE;
        JsonObject sentPhone = body.has("phone_number") && body.get("phone_number").isJsonObject() ? body.getAsJsonObject("phone_number") : new JsonObject();
        if (blankToNull(text(sentPhone, "number")) != null) {
            JsonObject phone = new JsonObject();
            phone.add("country_code", sentPhone.get("country_code"));
            phone.add("number", sentPhone.get("number"));
            phone.add("localized", sentPhone.get("number"));
            phone.addProperty("international", text(sentPhone, "country_code") + " " + text(sentPhone, "number"));
            phoneNumber = phone;
        }

        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", id);
        reservation.add("company", company.get("id"));
        reservation.add("reservation_at", body.get("reservation_at"));
        reservation.addProperty("party_size", partySize);
        reservation.addProperty("additional_people", body.has("additional_people") && !body.get("additional_people").isJsonNull()
                ? body.get("additional_people").getAsInt() : 0);
        reservation.add("reservation_module", module.get("id"));
        reservation.addProperty("manual", true);
        reservation.addProperty("comment", comment);
        reservation.add("partner_note", JsonNull.INSTANCE);
        reservation.addProperty("with_arrangement", withArrangement);
        reservation.addProperty("arrangement_title", withArrangement && deal != null ? text(deal, "arrangement") : null);
        reservation.add("reservee", guest);
        reservation.add("phone_number", phoneNumber);
        reservation.add("vouchers", vouchers);
        api.list("reservations").add(reservation);

        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("deal_title", deal == null ? null : text(deal, "title"));
        answer.addProperty("has_comment", comment != null);
        answer.add("reservee", guest);
        answer.addProperty("num_vouchers", vouchers.size());
        answer.addProperty("with_arrangement", withArrangement);
        answer.addProperty("party_size", partySize);
        answer.add("reservation_at", body.get("reservation_at"));
        answer.add("phone_number", phoneNumber);
        answer.add("module_name", module.get("name"));
        answer.add("additional_people", reservation.get("additional_people"));
        answer.addProperty("time_slot", text(body, "reservation_at").substring(11, 16));
        return json(answer);
    }

    private static JsonObject voucherOf(PartnerApiStub api, JsonObject company, String code) {
        for (JsonElement element : api.list("vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            if (voucher.get("company").equals(company.get("id")) && text(voucher, "code").equalsIgnoreCase(code.trim())) return voucher;
        }
        return null;
    }

    /** Refuses a voucher that is redeemed or already held by a reservation; null when it is free. */
    private static Answer used(PartnerApiStub api, JsonObject voucher) {
        if (text(voucher, "redeemed_at") != null) {
            return error(400, "voucherUsed", "Voucher used", "Voucher " + text(voucher, "code") + " was redeemed on "
                    + text(voucher, "redeemed_at").substring(0, 10) + ".");
        }
        for (JsonElement reservation : api.list("reservations")) {
            for (JsonElement held : reservation.getAsJsonObject().getAsJsonArray("vouchers")) {
                if (text(held.getAsJsonObject(), "code").equalsIgnoreCase(text(voucher, "code"))) {
                    return error(400, "voucherUsed", "Voucher used", "Voucher " + text(voucher, "code") + " already has a reservation on "
                            + text(reservation.getAsJsonObject(), "reservation_at").substring(0, 10) + ".");
                }
            }
        }
        return null;
    }

    /** One above the highest reservation id given so far, cancelled ones included. */
    private static int nextId(PartnerApiStub api) {
        int highest = 0;
        for (String list : new String[]{"reservations", "cancelled_reservations"}) {
            for (JsonElement reservation : api.list(list)) {
                highest = Math.max(highest, Integer.parseInt(text(reservation.getAsJsonObject(), "id")));
            }
        }
        return highest + 1;
    }

    private static JsonObject option(int value, String label, boolean active) {
        JsonObject option = new JsonObject();
        option.addProperty("value", value);
        option.addProperty("label", label);
        option.addProperty("active", active);
        return option;
    }

    private static JsonObject select(String title, String label, JsonArray list) {
        JsonObject select = new JsonObject();
        select.addProperty("title", title);
        select.addProperty("label", label);
        select.add("list", list);
        return select;
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
