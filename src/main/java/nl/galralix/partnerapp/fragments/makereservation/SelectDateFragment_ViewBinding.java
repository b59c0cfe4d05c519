/*
 * Connects SelectDateFragment's annotated fields to views in its layout and routes taps on four of
 * them to its onClick. The constructor looks up each view by id and casts it to the field type.
 * Required views fail the lookup if they are absent, while optional ones may be left null. unbind
 * reverses this by nulling every field and removing the click listeners, and a second call throws.
 */
package nl.galralix.partnerapp.fragments.makereservation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.SDReadOnlyEditView;

public class SelectDateFragment_ViewBinding implements Unbinder {
  private SelectDateFragment target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners.
   */
  private View view2131361973;

  private View view2131362754;

  private View view2131362742;

  private View view2131362744;

  @UiThread
  public SelectDateFragment_ViewBinding(final SelectDateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_button, "field 'change_button' and method 'onClick'");
    target.change_button = Utils.castView(view, R.id.change_button, "field 'change_button'", Button.class);
    view2131361973 = view;
    // DebouncingOnClickListener forwards a tap to onClick while ignoring rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.person_amount_title = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'person_amount_title'", TextView.class);
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recyclerView, "field 'dateRecyclerView'", RecyclerView.class);
    // Looked up as optional, so these fields are null when the layout lacks the view.
    target.hasVoucherCodeSection = Utils.findOptionalViewAsType(source, R.id.ll_availability, "field 'hasVoucherCodeSection'", LinearLayout.class);
    target.hasNoVoucherCodeSection = Utils.findOptionalViewAsType(source, R.id.view_has_no_voucher, "field 'hasNoVoucherCodeSection'", LinearLayout.class);
    target.mWrapperNumOfEntity = Utils.findOptionalViewAsType(source, R.id.wrapper_num_of_entity, "field 'mWrapperNumOfEntity'", FrameLayout.class);
    target.mWrapperArrangement = Utils.findOptionalViewAsType(source, R.id.wrapper_arrangement, "field 'mWrapperArrangement'", FrameLayout.class);
    // Found as a required view because onClick is bound to it, then cast for mDeal.
    view = Utils.findRequiredView(source, R.id.txt_arrangement, "method 'onClick'");
    target.mDeal = Utils.castView(view, R.id.txt_arrangement, "field 'mDeal'", SDReadOnlyEditView.class);
    view2131362744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWrapperAdditionalPeople = Utils.findOptionalViewAsType(source, R.id.wrapper_additional_people, "field 'mWrapperAdditionalPeople'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_num_of_entity, "method 'onClick'");
    target.mArrangement = Utils.castView(view, R.id.txt_num_of_entity, "field 'mArrangement'", SDReadOnlyEditView.class);
    view2131362754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_additional_people, "method 'onClick'");
    target.mAdditional = Utils.castView(view, R.id.txt_additional_people, "field 'mAdditional'", SDReadOnlyEditView.class);
    view2131362742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_button = null;
    target.person_amount_title = null;
    target.dateRecyclerView = null;
    target.hasVoucherCodeSection = null;
    target.hasNoVoucherCodeSection = null;
    target.mWrapperNumOfEntity = null;
    target.mWrapperArrangement = null;
    target.mDeal = null;
    target.mWrapperAdditionalPeople = null;
    target.mArrangement = null;
    target.mAdditional = null;

    // Listeners are removed so the views no longer reference the fragment.
    view2131361973.setOnClickListener(null);
    view2131361973 = null;
    view2131362744.setOnClickListener(null);
    view2131362744 = null;
    view2131362754.setOnClickListener(null);
    view2131362754 = null;
    view2131362742.setOnClickListener(null);
    view2131362742 = null;
  }
}
