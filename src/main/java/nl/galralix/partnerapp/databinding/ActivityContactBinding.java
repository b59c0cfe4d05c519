/*
 * Wraps the inflated contact layout, whose root is a ScrollView, and holds typed references to 24
 * child views. The views fall into an account group, a planning group and a service group, each
 * with image, name, email, phone or more-text views, plus a deal-request row and titles. Either
 * inflate overload inflates the tree and hands its root to bind. bind finds every id before
 * calling the private constructor and throws, naming the id, at the first one it cannot find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and used as the search root for every lookup in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountPhone;

  @NonNull
  public final LinearLayout dealRequest;

  /**
   * Field names follow the layout ids. This one, for example, comes from
   * ll_contact_info_container.
   */
  @NonNull
  public final LinearLayout llContactInfoContainer;

  @NonNull
  public final CircleImageView planImage;

  /**
   * Spelled planingMore, with one n, after its id planing_more, unlike the planning views around
   * it. Any code using it must keep that spelling.
   */
  @NonNull
  public final TextView planingMore;

  @NonNull
  public final TextView planningEmail;

  @NonNull
  public final TextView planningName;

  @NonNull
  public final TextView planningPhone;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView requestDealTitle;

  @NonNull
  public final TextView serviceEmail;

  @NonNull
  public final CircleImageView serviceImage;

  @NonNull
  public final TextView serviceMore;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView titlePlanning;

  @NonNull
  public final TextView titleService;

  @NonNull
  public final RelativeLayout userDetails;

  @NonNull
  public final RelativeLayout userPlanning;

  @NonNull
  public final RelativeLayout userService;

  /**
   * Private and called only from bind once all 24 lookups have succeeded. Argument order must
   * match the field order the call in bind uses, since many parameters share the TextView type and
   * a swap would still compile.
   */
  private ActivityContactBinding(@NonNull ScrollView rootView, @NonNull TextView accountEmail,
      @NonNull TextView accountName, @NonNull TextView accountPhone,
      @NonNull LinearLayout dealRequest, @NonNull LinearLayout llContactInfoContainer,
      @NonNull CircleImageView planImage, @NonNull TextView planingMore,
      @NonNull TextView planningEmail, @NonNull TextView planningName,
      @NonNull TextView planningPhone, @NonNull CircleImageView profileImage,
      @NonNull TextView requestDealTitle, @NonNull TextView serviceEmail,
      @NonNull CircleImageView serviceImage, @NonNull TextView serviceMore,
      @NonNull TextView serviceName, @NonNull TextView servicePhone, @NonNull TextView title,
      @NonNull TextView titleAccount, @NonNull TextView titlePlanning,
      @NonNull TextView titleService, @NonNull RelativeLayout userDetails,
      @NonNull RelativeLayout userPlanning, @NonNull RelativeLayout userService) {
    this.rootView = rootView;
    this.accountEmail = accountEmail;
    this.accountName = accountName;
    this.accountPhone = accountPhone;
    this.dealRequest = dealRequest;
    this.llContactInfoContainer = llContactInfoContainer;
    this.planImage = planImage;
    this.planingMore = planingMore;
    this.planningEmail = planningEmail;
    this.planningName = planningName;
    this.planningPhone = planningPhone;
    this.profileImage = profileImage;
    this.requestDealTitle = requestDealTitle;
    this.serviceEmail = serviceEmail;
    this.serviceImage = serviceImage;
    this.serviceMore = serviceMore;
    this.serviceName = serviceName;
    this.servicePhone = servicePhone;
    this.title = title;
    this.titleAccount = titleAccount;
    this.titlePlanning = titlePlanning;
    this.titleService = titleService;
    this.userDetails = userDetails;
    this.userPlanning = userPlanning;
    this.userService = userService;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Declared to return ScrollView, not just View, so callers get the concrete root type without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached and without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than the parent.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they share its lookups and failure message.
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // On a null result the block is left with id holding the id that failed. The lines after the
    // block use it to build the error.
    missingId: {
      // Ids are checked in alphabetical order of name. If plan_image and user_service are both
      // missing, the error names plan_image.
      id = R.id.account_email;
      // The generic lookup casts to the declared variable type. A view with this id but another
      // class throws a ClassCastException rather than the missing-id error.
      TextView accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_phone;
      TextView accountPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountPhone == null) {
        break missingId;
      }

      id = R.id.deal_request;
      LinearLayout dealRequest = ViewBindings.findChildViewById(rootView, id);
      if (dealRequest == null) {
        break missingId;
      }

      id = R.id.ll_contact_info_container;
      LinearLayout llContactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.plan_image;
      CircleImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      // The lookup uses the id planing_more. Renaming it in the layout without renaming it here
      // turns this check into a missing-id failure.
      id = R.id.planing_more;
      TextView planingMore = ViewBindings.findChildViewById(rootView, id);
      if (planingMore == null) {
        break missingId;
      }

      id = R.id.planning_email;
      TextView planningEmail = ViewBindings.findChildViewById(rootView, id);
      if (planningEmail == null) {
        break missingId;
      }

      id = R.id.planning_name;
      TextView planningName = ViewBindings.findChildViewById(rootView, id);
      if (planningName == null) {
        break missingId;
      }

      id = R.id.planning_phone;
      TextView planningPhone = ViewBindings.findChildViewById(rootView, id);
      if (planningPhone == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.request_deal_title;
      TextView requestDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDealTitle == null) {
        break missingId;
      }

      id = R.id.service_email;
      TextView serviceEmail = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmail == null) {
        break missingId;
      }

      id = R.id.service_image;
      CircleImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_more;
      TextView serviceMore = ViewBindings.findChildViewById(rootView, id);
      if (serviceMore == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_account;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.title_planning;
      TextView titlePlanning = ViewBindings.findChildViewById(rootView, id);
      if (titlePlanning == null) {
        break missingId;
      }

      id = R.id.title_service;
      TextView titleService = ViewBindings.findChildViewById(rootView, id);
      if (titleService == null) {
        break missingId;
      }

      id = R.id.user_details;
      RelativeLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.user_planning;
      RelativeLayout userPlanning = ViewBindings.findChildViewById(rootView, id);
      if (userPlanning == null) {
        break missingId;
      }

      id = R.id.user_service;
      RelativeLayout userService = ViewBindings.findChildViewById(rootView, id);
      if (userService == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root must itself be a ScrollView, or this
      // cast throws a ClassCastException even though all children were found.
      return new ActivityContactBinding((ScrollView) rootView, accountEmail, accountName,
          accountPhone, dealRequest, llContactInfoContainer, planImage, planingMore, planningEmail,
          planningName, planningPhone, profileImage, requestDealTitle, serviceEmail, serviceImage,
          serviceMore, serviceName, servicePhone, title, titleAccount, titlePlanning, titleService,
          userDetails, userPlanning, userService);
    }
    // Converts the failing integer id to its package-qualified resource name, such as the form
    // package:id/plan_image, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets an instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
