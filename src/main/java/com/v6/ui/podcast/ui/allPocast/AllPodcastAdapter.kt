/*
 * Backs a podcast list screen: setData replaces the rows and redraws, and onBindViewHolder fills
 * one reused PodHolder per visible row. Subclasses supply the click action through onItemClicked,
 * which receives the tapped holder. The holder's dataItem is the record most recently bound to it.
 */
package com.v6.ui.podcast.ui.allPocast

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import pellara.widget.CTextView
import pellara.widget.utils.CAppTime

import com.ixrodex.aws.R
import com.v6.ui.DataBinder
import com.v6.ui.podcast.data.DataItem
import com.v6.utils.extFun.getColorExt

abstract class AllPodcastAdapter : RecyclerView.Adapter<AllPodcastAdapter.PodHolder>() {
    var mList: MutableList<DataItem> = mutableListOf()

    /**
     * Copies the incoming list, so later changes to the caller's list do not reach the adapter,
     * then redraws every row.
     */
    fun setData(list: List<DataItem>) {
        mList = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pod_pod_item, parent, false)
        return PodHolder(view).apply {
            // The listener is attached once per created view and passes the holder itself, so the
            // subclass reads holder.dataItem at click time; that is the item currently bound, even
            // after recycling.
            view.setOnClickListener {
                onItemClicked(this)
            }
        }
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: PodHolder, position: Int) {
        holder.bind(mList[position])
        // Both branches set a colour because recycled views keep their old background. Rows 0, 2,
        // 4 are light grey and rows 1, 3 are white.
        if (position % 2 == 0) {
            holder.view.setBackgroundColor(holder.view.context.getColorExt(R.color.app_c_grey_light))
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    abstract fun onItemClicked(viewHolder: PodHolder)

    class PodHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val context by lazy { view.context }

        // This is assigned only in bind, so reading it before the first bind throws.
        lateinit var dataItem: DataItem

        fun bind(dataItem: DataItem) {
            this.dataItem = dataItem
            itemView.run {
                val picView = findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_pic)
                DataBinder.setRoundedCornerImage(picView, dataItem.image)

                findViewById<CTextView>(com.cyrozo.ixrodex.R.id.title).text = dataItem.title
                findViewById<CTextView>(com.cyrozo.ixrodex.R.id.description).text = dataItem.description

                // A null episode array counts as zero. The count is used both to choose the plural
                // form and as the number shown, so 1 and 3 can pick different wordings.
                val size = dataItem.newsArr?.size ?: 0

                findViewById<CTextView>(com.cyrozo.ixrodex.R.id.sub_title).run {
                    text = this@PodHolder.context.resources.getQuantityString(R.plurals.num_of_episode, size, size)
                }

                val passTime = CAppTime.calculatePassTimeIgnoreTimeZone(dataItem.dateCreated)
                findViewById<CTextView>(com.cyrozo.ixrodex.R.id.publish).run {
                    text = this@PodHolder.context.getString(R.string.pod_publish, passTime)
                }

            }
        }
    }
}
