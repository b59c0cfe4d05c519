/*
 * Binds a list item layout whose LinearLayout root holds one TextView found by the id text_name.
 * bind either returns a binding with that view or throws if the view is missing.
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

public final class CompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  /**
   * Private, so instances come only from bind, after textName has been checked for null.
   */
  private CompanyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand, so bind receives the item's root. A null
   * parent with attachToParent set to true fails at addView.
   */
  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is no labeled block, because the id to report is always text_name.
   * The root must be a LinearLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
    if (textName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CompanyItemBinding((LinearLayout) rootView, textName);
  }
}
