package com.cyrozo.ixrodex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Simple message dialogs. They may be asked for from any thread: they are shown on the main
 * thread. Nothing is shown without a context or for an activity that is finishing.
 */
public class DialogUtil {

    private static final String NET_ERROR_MESSAGE = "It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.";

    /**
     * A dialog with one OK button; the listener, if any, is called with a null view when OK is
     * pressed.
     */
    public static void showOKDialog(Context context, String title, String message, View.OnClickListener listener) {
        runOnMain(() -> {
            if (!canShow(context)) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(null);
                        }
                    });
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.create().show();
        });
    }

    /**
     * Tells the user that the network could not be reached.
     */
    public static void showNetErrorDialog(Context context) {
        showOKDialog(context, "Error", NET_ERROR_MESSAGE, null);
    }

    /**
     * Tells the user that the network could not be reached; Retry calls the listener, Cancel only
     * closes the dialog.
     */
    public static void showNetErrorDialog(Context context, View.OnClickListener retry) {
        runOnMain(() -> {
            if (!canShow(context)) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("Error")
                    .setMessage(NET_ERROR_MESSAGE)
                    .setPositiveButton("Retry", (dialog, which) -> {
                        dialog.dismiss();
                        if (retry != null) {
                            retry.onClick(null);
                        }
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        });
    }

    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
