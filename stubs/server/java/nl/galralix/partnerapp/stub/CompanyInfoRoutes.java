// Part of the partner API stand-in (see PartnerApiStub): what a partner keeps about a company
// (deal requests, the about text, photos, opening hours), stored per company in the state, so a
// change shows in the next GET. A company answers only to its partners and employees.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class CompanyInfoRoutes {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private CompanyInfoRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.secured("POST", "company/{id}/deal-request/", request -> withCompany(api, request, "id", id -> {
            String description = text(request.json(), "description");
            if (description == null || description.isBlank()) {
                // As ErrorModel reads a field's message: details.description.isEmpty.
                JsonObject isEmpty = new JsonObject();
                isEmpty.addProperty("isEmpty", "Describe the deal you want.");
                JsonObject details = new JsonObject();
                details.add("description", isEmpty);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "400");
                answer.addProperty("title", "Request a deal");
                answer.addProperty("detail", "Describe the deal you want.");
                answer.add("details", details);
                return json(400, answer);
            }
            JsonObject dealRequest = new JsonObject();
            dealRequest.addProperty("company", id);
            dealRequest.add("account", request.account().get("id"));
            dealRequest.addProperty("description", description);
            api.list("deal_requests").add(dealRequest);
            return json(about(description));
        }));

        api.secured("GET", "company/{id}/about/", request -> withCompany(api, request, "id", id -> {
            JsonObject about = api.find("about_texts", "company", id);
            return json(about(about == null ? "" : text(about, "description")));
        }));
        api.secured("PATCH", "company/{id}/about/", request -> withCompany(api, request, "id", id -> {
            JsonObject about = api.find("about_texts", "company", id);
            if (about == null) {
                about = new JsonObject();
                about.addProperty("company", id);
                api.list("about_texts").add(about);
            }
            String description = text(request.json(), "description");
            about.addProperty("description", description == null ? "" : description);
            return json(about(text(about, "description")));
        }));

        api.secured("GET", "company/{company}/image/", request -> withCompany(api, request, "company",
                id -> images(api, id)));
        // The body is the picture itself (an image/* body, as PhotoActivity sends it).
        api.secured("POST", "company/{company}/image/", request -> withCompany(api, request, "company", id -> {
            String type = request.header("Content-Type");
            if (type == null || !type.startsWith("image/") || "0".equals(request.header("Content-Length"))) {
                return error(400, "invalidImage", "Photo not added", "Send a picture.");
            }
            String image = UUID.randomUUID().toString().substring(0, 8);
            String base = "https://images.example.com/companies/" + id + "/" + image;
            JsonObject links = new JsonObject();
            links.add("thumb", href(base + "-thumb.jpg"));
            links.add("original", href(base + ".jpg"));
            JsonObject stored = new JsonObject();
            stored.addProperty("id", image);
            stored.addProperty("company", id);
            stored.add("_links", links);
            api.list("images").add(stored);
            return images(api, id);
        }));
        api.secured("DELETE", "company/{company}/image/{image}/", request -> withCompany(api, request, "company", id -> {
            JsonObject image = api.find("images", "id", request.param("image"));
            if (image == null || !id.equals(text(image, "company"))) {
                return error(404, "notFound", "Photo not found", "This photo does not exist (any more).");
            }
            api.list("images").remove(image);
            return images(api, id);
        }));

        api.secured("GET", "company/{id}/opening-hours/", request -> withCompany(api, request, "id",
                id -> json(withoutCompany(week(api, id)))));
        // Takes the week as the app sends it back (status and hours of each day; a day keeps its label).
        api.secured("PATCH", "company/{id}/opening-hours/", request -> withCompany(api, request, "id", id -> {
            JsonObject week = week(api, id);
            JsonObject body = request.json();
            for (String day : DAYS) {
                if (!body.has(day) || !body.get(day).isJsonObject()) continue;
                JsonObject sent = body.getAsJsonObject(day);
                JsonObject stored = week.getAsJsonObject(day);
                stored.add("status", sent.get("status"));
                stored.add("opening_time", sent.get("opening_time"));
                stored.add("closing_time", sent.get("closing_time"));
            }
            return json(withoutCompany(week));
        }));
    }

    private interface CompanyHandler {
        Answer handle(String companyId);
    }

    /** Runs the handler when the path's company exists and the account works for it. */
    private static Answer withCompany(PartnerApiStub api, Request request, String param, CompanyHandler handler) {
        JsonObject company = api.find("companies", "id", request.param(param));
        JsonElement account = request.account().get("id");
        if (company == null || !company.getAsJsonArray("partners").contains(account)
                && !company.getAsJsonArray("employees").contains(account)) {
            return error(404, "notFound", "Company not found", "You have no company with this id.");
        }
        return handler.handle(text(company, "id"));
    }

    private static JsonObject about(String description) {
        JsonObject about = new JsonObject();
        about.addProperty("description", description);
        return about;
    }

    /** The company's photos as ImageResponse reads them. */
    private static Answer images(PartnerApiStub api, String companyId) {
        JsonArray images = new JsonArray();
        for (JsonElement image : api.list("images")) {
            if (companyId.equals(text(image.getAsJsonObject(), "company"))) {
                images.add(withoutCompany(image.getAsJsonObject()));
            }
        }
        JsonObject embedded = new JsonObject();
        embedded.add("image", images);
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded);
        return json(answer);
    }

    /** The stored week of the company (the object itself, so edits stay); a new company starts closed. */
    private static JsonObject week(PartnerApiStub api, String companyId) {
        JsonObject week = api.find("opening_hours", "company", companyId);
        if (week == null) {
            week = new JsonObject();
            week.addProperty("company", companyId);
            for (String day : DAYS) {
                JsonObject closed = new JsonObject();
                closed.addProperty("label", day.substring(0, 1).toUpperCase() + day.substring(1));
                closed.addProperty("status", "closed");
                closed.add("opening_time", null);
                closed.add("closing_time", null);
                week.add(day, closed);
            }
            api.list("opening_hours").add(week);
        }
        return week;
    }

    /** A stored entry as the app reads it, without the id of the company it is kept under. */
    private static JsonObject withoutCompany(JsonObject stored) {
        JsonObject shown = stored.deepCopy();
        shown.remove("company");
        return shown;
    }

    private static JsonObject href(String url) {
        JsonObject link = new JsonObject();
        link.addProperty("href", url);
        return link;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
