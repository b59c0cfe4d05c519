/*
 * Holds static helpers for the app: logout and session teardown, saving the user and system
 * objects as Gson JSON in one private SharedPreferences file, looking up translations in Realm,
 * building colour and gradient backgrounds, reformatting date strings, viewing or sharing remote
 * images through Picasso, and screen-size arithmetic. The public preference helpers substitute
 * LocaleHandler's context when given a null one, then all go through getSharedPreferencesWithin.
 * Stored system data feeds the colour helpers: getSystemColors reads it back and getColorValue
 * maps a colour name onto one of its Offset entries. The image helpers hold their Picasso targets
 * in a static set until each load ends, then write the bitmap to a file and hand a content URI to
 * another activity.
 */
package nl.galralix.partnerapp.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.icu.math.BigDecimal;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;
import io.realm.Case;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import nl.galralix.partnerapp.activity.LoginActivity;
import nl.galralix.partnerapp.models.ColorsModel;
import nl.galralix.partnerapp.models.Offset;
import nl.galralix.partnerapp.models.SystemResponse;
import nl.galralix.partnerapp.models.Translation;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {

    private static final Set<String> Language_VALUES = new HashSet<>(Arrays.asList(
            "en-US",
            "nl-NL",
            "nl-BE",
            "fr-BE",
            "de-DE"));

    /**
     * Queues a server-side logout and, without waiting for the reply, clears the local session and
     * restarts at LoginActivity. Both callbacks are empty, so neither the server's answer nor a
     * network failure changes anything locally. The call is built before clearUser runs, that is,
     * before the JWT token is cleared.
     */
    public static void logout(Activity activity) {

        // delete session from backend
        Call<Void> call = RestService.buildAPIService(activity).logout();

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });

        Utils.clearUser(activity);

        // finishAffinity closes this activity and those below it in the same task; it is skipped
        // when the activity is already finishing.
        if (!activity.isFinishing()) {
            activity.finishAffinity();
        }
    }

    /**
     * Clears the handshake security properties, the JWT token, the stored user and the locale
     * data, then starts LoginActivity.
     */
    private static void clearUser(Activity activity) {
        PartnerSecurityHandshakeService.getInstance().clearSecurityProperties();
        Authentication.get().clearJwtToken();
        Utils.deleteUser(activity);
        LocaleHandler.getInstance().clearAll(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh task with every
        // earlier activity of that task removed, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Accepts an optional leading minus followed by at least one digit valid in the radix, with no
     * plus sign, spaces or decimal point. Examples: "-12" is true, "-" and "" are false, "--1" is
     * false, "1a" is false in radix 10 but true in radix 16. Only characters are checked, so a
     * value too large for int or long still passes. A null input throws NullPointerException.
     */
    public static boolean isInteger(String input, int radix) {
        if (input.isEmpty()) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            if (i == 0 && input.charAt(i) == '-') {
                if (input.length() == 1) {
                    return false;
                } else {
                    continue;
                }
            }
            if (Character.digit(input.charAt(i), radix) < 0) return false;
        }
        return true;
    }

    public static boolean isInteger(String input) {
        return isInteger(input, 10);
    }

    /**
     * A shortcut to get a drawable from resources.
     *
     * @param context
     * @param drawableID
     * @return the drawable
     */
    public static Drawable getDrawable(Context context, int drawableID) {
        return ContextCompat.getDrawable(context, drawableID);
    }

    /**
     * Checks whether the email is a valid address
     *
     * @param target the email address
     * @return true if valid, false if not
     */
    public static boolean isValidEmail(CharSequence target) {
        // Null or empty text is false; otherwise the whole text must match Android's EMAIL_ADDRESS
        // pattern, not just a part of it.
        if (TextUtils.isEmpty(target)) {
            return false;

        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static void saveUser(User user, Activity activity) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(activity == null ? LocaleHandler.getInstance().getContext() : activity);
        String userJson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create().toJson(user);
        sharedpreferences.edit().putString(USER_OBJECT_KEY, userJson).apply();
    }

    /**
     * Context overload of the Activity version above, using the same key and filter.
     */
    public static void saveUser(User user, Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        String userJson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create().toJson(user);
        sharedpreferences.edit().putString(USER_OBJECT_KEY, userJson).apply();
    }

    /**
     * Deletes the stored user object
     *
     * @param context
     */
    public static void deleteUser(Context context) {
        // Removes only the user entry; system data and other keys stay. clearUser calls this
        // during logout.
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        sharedpreferences.edit().remove(USER_OBJECT_KEY).apply();
    }

    /**
     * Stores the system response under SYSTEM_OBJECT_KEY, where getSystem and getSystemColors read
     * it back.
     */
    public static void saveSystems(SystemResponse system, Context activity) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(activity == null ? LocaleHandler.getInstance().getContext() : activity);
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String systemJson = gson.toJson(system);
        sharedpreferences.edit().putString(SYSTEM_OBJECT_KEY, systemJson).apply();
    }

    public static SystemResponse getSystem(Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Before anything is stored the lookup yields an empty string, which Gson turns into null,
        // so callers must allow a null result.
        String systemJson = sharedpreferences.getString(SYSTEM_OBJECT_KEY, "");
        return gson.fromJson(systemJson, SystemResponse.class);
    }

    private static SharedPreferences getSharedPreferencesWithin(Context context) {
        // Every helper here that calls this shares the one private file named by MyPREFERENCES. A
        // null context throws here, which is why callers substitute LocaleHandler's context first.
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        return sharedpreferences;
    }

    public static User getUser(Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Yields null before saveUser has run or after deleteUser, since the empty default parses
        // to null.
        String userJson = sharedpreferences.getString(USER_OBJECT_KEY, "");
        return gson.fromJson(userJson, User.class);
    }

    /**
     * Get the translation of a key from the realm db
     *
     * @param key for the translation
     * @return the translation String
     */
    public static String getTranslation(String key) {
        Realm realm = Realm.getDefaultInstance();
        // Matches the key exactly, ignoring case, and takes the first hit. When no key matches,
        // the key itself is returned.
        Translation translation = realm.where(nl.galralix.partnerapp.models.Translation.class).equalTo("key", key, Case.INSENSITIVE).findFirst();
        if (translation != null) {
            return translation.getMessage();
        } else {
            return key;
        }
    }

    /**
     * Get the translation or if not found the default message
     *
     * @param key     for the translation
     * @param message default message
     * @return the translated message or the default when translation is not found
     */
    public static String getTranslation(String key, String message) {
        // Same case-insensitive lookup as the one-argument version; only a miss differs, returning
        // message instead of the key. For example, a missing "btn_ok" gives the supplied default
        // rather than "btn_ok".
        Realm realm = Realm.getDefaultInstance();
        Translation translation = realm.where(nl.galralix.partnerapp.models.Translation.class).equalTo("key", key, Case.INSENSITIVE).findFirst();
        if (translation != null) {
            return translation.getMessage();
        } else {
            return message;
        }
    }

    public static SystemResponse getSystemColors(Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Reads the same entry as getSystem; null when no system has been saved, which the colour
        // helpers use as their fallback signal.
        String systemResponse = sharedpreferences.getString(SYSTEM_OBJECT_KEY, "");
        return gson.fromJson(systemResponse, SystemResponse.class);
    }

    public static void save(String key, String value, Activity activity) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(activity == null ? LocaleHandler.getInstance().getContext() : activity);
        // commit() writes synchronously and blocks until the file is written, unlike the apply()
        // used for the user and system objects.
        sharedpreferences.edit().putString(key, value).commit();
    }

    public static void save(String key, boolean value, Activity activity) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(activity == null ? LocaleHandler.getInstance().getContext() : activity);
        sharedpreferences.edit().putBoolean(key, value).commit();
    }

    public static void save(String key, String value, Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        sharedpreferences.edit().putString(key, value).commit();
    }

    public static void remove(String key, Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        sharedpreferences.edit().remove(key).commit();
    }

    public static String getSaved(String key, Activity activity) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(activity == null ? LocaleHandler.getInstance().getContext() : activity);
        // A missing key comes back as an empty string, never null.
        return sharedpreferences.getString(key, "");
    }

    public static boolean getSavedBoolean(String key, Activity activity) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(activity == null ? LocaleHandler.getInstance().getContext() : activity);
        // A missing key reads as false.
        return sharedpreferences.getBoolean(key, false);
    }

    public static String getSaved(String key, Context context) {
        SharedPreferences sharedpreferences = getSharedPreferencesWithin(context == null ? LocaleHandler.getInstance().getContext() : context);
        return sharedpreferences.getString(key, "");
    }

    public static String getColorValue(String color, Context context) {

        // Returns the name unchanged when no system is stored, so "negative" stays "negative";
        // otherwise it maps the name through getColorValue(String, ColorsModel) and returns that
        // Offset's hex value.
        return getSystemColors(context) == null ? color : getColorValue(color, getSystemColors(context).getColors()).getHex();
    }

    public static Offset getColorOffset(String color, Context context) {

        // Same mapping as getColorValue, but returns the whole Offset, or null when no system is
        // stored.
        return getSystemColors(context) == null ? null : getColorValue(color, getSystemColors(context).getColors());
    }

    /**
     * return a given color with his equivalent hex value
     *
     * @param color
     * @param activity
     * @return
     */
    public static String getColorValue(String color, Activity activity) {

        return getSystemColors(activity) == null ? color : getColorValue(color, getSystemColors(activity).getColors()).getHex();
    }

    /**
     * helper to get DateTime suitable for dates comparison
     *
     * @param date
     * @return DATE as datetime
     */
    public static DateTime getDateTimeCompare(String date) {
        // Expects a full timestamp with a numeric offset, in the shape yyyy-MM-ddTHH:mm:ss+0100;
        // any other shape makes parseDateTime throw IllegalArgumentException. The offset fixes the
        // instant, so two results compare correctly even if their strings used different offsets.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        DateTime dateTime = dtf.parseDateTime(date);
        return dateTime;
    }

    public static String getDateNoZeroDay(String date) {
        // Null gives an empty string. Otherwise the day prints without a leading zero (day 5 as
        // "5") and the month name follows the device locale.
        if (date == null) {
            return "";
        }
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        DateTime dateTime = dtf.parseDateTime(date);
        return dateTime.toString("d MMMM YYYY", Locale.getDefault());
    }

    public static String getDateFullMonth(String date) {
        // Takes a date with no time part. The day keeps its leading zero, so day 5 prints as "05",
        // unlike getDateNoZeroDay.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = dtf.parseDateTime(date);
        return dateTime.toString("dd MMMM YYYY", Locale.getDefault());
    }

    public static String getTime(String date) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        DateTime dateTime = dtf.parseDateTime(date);
        // Joda converts the parsed instant to the device's default zone, so the hour shown follows
        // that zone rather than the offset written in the string.
        return dateTime.toString("HH:mm", Locale.getDefault());
    }

    public static String getDateStats(String date) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = dtf.parseDateTime(date);
        // Date-only input becomes day/month/year, with two-digit day and month.
        return dateTime.toString("dd/MM/YYYY", Locale.getDefault());
    }

    public static void gradientBgCreatorFromHex(View view, String startColor, String endColor, Activity activity) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading #.
        int colors[] = {Color.parseColor(startColor), Color.parseColor(endColor)};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setBounds(0, 0, 0, 0);
        gradient.setCornerRadius(SimpleTooltipUtils.pxFromDp(8));

        int colors2[] = {Color.parseColor(startColor), Color.parseColor(endColor)};
        GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        gradient2.setBounds(0, 0, 0, 0);
        gradient2.setCornerRadius(getRadius(activity));

        // Both layers carry the same gradient and bounds, and the top layer is drawn over the
        // bottom one. The visible outline is therefore their union, so the smaller of the two
        // radii (8 dp or the screen-scaled getRadius) shapes the corners.
        Drawable[] drawables = {gradient2, gradient};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        view.setBackgroundDrawable(layerDrawable);
        // Sets 16 dp padding on every side, replacing any padding the view had.
        view.setPadding((int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(16));

    }

    /**
     * Same layering and padding as the hex version, but takes already resolved ARGB ints, so no
     * colour parsing can fail.
     */
    public static void gradientBgCreatorFromRGBA(View view, int startColor, int endColor, Activity activity) {
        int colors[] = {startColor, endColor};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setBounds(0, 0, 0, 0);
        gradient.setCornerRadius(SimpleTooltipUtils.pxFromDp(8));

        int colors2[] = {startColor, endColor};
        GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        gradient2.setBounds(0, 0, 0, 0);
        gradient2.setCornerRadius(getRadius(activity));

        Drawable[] drawables = {gradient2, gradient};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        view.setBackground(layerDrawable);
        view.setPadding((int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(16));

    }

    /**
     * Corner radius scaled by the screen's resolution and diagonal size.
     */
    public static int getRadius(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        display.getMetrics(dm);
        // Each axis is converted to inches by dividing pixels by dpi, and the diagonal comes from
        // Pythagoras. For example, 1080x1920 pixels on a 5-inch diagonal gives 5 * 1080 * 1920 /
        // 500000 = 20.7, which rounds to 21 px.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        double ratio = screenInches * width * height / 500000;
        return (int) Math.round(ratio);
    }

    /**
     * Returns the same two-layer gradient without touching a view, and sets no padding or corner
     * radius.
     */
    public static LayerDrawable gradientBgCreatorFromHex(String startColor, String endColor) {
        int colors[] = {Color.parseColor(startColor), Color.parseColor(endColor)};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setBounds(0, 98, 0, 0);

        int colors2[] = {Color.parseColor(startColor), Color.parseColor(endColor)};
        GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        gradient2.setBounds(0, 0, 0, 4);

        Drawable[] drawables = {gradient2, gradient};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        return layerDrawable;
    }

    /**
     * Matches the name case-insensitively, so "WARNING" gives getWarning(). Any unrecognised name,
     * including "primary", falls through to getPrimary(). A null name throws NullPointerException.
     */
    public static Offset getColorValue(String color, ColorsModel systemColors) {

        if (color.equalsIgnoreCase("positive")) {
            return systemColors.getPositive();
        } else if (color.equalsIgnoreCase("positive-soft")) {
            return systemColors.getPositive_soft();
        } else if (color.equalsIgnoreCase("positive-soft")) {
            return systemColors.getPositive_soft();
        } else if (color.equalsIgnoreCase("negative")) {
            return systemColors.getNegative();
        } else if (color.equalsIgnoreCase("negative-soft")) {
            return systemColors.getNegative_soft();
        } else if (color.equalsIgnoreCase("warning")) {
            return systemColors.getWarning();
        } else if (color.equalsIgnoreCase("warning-soft")) {
            return systemColors.getWarning_soft();
        } else if (color.equalsIgnoreCase("primary-hard")) {
            return systemColors.getPrimary_hard();
        } else {
            return systemColors.getPrimary();
        }

    }

    /**
     * True only when there is an active network that is connected or connecting; a missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
        return isConnected;
    }

    /**
     * Picasso keeps only a weak reference to the Target, so the target is held in a static set
     * until the load ends. A failed load is silently ignored.
     */
    public static void viewImage(String imageUrl, final Context context) {
        Picasso.get()
                .load(imageUrl)
                .into(keepTarget(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        pendingTargets.remove(this);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The bitmap is written to a file and exposed through FileProvider; the
                        // read-permission flag lets the receiving viewer open that content URI.
                        intent.setDataAndType(getLocalBitmapUri(bitmap, context), "image/*");
                        context.startActivity(intent);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        pendingTargets.remove(this);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                }));
    }


    /**
     * Uses the same load-and-hold pattern as viewImage, but sends the saved copy with ACTION_SEND
     * through a chooser. A failed load does nothing visible.
     */
    public static void shareImage(String imageUrl, final Context context) {

        Picasso.get()
                .load(imageUrl)
                .into(keepTarget(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        pendingTargets.remove(this);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap, context));
                        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        pendingTargets.remove(this);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                }));
    }

    /**
     * Strong references to in-flight Picasso targets; each entry is removed by its own callback
     * when the load succeeds or fails.
     */
    private static final Set<Target> pendingTargets = new HashSet<>();

    private static Target keepTarget(Target target) {
        // The target is registered before it is handed to Picasso, so it cannot be collected
        // between into() and its callback.
        pendingTargets.add(target);
        return target;
    }

    /** The text of a failed call's error body, or the fallback when there is none or it can't be read. */
    public static String readErrorBody(ResponseBody errorBody, String fallback) {
        if (errorBody == null) return fallback;
        try {
            // string() reads the whole body and closes it, so a body can be read this way only
            // once.
            return errorBody.string();
        } catch (IOException e) {
            return fallback;
        }
    }

    /**
     * Each call writes a new timestamped PNG into the app's external Pictures directory and
     * returns a FileProvider content URI for it. The quality value 90 has no effect, because PNG
     * is lossless. The authority must match a provider declared for the app. Any failure is
     * reported to Crashlytics and yields null, which viewImage and shareImage pass on unchanged.
     */
    private static Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "nl.galralix.mobile.provider", file);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return bmpUri;
    }

    /**
     * Scales to exactly 1000x1000 pixels whatever the aspect ratio, so non-square images are
     * stretched. The copy is then inserted into the shared MediaStore images collection under the
     * title "Title", and the returned string is parsed as a URI.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row and closes the cursor before returning. Returns an
     * empty string when there is no content resolver or the query gives no cursor.
     */
    public static String getRealPathFromURI(Uri uri, Context context) {
        if (context.getContentResolver() != null) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }


    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Width in dp divided by 180 and truncated: 1080 px at density 3.0 is 360 dp, giving 2
        // columns. Screens narrower than 180 dp give 0.
        int noOfColumns = (int) (dpWidth / 180);
        return noOfColumns;
    }

    /**
     * Builds one weighted entry per device locale in preference order, pairing the full tag with
     * the bare language, and lowers the weight by 0.2 per locale. For example, en-US followed by
     * nl-NL gives "en-US; q=1.0, en; q=0.9" and "nl-NL; q=0.8, nl; q=0.7". A locale with no
     * country produces a tag ending in "-". From the sixth locale on, the weight is 0.0 or below.
     */
    public static ArrayList<String> getAllLanguages() {
        ArrayList<String> languages = new ArrayList<>();
        LocaleList localeList = LocaleList.getDefault();
        double val = 1.0;
        for (int i = 0; i < localeList.size(); i++) {
            languages.add(localeList.get(i).getLanguage() + "-" + localeList.get(i).getCountry() + "; q=" + val + ", " + localeList.get(i).getLanguage() + "; q=" + round(val - 0.1, 1));
            val = round(val - 0.2, 1);
        }
        return languages;
    }

    private static ArrayList<String> getInputLanguages(Context context) {
        ArrayList<String> languages = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> ims = imm.getEnabledInputMethodList();
        for (InputMethodInfo method : ims) {
            List<InputMethodSubtype> submethods = imm.getEnabledInputMethodSubtypeList(method, true);
            for (InputMethodSubtype submethod : submethods) {
                if (submethod.getMode().equals("keyboard")) {
                    String locale = submethod.getLocale();
                    Locale mLocale = new Locale(locale);
                    languages.add(mLocale.getDisplayLanguage());
                }
            }
        }
        return languages;
    }

    /**
     * Joins with ", ", so the entries from getAllLanguages read as one comma-separated list.
     */
    public static String listToString(ArrayList<String> languages) {
        return TextUtils.join(", ", languages);
    }

    /**
     * Works from the exact binary value of the double with half-up rounding. So round(0.8, 1)
     * stays 0.8, but round(0.15, 1) gives 0.1, because 0.15 is stored as slightly less than 0.15.
     */
    public static double round(double value, int places) {
        BigDecimal bds = new BigDecimal(value);
        bds = bds.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bds.doubleValue();
    }

    /**
     * Builds a rounded, filled background with a soft shadow. Both colours are resource IDs
     * resolved against the view's context. As a side effect, the view is switched to a software
     * layer.
     */
    public static Drawable generateBackgroundWithShadow(View view, @ColorRes int backgroundColor, float cornerRadius, @ColorRes int shadowColor, int shadowSize, int gravity) {
        int shadowColorInt = ContextCompat.getColor(view.getContext(), shadowColor);
        int backgroundColorInt = ContextCompat.getColor(view.getContext(), backgroundColor);
        float[] cornerRadii = new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        Paint shapePaint = new Paint();
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setShadowLayer(cornerRadius, 0.0f, 3.0f, shadowColorInt);
        Rect shapePadding = new Rect();
        shapePadding.left = shadowSize;
        shapePadding.right = shadowSize;
        // Side padding is always shadowSize, and gravity decides which edge gets double. For
        // example, shadowSize 6 with BOTTOM, or any gravity other than TOP and CENTER, gives left
        // 6, top 6, right 6, bottom 12; TOP doubles the top instead, and CENTER uses 6 on every
        // side.
        switch (gravity) {
            case Gravity.TOP:
                shapePadding.top = shadowSize * 2;
                shapePadding.bottom = shadowSize;
                int offset = -1 * shadowSize / 3;
                break;
            case Gravity.CENTER:
                shapePadding.top = shadowSize;
                shapePadding.bottom = shadowSize;
                break;
            case Gravity.BOTTOM:
            default:
                shapePadding.top = shadowSize;
                shapePadding.bottom = shadowSize * 2;
                int offsetBottom = shadowSize / 3;
                break;
        }
        ShapeDrawable shape = new ShapeDrawable();
        shape.setPadding(shapePadding);
        shape.getPaint().setColor(backgroundColorInt);
        // A 20 px blur with no offset, so the shadow spreads evenly around the shape.
        shape.getPaint().setShadowLayer(20.0f, 0.0f, 0.0f, shadowColorInt);
        // On older Android versions hardware rendering draws paint shadow layers only for text, so
        // the view is given a software layer using the shape's paint.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shape.getPaint());
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // values.
        shape.setShape(new RoundRectShape(cornerRadii, null, null));

        LayerDrawable drawable = new LayerDrawable(new Drawable[] {shape});
        drawable.setLayerInset(0, 0, 0, 0, 0);

        return drawable;
    }

    public static int dp2px(Context context, int dp) {
        // Uses the given context's display metrics and truncates: 16 dp at density 2.75 gives 44
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getTopPaddingOfDeviceHeightInPx(Context context, int baseHeightIntPercent) {
        // The division happens before the multiplication, so precision is lost: a 1920 px height
        // at 10 percent gives 19 * 10 = 190, not 192.
        return (getDeviceHeightInPx(context) / 100) * baseHeightIntPercent;
    }

    public static int getDeviceHeightInPx(Context context) {
        // The context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
        Display display = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    public static boolean isEmpty(String id){
        // Only checks the length; a null id throws NullPointerException.
        return id.length() == 0;
    }

    public static int pxToDp(final int px) {
        // Uses the system-wide display density rather than a context's, truncating toward zero:
        // 100 px at density 3.0 gives 33 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(final int dp) {
        // Truncates as well: 10 dp at density 2.75 is 27.5 and gives 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getEnvironmentName(Context context) {
        String environmentName = SharedPreferencesHelper.get(SharedPreferencesHelper.API_ENV_KEY, context );
        // Falls back to "live" when no environment is stored or the stored value is empty.
        if(environmentName != null && !environmentName.isEmpty()){
            return environmentName;
        }

        return "live";
    }

    /**
     * Name of the single private preferences file opened by getSharedPreferencesWithin.
     */
    public final static String MyPREFERENCES = "GalraLixInfo";
    /**
     * Key of the Gson-serialised user written by saveUser, read by getUser and removed by
     * deleteUser.
     */
    public final static String USER_OBJECT_KEY = "user_object";
    /**
     * Key shared by saveSystems, getSystem and getSystemColors.
     */
    public final static String SYSTEM_OBJECT_KEY = "system_object";
    public final static String Contact_OBJECT_KEY = "contact_object";


}
