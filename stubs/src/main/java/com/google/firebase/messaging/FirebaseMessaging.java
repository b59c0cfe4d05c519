// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): a real token needs Google
// Play services and Google's servers. This one makes a token on the device (a random UUID, kept for
// the life of the process) and hands it out as a completed Task of the served play-services-tasks.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Completed at once and never fails, unlike the real Task.
        return Tasks.forResult(token);
    }
}
