/*
 * Gives typed access to the views of the contracts screen layout. Callers either inflate the
 * layout through one of the inflate methods or hand an already inflated root to bind. Both routes
 * end in bind, which looks up twelve required children by id in a fixed order and only then builds
 * the instance through the private constructor. A missing child stops the lookups and throws, so a
 * returned binding never holds a null field. The nested selected company section is bound by its
 * own binding class, so its inner views must also be present.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

public final class ActivityContractsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the passed view to
   * LinearLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView accountMangerCardView;

  @NonNull
  public final TextView contractsHeader;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Holds the included section as its own binding rather than a plain View, so callers reach the
   * section's children through it.
   */
  @NonNull
  public final ElementSelectedCompanySectionBinding selectedCompanySection;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout userDetails;

  /**
   * Private so that instances only come from bind, after every view has been found non-null.
   */
  private ActivityContractsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView accountMangerCardView, @NonNull TextView contractsHeader,
      @NonNull TextView email, @NonNull TextView emptyView, @NonNull TextView heading,
      @NonNull RecyclerView list, @NonNull TextView name, @NonNull TextView phone,
      @NonNull CircleImageView profileImage,
      @NonNull ElementSelectedCompanySectionBinding selectedCompanySection,
      @NonNull TextView title, @NonNull RelativeLayout userDetails) {
    this.rootView = rootView;
    this.accountMangerCardView = accountMangerCardView;
    this.contractsHeader = contractsHeader;
    this.email = email;
    this.emptyView = emptyView;
    this.heading = heading;
    this.list = list;
    this.name = name;
    this.phone = phone;
    this.profileImage = profileImage;
    this.selectedCompanySection = selectedCompanySection;
    this.title = title;
    this.userDetails = userDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout root; the parent is still passed so the
    // root's layout params are built for it. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control only leaves this block early through a break, so the code after it runs just when a
    // view was missing, with id holding that view's id; e.g. if email and phone are both absent,
    // the email check breaks first and the message names email.
    missingId: {
      id = R.id.accountMangerCardView;
      CardView accountMangerCardView = ViewBindings.findChildViewById(rootView, id);
      if (accountMangerCardView == null) {
        break missingId;
      }

      id = R.id.contracts_header;
      TextView contractsHeader = ViewBindings.findChildViewById(rootView, id);
      if (contractsHeader == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.selected_company_section;
      View selectedCompanySection = ViewBindings.findChildViewById(rootView, id);
      if (selectedCompanySection == null) {
        break missingId;
      }
      // Runs before title and user_details are checked, so a view missing inside the section is
      // reported by the section's own bind ahead of a missing title here.
      ElementSelectedCompanySectionBinding binding_selectedCompanySection = ElementSelectedCompanySectionBinding.bind(selectedCompanySection);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_details;
      RelativeLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      return new ActivityContractsBinding((LinearLayout) rootView, accountMangerCardView,
          contractsHeader, email, emptyView, heading, list, name, phone, profileImage,
          binding_selectedCompanySection, title, userDetails);
    }
    // getResourceName turns the numeric id into its readable package:id/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
