/*
 * Holds one notification from the server. Whenever meetingId or userId is omitted, it is filled at
 * construction from the current meeting's id or the current user's userId, read from global state.
 */
package com.v6.ui.notification.notification.source

import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex

data class NotificationEntity(
        var linkType: String,
        var sentDateTime: String,
        var linkTo: String,
        var source: String,
        var isRead: Boolean,
        var message: String,
        var id: String,
        var name: String,
        val meetingId: String = CXGlobalTools.getCurrentMeeting().id,
        val userId: String = OldIxroDex.getApplication().getCurrentUser().userId
)
