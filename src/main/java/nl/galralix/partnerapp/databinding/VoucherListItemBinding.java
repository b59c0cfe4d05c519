/*
 * Gives typed access to the views of the voucher_list_item layout: a LinearLayout root with three
 * TextViews, num_scan, time_scan and title. inflate builds the tree and passes it to bind, which
 * looks up the three ids in that order. bind returns an immutable binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class VoucherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numScan;

  @NonNull
  public final TextView timeScan;

  @NonNull
  public final TextView title;

  private VoucherListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numScan,
      @NonNull TextView timeScan, @NonNull TextView title) {
    this.rootView = rootView;
    this.numScan = numScan;
    this.timeScan = timeScan;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; a true attachToParent adds the view by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // With num_scan present but time_scan absent, the second break leaves id at R.id.time_scan,
      // and title is never checked.
      id = R.id.num_scan;
      TextView numScan = ViewBindings.findChildViewById(rootView, id);
      if (numScan == null) {
        break missingId;
      }

      id = R.id.time_scan;
      TextView timeScan = ViewBindings.findChildViewById(rootView, id);
      if (timeScan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found.
      return new VoucherListItemBinding((LinearLayout) rootView, numScan, timeScan, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
