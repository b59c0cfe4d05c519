/*
 * Keeps the app's language state in one process-wide instance: it holds a Context, stores the
 * chosen language code through Utils preferences, downloads translation strings into Realm and
 * caches the system locale list from the API. init(Context) must run before most methods do useful
 * work, because getInstance() alone yields an object with a null context, on which preference,
 * flag and translation-update calls return early, empty or failing results. Building the object
 * with a context seeds a missing language from the device's weighted locale list and starts a
 * translation fetch. updateLanguage and updateTranslationString then fetch translations and system
 * locales in parallel, each reporting through its own callback. getTranslation reads the rows
 * those fetches stored, and the Content-Language header of the translation response can overwrite
 * the stored language.
 */
package nl.galralix.partnerapp.utils.localeHandler;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Children;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.Locales;
import nl.galralix.partnerapp.models.Menu;
import nl.galralix.partnerapp.models.MenuResponse;
import nl.galralix.partnerapp.models.SystemResponse;
import nl.galralix.partnerapp.models.Translation;
import nl.galralix.partnerapp.models.TranslationResponse;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLanguageUpdateCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLocaleTaskCompletionCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnMenuStringRetrievalCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnSystemLocaleCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnUserUpdateTaskCallback;
import nl.galralix.partnerapp.utils.localeHandler.supportedLanguages.SupportedLanguages;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The deprecation suppression covers the Resources.getDrawable(int) calls in both getFlag methods.
 */
@SuppressWarnings("deprecation")
public class LocaleHandler {
    /**
     * The single shared instance. init replaces it when it is missing or has no context, so
     * references taken earlier from getInstance keep the old object.
     */
    private static LocaleHandler instance;
    /**
     * First entry of the most recent non-empty system locale list; stays null until
     * retrieveSystemLocales succeeds with locales.
     */
    private Locales sSelectedLocale;
    /**
     * Null on objects made by getInstance(); most methods check it and return early, return empty
     * results or report a failure.
     */
    private Context context;
    /**
     * Last non-null locale list from the system endpoint; a response without locales keeps the
     * previous list.
     */
    private List<Locales> locales;
    private static final String HEADER_CONTENT_LANGUAGE = "Content-Language";
    /**
     * The underscore is what Locale.toString produces and the hyphen is what the API receives;
     * refineToApiFormat swaps one for the other.
     */
    private static final String API_HEADER_LANGUAGE_CHAR = "_";
    private static final String API_LANGUAGE_CHAR = "-";
    private static final String SET_LANGUAGE_KEY = "is_language_set";
    /**
     * Not read or written by any method of this class; the persisted flag behind
     * isLanguageSet(Activity) is separate from it.
     */
    public static boolean isLanguageSet = false;

    private LocaleHandler() {

    }

    /**
     * The context check always passes on a freshly built object, so the context is stored.
     * initializeLanguage then seeds the language if needed and starts a translation fetch whose
     * result is not reported to anyone.
     */
    private LocaleHandler(Context context) {
        if (!isContextInitialized()) {
            this.context = context;
        }
        initializeLanguage();
    }

    public Context getContext() {
        return context;
    }

    /**
     * This method updates the language
     * It saves the language and updates the translation strings
     *
     * @param language - new language
     */
    public void updateLanguage(String language, OnLanguageUpdateCallback languageUpdateCallback, OnSystemLocaleCallback systemLocaleCallback) {
        // A null language throws here; an empty one changes nothing and fires no callback.
        if (language.equals("")) return;

        // Saving needs a context and stores the normalized code from getSupportedLanguage. The two
        // requests then run concurrently, so their callbacks can arrive in either order.
        if (setSelectedLanguage(language)) {
            performUpdateLanguageTask(languageUpdateCallback);
            retrieveSystemLocales(systemLocaleCallback);
        }
    }

    public void updateTranslationString(OnLanguageUpdateCallback languageUpdateCallback, OnSystemLocaleCallback systemLocaleCallback) {
        // With no stored language, the raw device-language string is saved first; its callback
        // runs synchronously, before either request starts.
        if (getSelectedLanguage().equals("")) {
            setInitialPreferenceLanguage(() -> {
                performUpdateLanguageTask(languageUpdateCallback);
                retrieveSystemLocales(systemLocaleCallback);
            });
        } else {
            performUpdateLanguageTask(languageUpdateCallback);
            retrieveSystemLocales(systemLocaleCallback);
        }
    }

    private void performUpdateLanguageTask(OnLanguageUpdateCallback callback) {
        // Without a context the failure is reported at once and no request is sent.
        if (this.context == null) {
            if (callback != null)
                callback.onLanguageUpdateFailed("undefined context, please initialize locale handler");
            return;
        }

        Call<TranslationResponse> call = RestService.buildAPIService(context).getTranslations();

        call.enqueue(new Callback<TranslationResponse>() {
            @Override
            public void onResponse(Call<TranslationResponse> call, Response<TranslationResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getLastModification() != null) {
                        Utils.save("last_modification", response.body().getLastModification(), context);
                    }
                    // A Content-Language header replaces the stored language with its normalized
                    // form before the strings are saved.
                    verifyLanguageKey(response.headers());

                    // With no embedded block, nothing is written and neither callback method is
                    // called.
                    if (response.body().getEmbedded() != null) {
                        RealmList<Translation> translationList = new RealmList<>();
                        // Each key/message pair of the embedded map becomes one Translation row.
                        for (String key : response.body().getEmbedded().getTranslation().keySet()) {
                            String message = response.body().getEmbedded().getTranslation().get(key);
                            Translation translation = new Translation();
                            translation.setKey(key);
                            translation.setMessage(message);
                            translationList.add(translation);
                        }
                        Realm realm = Realm.getDefaultInstance();
                        // The write runs as an async Realm transaction, and success or error is
                        // reported only after it finishes, so code in onLanguageUpdated can read
                        // the new strings.
                        realm.executeTransactionAsync(realm1 -> realm1.insertOrUpdate(translationList), () -> {
                            if (callback != null) callback.onLanguageUpdated();
                        }, error -> {
                            error.printStackTrace();
                            if (callback != null) callback.onLanguageUpdateFailed(error.getMessage());
                        });
                    }
                } else {
                    if (callback != null) callback.onLanguageUpdateFailed("Failed retrieving translation strings");
                }
            }

            @Override
            public void onFailure(Call<TranslationResponse> call, Throwable t) {
                if (callback != null) callback.onLanguageUpdateFailed(t.getMessage());
            }
        });
    }

    public void updateUsersLocale(User user, OnUserUpdateTaskCallback callback) {
        // Without a context nothing is sent and the callback is not called.
        if (!isContextInitialized())
            return;
        Call<User> call = RestService.buildAPIService(context).updateAccount(user);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Persists the user object that was sent, not the response body.
                    Utils.saveUser(user, context);
                    if (callback != null) callback.onUserLocaleUpdated();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            Gson gson = new Gson();
                            // The error body is parsed as JSON into ErrorModel. A read or parse
                            // failure is recorded in Crashlytics and reported as a null error, as
                            // are responses without a body and network failures.
                            ErrorModel errorResponse = gson.fromJson(response.errorBody().string(), ErrorModel.class);
                            if (callback != null) callback.onUserLocaleUpdateTaskFailed(errorResponse);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            if (callback != null) callback.onUserLocaleUpdateTaskFailed(null);
                        }
                    } else {
                        if (callback != null) callback.onUserLocaleUpdateTaskFailed(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (callback != null) callback.onUserLocaleUpdateTaskFailed(null);
            }
        });
    }

    public String getSelectedLanguage() {
        // Returns the raw stored value, or an empty string without a context. That value may be a
        // normalized code, a header-derived code or, right after seeding, the comma-separated
        // weighted device list.
        return isContextInitialized() ? Utils.getSaved("language", context) : "";
    }

    /******************************************************************
     * @desc : this method returns the translated month string
     * based on the provided date object and the locale
     ******************************************************************/
    public String getTranslatedMonth(Date date) {
        // Only the listed English, German, Dutch and French codes match. Anything else, including
        // a seeded device list, leaves the month empty.
        String appLocale = getSelectedLanguage();
        String month = "";

        if (appLocale.equals(SupportedLanguages.en_EN) || appLocale.equals(SupportedLanguages.en_US) || appLocale.equals("en")) {
            String[] englishDate = getDateData(date, Locale.ENGLISH);
            if (englishDate.length == 3) {
                month = englishDate[1];
            }
        } else if (appLocale.equals(SupportedLanguages.de_DE) || appLocale.equals("de")) {
            String[] germanDate = getDateData(date, Locale.GERMAN);
            if (germanDate.length == 3) {
                month = germanDate[1];
            }
        } else if (appLocale.equals("nl") || appLocale.equals(SupportedLanguages.nl_BE) || appLocale.equals(SupportedLanguages.nl_NL)) {
            String[] dutchDate = getDateData(date, new Locale("nl"));
            if (dutchDate.length == 3) {
                month = dutchDate[1];
            }
        } else if (appLocale.equals(SupportedLanguages.fr_BE) || appLocale.equals("fr")) {
            String[] frenchDate = getDateData(date, Locale.FRENCH);
            if (frenchDate.length == 3) {
                month = frenchDate[1];
            }
        }

        return month;
    }

    private String[] getDateData(Date date, Locale locale) {
        // Splitting with a limit of 3 puts the full month name in the middle element; for example,
        // a March date in German gives the year, März and the day.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MMMM-dd", locale);
        return formatDate.format(date).split("-", 3);
    }

    /**
     * Returns false and saves nothing for a null context or an empty language; a null language
     * throws.
     */
    private boolean setSelectedLanguage(String language) {
        if (context == null) return false;
        if (language.equals("")) return false;

        Utils.save("language", getSupportedLanguage(language), context);
        return true;
    }

    public Drawable getFlag() {
        String language;

        if (context == null) return null;

        Resources r = context.getResources();
        // The first locale from the system response takes priority over the stored language. An
        // empty value or any unmatched code falls back to the Dutch (Netherlands) flag.
        if (getSelectedLocale() != null) {
            language = getSelectedLocale().getLocale();
        } else {
            language = getSelectedLanguage();
        }

        if (language.equals("")) return r.getDrawable(R.drawable.ic_flag_nl_nl);

        if (language.equals(SupportedLanguages.nl_NL) || language.equals("nl")) {
            return r.getDrawable(R.drawable.ic_flag_nl_nl);
        } else if (language.equals(SupportedLanguages.nl_BE)) {
            return r.getDrawable(R.drawable.ic_flag_nl_be);
        } else if (language.equals(SupportedLanguages.fr_BE)) {
            return r.getDrawable(R.drawable.ic_flag_fr);
        }else if (language.equals(SupportedLanguages.en_US) || language.equals("en")) {
            return r.getDrawable(R.drawable.ic_flag_en);
        }else if (language.equals(SupportedLanguages.de_DE) || language.equals("de")) {
            return r.getDrawable(R.drawable.ic_flag_de);
        } else {
            return r.getDrawable(R.drawable.ic_flag_nl_nl);
        }
    }

    /**
     * Returns null for a null context or a null or empty language. Unlike getFlag(), there are no
     * extra checks for short codes such as "en", so any value not equal to a listed constant gets
     * the Dutch (Netherlands) flag.
     */
    public Drawable getFlag(String language) {
        if (context == null) return null;
        if (language == null || language.equals("")) return null;

        Resources r = context.getResources();

        if (language.equals(SupportedLanguages.nl_NL)) {
            return r.getDrawable(R.drawable.ic_flag_nl_nl);
        } else if (language.equals(SupportedLanguages.nl_BE)) {
            return r.getDrawable(R.drawable.ic_flag_nl_be);
        } else if (language.equals(SupportedLanguages.fr_BE)) {
            return r.getDrawable(R.drawable.ic_flag_fr);
        } else if (language.equals(SupportedLanguages.en_US)) {
            return r.getDrawable(R.drawable.ic_flag_en);
        }else if (language.equals(SupportedLanguages.de_DE)) {
            return r.getDrawable(R.drawable.ic_flag_de);
        } else {
            return r.getDrawable(R.drawable.ic_flag_nl_nl);
        }
    }

    /**
     * On success it saves the version and the full response, replaces the locale list only if one
     * was sent, and picks the selected locale again before notifying the callback.
     */
    public void retrieveSystemLocales(OnSystemLocaleCallback callback) {
        Call<SystemResponse> call = RestService.buildAPIService(context).getSystem();
        call.enqueue(new Callback<SystemResponse>() {
            @Override
            public void onResponse(Call<SystemResponse> call, Response<SystemResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getVersion() != null) {
                        Utils.save("current_system_version", response.body().getVersion(), context);
                    }
                    if (response.body().getLocales() != null) {
                        locales = response.body().getLocales();
                    }
                    Utils.saveSystems(response.body(), context);
                    // Runs after the list update so the selection reflects this response; an empty
                    // or absent list keeps the earlier selection.
                    setSelectedLocale();
                    if (callback != null) callback.onSystemLocaleUpdated(response.body());
                } else {
                    if (callback != null)
                        callback.onSystemLocaleUpdateFailed("Failed retrieving system locales");
                }
            }

            @Override
            public void onFailure(Call<SystemResponse> call, Throwable t) {
                if (callback != null) callback.onSystemLocaleUpdateFailed(t.getMessage());
            }
        });
    }

    /**
     * The embedded block goes to the callback first. Then, if the third menu entry has more than
     * six children, the seventh child's label is stored under employee_label. A successful
     * response without an embedded block calls neither callback method.
     */
    public void getMenuStrings(OnMenuStringRetrievalCallback systemLocaleRetrievalCallback) {
        Call<MenuResponse> call = RestService.buildAPIService(context).getMenu();
        call.enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().get_embedded() != null) {
                        if (systemLocaleRetrievalCallback != null)
                            systemLocaleRetrievalCallback.onTaskSucceed(response.body().get_embedded());
                        if (response.body() != null && response.body().get_embedded() != null) {
                            if (response.body().get_embedded().getMenu() != null && response.body().get_embedded().getMenu().size() > 2
                                    && response.body().get_embedded().getMenu().get(2) != null) {
                                // Indexes 2 and 6 are positional; the size checks skip the save
                                // when the menu is shorter.
                                if (response.body().get_embedded().getMenu().get(2).getChildren().size() > 6) {
                                    Children department = response.body().get_embedded().getMenu().get(2).getChildren().get(6);
                                    Utils.save("employee_label", department.getLabel(), context);
                                }
                            }
                        }
                    }
                } else {
                    if (systemLocaleRetrievalCallback != null)
                        systemLocaleRetrievalCallback.onTaskFailed("Failed retrieving menu strings");
                }
            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {
                if (systemLocaleRetrievalCallback != null)
                    systemLocaleRetrievalCallback.onTaskFailed(t.getMessage());
            }
        });
    }

    /**
     * Deletes every Realm object, translations included, asynchronously, so getTranslation can
     * still find old rows until the transaction runs. The language-set flag is cleared only when
     * an activity is given and a context exists.
     */
    public void clearAll(Activity activity){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> {
            r.deleteAll();
        });

        if (activity != null) {
            setIsLanguageSet(false, activity);
        }
    }

    private void setSelectedLocale() {
        if (locales != null && !locales.isEmpty()) {
            sSelectedLocale = locales.get(0);
        }
    }

    /**
     * Returns the cached list itself, not a copy, or a new empty list before any system response.
     */
    public List<Locales> getSystemLocalesList() {
        return locales == null ? new ArrayList<>() : locales;
    }

    public Locales getSelectedLocale() {
        return sSelectedLocale;
    }

    /**
     * Only a selected locale equal to de_DE gives German formatting. No selection, or any other
     * locale, uses Dutch (Netherlands), which CurrencyHandler applies to euro amounts.
     */
    public Locale getCurrencyLocale() {
        if (getSelectedLocale() != null && SupportedLanguages.de_DE.equals(getSelectedLocale().getLocale())) {
            return Locale.GERMANY;
        } else {
            return new Locale("nl", "NL");
        }
    }

    public List<Locales> getLanguageListAvailableOptions() {
        List<Locales> newLocales = new ArrayList<>();
        String currentLanguage = getSelectedLanguage();
        // Short codes are widened to full codes so the comparison below can exclude them; "nl" and
        // full codes pass through unchanged.
        switch (currentLanguage) {
            case "en":
                currentLanguage = SupportedLanguages.en_US;
                break;
            case "fr":
                currentLanguage = SupportedLanguages.fr_BE;
                break;
            case "de":
                currentLanguage = SupportedLanguages.de_DE;
                break;

        }
        for (Locales locales : getInstance().getSystemLocalesList()) {
            // Drops the current language, ignoring case; for example, a stored "de" becomes de_DE
            // and that locale is left out of the options.
            if (!locales.getLocale().equalsIgnoreCase(currentLanguage)) {
                newLocales.add(locales);
            }
        }
        return newLocales;
    }

    private String getSupportedLanguage(String language) {
        // A value equal to the whole device-language string is kept as is. Otherwise an exact
        // entry of LANGUAGES_LIST wins. Failing that, a two-part tag is tried by its first part,
        // e.g. "fr-CA" yields "fr" when "fr" is listed, and anything unmatched becomes "en".
        if (language.equals(getDeviceLanguage())) return language;
        // This exact code is mapped to nl_BE.
        if (language.equals("sd-SD")) return SupportedLanguages.nl_BE;
        String supportedLanguage = "en";

        for (String supportedLanguages : SupportedLanguages.LANGUAGES_LIST) {
            if (supportedLanguages.equals(language)) {
                supportedLanguage = supportedLanguages;
            }
        }

        // This branch also runs when "en" itself matched exactly, but splitting "en" gives a
        // single part, so the result is unchanged.
        if (supportedLanguage.equals("en")) {
            // Tags with more than one hyphen split into three or more parts and are not reduced.
            String[] languages = language.split("-");

            if (languages.length == 2) {
                String newLanguage = languages[0];
                for (String supportedLanguages : SupportedLanguages.LANGUAGES_LIST) {
                    if (supportedLanguages.equals(newLanguage)) {
                        supportedLanguage = supportedLanguages;
                    }
                }
            }
        }

        return supportedLanguage;
    }

    private void initializeLanguage() {
        // Called only from the constructor; without a context nothing happens.
        if (isContextInitialized() == false) return;

        if (getSelectedLanguage().isEmpty() == true) {
            setInitialPreferenceLanguage(() -> {
                performUpdateLanguageTask(null);
            });
        } else {
            performUpdateLanguageTask(null);
        }
    }

    private void setInitialPreferenceLanguage(OnLocaleTaskCompletionCallback callback) {
        // Stores the full weighted device string, not a normalized code; the callback then runs on
        // the same thread.
        Utils.save("language", getDeviceLanguage(), this.context);
        if (callback != null) callback.onTaskCompleted();
    }

    /**
     * This method returns the device preferred language(s)
     * If multiple languages have been selected in the device preference, the languages are separated by a comma
     */
    public String getDeviceLanguage() {
        ArrayList<String> deviceLanguageList = new ArrayList<>();

        // Each preferred locale, in the user's order, is converted from underscore form to hyphen
        // form before weighting.
        LocaleList localeList = LocaleList.getDefault();
        for (int i = 0; i < localeList.size(); i++) {
            deviceLanguageList.add(refineToApiFormat(localeList.get(i)));
        }

        // Joins the weighted entries with commas and no spaces; an empty device list returns a
        // plain "en".
        return ((deviceLanguageList.isEmpty()) ? "en" : createCommaSeparatedString(deviceLanguageList));
    }

    private void verifyLanguageKey(Headers headerInfo) {
        String language = headerInfo.get(HEADER_CONTENT_LANGUAGE);
        if (language != null) {
            setSelectedLanguage(language);
        }
    }

    private String createCommaSeparatedString(List<String> deviceLanguages) {
        return TextUtils.join(",", createLanguageOrderList(deviceLanguages));
    }

    private ArrayList createLanguageOrderList(List<String> deviceLanguages) {
        // Builds Accept-Language style entries. The first device locale is unweighted, and every
        // later entry, including each locale's bare language part, gets a weight lowered by 1/(2 ×
        // count). For example, nl-NL and en-US give a step of 0.25 and the entries nl-NL,
        // nl;q=0.75, en-US;q=0.50, en;q=0.25.
        int splitFactor = 2;
        int numberOfEntries = deviceLanguages.size() * splitFactor;
        double number = 1.0d;
        // Two slots per locale cover its full tag and its language part. With n locales at most
        // 2n−1 steps are taken, so the lowest weight stays at 1/(2n) or above.
        double unity = 1.0d / numberOfEntries;
        ArrayList<String> localeTextFormatList = new ArrayList<>();
        String formattedText;

        for (int a = 0; a < deviceLanguages.size(); a++) {
            String languageSerial = deviceLanguages.get(a);
            if (languageSerial.contains(API_LANGUAGE_CHAR)) {
                if (a == 0) {
                    localeTextFormatList.add(languageSerial);
                    // The hyphen is escaped for the regex split; only tags with exactly two parts
                    // add a language-only entry.
                    String[] localeSegments = languageSerial.split(String.format("\\%s", API_LANGUAGE_CHAR));
                    if (localeSegments.length == 2) {
                        number -= unity;
                        formattedText = createLocaleTextFormat(localeSegments[0], number);
                        localeTextFormatList.add(formattedText);
                    }
                } else {
                    number -= unity;
                    formattedText = createLocaleTextFormat(languageSerial, number);
                    localeTextFormatList.add(formattedText);

                    String[] localeSegments = languageSerial.split(String.format("\\%s", API_LANGUAGE_CHAR));
                    if (localeSegments.length == 2) {
                        number -= unity;
                        formattedText = createLocaleTextFormat(localeSegments[0], number);
                        localeTextFormatList.add(formattedText);
                    }
                }
            } else {
                // A first locale without a region is added unweighted and uses no step.
                if (a == 0) {
                    localeTextFormatList.add(languageSerial);
                } else {
                    number -= unity;
                    formattedText = createLocaleTextFormat(languageSerial, number);
                    localeTextFormatList.add(formattedText);
                }
            }
        }
        return localeTextFormatList;
    }

    // formats a language with its quality weight, always using a dot as decimal separator
    private static String createLocaleTextFormat(String deviceLanguage, double number) {
        // For example, ("en", 0.5) gives "en;q=0.50".
        return String.format(Locale.US, "%s;q=%2.2f", deviceLanguage, number).replace(",", ".");
    }

    private String refineToApiFormat(Locale locale) {
        // For example, a Dutch (Belgium) locale prints as nl_BE and becomes nl-BE.
        return locale.toString().replace(API_HEADER_LANGUAGE_CHAR, API_LANGUAGE_CHAR);
    }

    public String getTranslation(String key) {
        // A null key gives an empty string rather than the key.
        if (key == null) return "";

        Realm realm = Realm.getDefaultInstance();
        // Case-insensitive match of the whole key. A missing translation returns the key itself.
        Translation translation = realm.where(Translation.class).equalTo("key", key, Case.INSENSITIVE).findFirst();
        return translation != null ? translation.getMessage() : key;
    }

    public String getTranslation(String key, String defaultValue) {
        // Same lookup as above, but a null key or a missing row yields the default, and a null
        // default becomes an empty string.
        if (key == null) return defaultValue == null ? "" : defaultValue;

        Realm realm = Realm.getDefaultInstance();
        Translation translation = realm.where(Translation.class).equalTo("key", key, Case.INSENSITIVE).findFirst();
        return translation != null ? translation.getMessage() : (defaultValue == null ? "" : defaultValue);
    }

    public Children getMenuChild(String identifier) {
        Realm realm = Realm.getDefaultInstance();
        // Finds a Menu by id, ignoring case, and copies its icon, label and id into a new Children
        // object; returns null when no row matches.
        Menu menu = realm.where(Menu.class).equalTo("id", identifier, Case.INSENSITIVE).findFirst();

        Children children = menu != null ? new Children() : null;
        if(children != null) {
            children.setIcon(menu.getIcon());
            children.setLabel(menu.getLabel());
            children.setId(menu.getId());
        }

        return children;
    }

    public List<Menu> getMenuList() {
        // Without a context an empty list is returned; otherwise Realm's live results for all Menu
        // rows.
        return context == null ? new ArrayList<>() : Realm.getDefaultInstance().where(Menu.class).findAll();
    }

    private boolean isContextInitialized() {
        return context != null;
    }

    public boolean isLanguageSet(Activity activity) {
        // Reads the persisted flag without the context check that setIsLanguageSet applies.
        return Utils.getSavedBoolean(SET_LANGUAGE_KEY, activity);
    }

    public void setIsLanguageSet(boolean value, Activity activity) {
        // Writes through the given activity, but only when this instance has a context; otherwise
        // the call does nothing.
        if (context != null) Utils.save(SET_LANGUAGE_KEY, value, activity);
    }

    /**
     * Creates a context-less instance when none exists; call init first for a working handler.
     */
    public static synchronized LocaleHandler getInstance() {
        if (instance == null) {
            instance = new LocaleHandler();
        }
        return instance;
    }

    public static synchronized LocaleHandler init(Context context) {
        // Replaces an instance created by getInstance(), since that one has no context. An
        // instance that already has a context is returned unchanged, and the new context is
        // ignored.
        if (instance == null || instance.context == null) {
            instance = new LocaleHandler(context);
        }
        return instance;
    }
}
