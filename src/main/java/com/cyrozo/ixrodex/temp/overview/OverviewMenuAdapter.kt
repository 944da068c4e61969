/*
 * Shows meeting menu entries as rows with an icon, a reminder count and a title, and passes the
 * tapped row's entry to the current click handler.
 */
package com.cyrozo.ixrodex.temp.overview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrozo.ixrodex.databinding.ItemMeetingMenuBinding

class OverviewMenuAdapter : RecyclerView.Adapter<OverviewMenuAdapter.ViewHolder>() {

    private var menuVoList: List<MeetingMenuVo> = ArrayList()

    var onItemClickListener: (MeetingMenuVo) -> Unit = {}

    /**
     * This only swaps the backing list and does not notify the adapter, so callers must refresh
     * the adapter afterwards for the rows to change.
     */
    fun setData(list: List<MeetingMenuVo>) {
        menuVoList = list
    }

    class ViewHolder(val binding: ItemMeetingMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMeetingMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menuVoList[position]
        holder.binding.apply {
            ivIcon.setImageResource(item.resId)
            remind.setRemind(item.remindCount)
            tvTitle.text = item.name
            // The handler property is read at tap time, so replacing it later also affects rows
            // that are already bound.
            root.setOnClickListener { onItemClickListener(item) }
        }
    }

    override fun getItemCount(): Int {
        return menuVoList.size
    }

}
