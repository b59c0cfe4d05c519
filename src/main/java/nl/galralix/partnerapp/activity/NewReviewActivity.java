/*
 * Walks through a list of reviews parsed from the launching intent and shows one at a time in the
 * bound review item, with an empty response field. The index current is the shared state:
 * showReview draws the review at that index or finishes the activity once the index passes the
 * end. updateReview sends the shown review to the server and moves current forward only after a
 * successful response, so after a failed call the same review stays on screen for another try.
 * Both buttons go through updateReview, which picks one of two endpoints by its accepted flag.
 */
package nl.galralix.partnerapp.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.databinding.NewReviewItemBinding;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.Review;
import nl.galralix.partnerapp.models.ReviewBody;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.TranslationKey;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pending reviews, one at a time, from the "reviews" extra (JSON list) that ReviewFragment hands
 * over. Each is answered (accepted with the typed response) or removed (not accepted) with
 * PATCH review/{id}/; after the last one it closes. The result NEW_REVIEW_RESULT tells
 * ReviewFragment to reload its list and clear the tab badge.
 */
public class NewReviewActivity extends BaseActivity {

    /**
     * Result code set after each successful update; it is set, not added up, so one success is
     * enough for the caller to see it even if later calls fail or the user backs out.
     */
    public static final int NEW_REVIEW_RESULT = 13009;

    PartnerEndPoint apiService;
    NewReviewItemBinding reviewBinding;
    EditText responseText;

    private List<Review> reviews = new ArrayList<>();
    /**
     * Index into reviews of the review on screen; it only grows, by one for each successful call,
     * and showReview treats any value at or past the list size as done.
     */
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_review);

        apiService = RestService.buildAPIService(this);
        // Gson returns null when the extra is absent, so the null check below leaves reviews empty
        // and showReview then finishes at once.
        List<Review> extra = new Gson().fromJson(getIntent().getStringExtra("reviews"), new TypeToken<List<Review>>() {}.getType());
        if (extra != null) reviews.addAll(extra);

        TextView title = findViewById(R.id.title);
        title.setText(getTranslation(TranslationKey.TRANSLATE_APP_SCANNING_REVIEW_TITLE));
        // The title's left drawable acts as a back button.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        reviewBinding = NewReviewItemBinding.bind(findViewById(R.id.review));
        responseText = findViewById(R.id.response);
        TextView answerButton = findViewById(R.id.answer_button);
        TextView deleteButton = findViewById(R.id.delete_button);
        answerButton.setText(getTranslation("6223.PartnerNative_saveButton_Text", answerButton.getText().toString()));
        deleteButton.setText(getTranslation("6143.PartnerNative_reviews_deleteReviewButton", getString(R.string.delete)));

        answerButton.setOnClickListener(v -> updateReview(true));
        deleteButton.setOnClickListener(v -> updateReview(false));

        // Draws the first review, or closes at once when the list is empty.
        showReview();
    }

    private void showReview() {
        // Past the last review: finishing here is how the activity ends after the final successful
        // update.
        if (current >= reviews.size()) {
            finish();
            return;
        }
        Review review = reviews.get(current);
        // A null average is shown as zero stars.
        reviewBinding.rating.setRating(review.getAverageStars() != null ? review.getAverageStars() : 0);
        reviewBinding.textRatingMsg.setText(review.getDeal_title());
        reviewBinding.textMsg.setText(review.getComment());
        // Clears text typed for the previous review so it is not sent with the next one.
        responseText.setText("");
    }

    /**
     * Answers the shown review (accepted, with the typed response) or removes it (not accepted).
     */
    private void updateReview(boolean accepted) {
        // Ignores a click that arrives after the list has run out but before finish takes effect.
        if (current >= reviews.size()) return;
        Review review = reviews.get(current);

        ReviewBody body = new ReviewBody();
        body.setAccepted(accepted);
        // Removal sends no response text; only accepting reads the field.
        body.setResponse(accepted ? responseText.getText().toString() : null);
        // Both endpoints take the same id and body; accepted selects updateReview, otherwise
        // deleteReview is called.
        Call<Review> call = accepted ? apiService.updateReview(review.getId(), body) : apiService.deleteReview(review.getId(), body);

        // The loader stays up until one of the two callbacks hides it.
        Loader.getInstance().show(this);
        call.enqueue(new Callback<Review>() {
            @Override
            public void onResponse(Call<Review> call, Response<Review> response) {
                Loader.getInstance().hide(NewReviewActivity.this);

                // Only success moves on: with three reviews and current at 2, success makes
                // current 3 and showReview finishes the activity.
                if (response.isSuccessful()) {
                    setResult(NEW_REVIEW_RESULT);
                    current++;
                    showReview();
                } else if (response.code() == 401 || response.code() == 403) {
                    Utils.logout(NewReviewActivity.this);
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read as an ErrorModel for a titled dialog; a read or
                        // parse error, or a null model, throws into the catch, which records it
                        // and shows the generic dialog.
                        ErrorModel error = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                        CustomDialog dialog = new CustomDialog(NewReviewActivity.this, error.getTitle(), error.getDetail());
                        dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), view -> dialog.dismiss());
                        dialog.show();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        GlobalErrorDialog.show(NewReviewActivity.this);
                    }
                } else {
                    GlobalErrorDialog.show(NewReviewActivity.this);
                }
            }

            @Override
            public void onFailure(Call<Review> call, Throwable t) {
                // Network or conversion failure: current is unchanged, so the same review can be
                // sent again.
                Loader.getInstance().hide(NewReviewActivity.this);
                GlobalErrorDialog.show(NewReviewActivity.this);
            }
        });
    }
}
