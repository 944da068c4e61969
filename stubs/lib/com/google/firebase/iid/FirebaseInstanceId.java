// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): the push token the push host last issued to this install.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The token is the one last handed to FirebaseMessagingService.onNewToken, which keeps it in the
 * app's preferences file "com.google.firebase.iid" under "token".
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** This install's current token; null while the host has issued none. */
    public String getToken() {
        return ActivityThread.currentApplication().getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE)
                .getString("token", null);
    }
}
