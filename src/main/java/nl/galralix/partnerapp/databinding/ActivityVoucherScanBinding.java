/*
 * Gives an activity typed, non-null references to the views of the voucher scan layout, so it does
 * not need repeated id lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up sixteen child views by id, casts the root to LinearLayout and hands everything to
 * the private constructor. Because instances come only from bind, a returned binding has every
 * field set. If any required view is absent, bind throws instead of returning a partial binding.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import nl.galralix.partnerapp.R;

public final class ActivityVoucherScanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnDownloadOverview;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView estabDesc;

  @NonNull
  public final TextView estabName;

  @NonNull
  public final TextView estabNum;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView imageViewSwitchCamera;

  @NonNull
  public final FrameLayout linearScanner;

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView scanSuccess;

  @NonNull
  public final TextView titleList;

  @NonNull
  public final TextView txtEnterCodeManually;

  @NonNull
  public final LinearLayout viewStats;

  /**
   * Scanner view from the journeyapps barcode library. It is checked last in bind, so it is
   * examined only after all fifteen earlier views were found.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. The
   * constructor itself only stores the references and checks nothing.
   */
  private ActivityVoucherScanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView btnDownloadOverview,
      @NonNull TextView companyName, @NonNull TextView emptyView, @NonNull TextView estabDesc,
      @NonNull TextView estabName, @NonNull TextView estabNum, @NonNull TextView exit,
      @NonNull ImageView imageViewSwitchCamera, @NonNull FrameLayout linearScanner,
      @NonNull ListView list, @NonNull ImageView scanSuccess, @NonNull TextView titleList,
      @NonNull TextView txtEnterCodeManually, @NonNull LinearLayout viewStats,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDownloadOverview = btnDownloadOverview;
    this.companyName = companyName;
    this.emptyView = emptyView;
    this.estabDesc = estabDesc;
    this.estabName = estabName;
    this.estabNum = estabNum;
    this.exit = exit;
    this.imageViewSwitchCamera = imageViewSwitchCamera;
    this.linearScanner = linearScanner;
    this.list = list;
    this.scanSuccess = scanSuccess;
    this.titleList = titleList;
    this.txtEnterCodeManually = txtEnterCodeManually;
    this.viewStats = viewStats;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  /**
   * Returns the same root object that bind received, narrowed to LinearLayout so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is not added anywhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityVoucherScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand with addView. That
   * way bind receives the layout's own root and not the parent. A non-null parent still lets the
   * inflater build matching layout params for the root. attachToParent set to true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityVoucherScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voucher_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view below rootView by id in a fixed order and stops at the first one that is
   * missing. rootView must be this layout's LinearLayout root, otherwise the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityVoucherScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is assigned before each lookup, so after a break it still names the view whose
      // lookup failed.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_download_overview;
      TextView btnDownloadOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOverview == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.estab_desc;
      TextView estabDesc = ViewBindings.findChildViewById(rootView, id);
      if (estabDesc == null) {
        break missingId;
      }

      id = R.id.estab_name;
      TextView estabName = ViewBindings.findChildViewById(rootView, id);
      if (estabName == null) {
        break missingId;
      }

      id = R.id.estab_num;
      TextView estabNum = ViewBindings.findChildViewById(rootView, id);
      if (estabNum == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.image_view_switch_camera;
      ImageView imageViewSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitchCamera == null) {
        break missingId;
      }

      id = R.id.linear_scanner;
      FrameLayout linearScanner = ViewBindings.findChildViewById(rootView, id);
      if (linearScanner == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scan_success;
      ImageView scanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccess == null) {
        break missingId;
      }

      id = R.id.title_list;
      TextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.txt_enter_code_manually;
      TextView txtEnterCodeManually = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterCodeManually == null) {
        break missingId;
      }

      id = R.id.view_stats;
      LinearLayout viewStats = ViewBindings.findChildViewById(rootView, id);
      if (viewStats == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityVoucherScanBinding((LinearLayout) rootView, actionBar,
          btnDownloadOverview, companyName, emptyView, estabDesc, estabName, estabNum, exit,
          imageViewSwitchCamera, linearScanner, list, scanSuccess, titleList, txtEnterCodeManually,
          viewStats, zxingBarcodeScanner);
    }
    // id holds only the first failing lookup. For example, if both exit and list are absent, the
    // checks stop at exit because it comes earlier, so the message names exit and list is never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the full resource name, which gives a readable id instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
