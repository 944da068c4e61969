package com.melvirex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Push set-up for the signed-in user. The push host hands this device its token through
 * FcmListenerService.onNewToken, which registers it when someone is signed in; a token is issued
 * once per install, often before any sign-in, so at each sign-in the host's current token is
 * registered here for the user now signed in.
 */
public final class Push {
    public static final Push INSTANCE = new Push();

    private Push() {
    }

    public final void initPush(@NonNull Context context) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        // The registration names the user, so there is nothing to do before a sign-in.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            return;
        }
        String token = FirebaseInstanceId.getInstance().getToken();
        // No token yet: the host has not issued one; onNewToken registers it when it comes.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PushHelper.sendRegistrationToServer(token);
    }
}
