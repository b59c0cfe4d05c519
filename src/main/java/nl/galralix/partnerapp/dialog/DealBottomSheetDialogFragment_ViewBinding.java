/*
 * Connects the four view fields of a DealBottomSheetDialogFragment to views inside a given root,
 * and clears them again. Each lookup checks the view's class and fails with an error naming the
 * field when the view is missing or of another type. unbind nulls the fields and throws if the
 * binding was already cleared.
 */
package nl.galralix.partnerapp.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class DealBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private DealBottomSheetDialogFragment target;

  @UiThread
  public DealBottomSheetDialogFragment_ViewBinding(DealBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.item_bottom_sheet_ll_container, "field 'containerLayout'", LinearLayout.class);
    target.dealsRecyclerView = Utils.findRequiredViewAsType(source, R.id.deals_recyclerview, "field 'dealsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind call hits the exception above.
    this.target = null;

    target.closeButton = null;
    target.titleTextView = null;
    target.containerLayout = null;
    target.dealsRecyclerView = null;
  }
}
