/*
 * Hosts the first-login profile flow. On creation it initialises the LinkedIn SDK and shows the
 * first profile step. Every activity result is passed on to the LinkedIn session manager and to a
 * Facebook callback manager, so that login flows started from its fragments can finish.
 */
package com.v6.ui.firstLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import com.facebook.CallbackManager;
import com.linkedin.platform.LISessionManager;
import com.v6.BaseTitleActivity;

public class CompeletProfileActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up before the first fragment is shown, because that fragment's link
        // button opens a LinkedIn login.
        LinkedInTempSDKKt.initLinkedinSDK(this);
        setDefaultFragment(new ProfilePageStep1());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
        CallbackManager callbackManager = CallbackManager.Factory.create();

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
