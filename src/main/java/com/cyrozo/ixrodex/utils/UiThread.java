package com.cyrozo.ixrodex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a piece of work on a background thread and hands its result to the main thread:
 * {@code UiThread.init(activity).setObject(obj).start(event)} calls
 * {@link UIThreadEvent#runInThread} with obj on a new thread, then {@link UIThreadEvent#runInUi}
 * with what it returned. Progress published from the thread reaches runInUi with isDelay true.
 */
public class UiThread {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Object mObject;
    private String mFlag = "";
    private String mDialogMessage;
    private boolean mDialogCancelable;
    private ProgressDialog mDialog;

    private UiThread(Activity activity) {
        this.mActivity = activity;
    }

    public static UiThread init(Activity activity) {
        return new UiThread(activity);
    }

    /**
     * The object given to runInThread.
     */
    public UiThread setObject(Object object) {
        this.mObject = object;
        return this;
    }

    /**
     * A name for the work, handed to both callbacks.
     */
    public UiThread setFlag(String flag) {
        this.mFlag = flag == null ? "" : flag;
        return this;
    }

    /**
     * Shows a progress dialog with the message while the work runs.
     */
    public UiThread showDialog(String message, boolean cancelable) {
        this.mDialogMessage = message;
        this.mDialogCancelable = cancelable;
        return this;
    }

    public void start(final UIThreadEvent event) {
        if (mDialogMessage != null && mActivity != null && !mActivity.isFinishing()) {
            mDialog = ProgressDialog.show(mActivity, null, mDialogMessage, true, mDialogCancelable);
        }
        final Publisher publisher = new Publisher(event);
        new Thread(() -> {
            Object result;
            try {
                result = event.runInThread(mFlag, mObject, publisher);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            final Object finalResult = result;
            mHandler.post(() -> {
                if (mDialog != null && mDialog.isShowing()) {
                    try {
                        mDialog.dismiss();
                    } catch (Exception ignored) {
                        // the window is gone
                    }
                }
                if (mActivity != null && mActivity.isFinishing()) {
                    return;
                }
                event.runInUi(mFlag, finalResult, false, 1f);
            });
        }, "UiThread-" + mFlag).start();
    }

    /**
     * Hands progress from the background work to the main thread.
     */
    public class Publisher {
        private final UIThreadEvent mEvent;

        Publisher(UIThreadEvent event) {
            this.mEvent = event;
        }

        /**
         * Calls runInUi on the main thread with isDelay true and the given position (0 to 1).
         */
        public void publishProgress(final Object obj, final float position) {
            mHandler.post(() -> mEvent.runInUi(mFlag, obj, true, position));
        }
    }

    public interface UIThreadEvent {
        /**
         * Runs on a background thread; the result goes to runInUi.
         */
        Object runInThread(String action, Object obj, Publisher publisher);

        /**
         * Runs on the main thread, with the result (isDelay false) or with published progress
         * (isDelay true).
         */
        void runInUi(String action, Object obj, boolean isDelay, float position);
    }
}
