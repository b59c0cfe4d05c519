// Part of the partner API stand-in (see PartnerApiStub): voucher scans of a company (a voucher of
// that company redeems once; an unknown code or a second scan is refused), its recent scans, and its
// scan history as one file per month with scans (the list of files, and each file as CSV).
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.DATE_TIME;
import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class ScanRoutes {

    /** How many scans the recent-scans list shows. */
    private static final int RECENT = 10;

    private ScanRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.secured("POST", "company/{company}/scan/", request -> scan(api, request));
        api.secured("GET", "company/{company}/scan/history/", request -> history(api, request));
        api.secured("GET", "company/{company}/scan/history-urls/", request -> files(api, request));
        api.secured("GET", "company/{company}/scan/history/{month}/", request -> file(api, request));
    }

    /** The company of the path when the account runs it or works for it, else null. */
    static JsonObject company(PartnerApiStub api, Request request, boolean partnerOnly) {
        JsonObject company = api.find("companies", "id", request.param("company"));
        JsonElement account = request.account().get("id");
        if (company == null) return null;
        if (company.getAsJsonArray("partners").contains(account)) return company;
        return !partnerOnly && company.getAsJsonArray("employees").contains(account) ? company : null;
    }

    static Answer notYours() {
        return error(403, "forbidden", "No access", "This company is not linked to your account.");
    }

    private static Answer scan(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        String code = text(request.json(), "code");
        JsonObject voucher = null;
        for (JsonObject v : vouchers(api, company)) {
            if (v.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) voucher = v;
        }
        if (voucher == null) {
            return error(404, "voucherNotFound", "Unknown code", "No voucher of " + text(company, "name") + " has the code " + code + ".");
        }
        if (text(voucher, "redeemed_at") != null) {
            return error(400, "voucherAlreadyRedeemed", "Already redeemed",
                    "Voucher " + text(voucher, "code") + " was redeemed on " + text(voucher, "redeemed_at").substring(0, 10) + ".");
        }
        voucher.addProperty("redeemed_at", ZonedDateTime.now().format(DATE_TIME));
        voucher.add("redeemed_location", request.json().get("location"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("last_code", voucher.get("code"));
        answer.addProperty("scanned_today_text", scannedToday(api, company));
        return json(answer);
    }

    /** The latest scans, newest first, in the shape of VoucherResponse. */
    private static Answer history(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        List<JsonObject> scans = scans(api, company);
        JsonArray vouchers = new JsonArray();
        for (JsonObject scan : scans.subList(0, Math.min(RECENT, scans.size()))) {
            JsonObject voucher = new JsonObject();
            voucher.add("code", scan.get("code"));
            voucher.add("title", scan.get("title"));
            voucher.addProperty("color", "positive");
            String at = location(company, text(scan, "redeemed_location"));
            voucher.addProperty("scan_info", "Redeemed " + text(scan, "redeemed_at").substring(0, 16).replace('T', ' ')
                    + (at.isEmpty() ? "" : " at " + at));
            vouchers.add(voucher);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("vouchers", vouchers);
        JsonObject answer = new JsonObject();
        answer.addProperty("page", 1);
        answer.addProperty("num_pages", 1);
        answer.addProperty("per_page", RECENT);
        answer.addProperty("total_items", scans.size());
        answer.addProperty("scanned_today_text", scannedToday(api, company));
        answer.addProperty("show_download_history_button", !months(api, company).isEmpty());
        answer.add("_embedded", embedded);
        return json(answer);
    }

    /** One file a month with scans, newest first (DownloadScanHistoryResponse). */
    private static Answer files(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        JsonArray files = new JsonArray();
        for (String month : months(api, company).descendingSet()) {
            JsonObject file = new JsonObject();
            file.addProperty("label", "Scans " + month);
            file.addProperty("url", api.url() + "company/" + text(company, "id") + "/scan/history/" + month + "/");
            files.add(file);
        }
        JsonObject answer = new JsonObject();
        answer.add("scan_history", files);
        return json(answer);
    }

    /** The scans of one month as CSV: code, title, redeemed at, location. */
    private static Answer file(PartnerApiStub api, Request request) {
        JsonObject company = company(api, request, false);
        if (company == null) return notYours();
        StringBuilder csv = new StringBuilder("code,title,redeemed_at,location\n");
        for (JsonObject scan : scans(api, company)) {
            if (text(scan, "redeemed_at").startsWith(request.param("month"))) {
                csv.append(String.join(",", text(scan, "code"), "\"" + text(scan, "title") + "\"", text(scan, "redeemed_at"),
                        "\"" + location(company, text(scan, "redeemed_location")) + "\"")).append('\n');
            }
        }
        return new Answer(200, csv.toString());
    }

    private static List<JsonObject> vouchers(PartnerApiStub api, JsonObject company) {
        List<JsonObject> vouchers = new ArrayList<>();
        for (JsonElement voucher : api.list("vouchers")) {
            if (voucher.getAsJsonObject().get("company").equals(company.get("id"))) vouchers.add(voucher.getAsJsonObject());
        }
        return vouchers;
    }

    /** The company's redeemed vouchers, newest first. */
    private static List<JsonObject> scans(PartnerApiStub api, JsonObject company) {
        List<JsonObject> scans = new ArrayList<>();
        for (JsonObject voucher : vouchers(api, company)) {
            if (text(voucher, "redeemed_at") != null) scans.add(voucher);
        }
        scans.sort(Comparator.comparing((JsonObject scan) -> ZonedDateTime.parse(text(scan, "redeemed_at"), DATE_TIME)).reversed());
        return scans;
    }

    private static TreeSet<String> months(PartnerApiStub api, JsonObject company) {
        TreeSet<String> months = new TreeSet<>();
        for (JsonObject scan : scans(api, company)) months.add(text(scan, "redeemed_at").substring(0, 7));
        return months;
    }

    private static String scannedToday(PartnerApiStub api, JsonObject company) {
        int today = 0;
        for (JsonObject scan : scans(api, company)) {
            if (ZonedDateTime.parse(text(scan, "redeemed_at"), DATE_TIME).toLocalDate().equals(LocalDate.now())) today++;
        }
        return today + " scanned today";
    }

    /** The name of the establishment a scan was made at (the app sends its id, or its name); "" for none. */
    private static String location(JsonObject company, String location) {
        if (location == null) return "";
        for (JsonElement establishment : company.getAsJsonObject("_embedded").getAsJsonArray("establishments")) {
            if (establishment.getAsJsonObject().get("id").getAsString().equals(location)) {
                return text(establishment.getAsJsonObject(), "name");
            }
        }
        return location;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
