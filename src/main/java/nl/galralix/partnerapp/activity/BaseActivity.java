/*
 * Serves as the base for the app's activities. On creation it locks non-tablet devices to portrait
 * and initialises Authentication. It forwards orientation changes to an overridable hook and
 * passes translation and language calls through to the shared LocaleHandler. Company selection
 * loads companies through a CompanySelectHelper and returns a choice without any UI when a saved
 * selection applies or only one candidate exists. Otherwise it stores the helper in
 * CompanySelectActivity's static field and starts that activity. onActivityResult reads that
 * static helper and CompanySelectActivity's static selection back to deliver the callback.
 */
package nl.galralix.partnerapp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.interfaces.CompanySelectCallback;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyEstablishment;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectResult;
import nl.galralix.partnerapp.models.CompanySelectRole;
import nl.galralix.partnerapp.models.CompanySelectType;
import nl.galralix.partnerapp.models.ErrorType;
import nl.galralix.partnerapp.models.Establishments;
import nl.galralix.partnerapp.utils.ScreenOrientationHandler.ScreenOrientationHandler;
import nl.galralix.partnerapp.utils.ScreenOrientationHandler.enums.ScreenOrientation;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLanguageUpdateCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnSystemLocaleCallback;

/**
 * <p>
 * An base activity class to extend all activities from.
 * This class provides base features that will be used in several (all) activities.
 * <p>
 */
public class BaseActivity extends AppCompatActivity {

    // Used both as request code and as the expected result code of the company selection
    private static final int COMPANY_SELECT_REQUEST_CODE = 51020;

    /**
     * One shared LocaleHandler instance, fetched when the activity is constructed; every
     * translation and language helper below delegates to it.
     */
    protected LocaleHandler localeHandler = LocaleHandler.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only non-tablets are forced to portrait; on tablets the requested orientation is left
        // untouched, so they can still rotate.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runs on every onCreate of every subclass, after super.onCreate, and passes the
        // application context rather than this activity.
        Authentication.init(getApplicationContext());
    }

    /**
     * Returns true only for the five server error codes listed from ErrorType; any other value,
     * including success codes, gives false.
     */
    public boolean checkResponseCode(int responseCode) {
        //When response code is one of the server error codes
        return (responseCode == ErrorType.INTERNAL_ERROR
                || responseCode == ErrorType.BAD_GATEWAY
                || responseCode == ErrorType.SERVICE_UNAVAILABLE
                || responseCode == ErrorType.GATEWAY_TIMEOUT
                || responseCode == ErrorType.HTTP_NOT_SUPPORTED);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape or portrait (for example undefined) produces no
        // hook call. Android calls this method only when the activity handles the configuration
        // change itself instead of being recreated.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onScreenOrientationChanged(ScreenOrientation.LANDSCAPE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onScreenOrientationChanged(ScreenOrientation.PORTRAIT);
        }
    }

    /**
     * Empty hook; subclasses override it to react to rotation.
     */
    protected void onScreenOrientationChanged(ScreenOrientation orientation) {
        // Override this method
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is matched, so this fires only when
        // CompanySelectActivity finishes with COMPANY_SELECT_RESULT_CODE as its result; any other
        // result, such as a cancel, leaves the helper's callback uncalled.
        if (resultCode == CompanySelectHelper.COMPANY_SELECT_RESULT_CODE) {
            // Both values are static fields on CompanySelectActivity; the helper is set by
            // openCompanySelect before launch. If either is null, nothing is reported.
            CompanySelectHelper helper = CompanySelectActivity.companySelectHelper;
            CompanyEstablishment companyEstablishment = CompanySelectActivity.selectedCompanyEstablishment;
            if (helper != null && companyEstablishment != null) {
                helper.didSelectCompany(companyEstablishment);
            }
        }
    }

    protected boolean isTablet() {
        // Tablet detection is delegated entirely to the ScreenOrientationHandler singleton.
        return ScreenOrientationHandler.get().isTablet();
    }

    protected String getTranslation(String key) {
        return localeHandler.getTranslation(key);
    }

    protected String getTranslation(String key, String defaultValue) {
        // Overload that hands a fallback value to LocaleHandler together with the key.
        return localeHandler.getTranslation(key, defaultValue);
    }

    protected void updateLanguage(String language, OnLanguageUpdateCallback languageCallback, OnSystemLocaleCallback systemLocaleCallback) {
        // Pass-through; both callbacks are forwarded unchanged for LocaleHandler to invoke.
        localeHandler.updateLanguage(language, languageCallback, systemLocaleCallback);
    }

    protected void updateTranslationString(OnLanguageUpdateCallback languageCallback, OnSystemLocaleCallback systemLocaleCallback) {
        localeHandler.updateTranslationString(languageCallback, systemLocaleCallback);
    }

    ///// COMPANY SELECTION /////
    /**
     * The callback will return an Establishment if the establishment endpoints are called
     */
    public void selectCompany(@NonNull CompanySelectKey selectKey, @NonNull CompanySelectCallback callback) {
        // Defaults for the short form: no role and plain company selection, with no establishment
        // level.
        CompanySelectRole selectRole = CompanySelectRole.NONE;
        CompanySelectType selectType = CompanySelectType.COMPANY;
        selectCompany(selectRole, selectType, selectKey, callback);
    }

    public void selectCompany(@Nullable CompanySelectRole role, @NonNull CompanySelectType type, @NonNull CompanySelectKey selectKey, @NonNull CompanySelectCallback callback) {
        // A fresh helper for each call carries role, type, key and callback through loading,
        // auto-selection and the picker screen.
        CompanySelectHelper companySelectHelper = new CompanySelectHelper(role, type, selectKey, callback);

        // All selection decisions run inside this lambda, on the company list that loadCompanies
        // delivers.
        companySelectHelper.loadCompanies(this, (companies) -> {
            // For keys other than the two employee keys, a selection the helper already has is
            // reused first: COMPANY wraps the saved company with a null establishment, and
            // ESTABLISHMENT uses the saved pair as is. The employee keys always skip to the
            // list-based rules below.
            if (selectKey != CompanySelectKey.MANAGE_EMPLOYEES && selectKey != CompanySelectKey.ADD_EMPLOYEES) {
                switch (type) {
                    case COMPANY:
                        Company selectedCompany = companySelectHelper.getSelectedCompany(this);
                        if (selectedCompany != null) {
                            CompanyEstablishment companyEstablishment = new CompanyEstablishment(selectedCompany, null);
                            CompanySelectResult result = new CompanySelectResult(companyEstablishment, companySelectHelper);
                            // The return ends the lambda so the picker is not opened; a null saved
                            // value breaks out and falls through to the list rules.
                            callback.didSelectCompany(result);
                            return;
                        }
                        break;
                    case ESTABLISHMENT:
                        CompanyEstablishment companyEstablishment = companySelectHelper.getSelectedEstablishment(this);
                        if (companyEstablishment != null) {
                            CompanySelectResult result = new CompanySelectResult(companyEstablishment, companySelectHelper);
                            callback.didSelectCompany(result);
                            return;
                        }
                        break;
                }
            }

            // Auto-pick when there is a single choice. One company with type COMPANY selects that
            // company with a null establishment. ESTABLISHMENT needs exactly one company that has
            // exactly one establishment; one company with two establishments falls through to the
            // picker.
            switch (type) {
                case COMPANY:
                    if (companies.size() == 1) {
                        CompanyEstablishment companyEstablishment = new CompanyEstablishment(companies.get(0), null);
                        // The auto-picked pair is persisted through the helper before the callback
                        // fires, just as a pick made in the picker would be.
                        companySelectHelper.saveSelectedCompanyEstablishment(companyEstablishment, this);
                        CompanySelectResult result = new CompanySelectResult(companyEstablishment, companySelectHelper);
                        callback.didSelectCompany(result);
                        return;
                    }
                    break;
                case ESTABLISHMENT:
                    if (companies.size() == 1) {
                        Company onlyCompany = companies.get(0);
                        if (onlyCompany.get_embedded().getEstablishments() != null && onlyCompany.get_embedded().getEstablishments().size() == 1) {
                            Establishments establishments = onlyCompany.get_embedded().getEstablishments().get(0);
                            CompanyEstablishment companyEstablishment = new CompanyEstablishment(onlyCompany, establishments);
                            companySelectHelper.saveSelectedCompanyEstablishment(companyEstablishment, this);
                            CompanySelectResult result = new CompanySelectResult(companyEstablishment, companySelectHelper);
                            callback.didSelectCompany(result);
                            return;
                        }
                    }
                    break;
            }

            // Reached when no saved selection applies and the list holds zero or several
            // candidates; an empty list also ends up in the picker.
            openCompanySelect(companySelectHelper);
        });
    }

    public void changeSelectedCompany(@NonNull CompanySelectHelper helper, @NonNull CompanySelectCallback callback) {
        // Replaces the helper's callback so the new selection is reported to the caller of this
        // method, not to the original requester.
        helper.setCompanySelectCallback(callback);

        openCompanySelect(helper);
    }

    private void openCompanySelect(@NonNull CompanySelectHelper helper) {
        // This static slot is the only hand-off to CompanySelectActivity and back to
        // onActivityResult, so a later call overwrites the helper from an earlier one.
        CompanySelectActivity.companySelectHelper = helper;

        Intent i = new Intent(BaseActivity.this, CompanySelectActivity.class);
        // The request code is passed here, but onActivityResult matches only on the result code.
        startActivityForResult(i, COMPANY_SELECT_REQUEST_CODE);
    }
}
