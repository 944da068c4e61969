/*
 * Lists an album's episodes in a RecyclerView and leaves click handling to a subclass through
 * three abstract callbacks. Click listeners are set once per view in onCreateViewHolder and read
 * holder.data only when clicked, so they follow whichever episode the holder was last bound to.
 * Rows alternate between light grey and white. Each row shows a playlist-added time and a played
 * label only for episodes on the playlist.
 */
package com.v6.ui.podcast.ui.album

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import pellara.widget.utils.CAppTime

import com.ixrodex.aws.R
import com.v6.ui.DataBinder
import com.v6.ui.podcast.data.NewsArrItem
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.getMediaTimeformatDuration
import kotlinx.android.synthetic.main.pod_album_item.view.*

// Adapter for album data

abstract class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {
    // setData replaces this wholesale and does not copy the list it is given.
    var mList: MutableList<NewsArrItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pod_album_item, parent, false)
        val holder = AlbumHolder(view)
        view.setOnClickListener { onItemClicked(holder.data) }
        view.btn_download.setOnClickListener { onItemDownloadClicked(holder) }
        view.btn_add.setOnClickListener { onItemAddBtnClicked(holder.data) }
        return holder
    }

    fun setData(list: MutableList<NewsArrItem>) {
        mList = list
        // Every row is redrawn, since no finer change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        holder.bind(mList[position])
        // Even positions (0, 2, 4) are light grey and odd ones white; both branches set a color,
        // so a recycled view never keeps the other one.
        if (position % 2 == 0) {
            holder.view.setBackgroundColor(holder.view.context.getColorExt(R.color.app_c_grey_light))
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    abstract fun onItemAddBtnClicked(data: NewsArrItem)

    abstract fun onItemClicked(data: NewsArrItem)

    abstract fun onItemDownloadClicked(viewHolder: AlbumHolder)

    class AlbumHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val context: Context by lazy { view.context }
        // Assigned in bind; the row listeners read it at click time.
        lateinit var data: NewsArrItem

        fun bind(newsArrItem: NewsArrItem) {
            data = newsArrItem
            itemView.title.text = data.title
            DataBinder.setRoundedCornerImage(
                itemView.pod_pic,
                data.image
            )
            val episodeIndex = data.episodeIndex
            itemView.description.text = data.description
            itemView.sub_title.text =
                context.resources.getString(R.string.pod_episode, episodeIndex.toString())
            itemView.publish.text = CxTimes.covertCustom(data.dateCreated,"MMMM d, yyyy")

            itemView.song_long.text =
                getMediaTimeformatDuration(data.duration.toLong())
            // The added-time text is worked out only for playlist items and is empty otherwise.
            val msgResult2 =
                if (data.isAdded) CAppTime.calculatePassTimeIgnoreTimeZone(data.addDateTime) else ""
            // The added text and the played label in textView11 are shown together only for
            // playlist items, and both are hidden otherwise.
            if (data.isAdded) {
                itemView.added_since.visibility = View.VISIBLE
                itemView.textView11.visibility = View.VISIBLE
                itemView.added_since.text =
                    context.resources.getString(R.string.pod_added, msgResult2)
            } else {
                itemView.added_since.text = ""
                itemView.added_since.visibility = View.GONE
                itemView.textView11.visibility = View.GONE
            }
            // For example, added and played gives "Played", added but not played gives "Unplayed",
            // and not added gives an empty label.
            val msgResult = if (data.isAdded) if (data.isPlayed) "Played" else "Unplayed" else ""
            // The label names the action a click will take: remove for an added episode, add for
            // any other.
            val msgResult3 = if (data.isAdded) "remove" else "+playlist"
            itemView.textView11.text = msgResult
            itemView.btn_add_text.text = msgResult3
            // Set on every bind, since a recycled row's button may still hold another episode's
            // URL.
            itemView.btn_download.setUrl(data.sourceUrl)
        }
    }
}
