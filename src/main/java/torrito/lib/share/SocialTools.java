/*
 * Sets up the social SDKs once for the whole application and keeps a single instance that hands
 * out the application context. Initialize must run before getInstance, which otherwise returns
 * null. Initialize starts Facebook and app event logging first, then refuses to go on without a
 * Twitter key and secret, and finally registers the Twitter kit and Crashlytics with Fabric.
 */
package torrito.lib.share;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.v6.AppConfig;

import io.fabric.sdk.android.Fabric;

public class SocialTools {

    private static SocialTools tools = null;
    private Application mApplicaiton;

    private SocialTools(Application application) {
        mApplicaiton = application;
    }

    public static void Initialize(Application app){
        tools = new SocialTools(app);

        //facebook
        FacebookSdk.sdkInitialize(app.getApplicationContext());
        AppEventsLogger.activateApp(app);
        //tweet
        if(TextUtils.isEmpty(AppConfig.INSTANCE.getTWEET_KEY()) || TextUtils.isEmpty(AppConfig.INSTANCE.getTWEET_SECRET())){
            throw new RuntimeException("tweet sdk, tweet secret can not be null.");
        }
        TwitterAuthConfig authConfig = new TwitterAuthConfig(AppConfig.INSTANCE.getTWEET_KEY(),
                AppConfig.INSTANCE.getTWEET_SECRET());
        // Crashlytics is built with its core explicitly enabled and is passed to Fabric together
        // with the Twitter kit.
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(app, new Twitter(authConfig), new Crashlytics.Builder().core(core).build());
    }

    public static SocialTools getInstance(){return tools;}

    public Context getContext(){return mApplicaiton.getApplicationContext();}
}
