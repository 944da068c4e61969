// Stand-in for Play services IID (com.google.android.gms.iid.InstanceID): an app instance id kept in SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.IOException;

public class InstanceID {
    private static final String PREFS = "com.google.android.gms.appid";
    private static InstanceID instance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    /** Drops the id and everything tied to it; a blocking call, refused on the main thread. */
    public void deleteInstanceID() throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IOException("MAIN_THREAD");
        }
        prefs.edit().clear().commit();
    }
}
