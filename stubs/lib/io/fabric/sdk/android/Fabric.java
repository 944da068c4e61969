// Stand-in for Fabric (io.fabric.sdk.android.Fabric): registers and starts kits in this process.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    static final String TAG = "Fabric";
    private static volatile Fabric singleton;

    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric(Context context) {
        this.context = context;
    }

    /** The first call starts the given kits; later calls return the same instance and start nothing. */
    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                Fabric fabric = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                for (Kit kit : kits) {
                    fabric.kits.put(kit.getClass(), kit);
                }
                singleton = fabric;
                // Kits start on the calling thread here; real Fabric initializes them on a
                // background executor.
                for (Kit kit : fabric.kits.values()) {
                    kit.start(fabric.context);
                    Log.d(TAG, "started " + kit.getIdentifier() + " " + kit.getVersion());
                }
            }
            return singleton;
        }
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        // Gives null before with() here; real Fabric throws IllegalStateException.
        Fabric fabric = singleton;
        return fabric == null ? null : (T) fabric.kits.get(kitClass);
    }
}
