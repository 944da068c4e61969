/*
 * Builds the button models for the agenda detail menu. getByTag turns an AgendaTags value into an
 * AgendaMenu that carries a localized title, the tag itself and a drawable id, and getTitle
 * resolves that title from a string resource id. The tag travels with the model, so click handling
 * can tell the buttons apart.
 */
package com.cyrozo.ixrodex.temp.agenda.detail

import com.v6.IxroDex
import com.cyrozo.ixrodex.R

/**
 * isShowing and isEnable start as true, and getByTag never sets them; they are plain mutable
 * flags.
 */
class AgendaMenu(val name: String, val tag: AgendaTags, val resId: Int, var isShowing: Boolean = true, var isEnable: Boolean = true) {

    companion object {
        fun getByTag(tag: AgendaTags): AgendaMenu {
            // The when is used as an expression, so it must cover every AgendaTags value; a new
            // tag will not compile until it gets a branch here.
            return when (tag) {
                AgendaTags.AG_LIVE_MAP -> AgendaMenu(getTitle(R.string.ag_menu_map), tag = AgendaTags.AG_LIVE_MAP, resId = R.drawable.ag_menu_map)
                AgendaTags.AG_ADD_CALENDAR -> AgendaMenu(getTitle(R.string.ag_menu_calendar), tag = AgendaTags.AG_ADD_CALENDAR, resId = R.drawable.ag_menu_calendar)
                AgendaTags.AG_NOTIFY_ME -> AgendaMenu(getTitle(R.string.ag_menu_notify_me), tag = AgendaTags.AG_NOTIFY_ME, resId = R.drawable.ag_menu_notify)
                // Shares its title with AG_NOTIFY_ME and differs only in the icon.
                AgendaTags.AG_NOTIFY_ME_ACTIVE -> AgendaMenu(getTitle(R.string.ag_menu_notify_me), tag = AgendaTags.AG_NOTIFY_ME_ACTIVE, resId = R.drawable.ag_menu_notify_enable)
                AgendaTags.AG_SURVEY -> AgendaMenu(getTitle(R.string.ag_menu_survey), tag = AgendaTags.AG_SURVEY, resId = R.drawable.ag_menu_survey)
                AgendaTags.AG_CONTENT -> AgendaMenu(getTitle(R.string.ag_menu_content), tag = AgendaTags.AG_CONTENT, resId = R.drawable.ag_menu_content)
                AgendaTags.AG_INTERNAL_NOTES -> AgendaMenu(getTitle(R.string.ag_menu_internal_note), tag = AgendaTags.AG_INTERNAL_NOTES, resId = R.drawable.ag_menu_note)
                AgendaTags.AG_JOIN_VIRTUALLY -> AgendaMenu(getTitle(R.string.ag_menu_join_virtually), tag = AgendaTags.AG_JOIN_VIRTUALLY, resId = R.drawable.ag_menu_virtully)
                AgendaTags.AG_REMOVE_AGENDA -> AgendaMenu(getTitle(R.string.ag_menu_remove_agenda), tag = AgendaTags.AG_REMOVE_AGENDA, resId = R.drawable.ag_menu_remove)
                AgendaTags.AG_ADD_AGENDA -> AgendaMenu(getTitle(R.string.ag_add_to_agenda), tag = AgendaTags.AG_ADD_AGENDA, resId = R.drawable.ag_menu_add)
                AgendaTags.AG_AGENDA_FULL -> AgendaMenu(getTitle(R.string.ag_menu_agenda_full), tag = AgendaTags.AG_AGENDA_FULL, resId = R.drawable.agenda_is_full)
            }
        }

        fun getTitle(resId: Int): String {
            return IxroDex.getApplication().getString(resId)
        }
    }
}
