/*
 * Wires a ReservationCommentBottomSheet to its inflated layout. The constructor looks up each
 * required view by id under the source view, casts it, stores it in the sheet's fields, and
 * attaches click listeners that forward to the sheet's handler methods. unbind reverses this by
 * nulling every field and detaching each listener, and works only once per binding. Because every
 * lookup is required, the constructor must run on a fully inflated layout, and a missing or
 * wrongly typed view makes it throw.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

/**
 * Keeps the target and the five clickable views, so unbind can later clear the fields and remove
 * the listeners.
 */
public class ReservationCommentBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value there marks the bindings as already cleared.
   */
  private ReservationCommentBottomSheet target;

  /**
   * Holds the call button view only so that unbind can remove its listener.
   */
  private View view7f0a00a4;

  private View view7f0a02b9;

  private View view7f0a00ab;

  private View view7f0a01a7;

  private View view7f0a00c9;

  public ReservationCommentBottomSheet_ViewBinding(final ReservationCommentBottomSheet target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the field when the sheet has
    // one, cached, and then given a listener.
    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.boxDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.box_data_recyclerview, "field 'boxDataRecyclerView'", RecyclerView.class);
    target.commentSectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.comment_section_title, "field 'commentSectionTitleTextView'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.comment_details = Utils.findRequiredViewAsType(source, R.id.comment_details, "field 'comment_details'", TextView.class);
    target.comment_linear = Utils.findRequiredViewAsType(source, R.id.comment_linear, "field 'comment_linear'", LinearLayout.class);
    target.partnerNoteSectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_note_section_title, "field 'partnerNoteSectionTitleTextView'", TextView.class);
    target.partnerNoteLayout = Utils.findRequiredViewAsType(source, R.id.container_partner_note, "field 'partnerNoteLayout'", LinearLayout.class);
    target.partnerNoteTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_note, "field 'partnerNoteTextView'", TextView.class);
    target.arrangementTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'arrangementTitle'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.arragement_linear = Utils.findRequiredViewAsType(source, R.id.arragement_linear, "field 'arragement_linear'", LinearLayout.class);
    target.voucheresContainer = Utils.findRequiredViewAsType(source, R.id.ll_vouchers_container, "field 'voucheresContainer'", LinearLayout.class);
    target.sectionHeaderVoucher = Utils.findRequiredViewAsType(source, R.id.tv_vouchers, "field 'sectionHeaderVoucher'", TextView.class);
    target.mReservationVoucherRecycler = Utils.findRequiredViewAsType(source, R.id.rv_reservation_voucher, "field 'mReservationVoucherRecycler'", RecyclerView.class);
    // Lookup and cast are separate steps so that one View can both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.call_button, "field 'call_button' and method 'onCallButtonClicked'");
    target.call_button = Utils.castView(view, R.id.call_button, "field 'call_button'", LinearLayout.class);
    view7f0a00a4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onCallButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallButtonClicked();
      }
    });
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone_number'", TextView.class);
    target.imagePhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'imagePhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'redeemButton' and method 'onRedeemButtonClicked'");
    target.redeemButton = Utils.castView(view, R.id.redeem_button, "field 'redeemButton'", LinearLayout.class);
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemButtonClicked();
      }
    });
    target.redeemCaption = Utils.findRequiredViewAsType(source, R.id.redeem_caption, "field 'redeemCaption'", TextView.class);
    target.imageRedeem = Utils.findRequiredViewAsType(source, R.id.iv_redeem, "field 'imageRedeem'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_reservation_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_reservation_button, "field 'cancelButton'", LinearLayout.class);
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelText'", TextView.class);
    target.imageCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'imageCancel'", AppCompatImageView.class);
    target.partnerNoteButtonTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_note_button, "field 'partnerNoteButtonTitleTextView'", TextView.class);
    // The partner note button is bound only for its click and is not stored in any field of the
    // sheet, so this cached reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.internal_partner_note_button, "method 'partnerNoteButtonClicked'");
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partnerNoteButtonClicked();
      }
    });
    // The close button, like the partner note button, is held only here, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onDismissBottomSheet'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissBottomSheet();
      }
    });
  }

  /**
   * Throws on a second call because the target is cleared first. After it returns, the sheet's
   * fields no longer reference any views.
   */
  @Override
  public void unbind() {
    ReservationCommentBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.boxDataRecyclerView = null;
    target.commentSectionTitleTextView = null;
    target.profile_image = null;
    target.comment_details = null;
    target.comment_linear = null;
    target.partnerNoteSectionTitleTextView = null;
    target.partnerNoteLayout = null;
    target.partnerNoteTextView = null;
    target.arrangementTitle = null;
    target.checkbox = null;
    target.arragement_linear = null;
    target.voucheresContainer = null;
    target.sectionHeaderVoucher = null;
    target.mReservationVoucherRecycler = null;
    target.call_button = null;
    target.phone_number = null;
    target.imagePhone = null;
    target.redeemButton = null;
    target.redeemCaption = null;
    target.imageRedeem = null;
    target.cancelButton = null;
    target.cancelText = null;
    target.imageCancel = null;
    target.partnerNoteButtonTitleTextView = null;

    // Listeners are removed through the cached views because two of the five are not reachable
    // from the sheet's fields. Each anonymous listener captures the target, so detaching them
    // stops the views from keeping the sheet reachable.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
  }
}
