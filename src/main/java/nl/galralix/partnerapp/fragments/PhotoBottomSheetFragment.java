/*
 * A bottom sheet of photo actions that reports the user's choice to a listener as a string:
 * "view_photo", "share", "delete_yes" or "delete_no". Open and share report right away and close
 * the sheet. Delete first asks for confirmation in a CustomDialog and reports the answer from that
 * dialog's buttons. Labels come from translations with Dutch fallback text, and the screen behind
 * the sheet is dimmed when it starts.
 */
package nl.galralix.partnerapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.Utils;

public class PhotoBottomSheetFragment extends BottomSheetDialogFragment {


    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.view_photo)
    LinearLayout view_photo;

    @BindView(R.id.open_foto)
    TextView open_foto;
    @BindView(R.id.delete_foto)
    TextView delete_foto;
    @BindView(R.id.share_foto)
    TextView share_foto;

    Bundle bundle;
    /**
     * Taken from the "path" argument, and null when the sheet was created without arguments.
     */
    String pathToImage;


    /**
     * Optional. Every click checks it for null, so without a listener the sheet simply closes.
     */
    OnChooseReasonListener listener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_bottom, container, false);
        ButterKnife.bind(this, view);

        bundle = getArguments();
        if(bundle != null)
        {
            pathToImage = bundle.getString("path");
        }
        open_foto.setText(Utils.getTranslation("6239.PartnerNative_addPhotos_BottomDrawer_OpenPhoto", "Foto openen"));
        share_foto.setText(Utils.getTranslation("6240.PartnerNative_addPhotos_BottomDrawer_SharePhoto", "Foto delen"));
        delete_foto.setText(Utils.getTranslation("6241.PartnerNative_addPhotos_BottomDrawer_DeletePhoto", "Foto verwijderen"));

        view_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onItemClick("view_photo");
                dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onItemClick("share");
                dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = Utils.getTranslation("6242.PartnerNative_addPhotos_DeletePhotoAlert_text", "Weet je zeker dat je deze foto wilt \nverwijderen ?");
                // The button labels fall back to the app's own string resources when no
                // translation exists.
                String delete = Utils.getTranslation("6143.PartnerNative_reviews_deleteReviewButton", getString(R.string.delete));
                String cancel = Utils.getTranslation("6144.PartnerNative_alert_CancelButton", getString(R.string.cancel));
                // The dialog is built on the hosting activity rather than on this sheet.
                final CustomDialog customDialog = new CustomDialog(getActivity(), "", message);
                customDialog.setOnPostiveClick(delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null)
                           listener.onItemClick("delete_yes");

                        customDialog.dismiss();
                    }
                });
                customDialog.setOnNegativeClick(cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null)
                            listener.onItemClick("delete_no");
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                // The sheet closes straight away while the confirmation dialog stays open. The
                // delete answer is reported only from that dialog's buttons.
                dismiss();

            }
        });
        return view;

    }

    /**
     * This replaces any earlier listener. Passing null silences all callbacks, because each click
     * checks for null.
     */
    public void setOnChooseReasonListener(OnChooseReasonListener listener)
    {
        this.listener = listener;
    }

    public interface OnChooseReasonListener{
        void onItemClick(String s);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog window exists. A dimAmount of 0.29 on the 0 (none)
        // to 1 (opaque) scale gives a light shade. FLAG_DIM_BEHIND is OR-ed in so the window's
        // other flags stay set.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.29f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

}
