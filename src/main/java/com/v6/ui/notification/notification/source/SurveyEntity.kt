/*
 * One stored survey. Data class equality over all fields drives list subtraction and removeAll in
 * NotificationLocal.
 */
package com.v6.ui.notification.notification.source

import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex

data class SurveyEntity(
    var surveylink: String,
    var completed: String,
    var id: String,
    var name: String,
    var isRead: Boolean,
    val meetingId: String = CXGlobalTools.getCurrentMeeting().id,
    val userId: String = OldIxroDex.getApplication().currentUser.userId
)
