/*
 * Binds group rows in the tree view by wrapping each inflated row in a data binding, then filling
 * it from the node's AgGroup and coloring its colorBlock from that group's tags.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.view.View
import com.v6.widget.recyclerView.IViewHolder
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewBinder
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.AgendaItemGroupBinding

class AgGroupBinder: TreeViewBinder<AgGroupBinder.ViewHolder>() {
    override val layoutId: Int
        get() = R.layout.agenda_item_group

    override fun provideViewHolder(itemView: View): ViewHolder {
        val binding = AgendaItemGroupBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun bindView(holder: ViewHolder, position: Int, node: TreeNode<*>) {
        // The cast throws if a node's content is not an AgGroup, so this binder should only
        // receive group nodes.
        holder.binding.ag = node.content as AgGroup
        createColorTag(holder.binding.colorBlock, (node.content as AgGroup).data.tagItemList)
    }

    class ViewHolder(val binding: AgendaItemGroupBinding) : IViewHolder(binding.root)
}
