/*
 * Shows agenda detail actions as rows of icon and name. Render code supplies the rows through
 * setData, and a subclass decides what a tap does by implementing onItemClick, which receives the
 * AgendaMenu bound to that row.
 */
package com.cyrozo.ixrodex.temp.agenda.detail

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrozo.ixrodex.databinding.AgendaMenuItemBinding

abstract class AgDetailBtnAdapter : RecyclerView.Adapter<AgDetailBtnAdapter.ViewHolder>() {
    /**
     * Read-only view of the backing list, not a copy.
     */
    val menuList: List<AgendaMenu> get() = mutableMenuList
    private val mutableMenuList = ArrayList<AgendaMenu>()

    /**
     * Copies the given elements in, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setData(list: List<AgendaMenu>) {
        mutableMenuList.clear()
        mutableMenuList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AgendaMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mutableMenuList[position]
        holder.binding.icon.setImageResource(item.resId)
        holder.binding.name.text = item.name
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int {
        return mutableMenuList.size
    }

    abstract fun onItemClick(item: AgendaMenu)

    class ViewHolder(val binding: AgendaMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}
