package com.melvirex;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Gives this device one id that stays the same across launches, so the server can tell this
 * device's push registration from the user's other devices. The id is made once, from the
 * system's ANDROID_ID when there is a usable one, else at random, and kept in private
 * preferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** The ANDROID_ID that many devices of one old release share, so it tells nothing apart. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    uuid = loadOrCreate(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
    }

    private static UUID loadOrCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String stored = prefs.getString(PREFS_DEVICE_ID, null);
        if (stored != null) {
            try {
                return UUID.fromString(stored);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        UUID created;
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            created = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        } else {
            created = UUID.randomUUID();
        }
        prefs.edit().putString(PREFS_DEVICE_ID, created.toString()).apply();
        return created;
    }

    /**
     * The same value for every instance and every launch, until the app's data is cleared.
     */
    public UUID getDeviceUuid() {
        return uuid;
    }
}
