/*
 * Holds the agenda detail screen's state in observable fields. render must run before data is
 * read: it stores the item, fills dateFromTo with a formatted date and time range, and publishes
 * the buttons from buildMenuList to agMenuObs.
 */
package com.cyrozo.ixrodex.temp.agenda.detail

import android.databinding.ObservableField
import pellara.widget.utils.CAppTime
import com.v6.BaseViewModel
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.agenda.AgendaApi
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailVo

class DetailVm : BaseViewModel() {
    lateinit var data: AgendaDetailVo

    val agendaApi: AgendaApi by lazy { AgendaApi() }

    val keyword = ObservableField<String>("")
    val dateFromTo = ObservableField<String>("")
    val agMenuObs = ObservableField<List<AgendaMenu>>(ArrayList<AgendaMenu>())

    fun render(detailVo: AgendaDetailVo) {
        data = detailVo
        // A meeting with agendaTimeFormat 12 gives 12-hour times such as 2:05 PM; any other value,
        // or no meeting, gives 24-hour times such as 14:05.
        val timeFormat = agendaApi.meeting?.run {
            if (agendaTimeFormat == 12) {
                "h:mm a"
            } else {
                "H:mm"
            }
        } ?: "H:mm"
        val startTimeVo = CxTimes.covertCustom(detailVo.startDateTime, timeFormat, timeZone = CAppTime.Config.TimeZone)
        val endTimeVo = CxTimes.covertCustom(detailVo.endDateTime, timeFormat, timeZone = CAppTime.Config.TimeZone)
        val shortDate = CxTimes.covertCustom(detailVo.startDateTime, "MMMM d, yyyy", timeZone = CAppTime.Config.TimeZone)
        // Compares the formatted strings, so times that print the same, such as a 9:00 start and a
        // 9:00 end, read as a single starting time.
        if (startTimeVo == endTimeVo) {
            dateFromTo.set("$shortDate Starting at $startTimeVo")
        } else {
            dateFromTo.set("$shortDate from $startTimeVo to  $endTimeVo")
        }
        agMenuObs.set(buildMenuList(detailVo))
    }

    private fun buildMenuList(detailVo: AgendaDetailVo): List<AgendaMenu> {
        val list = ArrayList<AgendaMenu>()
        // With no meeting, all three flags are false, which hides the notify and agenda buttons.
        val isAgendaOn = agendaApi.meeting?.isAgendaExtension ?: false
        val isMyAgendaOn = agendaApi.meeting?.isMyAgendaTurnOn ?: false
        val isRemindOn = agendaApi.meeting?.isAgendaReminderTurnOn ?: false

        if (detailVo.mapName.isNotEmpty()) {
            list.add(AgendaMenu.getByTag(AgendaTags.AG_LIVE_MAP))
        }
        // The calendar button is always added, so the list is never empty; the order of adds sets
        // the order of the buttons.
        list.add(AgendaMenu.getByTag(AgendaTags.AG_ADD_CALENDAR))
        // Notify appears only when the agenda extension is on and agenda reminders are off; the
        // active icon marks an item already set to notify.
        if (isAgendaOn && !isRemindOn) {
            if (detailVo.isNotify) {
                list.add(AgendaMenu.getByTag(AgendaTags.AG_NOTIFY_ME_ACTIVE))
            } else {
                list.add(AgendaMenu.getByTag(AgendaTags.AG_NOTIFY_ME))
            }
        }
        if (detailVo.surveylink.isNotEmpty()) {
            list.add(AgendaMenu.getByTag(AgendaTags.AG_SURVEY))
        }
        if (!detailVo.contents.isNullOrEmpty()) {
            list.add(AgendaMenu.getByTag(AgendaTags.AG_CONTENT))
        }
        if (detailVo.showSpeakerNotes && detailVo.speakerNotes.isNotEmpty()) {
            list.add(AgendaMenu.getByTag(AgendaTags.AG_INTERNAL_NOTES))
        }
        if (detailVo.virtualLink.isNotEmpty() && detailVo.virtualTurnOn) {
            list.add(AgendaMenu.getByTag(AgendaTags.AG_JOIN_VIRTUALLY))
        }
        if (isAgendaOn && isMyAgendaOn) {
            // A full session shows AG_AGENDA_FULL even when it is already in my agenda.
            when {
                detailVo.isFull -> list.add(AgendaMenu.getByTag(AgendaTags.AG_AGENDA_FULL))
                detailVo.isMyAgenda -> list.add(AgendaMenu.getByTag(AgendaTags.AG_REMOVE_AGENDA))
                else -> list.add(AgendaMenu.getByTag(AgendaTags.AG_ADD_AGENDA))
            }
        }
        return list
    }
}
