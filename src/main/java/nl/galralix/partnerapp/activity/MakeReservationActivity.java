/*
 * Voucher entry and step screens share one state held by this activity: the Next and "without
 * voucher" buttons call makeReservationCheck, whose result (plus the module's availability, when a
 * code was given) ends in onDataUpdated. onDataUpdated either refreshes the step on screen or
 * opens the first step through navigate. Each step reads the check response through the getters,
 * stores the user's choices through the setters and finally calls makeReservation, which turns
 * those choices into one request body. Every failed response goes through showError, which also
 * tells the current step that a dialog appeared.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.enums.ReservationFragmentOption;
import nl.galralix.partnerapp.fragments.makereservation.ReservationDetailFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationSelectAdditionalFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationSelectDealFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationSelectPersonFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationTaskState;
import nl.galralix.partnerapp.fragments.makereservation.SelectDateFragment;
import nl.galralix.partnerapp.fragments.makereservation.reservationbase.ReservationBaseFragment;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.models.CalendarAvailabilityResponse;
import nl.galralix.partnerapp.models.CompanyReservationRequestBody;
import nl.galralix.partnerapp.models.CountryCodeResponse;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.MakeReservationBody;
import nl.galralix.partnerapp.models.MakeReservationDeal;
import nl.galralix.partnerapp.models.MakeReservationResponse;
import nl.galralix.partnerapp.models.PhoneNumber;
import nl.galralix.partnerapp.models.ReservationConfirmationResponse;
import nl.galralix.partnerapp.models.ReservationDetailReservee;
import nl.galralix.partnerapp.models.ReservationInfo;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.TranslationKey;
import nl.galralix.partnerapp.view.calendarView.models.CalendarData;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Makes a reservation by hand, for a voucher code or without one. Started from
 * ReservationMainFragment with the extras company_id and module_id. It first asks for the voucher
 * code, then hosts the steps of fragments/makereservation (ReservationBaseFragment forwards to it),
 * which share the data kept here. A made reservation sets ReservationTaskState so the calendar
 * reloads.
 */
public class MakeReservationActivity extends BaseActivity {

    /**
     * Acts as the back button through its left drawable; each step puts its own heading here
     * through setMainTitle.
     */
    private TextView title;
    /**
     * Visible only while the back stack is empty, that is, while no step fragment is on screen.
     */
    private View voucherSection;
    private EditText voucherCodeEditText;

    /**
     * Built once here for the three reservation calls; the country codes come from a separate
     * service built in loadCountryCodes.
     */
    private PartnerEndPoint apiService;
    private String companyId;
    private String moduleId;

    /**
     * Null until the first successful check, so the getters below, navigate(SELECT_DATE) and
     * makeReservation may only run after one; each later check replaces it.
     */
    private MakeReservationResponse reservationResponse;
    /**
     * Loaded only on the voucher code path; the path without a code leaves whatever an earlier
     * check stored, or null.
     */
    private CalendarAvailabilityResponse calendarAvailabilityResponse;
    /**
     * Starts as an empty response, so getCountryCodeList never returns null, even before the load
     * finishes or when it fails.
     */
    private CountryCodeResponse countryCodeResponse = new CountryCodeResponse();
    private String voucherCode;
    /**
     * Set by the two buttons before each check; it decides whether availability is loaded, which
     * step opens first, and it is the first argument of the reservation body.
     */
    private boolean withoutVoucherCode;
    /**
     * The selections below are filled by the steps through their setters; only
     * makeReservationWithoutVoucherCode clears deal and additional, and the Next button leaves all
     * of them as they were.
     */
    private MakeReservationDeal selectedDeal;
    private MakeReservationArrangement selectedArrangementAmount;
    private MakeReservationArrangement selectedAdditionalAmount;
    private Calendar selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_reservation);

        title = findViewById(R.id.title);
        voucherSection = findViewById(R.id.voucher_section);
        voucherCodeEditText = findViewById(R.id.voucher_code);
        TextView nextButton = findViewById(R.id.next_button);
        TextView withoutVoucherButton = findViewById(R.id.without_voucher_button);

        apiService = RestService.buildAPIService(this);
        companyId = getIntent().getStringExtra("company_id");
        moduleId = getIntent().getStringExtra("module_id");

        setMainTitle(getTranslation(TranslationKey.TRANSLATE_APP_HEADER_TITLE_ADD_RESERVATION));
        nextButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_BUTTON_ADD_RESERVATION_NEXT));
        withoutVoucherButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_BUTTON_CONTINUE_WITHOUT_VOUCHER));

        nextButton.setOnClickListener(v -> {
            // Cleared before the check because its callback reads the flag to decide whether to
            // load the availability.
            setMakeReservationWithoutVoucherCode(false);
            setVoucherCode(voucherCodeEditText.getText().toString().trim());
            MakeReservationBody body = new MakeReservationBody();
            body.setCode(voucherCode);
            makeReservationCheck(body);
        });
        withoutVoucherButton.setOnClickListener(v -> makeReservationWithoutVoucherCode());

        // A tap on the left drawable runs onBackPressed, which pops a step or, at the voucher
        // entry, leaves the activity.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        // Back from the first step shows the voucher code entry again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // A count of zero means every step was popped; the title is reset because each step
            // set its own.
            boolean atStart = getSupportFragmentManager().getBackStackEntryCount() == 0;
            voucherSection.setVisibility(atStart ? View.VISIBLE : View.GONE);
            if (atStart) setMainTitle(getTranslation(TranslationKey.TRANSLATE_APP_HEADER_TITLE_ADD_RESERVATION));
        });

        // Runs in the background from the start; a failure is only recorded, and the empty list
        // stays.
        loadCountryCodes();
    }

    /**
     * Each step replaces the container and goes on the back stack, so back returns to the previous
     * step and, from the first one, to the voucher entry; an unlisted option returns without any
     * change.
     */
    public void navigate(ReservationFragmentOption option) {
        ReservationBaseFragment fragment;
        switch (option) {
            case SELECT_DEAL:
                fragment = new ReservationSelectDealFragment();
                break;
            case SELECT_AMOUNT:
                fragment = new ReservationSelectPersonFragment();
                break;
            case SELECT_ADDITIONAL:
                fragment = new ReservationSelectAdditionalFragment();
                break;
            case SELECT_DATE:
                SelectDateFragment selectDateFragment = new SelectDateFragment();
                // The calendar starts at the current moment and shows as many calendars as the
                // check response gives; setData returns the fragment itself, typed for this
                // switch.
                fragment = selectDateFragment.setData(new CalendarData(Calendar.getInstance(), selectDateFragment)
                        .setCalendarNumber(reservationResponse.getNumCalendars()));
                break;
            case RESERVATION_DETAIL:
                fragment = new ReservationDetailFragment();
                break;
            default:
                return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void setMainTitle(String mainTitle) {
        title.setText(mainTitle);
    }

    /**
     * These getters pass fields of the last check response straight through to the steps.
     */
    public ArrayList<MakeReservationDeal> getDeals() {
        return reservationResponse.getDeals();
    }

    public ArrayList<MakeReservationArrangement> getArrangements() {
        return reservationResponse.getArrangements();
    }

    public ArrayList<MakeReservationArrangement> getAdditional() {
        return reservationResponse.getAdditional();
    }

    public String getDealSelectTitle() {
        return reservationResponse.getDealTitle();
    }

    public String getArrangementSelectTitle() {
        return reservationResponse.getArrangementTitle();
    }

    public String getAdditionalSelectTitle() {
        return reservationResponse.getAdditionalTitle();
    }

    public String getDealSelectLabel() {
        return reservationResponse.getDealLabel();
    }

    public String getArrangementSelectLabel() {
        return reservationResponse.getArrangementLabel();
    }

    public String getAdditionalSelectLabel() {
        return reservationResponse.getAdditionalLabel();
    }

    public MakeReservationArrangement getSelectedArrangementAmount() {
        return selectedArrangementAmount;
    }

    public void setSelectedArrangementAmount(MakeReservationArrangement arrangement) {
        selectedArrangementAmount = arrangement;
    }

    public MakeReservationArrangement getSelectedAdditionalAmount() {
        return selectedAdditionalAmount;
    }

    public void setSelectedAdditionalAmount(MakeReservationArrangement arrangement) {
        selectedAdditionalAmount = arrangement;
    }

    public MakeReservationDeal getSelectedDeal() {
        return selectedDeal;
    }

    public void setSelectedDeal(MakeReservationDeal deal) {
        selectedDeal = deal;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void setDateTime(Calendar date) {
        selectedDate = date;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public boolean hasReservationNoVoucherCode() {
        return withoutVoucherCode;
    }

    public void setMakeReservationWithoutVoucherCode(boolean value) {
        withoutVoucherCode = value;
    }

    public MakeReservationResponse getReservationResponse() {
        return reservationResponse;
    }

    public CalendarAvailabilityResponse getCalendarAvailabilityResponse() {
        return calendarAvailabilityResponse;
    }

    public CountryCodeResponse getCountryCodeList() {
        return countryCodeResponse;
    }

    /**
     * Deal and additional are cleared so choices from an earlier voucher code do not end up in
     * this body; the person amount and date are left for the later steps to overwrite.
     */
    public void makeReservationWithoutVoucherCode() {
        setMakeReservationWithoutVoucherCode(true);
        setVoucherCode(null);
        setSelectedDeal(null);
        setSelectedAdditionalAmount(null);
        MakeReservationBody body = new MakeReservationBody();
        body.setNoCode(true);
        makeReservationCheck(body);
    }

    /**
     * Asks the server what can be reserved for the code (or without one) and the chosen deal; a
     * reservation with a voucher code also needs the module's availability for the calendar.
     */
    public void makeReservationCheck(MakeReservationBody makeReservationBody) {
        // Each callback hides the loader first, so it never stays up after an answer or a failure.
        Loader.getInstance().show(this);
        apiService.getReservationInitialData(makeReservationBody, companyId).enqueue(new Callback<MakeReservationResponse>() {
            @Override
            public void onResponse(Call<MakeReservationResponse> call, Response<MakeReservationResponse> response) {
                Loader.getInstance().hide(MakeReservationActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    reservationResponse = response.body();
                    // Without a code no calendar availability is requested; the flow goes on at
                    // once.
                    if (withoutVoucherCode) {
                        onDataUpdated();
                    } else {
                        loadAvailability();
                    }
                } else {
                    // A success with an empty body also lands here.
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<MakeReservationResponse> call, Throwable t) {
                Loader.getInstance().hide(MakeReservationActivity.this);
                GlobalErrorDialog.show(MakeReservationActivity.this);
            }
        });
    }

    public void makeReservation(ReservationInfo reservationInfo) {
        // The reservee id is an empty string when the check response named no reservee, so a new
        // person is sent with only a name.
        String reserveeId = reservationResponse.getReservationReservee() == null ? "" : reservationResponse.getReservationReservee().getId();
        ReservationDetailReservee reservee = new ReservationDetailReservee(reserveeId, reservationInfo.getName(), reservationInfo.getLastname());
        PhoneNumber phoneNumber = new PhoneNumber(reservationInfo.getCountry_code(), reservationInfo.getPhoneNumber());
        // The pattern's Z gives the offset without a colon, for example +0100, in the device's
        // default time zone; selectedDate must have been set by the date step.
        String reservationAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(selectedDate.getTime());
        // Deal and multi stay null when no deal was chosen, as on the path without a code or for a
        // code that offered no deals.
        String deal = selectedDeal == null ? null : selectedDeal.getDeal();
        String multi = selectedDeal == null ? null : selectedDeal.getMulti();
        // The person step must have set the arrangement amount before this runs; its raw value is
        // the party size.
        int partySize = selectedArrangementAmount.getRawValue();
        // The longer constructor is used only when an additional amount was chosen, so its raw
        // value is sent only then.
        CompanyReservationRequestBody body = selectedAdditionalAmount == null
                ? new CompanyReservationRequestBody(withoutVoucherCode, reservationInfo.isWithArrangement(), reservee, phoneNumber,
                        reservationInfo.getAdditionalComment(), partySize, reservationAt, deal, multi, moduleId)
                : new CompanyReservationRequestBody(withoutVoucherCode, reservationInfo.isWithArrangement(), reservee, phoneNumber,
                        reservationInfo.getAdditionalComment(), partySize, reservationAt, deal, multi, moduleId,
                        selectedAdditionalAmount.getRawValue());

        Loader.getInstance().show(this);
        apiService.makeCompanyReservation(companyId, body).enqueue(new Callback<ReservationConfirmationResponse>() {
            @Override
            public void onResponse(Call<ReservationConfirmationResponse> call, Response<ReservationConfirmationResponse> response) {
                Loader.getInstance().hide(MakeReservationActivity.this);
                // A success needs no body; the activity closes and the flag tells the calendar to
                // reload.
                if (response.isSuccessful()) {
                    // ReservationMainFragment.onResume reloads the calendar and shows its check.
                    ReservationTaskState.setTaskSucceed(true);
                    finish();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ReservationConfirmationResponse> call, Throwable t) {
                Loader.getInstance().hide(MakeReservationActivity.this);
                GlobalErrorDialog.show(MakeReservationActivity.this);
            }
        });
    }

    private void loadAvailability() {
        Loader.getInstance().show(this);
        // The period to load comes from the check response, so this only runs after
        // reservationResponse was set.
        apiService.getReservationAvailability(companyId, moduleId, reservationResponse.getAvailabilityPeriod()).enqueue(new Callback<CalendarAvailabilityResponse>() {
            @Override
            public void onResponse(Call<CalendarAvailabilityResponse> call, Response<CalendarAvailabilityResponse> response) {
                Loader.getInstance().hide(MakeReservationActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    calendarAvailabilityResponse = response.body();
                    onDataUpdated();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<CalendarAvailabilityResponse> call, Throwable t) {
                Loader.getInstance().hide(MakeReservationActivity.this);
                GlobalErrorDialog.show(MakeReservationActivity.this);
            }
        });
    }

    private void loadCountryCodes() {
        // Uses a separate API service from the reservation calls and needs no company or module.
        RestService.buildGalraLixAPIService(this).getCountryCodes().enqueue(new Callback<CountryCodeResponse>() {
            @Override
            public void onResponse(Call<CountryCodeResponse> call, Response<CountryCodeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    countryCodeResponse = response.body();
                }
            }

            @Override
            public void onFailure(Call<CountryCodeResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }

    /**
     * The step on screen takes the new data; from the voucher code entry a code with deals to
     * choose from goes to the deal, otherwise to the number of persons.
     */
    private void onDataUpdated() {
        // Worked cases: a code whose response has deals opens SELECT_DEAL; a code without deals,
        // or no code at all even when deals exist, opens SELECT_AMOUNT; when a step is already
        // shown it only refreshes.
        ReservationBaseFragment step = currentStep();
        if (step != null) {
            step.onDataUpdated();
        } else {
            navigate(!withoutVoucherCode && reservationResponse.areDealsAvailable() ? ReservationFragmentOption.SELECT_DEAL : ReservationFragmentOption.SELECT_AMOUNT);
        }
    }

    private void showError(Response<?> response) {
        // A missing error body, unreadable JSON or an empty body (Gson then yields null, so
        // getTitle throws) all end in the catch and the generic error dialog.
        try {
            ErrorModel error = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
            CustomDialog dialog = new CustomDialog(this, error.getTitle(), error.getDetail());
            dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), view -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            GlobalErrorDialog.show(this);
        }
        // The step is told after either dialog, so it can react to the failed request.
        ReservationBaseFragment step = currentStep();
        if (step != null) step.onErrorDialogShowed();
    }

    /**
     * Null while the voucher entry is shown, since the container is then empty.
     */
    private ReservationBaseFragment currentStep() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof ReservationBaseFragment ? (ReservationBaseFragment) fragment : null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
