/*
 * Shows a podcast playlist in a RecyclerView and leaves the response to taps to a subclass through
 * four abstract callbacks. setData replaces the backing list and redraws every row.
 * onCreateViewHolder attaches the row, drag, download and remove listeners once per holder.
 * onBindViewHolder fills the holder through PodHolder.bind and stripes the row background. Each
 * callback receives the holder, whose dataItem is the item last bound to it, so a handler can read
 * that row's data.
 */
package com.v6.ui.podcast.ui.playList

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import pellara.widget.CTextView
import pellara.widget.utils.CAppTime

import com.ixrodex.aws.R
import com.v6.ui.DataBinder
import com.v6.ui.podcast.data.PlayListItem
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.getMediaTimeformatDuration

abstract class MyPlayListAdapter : RecyclerView.Adapter<MyPlayListAdapter.PodHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder; setData replaces it as a whole rather than
     * editing it in place.
     */
    var mList: List<PlayListItem> = mutableListOf()

    fun setData(list: List<PlayListItem>) {
        // Copies the caller's list, so later changes to that list reach the adapter only through
        // another setData call.
        mList = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pod_play_list_item, parent, false);
        val vh = PodHolder(view)
        // Listeners are attached once per holder rather than on each bind, because holders are
        // recycled. They pass the holder itself, so the handler sees whichever item is bound when
        // the tap happens.
        view.setOnClickListener {
            onItemClicked(vh)
        }
        view.findViewById<ImageView>(com.cyrozo.ixrodex.R.id.btn_drag).setOnLongClickListener {
            onItemDragBtnClicked(vh)
            // Returning true consumes the long press on the drag handle.
            return@setOnLongClickListener true
        }
        view.findViewById<DownloaderButton>(com.cyrozo.ixrodex.R.id.btn_download).setOnClickListener {
            onItemDownloadClicked(vh)
        }
        view.findViewById<LinearLayout>(com.cyrozo.ixrodex.R.id.btn_remove).setOnClickListener {
            onItemRemoveClicked(vh)
        }
        return vh
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: PodHolder, pos: Int) {
        holder.bind(mList[pos])
        // Stripes rows by position: rows 0, 2 and 4 get the light gray, and rows 1, 3 and 5 get
        // white. Both branches set a color, so a recycled view never keeps the shade of its
        // previous row.
        if (pos % 2 == 0) {
            holder.view.setBackgroundColor(holder.view.context.getColorExt(R.color.lightest_gray))
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    abstract fun onItemClicked(viewHolder: PodHolder)

    abstract fun onItemDragBtnClicked(viewHolder: PodHolder)

    abstract fun onItemRemoveClicked(viewHolder: PodHolder)

    abstract fun onItemDownloadClicked(viewHolder: PodHolder)


    class PodHolder(val view: View) : RecyclerView.ViewHolder(view) {

        // Assigned at the start of bind; reading it before the first bind throws
        // UninitializedPropertyAccessException.
        lateinit var dataItem: PlayListItem

        val context: Context by lazy {
            view.context
        }

        fun bind(dataItem: PlayListItem) {
            this.dataItem = dataItem
            itemView.findViewById<CTextView>(com.cyrozo.ixrodex.R.id.title).setText(dataItem.title)
            DataBinder.setRoundedCornerImage(
                itemView.findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_pic),
                dataItem.image
            )
            itemView.findViewById<CTextView>(com.cyrozo.ixrodex.R.id.sub_title).setText(dataItem.podcastName ?: "")
            itemView.findViewById<CTextView>(com.cyrozo.ixrodex.R.id.publish)
                    .setText(CxTimes.covertCustom(dataItem.dateCreated, "MMMM d, yyyy"))
            // duration is widened to Long before it is formatted as a media time string.
            itemView.findViewById<CTextView>(com.cyrozo.ixrodex.R.id.song_long)
                    .setText(getMediaTimeformatDuration(dataItem.duration.toLong()))

            // Relative age of the item, passed as the format argument of the pod_added string
            // resource.
            val timeAgoStr = CAppTime.calculatePassTimeIgnoreTimeZone(dataItem.dateCreated)
            itemView.findViewById<CTextView>(com.cyrozo.ixrodex.R.id.added_since).setText(
                    context.resources.getString(
                            R.string.pod_added,
                            timeAgoStr
                    )
            )

            val isPlayedStr = if (dataItem.isPlayed) "Played" else "Unplayed"
            itemView.findViewById<CTextView>(com.cyrozo.ixrodex.R.id.textView11).setText(isPlayedStr)

            // Gives the download button this row's source URL.
            itemView.findViewById<DownloaderButton>(com.cyrozo.ixrodex.R.id.btn_download).setUrl(dataItem.source)
        }
    }
}
