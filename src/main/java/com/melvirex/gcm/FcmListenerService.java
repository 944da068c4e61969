/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is logged and passed
 * to PushHelper for sending to the server. An incoming message is reduced to one text from its
 * data map: the "message" key, or the "default" key when that is absent or empty. That text is
 * logged with its sender and handed to the NotificationHelper singleton.
 */
package com.melvirex.gcm;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvirex.NotificationHelper;
import com.melvirex.PushHelper;

import java.util.Map;

public class FcmListenerService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN", token);
        PushHelper.sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message == null) {
            return;
        }
        Map<String, String> map=message.getData();
        String from = message.getFrom();
        String msg =map.get("message");
        if (TextUtils.isEmpty(msg)) {
            msg =map.get("default");
        }
        // Neither key held text, so nothing is logged or shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.d("IxroDex:", msg);

        if (from != null) {
            Log.d("IxroDex, from:", from);
        }

        NotificationHelper.instance().onReceived(msg, this);

    }



}
