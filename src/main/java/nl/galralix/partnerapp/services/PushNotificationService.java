/*
 * Firebase messaging service that keeps the back-end's push token current and turns data messages
 * into system notifications. onNewToken reports a new token with PATCH /device/ only when push is
 * allowed in preferences and a user token is set, then stores the returned device id.
 * onMessageReceived reads its fields from the data map and builds a notification that opens
 * LoginActivity with the target and value extras. It posts that notification on the "default"
 * channel under the id parsed from notId.
 */
package nl.galralix.partnerapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.LoginActivity;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.models.PushTokenBody;
import nl.galralix.partnerapp.models.PushTokenResponse;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushNotificationService extends FirebaseMessagingService {
    public static final String DASHBOARD = "dashboard";
    public static final String CHAT = "chat";
    public static final String DEEP_LINK = "deeplink";
    public static final String CHAT_DATA = "chat_data";

    public static final String TARGET_KEY = "target";
    public static final String VALUE_KEY = "value";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // If push notifications are not allowed in preferences, the new token is not reported here
        // at all.
        if (!SharedPreferencesHelper.getBoolean(SharedPreferencesHelper.ALLOWED_PUSH_NOTIFICATIONS_KEY, getApplicationContext())) return;

        PartnerEndPoint service = RestService.buildAPIService(getApplicationContext());

        Authentication authentication = Authentication.get();
        // Without a user token the token is not reported by this method.
        if (!authentication.isUserTokenSet()) return;

        PushTokenBody body = new PushTokenBody(s);

        // Update user on webservice
        service.patchPushToken(body).enqueue(new Callback<PushTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<PushTokenResponse> call, @NonNull Response<PushTokenResponse> response) {
                // A response with no body, which includes any non-2xx response, leaves the stored
                // device id as it was.
                if (response.body() == null) return;

                PushTokenResponse pushTokenResponse = response.body();
                SharedPreferencesHelper.set(SharedPreferencesHelper.DEVICE_ID_KEY, pushTokenResponse.getId(), getApplicationContext());
            }

            @Override
            public void onFailure(@NonNull Call<PushTokenResponse> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Each field starts as an empty string, so a missing key puts an empty string into the
        // extras rather than null.
        String target = "";
        String push_time, api, tag, notId, title, message, bigPicture;
        push_time = api = tag = notId = title = message = bigPicture = "";
        String city_unique = "";
        String value = "";

        Map<String,String> data = remoteMessage.getData();
        if (data.containsKey(TARGET_KEY)) {
            target = data.get(TARGET_KEY);
        }

        if (data.containsKey(VALUE_KEY)) {
            value = data.get(VALUE_KEY);
        }

        if (data.containsKey("push_time")) push_time = data.get("push_time");
        if (data.containsKey("api")) api = data.get("api");
        if (data.containsKey("tag")) tag = data.get("tag");
        if (data.containsKey("notId")) notId = data.get("notId");
        if (data.containsKey("title")) title = data.get("title");
        if (data.containsKey("message")) message = data.get("message");
        if (data.containsKey("bigPicture")) bigPicture = data.get("bigPicture");
        if (data.containsKey("city_unique")) city_unique = data.get("city_unique");

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(TARGET_KEY, target);
        intent.putExtra(VALUE_KEY, value);
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task, so the
        // notification's extras reach it at the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int intentFlags;
        // Below Android 12 the PendingIntent is one-shot. From Android 12 a mutability flag is
        // required, so it is marked immutable instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            intentFlags = PendingIntent.FLAG_ONE_SHOT;
        } else {
            intentFlags = PendingIntent.FLAG_IMMUTABLE;
        }

        // A present notId must be a decimal integer: "42" gives id 42, and a non-numeric value
        // throws NumberFormatException. A missing notId gives 0, so all such notifications share
        // an id and replace one another.
        int nid = !notId.equals("") ? Integer.parseInt(notId) : 0;

        // The notification id is the request code, so each notification keeps its own PendingIntent
        // with its own target and value; one that replaces another of the same id updates them.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, nid, intent, intentFlags | PendingIntent.FLAG_UPDATE_CURRENT);

        // Uses channel id "default", which is created below before notify on Android 8 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (bigPicture != null && !bigPicture.isEmpty()) {
            // If the image cannot be loaded, createImageNotification returns null and the
            // notification stays plain text.
            notificationBuilder.setStyle(createImageNotification(bigPicture, message));
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists does not reset what the user changed on it,
        // so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(nid, notificationBuilder.build());
    }

    /**
     * Downloads the image synchronously on the calling thread. Any exception is recorded in
     * Crashlytics and yields null instead of a style, as does a stream BitmapFactory cannot
     * decode.
     */
    private NotificationCompat.BigPictureStyle createImageNotification(String bigImage, String message) {
        Bitmap bm = null;
        try {
            URL url = new URL(bigImage);
            bm = BitmapFactory.decodeStream((InputStream)url.getContent());
        } catch(Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if(bm == null) return null;

        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.setSummaryText(message);

        notificationStyle.bigPicture(bm);

        return notificationStyle;
    }
}
