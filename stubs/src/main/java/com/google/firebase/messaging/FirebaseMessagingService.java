// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the base class of the
// app's
// push service. Without Google Play services nothing delivers messages here; a caller (e.g. a test)
// hands a RemoteMessage to onMessageReceived, or a token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
