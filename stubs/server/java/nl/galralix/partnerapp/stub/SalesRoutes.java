// Part of the partner API stand-in (see PartnerApiStub): what the menu's sales rows read for a
// company. Statistics are computed from the deals' sales (sold, reserved and handed-in vouchers per
// city and item) and from the scans (redeemed vouchers); invoices are listed per year, contracts
// per company, and each company has its own order list and send list links.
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
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class SalesRoutes {

    private SalesRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.secured("GET", "company/{company}/statistics/", request -> statistics(api, request));
        api.secured("GET", "company/{company}/statistics/deal/", request -> deals(api, request));
        api.secured("GET", "company/{company}/statistics/deal/{deal}/", request -> deal(api, request));
        api.secured("GET", "company/{company}/invoice/", request -> invoices(api, request));
        api.secured("GET", "company/{company}/contract/", request -> contracts(api, request));
        api.secured("GET", "company/{company}/order/", request -> link(api, request, "order_list"));
        api.secured("GET", "company/{company}/send-list/", request -> link(api, request, "send_list"));
    }

    /** The years with deals (newest first) and the scans of the last seven days. */
    private static Answer statistics(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject deal : of(api, "deals", company)) years.add(text(deal, "start").substring(0, 4));
        List<String> scans = new ArrayList<>();
        for (JsonObject voucher : of(api, "vouchers", company)) {
            if (text(voucher, "redeemed_at") != null) {
                scans.add(ZonedDateTime.parse(text(voucher, "redeemed_at"), DATE_TIME).toLocalDate().toString());
            }
        }
        JsonArray shownYears = new JsonArray();
        for (String year : years.descendingSet()) shownYears.add(year);
        JsonObject answer = new JsonObject();
        answer.add("years", shownYears);
        answer.add("_embedded", AccountRoutes.embedded("scans", week(scans, LocalDate.now())));
        return json(answer);
    }

    /** The company's deals, of one year when the year is asked for. */
    private static Answer deals(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        String year = request.query("year");
        JsonArray deals = new JsonArray();
        for (JsonObject deal : of(api, "deals", company)) {
            if (year == null || text(deal, "start").startsWith(year)) deals.add(shown(api, deal, company));
        }
        JsonObject answer = new JsonObject();
        answer.add("_embedded", AccountRoutes.embedded("deal", deals));
        return json(answer);
    }

    private static Answer deal(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        for (JsonObject deal : of(api, "deals", company)) {
            if (text(deal, "id").equals(request.param("deal"))) return json(shown(api, deal, company));
        }
        return error(404, "dealNotFound", "Unknown deal", "This deal does not belong to " + text(company, "name") + ".");
    }

    /** A deal as the app's Deal reads it: its totals, one row per city and per item, and its last week of hand-ins. */
    private static JsonObject shown(PartnerApiStub api, JsonObject deal, JsonObject company) {
        Map<String, int[]> cities = new LinkedHashMap<>();
        Map<String, int[]> items = new LinkedHashMap<>();
        int[] total = new int[3];
        List<String> handIns = new ArrayList<>();
        for (JsonElement element : deal.getAsJsonArray("sales")) {
            JsonObject sale = element.getAsJsonObject();
            JsonArray submitted = sale.getAsJsonArray("submitted");
            int[] counts = {sale.get("sold").getAsInt(), sale.get("reserved").getAsInt(), submitted.size()};
            for (int[] sum : new int[][]{cities.computeIfAbsent(text(sale, "city"), k -> new int[3]),
                    items.computeIfAbsent(text(sale, "item"), k -> new int[3]), total}) {
                for (int i = 0; i < 3; i++) sum[i] += counts[i];
            }
            for (JsonElement day : submitted) handIns.add(day.getAsString());
        }
        JsonObject shown = new JsonObject();
        shown.add("id", deal.get("id"));
        shown.add("title", deal.get("title"));
        shown.add("start", deal.get("start"));
        shown.add("end", deal.get("end"));
        shown.add("has_reservations", deal.get("has_reservations"));
        shown.addProperty("total_sold_text", String.valueOf(total[0]));
        shown.addProperty("total_reserved_text", String.valueOf(total[1]));
        shown.addProperty("percentage_reserved_text", percentage(total[1], total[0]));
        shown.addProperty("percentage_reserved_color", color(total[1], total[0]));
        shown.addProperty("total_submitted_text", String.valueOf(total[2]));
        shown.addProperty("percentage_submitted_text", percentage(total[2], total[0]));
        shown.addProperty("percentage_submitted_color", color(total[2], total[0]));

        JsonArray cityRows = new JsonArray();
        cities.forEach((name, counts) -> cityRows.add(row(name, counts, false, api.state().getAsJsonObject("city_locations").getAsJsonObject(name))));
        cityRows.add(row("Total", total, true, null));
        shown.add("cities", cityRows);
        // Only a deal sold in several items (a multideal) lists them.
        JsonArray itemRows = new JsonArray();
        if (items.size() > 1) {
            items.forEach((name, counts) -> itemRows.add(row(name, counts, false, null)));
            itemRows.add(row("Total", total, true, null));
        }
        shown.add("deal_items", itemRows);

        JsonObject companyShown = new JsonObject();
        companyShown.add("id", company.get("id"));
        companyShown.add("name", company.get("name"));
        JsonObject embedded = AccountRoutes.embedded("company", companyShown);
        LocalDate end = LocalDate.parse(text(deal, "end"));
        embedded.add("scans", week(handIns, end.isBefore(LocalDate.now()) ? end : LocalDate.now()));
        shown.add("_embedded", embedded);
        return shown;
    }

    /** A city or item row (CityAdapter, MultiDealsAdapter); a city gets its circles on the map. */
    private static JsonObject row(String name, int[] counts, boolean isTotal, JsonObject location) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("num_sold_text", String.valueOf(counts[0]));
        row.addProperty("num_reserved_text", String.valueOf(counts[1]));
        row.addProperty("percentage_reserved_text", percentage(counts[1], counts[0]));
        row.addProperty("num_submitted_text", String.valueOf(counts[2]));
        row.addProperty("percentage_submitted_text", percentage(counts[2], counts[0]));
        row.addProperty("is_total", isTotal);
        if (location != null) {
            row.add("reserved_map_target", counts[1] > 0 ? circle(location, counts[1], "warning") : JsonNull.INSTANCE);
            row.add("submitted_map_target", counts[2] > 0 ? circle(location, counts[2], "positive") : JsonNull.INSTANCE);
        }
        return row;
    }

    /** A circle around the city, 1 km of radius a voucher, in a system colour. */
    private static JsonObject circle(JsonObject location, int vouchers, String color) {
        JsonObject circle = new JsonObject();
        circle.add("center", location);
        circle.addProperty("radius", 1000 * vouchers);
        circle.addProperty("fill_color", color);
        circle.addProperty("fill_opacity", 0.35);
        circle.addProperty("stroke_color", color);
        circle.addProperty("stroke_opacity", 0.8);
        circle.addProperty("stroke_weight", 2);
        return circle;
    }

    /** How many of the days (yyyy-MM-dd) fall on each of the seven days up to the last one. */
    private static JsonArray week(List<String> days, LocalDate last) {
        JsonArray scans = new JsonArray();
        for (LocalDate day = last.minusDays(6); !day.isAfter(last); day = day.plusDays(1)) {
            JsonObject scan = new JsonObject();
            scan.addProperty("date", day.toString());
            scan.addProperty("weekday_short", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            int count = 0;
            for (String d : days) if (d.equals(day.toString())) count++;
            scan.addProperty("num_scans", count);
            scans.add(scan);
        }
        return scans;
    }

    private static String percentage(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(100f * part / whole)) + "%";
    }

    /** Half or more is good, a quarter so-so, less is poor. */
    private static String color(int part, int whole) {
        int percentage = whole == 0 ? 0 : Math.round(100f * part / whole);
        return percentage >= 50 ? "positive" : percentage >= 25 ? "warning" : "negative";
    }

    /**
     * The company's invoices (of one year when asked), newest first. Its years run from its first
     * invoice to this year, so a year can have none.
     */
    private static Answer invoices(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, true);
        if (company == null) return notYours();
        String year = request.query("year");
        List<JsonObject> invoices = of(api, "invoices", company);
        invoices.sort((a, b) -> text(b, "payout_date").compareTo(text(a, "payout_date")));
        JsonArray shown = new JsonArray();
        for (JsonObject invoice : invoices) {
            if (year != null && !text(invoice, "payout_date").startsWith(year)) continue;
            JsonObject pdf = new JsonObject();
            pdf.add("href", invoice.get("pdf"));
            JsonObject payout = new JsonObject();
            payout.add("payout_date", invoice.get("payout_date"));
            payout.add("color", api.state().getAsJsonObject("system").getAsJsonObject("colors").get("positive"));
            JsonObject item = new JsonObject();
            item.add("amount", invoice.get("amount"));
            item.add("_links", AccountRoutes.embedded("pdf", pdf));
            item.add("display_lines", invoice.get("lines"));
            item.add("payout_date", payout);
            shown.add(item);
        }
        JsonArray years = new JsonArray();
        if (!invoices.isEmpty()) {
            int first = Integer.parseInt(text(invoices.get(invoices.size() - 1), "payout_date").substring(0, 4));
            for (int y = LocalDate.now().getYear(); y >= first; y--) years.add(y);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", 1);
        answer.addProperty("num_pages", 1);
        answer.addProperty("per_page", shown.size());
        answer.addProperty("total_items", shown.size());
        answer.add("years", years);
        answer.add("_embedded", AccountRoutes.embedded("invoice", shown));
        return json(answer);
    }

    /** The company's contracts and the account manager who handles them. */
    private static Answer contracts(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, true);
        if (company == null) return notYours();
        JsonArray contracts = new JsonArray();
        for (JsonObject contract : of(api, "contracts", company)) {
            JsonObject links = new JsonObject();
            for (String link : new String[]{"pdf", "print", "deal"}) {
                if (text(contract, link) != null) links.add(link, AccountRoutes.embedded("href", contract.get(link)));
            }
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"title", "status_color", "status_label", "signed_at", "placement"}) {
                shown.add(field, contract.get(field));
            }
            shown.add("_links", links);
            contracts.add(shown);
        }
        JsonObject embedded = AccountRoutes.embedded("contract", contracts);
        embedded.add("account_manager", api.state().getAsJsonObject("contact_info").get("account_manager"));
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded);
        return json(answer);
    }

    /** The company's order list or send list link; null when it has none. */
    private static Answer link(PartnerApiStub api, Request request, String field) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonObject links = api.find("company_links", "company", text(company, "id"));
        JsonObject answer = new JsonObject();
        answer.add("external_link", links == null ? JsonNull.INSTANCE : links.get(field));
        return json(answer);
    }

    /** The entries of a top-level list that belong to the company. */
    private static List<JsonObject> of(PartnerApiStub api, String list, JsonObject company) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : api.list(list)) {
            if (company.get("id").equals(entry.getAsJsonObject().get("company"))) found.add(entry.getAsJsonObject());
        }
        return found;
    }
}
