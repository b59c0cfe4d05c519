/*
 * Shows an editable note filled from the intent and, on save, sends its text as a patch for the
 * company and reservation ids, which are also read from the intent in onCreate and kept in fields.
 * The updated reservation goes back only through the static callback, after which the activity
 * finishes. On an error response it stays open behind a dialog, so the note can be saved again.
 * attachBaseContext wraps the context with ViewPump for this activity's inflation.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.interfaces.PartnerNoteCallback;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.PatchPartnerNoteRequest;
import nl.galralix.partnerapp.models.Reservation;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.TranslationKey;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The partner's internal note on a reservation. Started from ReservationCommentBottomSheet with
 * the extras company_id, reservation_id and partner_note; saving sends the note and hands the
 * updated reservation to the static callback, then closes.
 */
public class PartnerNoteActivity extends BaseActivity {

    /**
     * Set by the caller; receives the reservation as the server returns it after the save.
     */
    public static PartnerNoteCallback callback;

    /**
     * Assigned by ButterKnife.bind in onCreate; these are null until then.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.partner_note)
    EditText partnerNote;
    @BindView(R.id.save_button)
    TextView saveButton;

    PartnerEndPoint apiService;
    private String companyId;
    private String reservationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_note);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(this);

        apiService = RestService.buildAPIService(this);

        // Missing extras leave these null, and they are passed as they are to
        // patchReservationPartnerNote.
        companyId = getIntent().getStringExtra("company_id");
        reservationId = getIntent().getStringExtra("reservation_id");
        // An absent note extra leaves the field empty, because TextView shows a null text as
        // empty.
        partnerNote.setText(getIntent().getStringExtra("partner_note"));

        title.setText(getTranslation(TranslationKey.TRANSLATE_APP_PARTNER_NOTE_HEADER_TITLE));
        partnerNote.setHint(getTranslation(TranslationKey.TRANSLATE_APP_PARTNER_NOTE_PLACEHOLDER));
        saveButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_PLACE_PARTNER_NOTE_BUTTON));

        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClicked() {
        PatchPartnerNoteRequest request = new PatchPartnerNoteRequest();
        // The field's whole text is sent, so a cleared field sends an empty string.
        request.setParterNote(partnerNote.getText().toString());

        Loader.getInstance().show(this);
        apiService.patchReservationPartnerNote(companyId, reservationId, request).enqueue(new Callback<Reservation>() {
            @Override
            public void onResponse(Call<Reservation> call, Response<Reservation> response) {
                Loader.getInstance().hide(PartnerNoteActivity.this);

                // A successful response with no body goes to the generic error dialog, because
                // errorBody is null on success.
                if (response.isSuccessful() && response.body() != null) {
                    // The callback is optional; without it, a save still closes the activity.
                    if (callback != null) {
                        callback.didPlacePartnerNote(response.body());
                    }
                    finish();
                } else if (response.errorBody() != null) {
                    try {
                        // A read or parse failure, or a null model, is caught below, recorded, and
                        // replaced by the generic dialog.
                        ErrorModel error = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                        CustomDialog dialog = new CustomDialog(PartnerNoteActivity.this, error.getTitle(), error.getDetail());
                        dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), view -> dialog.dismiss());
                        dialog.show();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        GlobalErrorDialog.show(PartnerNoteActivity.this);
                    }
                } else {
                    GlobalErrorDialog.show(PartnerNoteActivity.this);
                }
            }

            @Override
            public void onFailure(Call<Reservation> call, Throwable t) {
                // Network or conversion failure keeps the activity open with the typed note.
                Loader.getInstance().hide(PartnerNoteActivity.this);
                GlobalErrorDialog.show(PartnerNoteActivity.this);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
