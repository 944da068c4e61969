/*
 * Handles the send result: on success it shows a success toast and closes the activity, otherwise
 * it shows a network-error toast.
 */
package com.v6.ui.notification.admin

import com.ixrodex.aws.R

/**
 * 处理发送通知的结果
 */
class ConfirmResponse(private val outer: ConfirmDialogAction) : SendNotificationVM.OnResponse<Boolean> {
    override fun onResponse(success: Boolean) {
        if (success) {
            outer.activity.toast(outer.activity.getString(R.string.send_notification_success))
            outer.activity.finish()
        } else {
            // Failure leaves the activity open.
            outer.activity.toast(outer.activity.getString(R.string.network_error))
        }
    }
}
