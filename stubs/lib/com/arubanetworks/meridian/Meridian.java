// Stand-in for the Aruba Meridian SDK's Meridian (com.arubanetworks.meridian.Meridian): the shared SDK settings.
package com.arubanetworks.meridian;

import android.content.Context;

public final class Meridian {

    private static Meridian shared;

    private Context context;
    private String editorToken;

    private Meridian() {
    }

    /** Sets the SDK up for the app; the token is optional. */
    public static synchronized void configure(Context context) {
        getShared().context = context.getApplicationContext();
    }

    public static synchronized void configure(Context context, String editorToken) {
        configure(context);
        getShared().editorToken = editorToken;
    }

    public static synchronized Meridian getShared() {
        if (shared == null) {
            shared = new Meridian();
        }
        return shared;
    }

    /** The application context given to configure, or null before it. */
    public Context getContext() {
        return context;
    }

    public String getEditorToken() {
        return editorToken;
    }

    public void setEditorToken(String editorToken) {
        this.editorToken = editorToken;
    }
}
