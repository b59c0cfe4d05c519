/*
 * Gives typed access to the views of the two_line_list_item layout: a LinearLayout root, four
 * TextViews (delete_button, tv_numbering, tv_primary_text, tv_secondary_text) and a plain View
 * with id item_divider. inflate builds the tree and passes it to bind, which resolves the five ids
 * in order. bind returns an immutable binding, or throws a NullPointerException naming the first
 * id with no matching view.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class TwoLineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteButton;

  /**
   * Typed only as View, so a view of any class with id item_divider passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView tvNumbering;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  private TwoLineListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteButton,
      @NonNull View itemDivider, @NonNull TextView tvNumbering, @NonNull TextView tvPrimaryText,
      @NonNull TextView tvSecondaryText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.itemDivider = itemDivider;
    this.tvNumbering = tvNumbering;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; a true
    // attachToParent adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.two_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Five lookups run in the order shown. With delete_button and item_divider present but
      // tv_numbering absent, the third break leaves id at R.id.tv_numbering, and the two primary
      // and secondary text lookups are skipped.
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.tv_numbering;
      TextView tvNumbering = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbering == null) {
        break missingId;
      }

      id = R.id.tv_primary_text;
      TextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_secondary_text;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found, so a root of
      // another type fails here with ClassCastException.
      return new TwoLineListItemBinding((LinearLayout) rootView, deleteButton, itemDivider,
          tvNumbering, tvPrimaryText, tvSecondaryText);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
