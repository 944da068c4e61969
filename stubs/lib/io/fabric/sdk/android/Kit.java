// Stand-in for Fabric (io.fabric.sdk.android.Kit): a component started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {
    private Context context;

    public abstract String getIdentifier();

    public abstract String getVersion();

    public Context getContext() {
        return context;
    }

    /** Called once by Fabric.with with the application context. */
    protected void onStart(Context appContext) {
    }

    final void start(Context appContext) {
        this.context = appContext;
        onStart(appContext);
    }
}
