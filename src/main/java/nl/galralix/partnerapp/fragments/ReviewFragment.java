/*
 * Shows a partner's received reviews with a rating summary, and sends the user to
 * NewReviewActivity for reviews still pending. Each onResume starts two independent requests.
 * getReviews loads the first page, fills the summary views and chains loadmoreReviews page by page
 * into the shared reviews list that the adapter displays. getPendingReviews caches pending reviews
 * in reviewList and opens NewReviewActivity if the fragment is visible. reviewsGeneration ties
 * each page chain to the load that started it, and onActivityResult clears the MainActivity
 * reviews tab badge.
 */
package nl.galralix.partnerapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.NewReviewActivity;
import nl.galralix.partnerapp.adapters.ReviewAdapter;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Review;
import nl.galralix.partnerapp.models.ReviewResponse;
import nl.galralix.partnerapp.models.Summary;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewFragment extends BaseFragment {

    @BindView(R.id.no_review_layout)
    LinearLayout noReviewContainer;

    @BindView(R.id.no_review_text)
    TextView noReviewTextView;

    @BindView(R.id.data)
    LinearLayout ratingContainer;

    @BindView(R.id.num_grade)
    TextView num_grade;

    @BindView(R.id.num_reviews) TextView num_reviews;


    @BindView(R.id.nestedScrollViewReview)
    NestedScrollView mNestedScrollViewReview;

    @BindView(R.id.rating)
    RatingBar rating;

    @BindView(R.id.progressbar_1)
    ProgressBar progressbar_1;

    @BindView(R.id.progressbar_2)
    ProgressBar progressbar_2;

    @BindView(R.id.progressbar_3)
    ProgressBar progressbar_3;

    @BindView(R.id.progressbar_4)
    ProgressBar progressbar_4;

    @BindView(R.id.progressbar_5)
    ProgressBar progressbar_5;

    /**
     * Not a ButterKnife field: onCreateView looks it up by id itself, so it is absent from the
     * generated binding and is not nulled on unbind.
     */
    RecyclerView recycler;

    /**
     * Recreated on every successful non-empty first-page load; loadmoreReviews calls
     * notifyDataSetChanged on whichever instance is current.
     */
    ReviewAdapter adapter;
    /**
     * The single list handed to each ReviewAdapter. getReviews clears and refills it and later
     * pages append to it, so the adapter shows page 1, then 2, then 3 in order.
     */
    List<Review> reviews = new ArrayList<>();
    /**
     * Pending reviews from the last successful getPendingReviews call. It is reset to null on each
     * success and set only when the server returns at least one review, so an empty answer stops
     * setUserVisibleHint from reopening NewReviewActivity.
     */
    List<Review> reviewList;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Request code for NewReviewActivity. onActivityResult also accepts its NEW_REVIEW_RESULT.
     */
    private int NEW_REVIEW_ACTIVITY = 13009;

    /**
     * Bumped at the start of each getReviews call. A loadmoreReviews callback whose captured value
     * differs belongs to an earlier load and is ignored, so a resume during paging cannot append
     * stale pages onto the fresh list.
     */
    private int reviewsGeneration = 0;

    public ReviewFragment(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the XML root are not resolved against
        // container; ButterKnife.bind must run before the bound fields below are touched.
        View view = View.inflate(getContext(), R.layout.fragment_review, null);

        ButterKnife.bind(this, view);

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        // Both the empty-state and rating containers stay hidden until the first getReviews
        // response decides which one to show.
        noReviewContainer.setVisibility(View.GONE);

        noReviewTextView.setText(Utils.getTranslation("8577.PartnerNative_EmptyStateReviews"));
        ratingContainer.setVisibility(View.GONE);
        recycler.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are refetched on every resume, including the return from NewReviewActivity,
        // which is how a submitted review shows up.
        getReviews();
        getPendingReviews();
        mNestedScrollViewReview.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches on either the request code or the result code. After it, the MainActivity tab
        // badge is removed; the review list is reloaded once, by onResume, which follows the result.
        if(requestCode == NEW_REVIEW_ACTIVITY || resultCode == NewReviewActivity.NEW_REVIEW_RESULT) {
            if(mActivity instanceof  MainActivity) {
                ((MainActivity) mActivity).removeReviewsTabBadge();
            }
        }
    }

    /**
     *
     * Request to get reviews
     **/
    public void getReviews() {

        // Show progress loader
        Loader.getInstance().show(mActivity);
        reviewsGeneration++;
        RestService.buildAPIService(mActivity).getReviews().enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                if(response.isSuccessful() && response.body() != null) {

                    // A fresh adapter and layout manager are set on each non-empty load, replacing
                    // whatever the previous load installed.
                    if(response.body().get_embedded().getReview() != null && response.body().get_embedded().getReview().size() > 0) {
                        reviews.clear();
                        reviews.addAll(response.body().get_embedded().getReview());

                        adapter = new ReviewAdapter(mActivity, reviews);

                        recycler.setAdapter(adapter);

                        mLayoutManager = new LinearLayoutManager(mActivity);
                        recycler.setLayoutManager(mLayoutManager);

                        Summary summary = response.body().getSummary();

                        num_grade.setText(String.valueOf(summary.getNum_grade()));

                        num_reviews.setText(String.valueOf(summary.getNum_reviews()));

                        rating.setRating(summary.getAverage_stars());

                        progressbar_1.setProgress(summary.getPercentage_1_stars());
                        progressbar_2.setProgress(summary.getPercentage_2_stars());
                        progressbar_3.setProgress(summary.getPercentage_3_stars());
                        progressbar_4.setProgress(summary.getPercentage_4_stars());
                        progressbar_5.setProgress(summary.getPercentage_5_stars());

                        noReviewContainer.setVisibility(View.GONE);
                        ratingContainer.setVisibility(View.VISIBLE);

                        // Example: a response with page 1 and num_pages 3 starts
                        // loadmoreReviews(2), whose callback starts page 3; at page 3 the test 3 >
                        // 3 fails and the chain ends.
                        if(response.body().getNum_pages() > response.body().getPage()) {
                            loadmoreReviews(response.body().getPage() + 1);
                        }
                    } else {
                        // An empty or missing review list swaps to the empty-state message but
                        // leaves reviews and the current adapter untouched.
                        noReviewContainer.setVisibility(View.VISIBLE);
                        ratingContainer.setVisibility(View.GONE);
                    }
                }
                else {

                  // Only 401 and 403 are acted on, and only while the fragment is attached; other
                  // error codes leave the views as they were.
                  if((response.code() == 401 || response.code() == 403) && getActivity() != null){
                      Utils.logout(getActivity());
                  }
                }
                // Runs after both success and error responses, and onFailure hides it too, so the
                // show at the start of getReviews is matched by a hide on either callback.
                Loader.getInstance().hide(mActivity);
            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable t) {
                t.printStackTrace();
                Loader.getInstance().hide(mActivity);
            }
        });

    }

    public void getPendingReviews() {
        RestService.buildAPIService(mActivity).getPendingReviews().enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // Cleared before the check, so a server answer with no pending reviews drops
                    // any list cached by an earlier call.
                    reviewList = null;

                    if(response.body().get_embedded().getReview() != null && response.body().get_embedded().getReview().size() > 0) {

                        reviewList = response.body().get_embedded().getReview();
                        // If the fragment is not visible now, the list is only cached, and
                        // setUserVisibleHint opens NewReviewActivity once it becomes visible.
                        if (getUserVisibleHint() == true) {
                            if (reviewList != null && reviewList.size() > 0) {
                                if (mActivity != null) {
                                    // Stores the pending_review flag as the string true, then
                                    // opens NewReviewActivity with the reviews serialized by Gson
                                    // under the reviews extra; the request code routes its result
                                    // to onActivityResult.
                                    Utils.save("pending_review", "true", mActivity);
                                    Intent i = new Intent(mActivity, NewReviewActivity.class);
                                    Gson gson = new Gson();
                                    String json = gson.toJson(reviewList);
                                    Log.e("here", "json " + reviewList.size());
                                    i.putExtra("reviews", json);
                                    startActivityForResult(i, NEW_REVIEW_ACTIVITY);
                                    mActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
                                }
                            } else {
                                Utils.save("pending_review", "false", mActivity);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable t) {
                // Failures are only logged; reviewList keeps its previous value.
                t.printStackTrace();
            }
        });
    }

    public void loadmoreReviews(int page) {
        if(mActivity != null) {
            // Captured when the request is made, so the callback can tell whether getReviews has
            // started a newer load since.
            final int generation = reviewsGeneration;
            RestService.buildAPIService(mActivity).getReviews(page).enqueue(new Callback<ReviewResponse>() {
                @Override
                public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                    if (generation != reviewsGeneration) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {

                        if (response.body().get_embedded().getReview() != null && response.body().get_embedded().getReview().size() > 0) {
                            // Appends to the list the current adapter already holds, so
                            // notifyDataSetChanged is enough to show the new rows.
                            reviews.addAll(response.body().get_embedded().getReview());
                            adapter.notifyDataSetChanged();
                            if (response.body().getNum_pages() > response.body().getPage()) {
                                // Each page requests the next only after it arrives, so pages load
                                // one at a time; a failed or empty page ends the chain without a
                                // retry.
                                loadmoreReviews(response.body().getPage() + 1);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ReviewResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns a new list of the reviews whose pending flag is set, in their original order; the
     * input is not modified and an empty input gives an empty list.
     */
    public List<Review> getAllNewReviews(List<Review> allReviews) {

        List<Review> reviews = new ArrayList<>();

        for (Review review: allReviews) {

            if (review.getPending()) {

                reviews.add(review);
            }

        }

        return reviews;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeats the launch from getPendingReviews for a list cached while the fragment was
        // hidden. Unlike that path it does not write the pending_review flag. Nothing here clears
        // reviewList, so NewReviewActivity opens each time the fragment becomes visible with a
        // cached list, until a later getPendingReviews success replaces it.
        if(isVisibleToUser == true) {
            if(reviewList != null && reviewList.size() > 0) {
                if(mActivity != null) {
                    Intent i = new Intent(mActivity, NewReviewActivity.class);
                    Gson gson = new Gson();
                    String json = gson.toJson(reviewList);
                    Log.e("here", "json " + reviewList.size());
                    i.putExtra("reviews", json);
                    startActivityForResult(i, NEW_REVIEW_ACTIVITY);
                    mActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
                }
            }
        }
    }
}
