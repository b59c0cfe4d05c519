// Part of the partner API stand-in (see PartnerApiStub): the reviews of the account's companies
// (GET review/, paged, with their summary; ?pending=true for those still to be answered) and the
// answer to one (PATCH review/{id}/ with ReviewBody: accepted with a response, or removed), in the
// shapes of the app's ReviewResponse and Review.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class ReviewRoutes {

    static final int PAGE_SIZE = 5;

    private ReviewRoutes() {
    }

    static void register(PartnerApiStub api) {
        api.secured("GET", "review/", request -> list(api, request));
        api.secured("PATCH", "review/{id}/", request -> answer(api, request));
    }

    /** The account's reviews, newest first, one page of them (?page=, from 1), with the summary of all. */
    private static Answer list(PartnerApiStub api, Request request) {
        boolean pendingOnly = "true".equals(request.query("pending"));
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject review : reviewsOf(api, request.account())) {
            if (!pendingOnly || review.get("pending").getAsBoolean()) reviews.add(review);
        }
        reviews.sort(Comparator.comparing((JsonObject review) -> review.get("placed_at").getAsString()).reversed());

        int pages = Math.max(1, (reviews.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = request.query("page") == null ? 1 : Integer.parseInt(request.query("page"));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(reviews.size(), page * PAGE_SIZE); i++) {
            shown.add(shape(api, reviews.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("num_pages", pages);
        answer.add("summary", summary(reviews));
        answer.add("_embedded", AccountRoutes.embedded("review", shown));
        return json(answer);
    }

    /** Accepted: the response is kept and the review is no longer pending. Not accepted: it is removed. */
    private static Answer answer(PartnerApiStub api, Request request) {
        JsonObject review = null;
        for (JsonObject mine : reviewsOf(api, request.account())) {
            if (mine.get("id").getAsString().equals(request.param("id"))) review = mine;
        }
        if (review == null) {
            return error(404, "reviewNotFound", "Review not found", "None of your companies has this review.");
        }
        JsonObject body = request.json();
        boolean accepted = body.has("accepted") && body.get("accepted").getAsBoolean();
        review.addProperty("pending", false);
        review.addProperty("accepted", accepted);
        if (accepted) {
            review.add("response", body.get("response"));
        } else {
            api.list("reviews").remove(review);
        }
        return json(shape(api, review));
    }

    private static List<JsonObject> reviewsOf(PartnerApiStub api, JsonObject account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : api.list("reviews")) {
            JsonObject company = api.find("companies", "id", entry.getAsJsonObject().get("company").getAsString());
            if (company != null && (company.getAsJsonArray("partners").contains(account.get("id"))
                    || company.getAsJsonArray("employees").contains(account.get("id")))) {
                found.add(entry.getAsJsonObject());
            }
        }
        return found;
    }

    /** A stored review as the app's Review reads it: its company (id and name) under _embedded. */
    private static JsonObject shape(PartnerApiStub api, JsonObject review) {
        JsonObject shown = review.deepCopy();
        JsonObject stored = api.find("companies", "id", shown.remove("company").getAsString());
        JsonObject company = new JsonObject();
        company.add("id", stored.get("id"));
        company.add("name", stored.get("name"));
        JsonObject embedded = shown.has("_embedded") ? shown.getAsJsonObject("_embedded") : new JsonObject();
        embedded.add("company", company);
        shown.add("_embedded", embedded);
        return shown;
    }

    /** Average grade and stars of the reviews, and the share (in %) of each number of stars. */
    private static JsonObject summary(List<JsonObject> reviews) {
        double grades = 0;
        int stars = 0;
        int[] perStars = new int[6];
        for (JsonObject review : reviews) {
            grades += Double.parseDouble(review.get("average_grade").getAsString());
            stars += review.get("average_stars").getAsInt();
            perStars[review.get("average_stars").getAsInt()]++;
        }
        int count = reviews.size();
        JsonObject summary = new JsonObject();
        summary.addProperty("num_grade", String.format(Locale.ROOT, "%.1f", count == 0 ? 0 : grades / count));
        summary.addProperty("num_reviews", count);
        summary.addProperty("average_stars", count == 0 ? 0 : (float) stars / count);
        for (int i = 1; i <= 5; i++) {
            summary.addProperty("percentage_" + i + "_stars", count == 0 ? 0 : Math.round(100f * perStars[i] / count));
        }
        return summary;
    }
}
