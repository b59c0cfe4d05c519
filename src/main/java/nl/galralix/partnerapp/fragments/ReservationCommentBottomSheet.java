/*
 * Shows one reservation's details in a bottom sheet dialog and lets the partner cancel it, dial
 * the guest, hand in or delete its vouchers and open an internal note editor. The reservation,
 * company id and listener are handed in through chained setters before the sheet is shown.
 * onViewCreated then builds the API service, and setupContent fills every section from the stored
 * reservation. Server calls run asynchronously through Retrofit, and after a hand-in or a voucher
 * delete the reservation is fetched again and setupContent reruns, so the views follow whatever
 * reservation is stored in mReservation. Every way of closing the sheet reports to the optional
 * DialogActionListener.
 */
package nl.galralix.partnerapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.PartnerNoteActivity;
import nl.galralix.partnerapp.adapters.ReservationBoxDataAdapter;
import nl.galralix.partnerapp.adapters.ReservationVoucherAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.ListSpacingItemDecoration;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.DialogActionListener;
import nl.galralix.partnerapp.interfaces.OnDeleteVoucherListener;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.RedeemRequest;
import nl.galralix.partnerapp.models.RedeemResponse;
import nl.galralix.partnerapp.models.Reservation;
import nl.galralix.partnerapp.models.ReservationResponse;
import nl.galralix.partnerapp.models.ReservationVoucher;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationCommentBottomSheet extends BottomSheetDialogFragment implements OnDeleteVoucherListener {
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.comment_details)
    TextView comment_details;
    @BindView(R.id.phone)
    TextView phone_number;
    @BindView(R.id.arragement_linear)
    LinearLayout arragement_linear;
    @BindView(R.id.comment_linear)
    LinearLayout comment_linear;
    @BindView(R.id.call_button)
    LinearLayout call_button;
    @BindView(R.id.redeem_button)
    LinearLayout redeemButton;
    @BindView(R.id.iv_redeem)
    AppCompatImageView imageRedeem;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.iv_phone)
    ImageView imagePhone;
    @BindView(R.id.cancel_reservation_button)
    LinearLayout cancelButton;
    @BindView(R.id.iv_cancel)
    AppCompatImageView imageCancel;
    @BindView(R.id.cancel)
    TextView cancelText;
    @BindView(R.id.rv_reservation_voucher)
    RecyclerView mReservationVoucherRecycler;
    @BindView(R.id.tv_vouchers)
    TextView sectionHeaderVoucher;
    @BindView(R.id.ll_vouchers_container)
    LinearLayout voucheresContainer;
    @BindView(R.id.tv_arrangement)
    TextView arrangementTitle;
    @BindView(R.id.redeem_caption)
    TextView redeemCaption;

    @BindView(R.id.box_data_recyclerview)
    RecyclerView boxDataRecyclerView;

    @BindView(R.id.comment_section_title)
    TextView commentSectionTitleTextView;

    @BindView(R.id.container_partner_note)
    LinearLayout partnerNoteLayout;

    @BindView(R.id.tv_partner_note_button)
    TextView partnerNoteButtonTitleTextView;

    @BindView(R.id.tv_partner_note)
    TextView partnerNoteTextView;

    @BindView(R.id.tv_partner_note_section_title)
    TextView partnerNoteSectionTitleTextView;

    /**
     * The dialog and its design_bottom_sheet frame are captured only when the dialog is shown, and
     * setBottomSheetTopMargin depends on mBottomSheet having been set by then.
     */
    private BottomSheetDialog mDialog;
    private FrameLayout mBottomSheet;
    /**
     * The reservation currently rendered. It is replaced after a reload or a partner note update,
     * and setupContent then repaints every section from it.
     */
    private Reservation mReservation;
    private DialogActionListener mListener;
    /**
     * Together with reservationId, which setTargetReservation derives, this identifies the
     * reservation in every API call.
     */
    private String companyId;
    private String reservationId;
    /**
     * Built in onViewCreated, so the click handlers that use it depend on the view having been
     * created.
     */
    PartnerEndPoint apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_comment, container, false);
        ButterKnife.bind(this, view);

        // The sheet frame exists only once the dialog is shown, so the margin and state are
        // applied in this listener. Forcing STATE_EXPANDED opens the sheet fully instead of at its
        // peek height.
        getDialog().setOnShowListener(dialog -> {
            mDialog = (BottomSheetDialog) dialog;
            mBottomSheet = mDialog.findViewById(R.id.design_bottom_sheet);
            setBottomSheetTopMargin();
            BottomSheetBehavior.from(mBottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The white navigation bar background is applied only on API 27 (O_MR1) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }

    /**
     * Builds a two-layer window background: an empty GradientDrawable with no colour at the
     * bottom, and a white rectangle above it whose top inset equals the display height. On a
     * display 1920 px tall, the white layer starts at y = 1920, so it only paints the part of the
     * window below the reported display height, such as the area behind the navigation bar.
     */
    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = new Drawable[2];
            layers[0] = dimDrawable;
            layers[1] = navigationBarDrawable;

            LayerDrawable windowBackground = new LayerDrawable(layers);
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The service is created before setupContent runs, so it exists before any button can be
        // tapped.
        apiService = RestService.buildAPIService(getActivity());
        setupContent();
    }

    /**
     * Builder-style setter that returns this for chaining. The id is read only by the API calls,
     * so it must be set before any action button is used.
     */
    public ReservationCommentBottomSheet setCompanyID(String companyId) {
        this.companyId = companyId;
        return this;
    }

    /**
     * Must be called before the view is created, because onViewCreated renders mReservation
     * straight away. A null reservation leaves reservationId as an empty string and makes each
     * setup step skip its content.
     */
    public ReservationCommentBottomSheet setTargetReservation(Reservation reservation) {
        mReservation = reservation;
        this.reservationId = mReservation != null ? mReservation.getId() : "";
        return this;
    }

    /**
     * Rebuilds every section from mReservation. It is rerun after a reload or a partner note
     * update, so each step must tolerate views that are already filled. Each step checks for a
     * null reservation itself, and some set their translated titles before that check so the
     * titles still appear.
     */
    private void setupContent() {
        setupReservationBoxData();
        setupVouchers();
        setupArrangement();
        setupComment();
        setupPartnerNote();
        setupRedeemButton();
        setupCallButton();
        setupCancelButton();
        setupInternalPartnerNoteButton();
    }

    private void setupReservationBoxData() {
        if (!isReservationSuccessfullySet()) {
            return;
        }

        ReservationBoxDataAdapter adapter = new ReservationBoxDataAdapter(mReservation.getBoxData());

        // A layout manager that is already set shows this step has run before, so a rerun only
        // swaps the adapter and does not stack a second 8 dp spacing decoration.
        if (boxDataRecyclerView.getLayoutManager() == null) {
            boxDataRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            boxDataRecyclerView.addItemDecoration(new ListSpacingItemDecoration(Utils.dpToPx(8)));
        }

        boxDataRecyclerView.setAdapter(adapter);
    }

    private void setupVouchers() {
        if (!isReservationSuccessfullySet()) {
            return;
        }

        sectionHeaderVoucher.setText(Utils.getTranslation("8198.PartnerNative_ReservationDetailsVouchersTitle"));
        mReservationVoucherRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReservationVoucherRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given this fragment as its OnDeleteVoucherListener, which routes voucher
        // delete actions to showDeleteVoucherAlert or showCannotDeleteVoucherAlert below.
        ReservationVoucherAdapter adapter = new ReservationVoucherAdapter(getActivity(), this);
        adapter.setContent(mReservation.getVouchers());
        mReservationVoucherRecycler.setAdapter(adapter);
        // An empty voucher list hides the whole voucher section; the same count also hides the
        // redeem button in setupRedeemButton.
        voucheresContainer.setVisibility(mReservation.getVouchers().size() == 0 ? View.GONE : View.VISIBLE);

    }

    private void setupArrangement() {
        if (!isReservationSuccessfullySet()) {
            return;
        }

        arrangementTitle.setText(Utils.getTranslation("6180.PartnerNative_reservationsArrangementHeader"));
        // The checkbox is filled only in this branch, so whenever it is visible it is checked and
        // shows the arrangement title.
        if (mReservation.isWith_arrangement()) {
            arragement_linear.setVisibility(View.VISIBLE);
            checkbox.setText(mReservation.getArrangement_title());
            checkbox.setChecked(mReservation.isWith_arrangement());
        } else
            arragement_linear.setVisibility(View.GONE);
    }

    private void setupComment() {
        commentSectionTitleTextView.setText(Utils.getTranslation("6181.PartnerNative_Reservations_CommentHeader"));

        if (!isReservationSuccessfullySet()) {
            return;
        }

        if (mReservation.isHasComment()) {
            comment_linear.setVisibility(View.VISIBLE);
            comment_details.setText(mReservation.getComment());
            // The avatar is loaded only when the activity, the reservee and the avatar are all
            // present; otherwise profile_image keeps its current image.
            if (getActivity() != null && mReservation.getReservee() != null && mReservation.getReservee().getAvatar() != null) {
                Glide.with(getActivity()).load(mReservation.getReservee().getAvatar()).into(profile_image);
            }
        } else
            comment_linear.setVisibility(View.GONE);
    }

    private void setupPartnerNote() {
        partnerNoteSectionTitleTextView.setText(Utils.getTranslation("10190.PartnerNative_InternCommentTitle"));

        if (!isReservationSuccessfullySet()) {
            return;
        }

        // The note text is shown here, while editing it goes through partnerNoteButtonClicked.
        if (mReservation.hasPartnerNote()) {
            partnerNoteLayout.setVisibility(View.VISIBLE);
            partnerNoteTextView.setText(mReservation.getPartnerNote());
        } else {
            partnerNoteLayout.setVisibility(View.GONE);
        }
    }

    private void setupRedeemButton() {
        // The caption is set before the guards, so it has its text even when there is no activity
        // or no reservation.
        redeemCaption.setText(Utils.getTranslation("8199.PartnerNative_ReservationDetailsRedeemVouchers"));

        if (getActivity() == null) {
            return;
        }

        if (!isReservationSuccessfullySet()) {
            return;
        }

        redeemButton.setVisibility(mReservation.getVouchers().size() == 0 ? View.GONE : View.VISIBLE);

        // The hand-in flag only switches the caption colour and the icon tint between green and
        // grey.
        if (mReservation.isHandInButtonActive()) {
            redeemCaption.setTextColor(getActivity().getResources().getColor(R.color.text_green));
            imageRedeem.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.text_green));
        } else {
            redeemCaption.setTextColor(getActivity().getResources().getColor(R.color.grey));
            imageRedeem.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.grey));
        }
    }

    private void setupCallButton() {
        if (!isReservationSuccessfullySet()) {
            return;
        }

        // The button is visible only for a non-null number whose localized form is non-empty.
        // Otherwise it is GONE, so onCallButtonClicked can only be triggered when a number exists.
        if (mReservation.getPhoneNumber() != null && !mReservation.getPhoneNumber().getLocalized().isEmpty()) {
            call_button.setVisibility(View.VISIBLE);
            // The label is the translated prefix, with "Bel:" passed as the second argument, then
            // a space and the localized number. For example, prefix "Bel:" and number "0123" give
            // "Bel: 0123".
            phone_number.setText(String.format("%s %s", Utils.getTranslation("6182.PartnerNative_reservations_CallPhone", "Bel:"), mReservation.getPhoneNumber().getLocalized()));
        } else {
            call_button.setVisibility(View.GONE);
        }
    }

    private void setupCancelButton() {
        if (!isReservationSuccessfullySet()) {
            return;
        }

        // The cancel button appears only when the reservation reports it as active; the request
        // itself is sent from onCancelButtonClicked.
        if (mReservation.isCancelButtonActive()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelText.setText(Utils.getTranslation("8610.PartnerNative_ButtonCancelManualReservation"));
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void setupInternalPartnerNoteButton() {
        if (!isReservationSuccessfullySet()) {
            return;
        }

        // Only the button title is set here; the note text is filled by setupPartnerNote.
        partnerNoteButtonTitleTextView.setText(Utils.getTranslation("10186.PartnerNative_InternCommentButton"));
    }

    /**
     * Despite the name, this sets the bottom margin (the fourth argument of setMargins) of the
     * sheet frame, using the pixel value Utils.getTopPaddingOfDeviceHeightInPx returns for 25. It
     * must run after the show listener has stored mBottomSheet.
     */
    public void setBottomSheetTopMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomSheet.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, Utils.getTopPaddingOfDeviceHeightInPx(getActivity(), 25));
        mBottomSheet.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.cancel_reservation_button)
    public void onCancelButtonClicked() {
        // Asks for confirmation first; the cancel request is sent only from the positive button.
        CustomDialog dialog = new CustomDialog(getActivity(), Utils.getTranslation("8611.PartnerNative_AlertCancelManualReservationTitle"),
                Utils.getTranslation("8612.PartnerNative_AlertCancelManualReservationMessage"));
        dialog.setOnPostiveClick(Utils.getTranslation("7149.PartnerNative_dialogButtonOK"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiService.cancelReservation(companyId, reservationId).enqueue(new Callback<ReservationResponse>() {
                    @Override
                    public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                        // On success, both the confirmation and the sheet close. Dismissing the
                        // sheet's dialog runs onDismiss, which notifies mListener.
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            getDialog().dismiss();
                        } else {
                            // Any non-2xx reply is reported with the not-found texts, and the
                            // confirmation dialog stays open behind this one.
                            CustomDialog dialog2 = new CustomDialog(getActivity(), Utils.getTranslation("8710.PartnerNative_AlertReservationCancelNotFoundTitle"),
                                    Utils.getTranslation("8709.PartnerNative_AlertReservationNotFoundMessage"));
                            dialog2.setOnPostiveClick(Utils.getTranslation("7149.PartnerNative_dialogButtonOK"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                            dialog2.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReservationResponse> call, Throwable t) {
                        // A network failure shows the global error and leaves the confirmation
                        // open, so the user can try again.
                        GlobalErrorDialog.show(getActivity());
                    }
                });
            }
        });
        // The back button only closes the confirmation; no request is sent.
        dialog.setOnNegativeClick(Utils.getTranslation("8282.PartnerNative_alert_BackButton"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.call_button)
    public void onCallButtonClicked() {
        if (isReservationSuccessfullySet()) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // The sheet then closes.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mReservation.getPhoneNumber().getLocalized()));
            startActivity(intent);
            dismiss();
        }
    }

    @OnClick(R.id.redeem_button)
    public void onRedeemButtonClicked() {
        // Sends a hand-in request for this reservation, with null passed to RedeemRequest, and
        // branches on the reply below.
        apiService.handInVouchers(new RedeemRequest(null), companyId, reservationId).enqueue(new Callback<RedeemResponse>() {
            @Override
            public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                RedeemResponse redeemResponse = response.body();

                // Retrofit leaves the body null for non-2xx replies, so error replies fall through
                // to the errorBody branch. A 2xx reply without a body reaches the final else and
                // shows the global error.
                if (redeemResponse != null && response.isSuccessful()) {
                    if (redeemResponse.isSuccess()) {
                        //we need to update local vouchers to reflect hand-in
                        reloadVoucherDetails();

                        //only if redeem success
                        if (redeemResponse.getNotification() != null) {
                            // This dialog is shown while the reload started above is still
                            // running. OK closes both the notification and the sheet; Back closes
                            // only the notification.
                            CustomDialog dialog = new CustomDialog(getActivity(), redeemResponse.getNotification());
                            dialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"),
                                    v -> {
                                        // The fragment's dialog may already be gone by the time OK
                                        // is pressed, hence the null check.
                                        if (getDialog() != null) {
                                            getDialog().dismiss();
                                        }
                                        dialog.dismiss();
                                    });
                            dialog.setOnNegativeClick(Utils.getTranslation("8282.PartnerNative_alert_BackButton"),
                                    v -> dialog.dismiss());
                            dialog.show();
                        }
                    } else {
                        // The server answered 2xx but reported that the hand-in did not succeed.
                        GlobalErrorDialog.show(getActivity());
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read into an ErrorModel so its title and detail can be
                        // shown. A failure to read or parse it is recorded in Crashlytics and
                        // falls back to the global error.
                        ErrorModel model = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                        CustomDialog dialog = new CustomDialog(getActivity(), model.getTitle(), model.getDetail());
                        dialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton"),
                                v -> dialog.dismiss());
                        dialog.show();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        GlobalErrorDialog.show(getActivity());
                    }
                } else {
                    GlobalErrorDialog.show(getActivity());
                }
            }

            @Override
            public void onFailure(Call<RedeemResponse> call, Throwable t) {
                GlobalErrorDialog.show(getActivity());
            }
        });
    }

    @OnClick(R.id.tv_partner_note_button)
    public void partnerNoteButtonClicked() {
        if (getActivity() != null) {
            // Raises a static flag on ReservationMainFragment before the note screen opens.
            ReservationMainFragment.isPlacingPartnerNote = true;

            Intent intent = new Intent(getActivity(), PartnerNoteActivity.class);
            // Company id, reservation id and the current note are passed to PartnerNoteActivity
            // under these keys.
            intent.putExtra("company_id", companyId);
            intent.putExtra("reservation_id", reservationId);
            intent.putExtra("partner_note", mReservation.getPartnerNote());
            startActivity(intent);

            // Static callback: when PartnerNoteActivity invokes it with an updated reservation,
            // this sheet stores it and rebuilds every section. It is assigned on the main thread
            // right after startActivity, before the new activity gets to run.
            PartnerNoteActivity.callback = (reservation) -> {
                mReservation = reservation;
                setupContent();
            };
        }
    }

    /**
     * Fetches the reservation again and repaints all sections. It is used after a successful
     * hand-in and after any reply to a voucher delete. The loader shown here is hidden first in
     * both callbacks.
     */
    private void reloadVoucherDetails() {
        Loader.getInstance().show(getActivity());

        apiService.getCompanyReservationByID(companyId, reservationId).enqueue(new Callback<Reservation>() {
            @Override
            public void onResponse(Call<Reservation> call, Response<Reservation> response) {
                Loader.getInstance().hide(getActivity());

                if (response.isSuccessful() && response.body() != null) {
                    // The fresh reservation replaces the stored one before setupContent reads it.
                    mReservation = response.body();
                    setupContent();
                } else if (response.errorBody() != null) {
                    try {
                        ErrorModel error = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);

                        // Only status 400 produces a dialog with the server's title and detail. A
                        // parsed error with any other status ends with just the loader hidden.
                        if (error != null && error.getStatus() == 400) {
                            if (getActivity() != null) {
                                CustomDialog dialog = new CustomDialog(getActivity(), error.getTitle(), error.getDetail());
                                dialog.setOnPostiveClick(Utils.getTranslation("7149.PartnerNative_dialogButtonOK"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }

                    } catch (Exception e) {
                        // A failure to read or parse the error body is recorded in Crashlytics,
                        // and the generic error dialog is shown.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        GlobalErrorDialog.show(getActivity());
                    }
                } else {
                    GlobalErrorDialog.show(getActivity());
                }

            }

            @Override
            public void onFailure(Call<Reservation> call, Throwable t) {
                Loader.getInstance().hide(getActivity());

                GlobalErrorDialog.show(getActivity());
            }
        });
    }

    /**
     * This is only a null check, used as the guard by every setup step and by the call handler.
     */
    private boolean isReservationSuccessfullySet() {
        return mReservation != null;
    }

    @OnClick(R.id.iv_dismiss_bottom_sheet)
    public void onDismissBottomSheet() {
        dismiss();
    }

    public void setListener(DialogActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Runs for every way the sheet closes: dismiss(), the dismiss icon, the call button, or
     * dismissing getDialog() after a cancel or hand-in. It then notifies the listener if one was
     * set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * Called by the voucher adapter through OnDeleteVoucherListener. It returns early when the
     * activity is gone or finishing, because the dialog needs a live activity. The confirmation
     * closes before deleteVoucher starts the request.
     */
    @Override
    public void showDeleteVoucherAlert(ReservationVoucher voucher) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        String title = LocaleHandler.getInstance().getTranslation("15663.PartnerNative_VoucherDeleteAlertTitle");
        String message = LocaleHandler.getInstance().getTranslation("15664.PartnerNative_VoucherDeleteAlertMessage");
        String backButton = LocaleHandler.getInstance().getTranslation("15666.PartnerNative_VoucherDeleteAlertBackButton");
        String okButton = LocaleHandler.getInstance().getTranslation("15665.PartnerNative_VoucherDeleteAlertOkButton");

        CustomDialog dialog = new CustomDialog(getActivity(), title, message);
        dialog.setOnPostiveClick(okButton, view -> {
                    dialog.dismiss();
                    deleteVoucher(voucher);
                }
        );
        dialog.setOnNegativeClick(backButton, view -> dialog.dismiss());

        dialog.show();
    }

    private void deleteVoucher(ReservationVoucher voucher) {
        // The guard is repeated because the confirmation can be accepted after the activity has
        // begun finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Loader.getInstance().show(getActivity());

        apiService.removeVoucher(companyId, reservationId, voucher.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Loader.getInstance().hide(getActivity());

                // Any HTTP reply, success or error, triggers reloadVoucherDetails, so the list
                // shows the server's state either way; only a network failure skips the reload.
                reloadVoucherDetails();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On network failure the loader shown above is hidden before the error dialog.
                Loader.getInstance().hide(getActivity());

                GlobalErrorDialog.show(getActivity());
            }
        });
    }

    @Override
    public void showCannotDeleteVoucherAlert() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        String title = LocaleHandler.getInstance().getTranslation("15451.PartnerNative_VoucherRequiredAlertTitle");
        String message = LocaleHandler.getInstance().getTranslation("15452.PartnerNative_VoucherRequiredAlertMessage");
        String okButton = LocaleHandler.getInstance().getTranslation("15667.PartnerNative_VoucherRequiredAlertOkButton");

        CustomDialog dialog = new CustomDialog(getActivity(), title, message);
        dialog.setOnPostiveClick(okButton, view -> dialog.dismiss());
        dialog.show();
    }
}
