// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): the real one sends reports
// to
// Google's servers. This one writes what the app records (exceptions, log lines, custom keys) to
// android.util.Log under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Needs no FirebaseApp, unlike Crashlytics, which throws without an initialized default
        // app.
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        synchronized (customKeys) {
            Log.e(TAG, "Non-fatal exception recorded" + (customKeys.isEmpty() ? "" : ", keys " + customKeys), throwable);
        }
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
        Log.i(TAG, "Custom key " + key + " = " + value);
    }
}
