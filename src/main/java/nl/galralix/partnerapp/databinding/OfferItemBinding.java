/*
 * Maps the offer_item layout, whose root is a CardView, onto typed fields for one ImageView, two
 * LinearLayouts and six TextViews. inflate builds the tree from that layout and passes it to bind,
 * which can also take a tree built elsewhere. bind looks the nine children up one at a time and
 * builds the binding only after every lookup succeeds. The first absent child aborts the whole
 * bind with a NullPointerException.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class OfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout badgeLinear;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView txtPercentage;

  private OfferItemBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout badgeLinear, @NonNull LinearLayout ll, @NonNull TextView tvMaxValue,
      @NonNull TextView tvName, @NonNull TextView tvOffer, @NonNull TextView tvValue,
      @NonNull TextView tvdate, @NonNull TextView txtPercentage) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badgeLinear = badgeLinear;
    this.ll = ll;
    this.tvMaxValue = tvMaxValue;
    this.tvName = tvName;
    this.tvOffer = tvOffer;
    this.tvValue = tvValue;
    this.tvdate = tvdate;
    this.txtPercentage = txtPercentage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when parent is given; parent only shapes the
    // root's layout params, and the attach happens on the next lines.
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that was not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge_linear;
      LinearLayout badgeLinear = ViewBindings.findChildViewById(rootView, id);
      if (badgeLinear == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      // Order decides the report: if tvName and tvdate are both absent, the break happens here
      // with id set to R.id.tvName, and tvdate is never checked.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.txt_percentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException, and the cast runs only
      // after all nine children were found.
      return new OfferItemBinding((CardView) rootView, arrow, badgeLinear, ll, tvMaxValue, tvName,
          tvOffer, tvValue, tvdate, txtPercentage);
    }
    // getResourceName gives the package:type/name text of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
