/*
 * Gives typed access to the views of the custom barcode scanner screen: a back ImageView, a
 * FrameLayout, a TextView and a DecoratedBarcodeView from the ZXing Android Embedded library. The
 * inflate methods load the layout and pass its root to bind, which finds the four children by id
 * in a fixed order and throws on the first one absent. A returned binding therefore has every
 * field set.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import nl.galralix.partnerapp.R;

public final class ActivityCustomScannerBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout linearScanner;

  @NonNull
  public final TextView switchFlashlight;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityCustomScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout linearScanner, @NonNull TextView switchFlashlight,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.back = back;
    this.linearScanner = linearScanner;
    this.switchFlashlight = switchFlashlight;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as the return value; when
    // attachToParent is true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_custom_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On a missing view, control leaves the block with id set to that view's id; with back and
    // zxing_barcode_scanner both absent, back is reported because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.linear_scanner;
      FrameLayout linearScanner = ViewBindings.findChildViewById(rootView, id);
      if (linearScanner == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      TextView switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new ActivityCustomScannerBinding((RelativeLayout) rootView, back, linearScanner,
          switchFlashlight, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
