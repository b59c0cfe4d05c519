/*
 * Gives typed access to the invoice screen, rooted in a CoordinatorLayout: an ImageButton, a
 * Button, LinearLayouts, text views, and a FrameLayout loader holding a ProgressWheel. Both
 * inflate methods run through bind, which finds eight children by id in a fixed order. It throws
 * on the first missing one and only otherwise builds the binding, so no field of a returned
 * instance is null.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import nl.galralix.partnerapp.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another root type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final LinearLayout companyNameSection;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances exist only after bind has found all eight views.
   */
  private ActivityInvoiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button changeButton,
      @NonNull LinearLayout companyNameSection, @NonNull TextView companyNameTextView,
      @NonNull LinearLayout fragmentContainer, @NonNull FrameLayout loader,
      @NonNull ProgressWheel progressWheel, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeButton = changeButton;
    this.companyNameSection = companyNameSection;
    this.companyNameTextView = companyNameTextView;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.progressWheel = progressWheel;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not the parent, is returned; when attachToParent is
    // true, it is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A missing view breaks out of this block with id still set to it; ids are checked in the
    // order below, so with both loader and title absent, the message names loader.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.company_name_section;
      LinearLayout companyNameSection = ViewBindings.findChildViewById(rootView, id);
      if (companyNameSection == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded.
      return new ActivityInvoiceBinding((CoordinatorLayout) rootView, backButton, changeButton,
          companyNameSection, companyNameTextView, fragmentContainer, loader, progressWheel, title);
    }
    // getResourceName yields the package:id/name text for the message; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
