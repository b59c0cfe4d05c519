// Part of the partner API stand-in (see PartnerApiStub): a company's reservation modules, the
// availability of a module per month and per day (computed from the module, the day's changes and
// the reservations; a locked day is closed), changes to a day, and the reservations of a day with
// their details, cancel (a cancelled reservation leaves the day), partner note, hand-in of their
// vouchers (a voucher redeems once, here as at the scanner) and removal of a voucher.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.DATE_TIME;
import static nl.galralix.partnerapp.stub.PartnerApiStub.empty;
import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;
import static nl.galralix.partnerapp.stub.ScanRoutes.company;
import static nl.galralix.partnerapp.stub.ScanRoutes.notYours;
import static nl.galralix.partnerapp.stub.ScanRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class ReservationRoutes {

    /** Seconds after which the app asks for a day's reservations again. */
    private static final int INTERVAL = 60;

    private ReservationRoutes() {
    }

    static void register(PartnerApiStub api) {
        String module = "company/{company}/reservation-module/{module}/availability/";
        api.secured("GET", "company/{company}/reservation-module/", request -> modules(api, request));
        api.secured("GET", module, request -> month(api, request));
        api.secured("GET", module + "{date}/", request -> day(api, request, false));
        api.secured("PATCH", module + "{date}/", request -> day(api, request, true));
        api.secured("GET", "company/{company}/reservation/", request -> reservationsOfDay(api, request));
        api.secured("GET", "company/{company}/reservation/{reservation}/", request -> reservation(api, request, null));
        api.secured("PATCH", "company/{company}/reservation/{reservation}/", request ->
                reservation(api, request, request.json().get("partner_note")));
        api.secured("PATCH", "company/{company}/reservation/{reservation}/cancel/", request -> cancel(api, request));
        api.secured("POST", "company/{company}/hand-in/{reservation}/", request -> handIn(api, request));
        api.secured("DELETE", "company/{company}/reservations/{reservation}/vouchers/{voucher}/remove/",
                request -> removeVoucher(api, request));
    }

    private static Answer modules(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonArray modules = new JsonArray();
        for (JsonObject module : of(api, "reservation_modules", company.get("id"))) {
            JsonObject shown = new JsonObject();
            shown.add("id", module.get("id"));
            shown.add("name", module.get("name"));
            modules.add(shown);
        }
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded("reservation_module", modules));
        return json(answer);
    }

    /** Every day of the month (?month=yyyy-MM, else the current one), with links to its neighbours. */
    private static Answer month(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject module = module(api, company, request.param("module"));
        if (module == null) return moduleNotFound();
        YearMonth month = request.query("month") == null ? YearMonth.now() : YearMonth.parse(request.query("month"));
        JsonArray days = new JsonArray();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            days.add(availability(api, module, month.atDay(day).toString()));
        }
        String self = api.url() + "company/" + text(company, "id") + "/reservation-module/" + text(module, "id") + "/availability/?month=";
        JsonObject links = new JsonObject();
        links.add("self", href(self + month));
        links.add("next", href(self + month.plusMonths(1)));
        // Days before this month can't be planned any more.
        if (month.isAfter(YearMonth.now())) links.add("previous", href(self + month.minusMonths(1)));
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded("availability", days));
        answer.add("_links", links);
        return json(answer);
    }

    /** A day's availability; a PATCH first changes the day (ReservationUpdateModel). */
    private static Answer day(PartnerApiStub api, Request request, boolean change) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject module = module(api, company, request.param("module"));
        if (module == null) return moduleNotFound();
        String date = LocalDate.parse(request.param("date")).toString();
        if (change) {
            JsonObject body = request.json();
            if (body.has("shift_size") && body.get("shift_size").getAsInt() < 0) return negative();
            JsonObject day = dayOf(api, module, date);
            if (body.has("locked")) day.add("locked", body.get("locked"));
            if (body.has("shift_size")) day.add("shift_size", body.get("shift_size"));
            if (body.has("timeslots") && body.get("timeslots").isJsonArray()) {
                for (JsonElement sent : body.getAsJsonArray("timeslots")) {
                    JsonObject slot = slot(day, text(sent.getAsJsonObject(), "time"));
                    if (slot == null) continue;
                    if (sent.getAsJsonObject().has("active")) slot.add("active", sent.getAsJsonObject().get("active"));
                    // With shifts the partner sets the spaces still free; the capacity follows.
                    if (module.get("timeslot_shifts").getAsBoolean() && sent.getAsJsonObject().has("free_spaces")) {
                        int free = sent.getAsJsonObject().get("free_spaces").getAsInt();
                        if (free < 0) return negative();
                        slot.addProperty("capacity", free + booked(api, module, date, text(slot, "time")));
                    }
                }
            }
        }
        return json(availability(api, module, date));
    }

    /** The company's reservations on the day of ?from=, with the interval for asking again. */
    private static Answer reservationsOfDay(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        String date = request.query("from") == null ? LocalDate.now().toString() : LocalDate.parse(request.query("from")).toString();
        JsonArray reservations = new JsonArray();
        for (JsonObject reservation : of(api, "reservations", company.get("id"))) {
            if (text(reservation, "reservation_at").startsWith(date)) reservations.add(shown(api, company, reservation));
        }
        JsonObject interval = new JsonObject();
        interval.addProperty("interval", INTERVAL);
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded("reservation", reservations));
        answer.add("company", interval);
        return json(answer);
    }

    /** One reservation; with a note (PATCH) the partner note is set first. */
    private static Answer reservation(PartnerApiStub api, Request request, JsonElement partnerNote) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject reservation = reservationOf(api, company, request.param("reservation"));
        if (reservation == null) return reservationNotFound();
        if (partnerNote != null) reservation.add("partner_note", partnerNote);
        return json(shown(api, company, reservation));
    }

    /** Only a reservation the partner made by hand can be cancelled; it then leaves the list. */
    private static Answer cancel(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject reservation = reservationOf(api, company, request.param("reservation"));
        if (reservation == null) return reservationNotFound();
        if (!reservation.get("manual").getAsBoolean()) {
            return error(400, "reservationNotCancellable", "Can't be cancelled", "Only a reservation you made yourself can be cancelled here.");
        }
        api.list("reservations").remove(reservation);
        reservation.addProperty("cancelled_at", ZonedDateTime.now().format(DATE_TIME));
        api.list("cancelled_reservations").add(reservation);
        return json(new JsonObject());
    }

    /** Redeems every voucher of the reservation not yet redeemed; refused when none is left. */
    private static Answer handIn(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject reservation = reservationOf(api, company, request.param("reservation"));
        if (reservation == null) return reservationNotFound();
        String location = text(request.json(), "location");
        int handedIn = 0;
        for (JsonObject[] held : vouchers(api, reservation)) {
            JsonObject voucher = held[1];
            if (text(voucher, "redeemed_at") != null) continue;
            voucher.addProperty("redeemed_at", ZonedDateTime.now().format(DATE_TIME));
            voucher.addProperty("redeemed_location", location != null ? location : text(company
                    .getAsJsonObject("_embedded").getAsJsonArray("establishments").get(0).getAsJsonObject(), "id"));
            handedIn++;
        }
        if (handedIn == 0) {
            return error(400, "vouchersAlreadyHandedIn", "Already handed in", "The vouchers of this reservation have already been handed in.");
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("title", "Vouchers handed in");
        notification.addProperty("message", handedIn + (handedIn == 1 ? " voucher has" : " vouchers have") + " been handed in.");
        JsonArray notifications = new JsonArray();
        notifications.add(notification);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("handed_in", handedIn);
        answer.add("_embedded", embedded("notifications", notifications));
        return json(answer);
    }

    /** A reservation keeps at least one voucher. */
    private static Answer removeVoucher(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject reservation = reservationOf(api, company, request.param("reservation"));
        if (reservation == null) return reservationNotFound();
        JsonArray vouchers = reservation.getAsJsonArray("vouchers");
        for (JsonElement voucher : vouchers) {
            if (!voucher.getAsJsonObject().get("id").getAsString().equals(request.param("voucher"))) continue;
            if (vouchers.size() == 1) {
                return error(400, "voucherRequired", "Voucher required", "A reservation keeps at least one voucher.");
            }
            vouchers.remove(voucher);
            return empty(204);
        }
        return error(404, "voucherNotFound", "Not found", "This reservation has no such voucher.");
    }

    /** A day as the app's Availability reads it. */
    private static JsonObject availability(PartnerApiStub api, JsonObject module, String date) {
        JsonObject day = stored(api, module, date);
        if (day == null) day = defaults(module, date);
        boolean shifts = module.get("timeslot_shifts").getAsBoolean();
        int shiftSize = day.get("shift_size").getAsInt();
        int bookedTotal = booked(api, module, date, null);
        int busiest = 0;
        int busiestCapacity = shiftSize;
        int capacity = 0;
        int free = 0;
        JsonArray timeslots = new JsonArray();
        for (JsonElement element : day.getAsJsonArray("timeslots")) {
            JsonObject stored = element.getAsJsonObject();
            int slotCapacity = shifts ? stored.get("capacity").getAsInt() : shiftSize;
            int booked = booked(api, module, date, text(stored, "time"));
            int slotFree = Math.max(0, slotCapacity - booked);
            if (booked > busiest) {
                busiest = booked;
                busiestCapacity = slotCapacity;
            }
            if (stored.get("active").getAsBoolean()) {
                capacity += slotCapacity;
                free += slotFree;
            }
            JsonObject slot = new JsonObject();
            slot.add("time", stored.get("time"));
            slot.addProperty("free_spaces", slotFree);
            slot.add("active", stored.get("active"));
            slot.addProperty("badge_color", slotFree == 0 ? "negative" : slotFree <= 2 ? "warning" : "positive");
            slot.addProperty("badge_label", slotFree + " free");
            timeslots.add(slot);
        }
        if (!shifts) {
            // Without shifts the size holds for every time: what counts is the busiest one.
            free = Math.max(0, shiftSize - busiest);
            busiestCapacity = shiftSize;
        }
        String status = day.get("locked").getAsBoolean() ? "closed"
                : free == 0 ? "full" : free * 4 <= (shifts ? capacity : shiftSize) ? "warning" : "open";
        JsonObject answer = new JsonObject();
        answer.addProperty("date", date);
        answer.addProperty("status", status);
        answer.add("locked", day.get("locked"));
        answer.addProperty("shift_size", shiftSize);
        answer.addProperty("free_spaces", free);
        answer.addProperty("booked_spaces", bookedTotal);
        answer.addProperty("available_spaces", capacity);
        answer.addProperty("booked_spaces_on_busiest_timeslot", busiest);
        answer.addProperty("available_spaces_on_busiest_timeslot", busiestCapacity);
        answer.addProperty("calendar_color", status.equals("open") ? "positive-soft" : status.equals("warning") ? "warning-soft" : "negative-soft");
        answer.addProperty("calendar_label", status.equals("closed") ? "Closed" : String.valueOf(free));
        answer.addProperty("banner_color", status.equals("open") ? "positive" : status.equals("warning") ? "warning" : "negative");
        answer.addProperty("banner_label", status.equals("open") ? "Open" : status.equals("warning") ? "Almost full"
                : status.equals("full") ? "Full" : "Closed");
        answer.add("timeslots", timeslots);
        answer.addProperty("timeslot_shifts", shifts);
        answer.addProperty("show_time_slots", true);
        answer.addProperty("show_additional_information", true);
        answer.addProperty("show_change_availability_buttons", true);
        return answer;
    }

    /** The day as the module plans it when nothing was changed for it. */
    private static JsonObject defaults(JsonObject module, String date) {
        JsonObject day = new JsonObject();
        day.add("reservation_module", module.get("id"));
        day.addProperty("date", date);
        day.addProperty("locked", false);
        day.add("shift_size", module.get("shift_size"));
        day.add("timeslots", module.get("timeslots").deepCopy());
        return day;
    }

    private static JsonObject stored(PartnerApiStub api, JsonObject module, String date) {
        for (JsonElement element : api.list("availability")) {
            JsonObject day = element.getAsJsonObject();
            if (day.get("reservation_module").equals(module.get("id")) && text(day, "date").equals(date)) return day;
        }
        return null;
    }

    /** The stored day, added from the module's plan on its first change. */
    private static JsonObject dayOf(PartnerApiStub api, JsonObject module, String date) {
        JsonObject day = stored(api, module, date);
        if (day == null) {
            day = defaults(module, date);
            api.list("availability").add(day);
        }
        return day;
    }

    private static JsonObject slot(JsonObject day, String time) {
        for (JsonElement slot : day.getAsJsonArray("timeslots")) {
            if (text(slot.getAsJsonObject(), "time").equals(time)) return slot.getAsJsonObject();
        }
        return null;
    }

    /** Persons booked in the module on the day, or at one time of it. */
    private static int booked(PartnerApiStub api, JsonObject module, String date, String time) {
        int persons = 0;
        for (JsonElement element : api.list("reservations")) {
            JsonObject reservation = element.getAsJsonObject();
            String at = text(reservation, "reservation_at");
            if (reservation.get("reservation_module").equals(module.get("id")) && at.startsWith(date)
                    && (time == null || at.substring(11, 16).equals(time))) {
                persons += reservation.get("party_size").getAsInt();
            }
        }
        return persons;
    }

    /** A reservation in the shape of the app's Reservation. */
    private static JsonObject shown(PartnerApiStub api, JsonObject company, JsonObject reservation) {
        JsonObject module = module(api, company, text(reservation, "reservation_module"));
        JsonArray vouchers = new JsonArray();
        boolean allRedeemed = true;
        String dealTitle = null;
        for (JsonObject[] held : vouchers(api, reservation)) {
            JsonObject voucher = held[1];
            JsonObject shown = new JsonObject();
            shown.add("id", held[0].get("id"));
            shown.add("abbr_code", voucher.get("code"));
            shown.add("deal_title", voucher.get("title"));
            shown.addProperty("handed_in", text(voucher, "redeemed_at") != null);
            vouchers.add(shown);
            allRedeemed &= text(voucher, "redeemed_at") != null;
            dealTitle = text(voucher, "title");
        }
        String time = text(reservation, "reservation_at").substring(11, 16);
        JsonObject answer = new JsonObject();
        answer.add("id", reservation.get("id"));
        answer.add("reservation_at", reservation.get("reservation_at"));
        answer.add("party_size", reservation.get("party_size"));
        answer.addProperty("time_slot", time);
        answer.add("reservee", reservation.get("reservee"));
        answer.add("phone_number", reservation.get("phone_number"));
        answer.add("comment", reservation.get("comment"));
        answer.addProperty("has_comment", text(reservation, "comment") != null);
        answer.add("with_arrangement", reservation.get("with_arrangement"));
        answer.add("arrangement_title", reservation.get("arrangement_title"));
        answer.add("partner_note", reservation.get("partner_note"));
        answer.addProperty("deal_title", dealTitle);
        answer.add("module_name", module.get("name"));
        answer.add("module_name_color", module.get("color"));
        answer.addProperty("num_vouchers", vouchers.size());
        answer.add("vouchers", vouchers);
        boolean handedIn = vouchers.size() > 0 && allRedeemed;
        answer.addProperty("all_vouchers_redeemed", handedIn);
        answer.addProperty("hand_in_button_active", vouchers.size() > 0 && !allRedeemed);
        answer.add("cancel_button_active", reservation.get("manual"));
        // A reservation whose vouchers are all handed in shows soft green, any other white.
        answer.add("background_color", handedIn ? color(200, 230, 201) : color(255, 255, 255));
        JsonArray boxData = new JsonArray();
        boxData.add(box("Persons", reservation.get("party_size").getAsString()));
        boxData.add(box("Time", time));
        boxData.add(box("Deal", dealTitle != null ? dealTitle : "Reservation without voucher"));
        answer.add("box_data", boxData);
        return answer;
    }

    /**
     * The vouchers the reservation holds, each as {held, stored}: its entry in the reservation (with
     * the id the app removes it by) and the voucher of the top-level list, where the scanner redeems
     * it too.
     */
    private static List<JsonObject[]> vouchers(PartnerApiStub api, JsonObject reservation) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement held : reservation.getAsJsonArray("vouchers")) {
            found.add(new JsonObject[]{held.getAsJsonObject(), api.find("vouchers", "code", text(held.getAsJsonObject(), "code"))});
        }
        return found;
    }

    private static JsonObject module(PartnerApiStub api, JsonObject company, String id) {
        for (JsonObject module : of(api, "reservation_modules", company.get("id"))) {
            if (text(module, "id").equals(id)) return module;
        }
        return null;
    }

    private static JsonObject reservationOf(PartnerApiStub api, JsonObject company, String id) {
        for (JsonObject reservation : of(api, "reservations", company.get("id"))) {
            if (text(reservation, "id").equals(id)) return reservation;
        }
        return null;
    }

    private static List<JsonObject> of(PartnerApiStub api, String list, JsonElement company) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : api.list(list)) {
            if (entry.getAsJsonObject().get("company").equals(company)) found.add(entry.getAsJsonObject());
        }
        return found;
    }

    private static Answer moduleNotFound() {
        return error(404, "reservationModuleNotFound", "Not found", "This company has no such reservation module.");
    }

    private static Answer reservationNotFound() {
        return error(404, "reservationNotFound", "Reservation not found", "This reservation does not exist or has been cancelled.");
    }

    private static Answer negative() {
        return error(400, "invalidSpaces", "Invalid number", "The number of spaces can't be below zero.");
    }

    private static JsonObject href(String url) {
        JsonObject link = new JsonObject();
        link.addProperty("href", url);
        return link;
    }

    private static JsonObject box(String label, String value) {
        JsonObject box = new JsonObject();
        box.addProperty("label", label);
        box.addProperty("value", value);
        return box;
    }

    private static JsonObject color(int red, int green, int blue) {
        JsonObject color = new JsonObject();
        color.addProperty("hex", String.format("#%02X%02X%02X", red, green, blue));
        color.addProperty("red", red);
        color.addProperty("green", green);
        color.addProperty("blue", blue);
        color.addProperty("alpha", 100);
        return color;
    }

    private static JsonObject embedded(String name, JsonElement value) {
        JsonObject embedded = new JsonObject();
        embedded.add(name, value);
        return embedded;
    }
}
