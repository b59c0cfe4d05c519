/*
 * Wraps the home_page_list_item layout so callers reach its badge container, drop-down image, icon
 * and three text views through typed fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind can also be called on a tree that is already
 * inflated. bind resolves every required child and, on the first one it cannot find, throws with
 * that id's resource name. The binding only holds references, so its fields point into whatever
 * view tree bind was given.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class HomePageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout badgeLinear;

  @NonNull
  public final ImageView dropDResevation;

  @NonNull
  public final ImageView imageView3;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by lookup, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView scannedSevenText;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtValue;

  /**
   * Private, so bind is the only place instances are made, and it calls this only after every
   * lookup has returned non-null.
   */
  private HomePageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout badgeLinear, @NonNull ImageView dropDResevation,
      @NonNull ImageView imageView3, @NonNull RelativeLayout mainLayout,
      @NonNull TextView scannedSevenText, @NonNull TextView txtBadge,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.badgeLinear = badgeLinear;
    this.dropDResevation = dropDResevation;
    this.imageView3 = imageView3;
    this.mainLayout = mainLayout;
    this.scannedSevenText = scannedSevenText;
    this.txtBadge = txtBadge;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false keeps inflate
    // returning the layout's own root instead of parent. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_page_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child not
    // found. The order is badge_linear, drop_d_resevation, imageView3, scanned_seven_text,
    // txt_badge, txt_value.
    missingId: {
      id = R.id.badge_linear;
      LinearLayout badgeLinear = ViewBindings.findChildViewById(rootView, id);
      if (badgeLinear == null) {
        break missingId;
      }

      id = R.id.drop_d_resevation;
      ImageView dropDResevation = ViewBindings.findChildViewById(rootView, id);
      if (dropDResevation == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens only after the
      // first three lookups succeed and before the last three run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.scanned_seven_text;
      TextView scannedSevenText = ViewBindings.findChildViewById(rootView, id);
      if (scannedSevenText == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new HomePageListItemBinding((RelativeLayout) rootView, badgeLinear, dropDResevation,
          imageView3, mainLayout, scannedSevenText, txtBadge, txtValue);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry form, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
