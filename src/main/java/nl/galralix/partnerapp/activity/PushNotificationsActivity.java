/*
 * Shows a consent screen with allow and deny buttons; both paths store the choice in shared
 * preferences and finish. On Android 13 and later, allow may first request the runtime permission.
 * That result arrives in onRequestPermissionsResult, and a refusal brings up a dialog that either
 * opens the system notification settings or records a denial. allowPushNotifications fetches the
 * Firebase token asynchronously, sends it to the server and stores the returned device id; the
 * activity finishes without waiting for either step.
 */
package nl.galralix.partnerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.models.PushTokenBody;
import nl.galralix.partnerapp.models.PushTokenResponse;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.TranslationKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the user once (started from HomeFragment) whether to receive push notifications. The answer
 * is stored under ALLOWED_PUSH_NOTIFICATIONS_KEY, which PushNotificationService reads; on yes the
 * push token is registered with PATCH /device/ as PushNotificationService does on a new token.
 */
public class PushNotificationsActivity extends BaseActivity {

    /**
     * Request code matched in onRequestPermissionsResult to pick out this permission request.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 7495;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notifications);

        ((TextView) findViewById(R.id.title)).setText(getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATION_INFO_TITLE));
        ((TextView) findViewById(R.id.message)).setText(getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATION_INFO_MESSAGE));
        TextView allowButton = findViewById(R.id.allow_button);
        TextView denyButton = findViewById(R.id.deny_button);
        allowButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATIONS_ALLOW_BUTTON_TITLE));
        denyButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATIONS_DENY_BUTTON_TITLE));

        allowButton.setOnClickListener(v -> {
            // From Android 13 on, the system must grant the notification permission as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The outcome comes back in onRequestPermissionsResult; no choice is stored until
                // then.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
            } else {
                allowPushNotifications();
            }
        });
        denyButton.setOnClickListener(v -> denyPushNotifications());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes get no further handling here.
        if (requestCode != NOTIFICATION_PERMISSION_REQUEST_CODE) return;

        // An empty results array, which the system returns when the request is interrupted, counts
        // as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            allowPushNotifications();
            return;
        }

        // The system refused: the user can still turn notifications on in the app's settings.
        CustomDialog dialog = new CustomDialog(this,
                getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATIONS_PERMISSION_ALERT_TITLE),
                getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATIONS_PERMISSION_ALERT_MESSAGE));
        dialog.setOnPostiveClick(getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATIONS_PERMISSION_ALERT_ALLOW_BUTTON_TITLE), view -> {
            dialog.dismiss();
            Intent settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            settings.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(settings);
            // The choice is stored as allowed right after the settings screen opens, without
            // waiting for the user to switch notifications on there.
            allowPushNotifications();
        });
        dialog.setOnNegativeClick(getTranslation(TranslationKey.TRANSLATE_APP_PUSH_NOTIFICATIONS_PERMISSION_ALERT_IGNORE_BUTTON_TITLE), view -> {
            dialog.dismiss();
            denyPushNotifications();
        });
        dialog.show();
    }

    private void allowPushNotifications() {
        // Stored before the token call, so the flag is set even if the token fetch or registration
        // fails.
        SharedPreferencesHelper.set(SharedPreferencesHelper.ALLOWED_PUSH_NOTIFICATIONS_KEY, true, this);

        // The listener can run after finish below, so the service and preferences use the
        // application context.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Without a token nothing is registered; the warning logs the task's exception.
            if (!task.isSuccessful() || task.getResult() == null) {
                Log.w("FireBase", "getToken failed", task.getException());
                return;
            }

            RestService.buildAPIService(getApplicationContext()).patchPushToken(new PushTokenBody(task.getResult())).enqueue(new Callback<PushTokenResponse>() {
                @Override
                public void onResponse(Call<PushTokenResponse> call, Response<PushTokenResponse> response) {
                    // A response without a body, which includes any error response, leaves the
                    // stored device id unchanged.
                    if (response.body() == null) return;
                    SharedPreferencesHelper.set(SharedPreferencesHelper.DEVICE_ID_KEY, response.body().getId(), getApplicationContext());
                }

                @Override
                public void onFailure(Call<PushTokenResponse> call, Throwable t) {

                }
            });
        });
        // Finishes at once while the token request goes on in the background.
        finish();
    }

    private void denyPushNotifications() {
        // Denial only stores the flag; no token is sent.
        SharedPreferencesHelper.set(SharedPreferencesHelper.ALLOWED_PUSH_NOTIFICATIONS_KEY, false, this);
        finish();
    }
}
