/*
 * Sends the notification through the activity's view model when invoked.
 */
package com.v6.ui.notification.admin

/**
 * 确认后发送通知
 */
class ConfirmDialogAction(val activity: SendNotificationActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.mSendVM.sendNotification(ConfirmResponse(this))
    }
}
