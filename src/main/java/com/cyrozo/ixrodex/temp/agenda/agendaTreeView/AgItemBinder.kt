/*
 * Binds one agenda entry of a tree list to its AgendaItemBinding row. From the entry's AgendaVo it
 * chooses the date or line display, the action button icon and the add or remove swipe action.
 * bindView sets the shared context, stores the AgItem on the binding and wires three click
 * listeners to abstract callbacks that a subclass supplies. The nested ViewHolder exposes the
 * swipe action width and the movement flags that AgendaTouchCallback reads to drag and swipe rows.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.v6.widget.recyclerView.IViewHolder
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewBinder
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.AgendaItemBinding
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.widget.itemtouch.Extension
import com.cyrozo.ixrodex.widget.itemtouch.ItemTouchHelperExtension

/**
 * ViewBinder for Agenda Item
 */
abstract class AgItemBinder : TreeViewBinder<AgItemBinder.ViewHolder>() {
    /**
     * Assigned from the row's context at the start of each bindView, so calling updateActionBtn
     * before any bindView throws because the property is still uninitialised.
     */
    lateinit var context: Context

    override val layoutId: Int get() = R.layout.agenda_item

    override fun provideViewHolder(itemView: View): ViewHolder = ViewHolder(AgendaItemBinding.bind(itemView))

    /**
     * Re-applies the swipe action colour and label from the binding's current item, so it only
     * works after bindView has set holder.binding.ag. A subclass can call it to refresh the action
     * after isMyAgenda changes without rebinding the whole row.
     */
    fun updateActionBtn(holder: ViewHolder) {
        if (holder.binding.ag!!.data.isMyAgenda) {
            holder.binding.mActionContainer.setBackgroundColor(holder.itemView.context.getColorExt(R.color.agenda_btn_remove))
            holder.binding.tvDelete.text = context.getString(R.string.ag_remove_from_agenda)
        } else {
            holder.binding.mActionContainer.setBackgroundColor(holder.itemView.context.getColorExt(R.color.agenda_btn_add))
            holder.binding.tvDelete.text = context.getString(R.string.ag_add_to_agenda)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(holder: ViewHolder, position: Int, node: TreeNode<*>) {
        // The cast throws if a node holding other content is routed to this binder.
        val agItem: AgItem = node.content as AgItem
        context = holder.binding.root.context
        //region DATE   last item
        if (!node.isLeaf || node.isRoot) {
            holder.binding.line.visibility = View.INVISIBLE
            holder.binding.date.visibility = View.VISIBLE

            // The group named "Agenda not yet finalized" keeps its row but hides its date.
            if ("Agenda not yet finalized" == agItem.data.name) {
                holder.binding.date.visibility = View.INVISIBLE
            } else {
                holder.binding.date.visibility = View.VISIBLE
            }

        } else {
            holder.binding.line.visibility = View.VISIBLE
            holder.binding.date.visibility = View.INVISIBLE
        }
        //endregion

        holder.binding.ag = agItem

        holder.binding.btn.visibility = View.VISIBLE
        // A full entry not already in the user's agenda shows "Full", even when it has a roomId.
        // Otherwise an entry with a room shows "Go", and with neither the button is hidden but
        // still takes its space.
        if (agItem.data.isFull == true && !agItem.data.isMyAgenda) {
            holder.binding.icon.setImageDrawable(context.getDrawable(R.drawable.agenda_is_full))
            holder.binding.label.text = "Full"
        } else if (!agItem.data.roomId.isNullOrEmpty()) {
            holder.binding.icon.setImageDrawable(context.getDrawable(R.drawable.ag_menu_map))
            holder.binding.label.text = "Go"
        } else {
            holder.binding.btn.visibility = View.INVISIBLE
        }
        val tagItemList = agItem.data.tagItemList

        val colorBlock = holder.binding.colorBlock

        //region Update Delete Action
        if (agItem.data.isMyAgenda) {
            holder.binding.mActionContainer.setBackgroundColor(holder.itemView.context.getColorExt(R.color.agenda_btn_remove))
            holder.binding.tvDelete.text = context.getString(R.string.ag_remove_from_agenda)
        } else {
            holder.binding.mActionContainer.setBackgroundColor(holder.itemView.context.getColorExt(R.color.agenda_btn_add))
            holder.binding.tvDelete.text = context.getString(R.string.ag_add_to_agenda)
        }
        //endregion


        createColorTag(colorBlock, tagItemList)

        // Listeners are replaced on every bind, so recycled rows call back with the item they
        // currently show.
        holder.binding.btn.setOnClickListener {
            onGoBtnClick(agItem.data)
        }
        holder.binding.mActionContainer.setOnClickListener {
            onUpdateAgendaClick(agItem.data, holder)
        }
        holder.binding.contentBody.setOnClickListener {
            onItemClick(agItem.data)
        }
    }

    /**
     * Subclasses decide what a tap on the row body, the swipe action or the Go/Full button does.
     */
    abstract fun onItemClick(data: AgendaVo)
    abstract fun onUpdateAgendaClick(agenda: AgendaVo, holder: ViewHolder)
    abstract fun onGoBtnClick(data: AgendaVo)

    /**
     * Holds the generated binding and reports the swipe geometry that AgendaTouchCallback uses.
     */
    class ViewHolder(val binding: AgendaItemBinding) : IViewHolder(binding.root), Extension {
        // Read once when the holder is created, so the two meeting switches below stay fixed for
        // the holder's lifetime even if the current meeting's settings change.
        var meeting: V62Meeting = CXGlobalTools.getCurrentMeeting()
        private val isAgendaExtension = meeting.isAgendaExtension
        private val allowRemoveAgenda = meeting.isMyAgendaTurnOn
        // Measured width of the action panel, which is zero before layout; the touch callback
        // limits sliding to this width.
        override fun getActionWidth(): Float = binding.mActionContainer.width.toFloat()

        // Returns no movement for full entries, or when agenda extension or agenda removal is
        // switched off, which disables both drag and swipe for the row.
        fun getMovementFlags(): Int {
            return if (binding.ag!!.data.isFull != true && isAgendaExtension && allowRemoveAgenda)
                // drag up/down, swipe towards start
                ItemTouchHelperExtension.Callback.makeMovementFlags(3, 16)
            else 0
        }

    }

}
