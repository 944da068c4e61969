/*
 * Keeps notifications and surveys in Paper storage under two keys, each holding one list shared by
 * all meetings and users. queryNotifications and querySurveys return only the entries whose
 * meetingId and userId match the current meeting and user. Writes merge into or remove from that
 * part, then write the whole list back, so entries of other meetings and users stay. clearDB drops
 * both keys for everyone.
 */
package com.v6.ui.notification.notification.source

import pellara.widget.utils.ObjectUtils
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex
import io.paperdb.Paper

/**
 * notification 直接用paper进行外部存储
 */
object NotificationLocal {
    fun updateOrInsetNotifications(notifications: List<NotificationEntity>): Boolean {
        // Merges by id. Each stored entry that shares an id with an incoming one is passed with it
        // to ObjectUtils.converSameObject, and that incoming entry is dropped from
        // newClientMessages. The incoming entries left over are appended. For example, stored ids
        // a,b with incoming b,c give a,b plus a new c.
        val allNotifications = queryNotifications().toMutableList()
        val newClientMessages = ArrayList(notifications)
        allNotifications.forEach {
            for (message in notifications) {
                if (message.id.equals(it.id)) {
                    ObjectUtils.converSameObject(it, message)
                    newClientMessages.remove(message)
                    break
                }
            }
        }
        allNotifications.addAll(newClientMessages)
        allNotifications.sortedWith(compareBy<NotificationEntity> { it.id })
        // Entries of other meetings and users are written back as they were.
        val others = Paper.book().read<List<NotificationEntity>>("NOTIFICATION_NOTIFICATIONS", ArrayList()) - queryNotifications()
        Paper.book().write("NOTIFICATION_NOTIFICATIONS", others + allNotifications)
        return true
    }

    // Only entries of the current meeting and the current user
    fun queryNotifications(): ArrayList<NotificationEntity> {
        val result =
            Paper.book().read<List<NotificationEntity>>("NOTIFICATION_NOTIFICATIONS", ArrayList()).filter {
                // If no meeting is open, every entry fails the filter and the result is empty.
                !CXGlobalTools.isEmptyMeeting() && it.meetingId == CXGlobalTools.getCurrentMeeting().id &&
                        it.userId == OldIxroDex.getApplication()
                            .currentUser.userId
            }
        return ArrayList(result)
    }

    fun queryNotifications(vararg id: String): List<NotificationEntity> {
        // With no ids given, nothing matches and the list is empty.
        return queryNotifications().filter {
            id.contains(it.id)
        }
    }

    fun deleteNotifications(vararg id: String): Boolean {
        // The whole stored list, so entries of other meetings and users stay.
        val clientMessage = Paper.book().read<List<NotificationEntity>>("NOTIFICATION_NOTIFICATIONS", ArrayList()).toMutableList()
        // removeAll matches by equals, so only the stored entries equal to those found in the
        // current part are removed.
        clientMessage.removeAll(queryNotifications(*id))
        Paper.book().write("NOTIFICATION_NOTIFICATIONS", clientMessage)
        return true
    }


    fun updateOrInsetSurveys(surveys: List<SurveyEntity>): Boolean {
        val allSurveys = querySurveys().toMutableList()
        val newClientMessages = ArrayList(surveys)
        allSurveys.forEach {
            for (message in newClientMessages) {
                // Surveys match only when id, surveylink and name are all equal. A different link
                // or name makes a new entry.
                if (message.id.equals(it.id) && message.surveylink.equals(it.surveylink) && message.name.equals(
                        it.name
                    )
                ) {
                    ObjectUtils.converSameObject(it, message)
                    // The removal from the list being iterated is followed at once by break, so
                    // the loop never goes on over the changed list.
                    newClientMessages.remove(message)
                    break
                }
            }
        }
        // New surveys go to the front, ahead of the stored ones.
        allSurveys.addAll(0, newClientMessages)
        // Entries of other meetings and users are written back as they were.
        val others = Paper.book().read<List<SurveyEntity>>("NOTIFICATION_SURVEYS", ArrayList()) - querySurveys()
        Paper.book().write("NOTIFICATION_SURVEYS", others + allSurveys)
        return true
    }

    // Only entries of the current meeting and the current user
    fun querySurveys(): ArrayList<SurveyEntity> {
        val result =
            Paper.book().read<List<SurveyEntity>>("NOTIFICATION_SURVEYS", ArrayList()).filter {
                !CXGlobalTools.isEmptyMeeting() && it.meetingId == CXGlobalTools.getCurrentMeeting().id && it.userId == OldIxroDex.getApplication()
                    .currentUser.userId
            }
        return ArrayList(result)
    }

    fun querySurveys(vararg id: String): List<SurveyEntity> {
        return querySurveys().filter {
            id.contains(it.id)
        }
    }

    fun deleteSurveys(vararg id: String): Boolean {
        // The whole stored list, so entries of other meetings and users stay.
        val clientMessage = Paper.book().read<List<SurveyEntity>>("NOTIFICATION_SURVEYS", ArrayList()).toMutableList()
        clientMessage.removeAll(querySurveys(*id))
        Paper.book().write("NOTIFICATION_SURVEYS", clientMessage)
        return true
    }

    fun clearDB(): Boolean {
        // Deletes both keys outright, for every meeting and user, not just the current part.
        Paper.book().delete("NOTIFICATION_NOTIFICATIONS")
        Paper.book().delete("NOTIFICATION_SURVEYS")
        return true
    }
}
