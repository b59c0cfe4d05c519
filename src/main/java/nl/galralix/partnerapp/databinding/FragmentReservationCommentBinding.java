/*
 * Turns the reservation-comment layout into one object with a public final field for each view it
 * needs, so callers reach those views without looking them up again. Either inflate overload
 * builds the view tree and passes its root to bind. bind can also be called on a tree inflated
 * elsewhere. It resolves each field in a fixed order and hands them all to the private
 * constructor. Construction is all-or-nothing: one absent ID stops bind with an exception that
 * names that ID, so a returned binding has every field set.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

/** A view binding for the 'fragment_reservation_comment.xml' layout file. */
public final class FragmentReservationCommentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind passes this same object as
   * reservationCommentWrapper, so both names refer to one view.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Each public field from here down is set once, in the constructor, to the view that bind found
   * for its layout ID, and none is reassigned afterwards.
   */
  public final LinearLayout arragementLinear;

  public final RecyclerView boxDataRecyclerview;

  public final LinearLayout callButton;

  public final TextView cancel;

  public final LinearLayout cancelReservationButton;

  public final AppCompatCheckBox checkbox;

  public final ImageView closeBtn;

  public final TextView commentDetails;

  public final LinearLayout commentLinear;

  public final TextView commentSectionTitle;

  public final LinearLayout containerPartnerNote;

  public final LinearLayout internalPartnerNoteButton;

  public final ImageView ivCancel;

  public final AppCompatImageView ivPartnerNote;

  public final ImageView ivPhone;

  public final AppCompatImageView ivRedeem;

  public final LinearLayout llPartnerNoteText;

  public final LinearLayout llVouchersContainer;

  public final TextView phone;

  public final CircleImageView profileImage;

  public final LinearLayout receiverLinear;

  public final LinearLayout redeemButton;

  public final TextView redeemCaption;

  /**
   * This field is not found by ID. bind casts the root itself, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull public final RelativeLayout reservationCommentWrapper;

  public final RecyclerView rvReservationVoucher;

  public final TextView tvArrangement;

  public final TextView tvPartnerNote;

  public final TextView tvPartnerNoteButton;

  public final TextView tvPartnerNoteSectionTitle;

  public final TextView tvVouchers;

  /**
   * The constructor is private, so instances come only from bind, which null-checks every view
   * before calling it. The argument order must match the call in bind exactly: many neighbouring
   * parameters share a type, so a swap would still compile but would bind the wrong view to a
   * field.
   */
  private FragmentReservationCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arragementLinear, @NonNull RecyclerView boxDataRecyclerview,
      @NonNull LinearLayout callButton, @NonNull TextView cancel,
      @NonNull LinearLayout cancelReservationButton, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageView closeBtn, @NonNull TextView commentDetails,
      @NonNull LinearLayout commentLinear, @NonNull TextView commentSectionTitle,
      @NonNull LinearLayout containerPartnerNote,
      @NonNull LinearLayout internalPartnerNoteButton, @NonNull ImageView ivCancel,
      @NonNull AppCompatImageView ivPartnerNote, @NonNull ImageView ivPhone,
      @NonNull AppCompatImageView ivRedeem, @NonNull LinearLayout llPartnerNoteText,
      @NonNull LinearLayout llVouchersContainer, @NonNull TextView phone,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout receiverLinear,
      @NonNull LinearLayout redeemButton, @NonNull TextView redeemCaption,
      @NonNull RelativeLayout reservationCommentWrapper,
      @NonNull RecyclerView rvReservationVoucher, @NonNull TextView tvArrangement,
      @NonNull TextView tvPartnerNote, @NonNull TextView tvPartnerNoteButton,
      @NonNull TextView tvPartnerNoteSectionTitle, @NonNull TextView tvVouchers) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.arragementLinear = arragementLinear;
    this.boxDataRecyclerview = boxDataRecyclerview;
    this.callButton = callButton;
    this.cancel = cancel;
    this.cancelReservationButton = cancelReservationButton;
    this.checkbox = checkbox;
    this.closeBtn = closeBtn;
    this.commentDetails = commentDetails;
    this.commentLinear = commentLinear;
    this.commentSectionTitle = commentSectionTitle;
    this.containerPartnerNote = containerPartnerNote;
    this.internalPartnerNoteButton = internalPartnerNoteButton;
    this.ivCancel = ivCancel;
    this.ivPartnerNote = ivPartnerNote;
    this.ivPhone = ivPhone;
    this.ivRedeem = ivRedeem;
    this.llPartnerNoteText = llPartnerNoteText;
    this.llVouchersContainer = llVouchersContainer;
    this.phone = phone;
    this.profileImage = profileImage;
    this.receiverLinear = receiverLinear;
    this.redeemButton = redeemButton;
    this.redeemCaption = redeemCaption;
    this.reservationCommentWrapper = reservationCommentWrapper;
    this.rvReservationVoucher = rvReservationVoucher;
    this.tvArrangement = tvArrangement;
    this.tvPartnerNote = tvPartnerNote;
    this.tvPartnerNoteButton = tvPartnerNoteButton;
    this.tvPartnerNoteSectionTitle = tvPartnerNoteSectionTitle;
    this.tvVouchers = tvVouchers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the inflater has no parent to take layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // this layout's own root rather than parent, and bind gets the view it expects. A non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_reservation_comment, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationCommentBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved. After a break out of the labelled block it still names the view
    // that was not found, and the error below reports it.
    int id;
    // Every lookup in this block follows one pattern: set id, search under rootView, and break on
    // null. The first missing view ends the scan, so later IDs are never checked. For example, if
    // call_button is absent, id stays R.id.call_button and cancel and the views after it are never
    // looked up.
    missingId: {
      id = R.id.arragement_linear;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the ID. Its generic result is cast at this assignment, so a view with the
      // right ID but a different class throws ClassCastException.
      LinearLayout arragementLinear = ViewBindings.findChildViewById(rootView, id);
      if (arragementLinear == null) {
        break missingId;
      }

      id = R.id.box_data_recyclerview;
      RecyclerView boxDataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (boxDataRecyclerview == null) {
        break missingId;
      }

      id = R.id.call_button;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_reservation_button;
      LinearLayout cancelReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelReservationButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.comment_details;
      TextView commentDetails = ViewBindings.findChildViewById(rootView, id);
      if (commentDetails == null) {
        break missingId;
      }

      id = R.id.comment_linear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.comment_section_title;
      TextView commentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentSectionTitle == null) {
        break missingId;
      }

      id = R.id.container_partner_note;
      LinearLayout containerPartnerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerPartnerNote == null) {
        break missingId;
      }

      id = R.id.internal_partner_note_button;
      LinearLayout internalPartnerNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (internalPartnerNoteButton == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_partner_note;
      AppCompatImageView ivPartnerNote = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerNote == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      AppCompatImageView ivRedeem = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeem == null) {
        break missingId;
      }

      id = R.id.ll_partner_note_text;
      LinearLayout llPartnerNoteText = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerNoteText == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_container;
      LinearLayout llVouchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVouchersContainer == null) {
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

      id = R.id.receiver_linear;
      LinearLayout receiverLinear = ViewBindings.findChildViewById(rootView, id);
      if (receiverLinear == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      LinearLayout redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.redeem_caption;
      TextView redeemCaption = ViewBindings.findChildViewById(rootView, id);
      if (redeemCaption == null) {
        break missingId;
      }

      // The wrapper is the root itself, not a child, so it needs no lookup or null check. The cast
      // throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout reservationCommentWrapper = (RelativeLayout) rootView;

      id = R.id.rv_reservation_voucher;
      RecyclerView rvReservationVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvReservationVoucher == null) {
        break missingId;
      }

      id = R.id.tv_arrangement;
      TextView tvArrangement = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangement == null) {
        break missingId;
      }

      id = R.id.tv_partner_note;
      TextView tvPartnerNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerNote == null) {
        break missingId;
      }

      id = R.id.tv_partner_note_button;
      TextView tvPartnerNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerNoteButton == null) {
        break missingId;
      }

      id = R.id.tv_partner_note_section_title;
      TextView tvPartnerNoteSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerNoteSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_vouchers;
      TextView tvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchers == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, so every constructor argument is
      // non-null.
      return new FragmentReservationCommentBinding((RelativeLayout) rootView, arragementLinear,
          boxDataRecyclerview, callButton, cancel, cancelReservationButton, checkbox, closeBtn,
          commentDetails, commentLinear, commentSectionTitle, containerPartnerNote,
          internalPartnerNoteButton, ivCancel, ivPartnerNote, ivPhone, ivRedeem, llPartnerNoteText,
          llVouchersContainer, phone, profileImage, receiverLinear, redeemButton, redeemCaption,
          reservationCommentWrapper, rvReservationVoucher, tvArrangement, tvPartnerNote,
          tvPartnerNoteButton, tvPartnerNoteSectionTitle, tvVouchers);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout whose IDs have drifted from these fields fails at bind time, not
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
