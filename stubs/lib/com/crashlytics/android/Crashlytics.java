// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): logs to android.util.Log and keeps the user and keys in memory.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Keeps log lines, keys and user fields in memory and echoes them to android.util.Log, sending
 * nothing anywhere, unlike the real kit, which sends them with crash reports.
 */
public class Crashlytics extends Kit<Void> {
    private static final String TAG = "Crashlytics";
    private static final int MAX_LOG_LINES = 500;
    private static final Crashlytics UNREGISTERED = new Crashlytics(new CrashlyticsCore.Builder().build());

    private final CrashlyticsCore core;
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private String userIdentifier;
    private String userEmail;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        // A fixed string, not the kit's real version number.
        return "stand-in";
    }

    /** The kit given to Fabric.with, or a process-local one before that. */
    public static Crashlytics getInstance() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        return kit != null ? kit : UNREGISTERED;
    }

    private boolean recording() {
        return !core.isDisabled();
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
        Crashlytics c = getInstance();
        if (c.recording()) {
            synchronized (c.logLines) {
                if (c.logLines.size() == MAX_LOG_LINES) {
                    c.logLines.remove(0);
                }
                c.logLines.add(tag + ": " + msg);
            }
        }
    }

    public static void setString(String key, String value) {
        Crashlytics c = getInstance();
        Log.d(TAG, "key " + key + " = " + value);
        synchronized (c.keys) {
            c.keys.put(key, value);
        }
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user id " + identifier);
        getInstance().userIdentifier = identifier;
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "user email " + email);
        getInstance().userEmail = email;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public Map<String, String> getKeys() {
        synchronized (keys) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
        }
    }

    public List<String> getLogLines() {
        synchronized (logLines) {
            return Collections.unmodifiableList(new ArrayList<>(logLines));
        }
    }

    /** Forces a crash on purpose, as the real kit's test crash does. */
    public void crash() {
        throw new RuntimeException("Crashlytics test crash");
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
