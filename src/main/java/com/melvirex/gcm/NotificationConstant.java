package com.melvirex.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.ixrodex.aws.R;
import com.v6.IxroDex;

/**
 * The one notification channel every push is posted to. From API 26 the channel, not the single
 * notification, decides sound and vibration, so it carries what NotificationHelper sets on the
 * notifications below that level.
 */
public final class NotificationConstant {
    public static final NotificationConstant INSTANCE = new NotificationConstant();

    /** The id NotificationHelper posts with (setChannelId). */
    public static final String GLOBAL_CHANNEL_ID = "GLOBAL_CHANNEL_ID";
    private static final String GLOBAL_CHANNEL_NAME = "Notifications";

    private NotificationConstant() {
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel globalChannel() {
        NotificationChannel channel = new NotificationChannel(GLOBAL_CHANNEL_ID, GLOBAL_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(IxroDex.getApplication().getResources().getColor(R.color.v6_app_1));
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{500, 300, 500, 300});
        Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + IxroDex.getApplication().getPackageName() + "/" + R.raw.bell_beep);
        channel.setSound(sound, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        return channel;
    }
}
