/*
 * Gives subclass fragments the shared LocaleHandler for translations and forwards company
 * selection to the host activity, which must be a BaseActivity. Each selectCompany overload casts
 * getActivity and does nothing while the fragment is detached.
 */
package nl.galralix.partnerapp.fragments.mainBaseClass;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nl.galralix.partnerapp.activity.BaseActivity;
import nl.galralix.partnerapp.interfaces.CompanySelectCallback;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectRole;
import nl.galralix.partnerapp.models.CompanySelectType;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLanguageUpdateCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnSystemLocaleCallback;

/**
 * The fragment-side twin of BaseActivity: translations, the locale handler and the company
 * selection, which is forwarded to the hosting BaseActivity (it starts the picker and receives
 * its result).
 */
public abstract class MainFragmentBase extends Fragment {

    /**
     * Taken from the singleton when the fragment is constructed, so every fragment holds the same
     * handler instance.
     */
    protected LocaleHandler localeHandler = LocaleHandler.getInstance();

    protected String getTranslation(String key) {
        return localeHandler.getTranslation(key);
    }

    protected void updateTranslationString(OnLanguageUpdateCallback languageCallback, OnSystemLocaleCallback systemLocaleCallback) {
        localeHandler.updateTranslationString(languageCallback, systemLocaleCallback);
    }

    protected void selectCompany(@NonNull CompanySelectKey selectKey, @NonNull CompanySelectCallback callback) {
        // The cast throws ClassCastException if the host is not a BaseActivity. A null activity
        // passes the cast and is then stopped by the check below.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.selectCompany(selectKey, callback);
        }
    }

    /**
     * role may be null; it is passed on unchanged with type, selectKey and callback.
     */
    protected void selectCompany(@Nullable CompanySelectRole role, @NonNull CompanySelectType type, @NonNull CompanySelectKey selectKey, @NonNull CompanySelectCallback callback) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.selectCompany(role, type, selectKey, callback);
        }
    }

    protected void clearLocale() {
        // Override this method
    }
}
