/*
 * Binds the new_review_item layout, a LinearLayout root holding a RatingBar and two text views, to
 * final public fields for direct access. inflate creates the view and passes it to bind, which
 * looks up rating, text_msg and text_rating_msg in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class NewReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textRatingMsg;

  private NewReviewItemBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rating,
      @NonNull TextView textMsg, @NonNull TextView textRatingMsg) {
    this.rootView = rootView;
    this.rating = rating;
    this.textMsg = textMsg;
    this.textRatingMsg = textRatingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after any break id identifies the search that
    // failed; for instance, when only text_rating_msg is missing, id is left as
    // R.id.text_rating_msg.
    missingId: {
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_rating_msg;
      TextView textRatingMsg = ViewBindings.findChildViewById(rootView, id);
      if (textRatingMsg == null) {
        break missingId;
      }

      // This is reached only when all three lookups return non-null views; the root cast requires
      // the top element to be a LinearLayout.
      return new NewReviewItemBinding((LinearLayout) rootView, rating, textMsg, textRatingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
