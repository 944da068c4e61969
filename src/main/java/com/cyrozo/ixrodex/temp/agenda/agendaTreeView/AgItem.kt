/*
 * Wraps an AgendaVo as a leaf row in the tree view with the agenda_item layout, exposing its time
 * range and a room label.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.text.TextUtils
import com.v6.widget.treeView.LayoutItemType
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.cyrozo.ixrodex.temp.agenda.timeBetween

class AgItem(val data: AgendaVo): LayoutItemType  {
    override val layoutId: Int
        get() = R.layout.agenda_item
    val timeBetween: String get() = data.timeBetween()

    val roomName:String get() {
       // A null or empty room gives an empty label.
       return  if (!TextUtils.isEmpty(data.room)) {
            // The "Room: " prefix is only used by the "juniper" flavor
            if ("amazon" == "juniper") "Room: ${data.room}" else data.room!!
        } else ""
    }
}
