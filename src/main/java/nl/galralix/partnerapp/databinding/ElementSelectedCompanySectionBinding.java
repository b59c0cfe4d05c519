package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

/**
 * View binding for element_selected_company_section: the selected company name and its change
 * button. Included with an id the root takes that id, so companyNameSection is the root itself.
 */
public final class ElementSelectedCompanySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final LinearLayout companyNameSection;

  @NonNull
  public final TextView companyNameTextView;

  private ElementSelectedCompanySectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeButton, @NonNull LinearLayout companyNameSection,
      @NonNull TextView companyNameTextView) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.companyNameSection = companyNameSection;
    this.companyNameTextView = companyNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSelectedCompanySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSelectedCompanySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.element_selected_company_section, parent, false);
    // parent must be non-null when attachToParent is true. The root is attached only after
    // detached inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSelectedCompanySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: change_button, then company_name_textView. The first that is missing
    // breaks out, leaving its id in id for the error message.
    missingId: {
      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      // The change button is required. Without it, binding fails before the root is cast.
      if (changeButton == null) {
        break missingId;
      }

      // The root carries the company_name_section id, so it is cast rather than searched for.
      LinearLayout companyNameSection = (LinearLayout) rootView;

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      // The text view is required as well. A layout variant lacking it fails here rather than
      // later with a null field.
      if (companyNameTextView == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as companyNameSection, so both fields
      // hold the same LinearLayout.
      return new ElementSelectedCompanySectionBinding((LinearLayout) rootView, changeButton,
          companyNameSection, companyNameTextView);
    }
    // The message carries the resource name of the first id not found, e.g. the change_button
    // entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
