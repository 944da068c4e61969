/*
 * Builds a two-button alert dialog for an activity: the ok button opens the guest options screen
 * and finishes the calling activity, while the cancel button only dismisses it. The caller must
 * show the returned dialog.
 */
package com.v6.ui.home;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.ixrodex.aws.R;
import com.v6.ui.guest.GuestOptionActivity;

public class DialogProvider {
    public static AlertDialog getGuestModePermissionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.guest_permission_tips_title);
        builder.setMessage(R.string.guest_permission_tips_description);
        builder.setNegativeButton(R.string.ok, ((dialog, which) -> {
            GuestOptionActivity.startActivity(activity);
            activity.finish();
        }));
        builder.setPositiveButton(R.string.cancel, null);
        return  builder.create();
    }
}
