/*
 * Key and request-code constants shared by the agenda screens.
 */
package com.cyrozo.ixrodex.temp.agenda

/**日程
 */

 const val AGENDA_ID = "agendaId"
/**
 * Flag key marking whether an agenda belongs to the current user.
 */
const val IS_MY_AGENDA = "is_my_Agenda"

const val AG_REQ_CODE = 1000
