/*
 * Wraps an AgendaVo as a group row in the tree view with the group layout, and counts null items
 * as zero.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import com.v6.widget.treeView.LayoutItemType
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.cyrozo.ixrodex.temp.agenda.timeBetween

class AgGroup(val data:AgendaVo): LayoutItemType  {
    override val layoutId: Int
        get() = R.layout.agenda_item_group
    val itemsCount: Int
        get() = data.items?.size ?: 0
    val timeBetween: String get() = data.timeBetween()
}
