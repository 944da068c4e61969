package com.melvirex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;

/**
 * Push set-up for the signed-in user. The push host hands this device its token through
 * FcmListenerService.onNewToken, which registers it and keeps it; a token is issued once per
 * install, so after a sign-in (logout removes the registration on the server) the kept token is
 * registered again here for the user now signed in.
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
        String token = PushHelper.getPushToken();
        // No token yet: the host has not issued one; onNewToken registers it when it comes.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PushHelper.sendRegistrationToServer(token);
    }
}
