/*
 * Binds ReviewFragment's annotated view fields to the views of its inflated layout and releases
 * them again. The constructor, reached through ButterKnife.bind with the fragment and its root
 * view, finds each id in source and casts the view to the field's type. unbind nulls the same
 * twelve fields, leaves recycler and the other unbound fields alone, and throws if called twice.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as used up.
   */
  private ReviewFragment target;

  @UiThread
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife raise an error naming the field in
    // the quoted description, so the layout must hold all twelve views.
    target.noReviewContainer = Utils.findRequiredViewAsType(source, R.id.no_review_layout, "field 'noReviewContainer'", LinearLayout.class);
    target.noReviewTextView = Utils.findRequiredViewAsType(source, R.id.no_review_text, "field 'noReviewTextView'", TextView.class);
    target.ratingContainer = Utils.findRequiredViewAsType(source, R.id.data, "field 'ratingContainer'", LinearLayout.class);
    target.num_grade = Utils.findRequiredViewAsType(source, R.id.num_grade, "field 'num_grade'", TextView.class);
    target.num_reviews = Utils.findRequiredViewAsType(source, R.id.num_reviews, "field 'num_reviews'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    // The progress bars are bound from five stars down to one; the order does not matter since
    // each lookup is independent.
    target.progressbar_5 = Utils.findRequiredViewAsType(source, R.id.progressbar_5, "field 'progressbar_5'", ProgressBar.class);
    target.progressbar_4 = Utils.findRequiredViewAsType(source, R.id.progressbar_4, "field 'progressbar_4'", ProgressBar.class);
    target.progressbar_3 = Utils.findRequiredViewAsType(source, R.id.progressbar_3, "field 'progressbar_3'", ProgressBar.class);
    target.progressbar_2 = Utils.findRequiredViewAsType(source, R.id.progressbar_2, "field 'progressbar_2'", ProgressBar.class);
    target.progressbar_1 = Utils.findRequiredViewAsType(source, R.id.progressbar_1, "field 'progressbar_1'", ProgressBar.class);
    target.mNestedScrollViewReview = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewReview, "field 'mNestedScrollViewReview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.noReviewContainer = null;
    target.noReviewTextView = null;
    target.ratingContainer = null;
    target.num_grade = null;
    target.num_reviews = null;
    target.rating = null;
    target.progressbar_5 = null;
    target.progressbar_4 = null;
    target.progressbar_3 = null;
    target.progressbar_2 = null;
    target.progressbar_1 = null;
    target.mNestedScrollViewReview = null;
  }
}
