/*
 * Lists a fixed set of tags as menu rows, each showing the tag name and a color swatch. A tapped
 * row's tag goes to the subclass through onItemClick.
 */
package com.cyrozo.ixrodex.ui.main

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.agenda.TagItemListItem

abstract class MenuAdapter(private val tagItemList: List<TagItemListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_second_menu, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderHolder = holder as MenuViewHolder
        val tagItem = tagItemList[position]
        holderHolder.name.text = tagItem.tag
        // Empty colors are skipped and leave the swatch unchanged. Other values go to
        // Color.parseColor, which accepts a value like "#FF0000" and throws
        // IllegalArgumentException on a format it does not recognize.
        if (!TextUtils.isEmpty(tagItem.color)) {
            holderHolder.colorIcon.setBackgroundColor(Color.parseColor(tagItem.color))
        }
        holderHolder.itemView.setOnClickListener { onItemClick(tagItem) }
    }

    override fun getItemCount(): Int {
        return tagItemList.size
    }

    abstract fun onItemClick(tagItem: TagItemListItem)
}
