/*
 * Shows one podcast album and lets the user change its subscription and its episodes' playlist
 * state, reporting each successful change back to the caller as an activity result. onCreate reads
 * the album from the intent and wires the list and header. showAlbum redraws everything from the
 * single album field, so each handler changes album (or one of its items) and then calls
 * showAlbum. Network calls go through PodcastApi and are registered with addDisposable. A JSON
 * reply counts as success unless isFailed finds its result is "failed", and a playlist change is
 * followed by a reload that swaps in the server's copy of the album.
 */
package com.v6.ui.podcast.ui.album

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import pellara.widget.CTextView

import com.google.gson.JsonObject
import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.ui.DataBinder
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.ui.podcast.data.DataItem
import com.v6.ui.podcast.data.NewsArrItem
import com.v6.ui.podcast.data.PodcastApi
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.ui.podcast.ui.download.weight.ProgressButton
import com.v6.widget.title.TitleBar

/**
 * Intent extra key used both for the album passed in and for the updated album sent back by
 * setChangedResult.
 */
const val KEY_ALBUM_DATA = "KEY_ALBUM_DATA"
/**
 * Set after any successful subscribe, playlist or reload change, not only subscription ones.
 */
const val RESULT_CODE_SUBSCRIBE = 1001

/**
 * One podcast (album) with its episodes, started with a DataItem under [KEY_ALBUM_DATA]. The
 * header subscribes or unsubscribes; each episode opens its news detail, goes on or off the
 * playlist, or downloads. Any change returns [RESULT_CODE_SUBSCRIBE] with the album as it is now.
 */
class AlbumActivity : BaseActivity() {

    private val api = PodcastApi()
    private lateinit var album: DataItem

    private val adapter: AlbumAdapter = object : AlbumAdapter() {
        override fun onItemAddBtnClicked(data: NewsArrItem) {
            togglePlaylist(data)
        }

        override fun onItemClicked(data: NewsArrItem) {
            NewsDetailActivity.startById(this@AlbumActivity, data.id, false)
        }

        // The download case looks up btn_download inside the holder's view, so it acts on the
        // button currently shown for that row.
        override fun onItemDownloadClicked(viewHolder: AlbumHolder) {
            onDownloadClicked(viewHolder.view.findViewById(R.id.btn_download))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: DataItem? = intent.getParcelableExtra(KEY_ALBUM_DATA)
        // Without an album there is nothing to show, so the activity closes before setContentView
        // and album is never assigned.
        if (data == null) {
            finish()
            return
        }
        album = data
        setContentView(R.layout.pod_album_activity)
        findViewById<TitleBar>(R.id.title_bar).run {
            setHasBackBtn(true)
            setMainTitle(R.string.pod_title)
        }
        findViewById<RecyclerView>(R.id.pod_album_list).run {
            layoutManager = LinearLayoutManager(this@AlbumActivity)
            adapter = this@AlbumActivity.adapter
        }
        findViewById<View>(R.id.pod_album_subscribe).setOnClickListener { toggleSubscribe() }
        showAlbum()
    }

    private fun showAlbum() {
        DataBinder.setRoundedCornerImage(findViewById<ImageView>(R.id.pod_album_pic), album.image)
        findViewById<CTextView>(R.id.pod_album_title).text = album.title
        findViewById<CTextView>(R.id.pod_album_desc).text = album.description
        // A null newsArr and an empty one both give size 0, which picks the plural quantity for
        // zero.
        val size = album.newsArr?.size ?: 0
        findViewById<CTextView>(R.id.pod_album_count).text =
                resources.getQuantityString(R.plurals.num_of_episode, size, size)
        findViewById<CTextView>(R.id.pod_album_subscribe).setText(
                if (album.is_subscribe) R.string.pod_subscribed else R.string.pod_subscribe)
        // The adapter gets a new mutable list, but the item objects are shared with album, which
        // is why togglePlaylist can flip isAdded on an item and simply redraw.
        adapter.setData((album.newsArr ?: emptyList()).toMutableList())
    }

    private fun toggleSubscribe() {
        // Requests the opposite of the current state; for example, a subscribed album (true) asks
        // the server to unsubscribe (false).
        val subscribe = !album.is_subscribe
        addDisposable(api.subscribePod(subscribe, album.id)
                .subscribe({
                    if (!isFailed(it)) {
                        // Uses the server's is_subscribe when the reply has it, otherwise assumes
                        // the request took effect.
                        album.is_subscribe = if (it.has("is_subscribe")) it.get("is_subscribe").asBoolean else subscribe
                        showAlbum()
                        setChangedResult()
                    }
                }, {
                    // On a network error the album is left unchanged and only a toast is shown.
                    it.printStackTrace()
                    toast(getString(R.string.pod_net_error))
                }))
    }

    private fun togglePlaylist(item: NewsArrItem) {
        addDisposable(api.addToPlaylist(!item.isAdded, item.id)
                .subscribe({
                    if (!isFailed(it)) {
                        // The flag is flipped locally only after a non-failed reply and redrawn at
                        // once; the reload below then replaces it with the server's data.
                        item.isAdded = !item.isAdded
                        showAlbum()
                        setChangedResult()
                        reloadAlbum()
                    }
                }, {
                    it.printStackTrace()
                    toast(getString(R.string.pod_net_error))
                }))
    }

    /**
     * Takes the album again from the server, so added dates and played marks are the server's.
     */
    private fun reloadAlbum() {
        addDisposable(api.getPodcasts()
                .subscribe({ gson ->
                    gson.data?.firstOrNull { it.id == album.id }?.let {
                        album = it
                        showAlbum()
                        setChangedResult()
                    }
                }, {
                    // Unlike the toggles, reload errors show no toast.
                    it.printStackTrace()
                }))
    }

    private fun isFailed(json: JsonObject): Boolean {
        // Only an explicit result of "failed" counts as failure, so a reply with no result field
        // is treated as success.
        if (json.has("result") && json.get("result").asString == "failed") {
            val message = json.get("message")?.asString
            // Falls back to the generic network error when message is missing or empty.
            toast(if (message.isNullOrEmpty()) getString(R.string.pod_net_error) else message)
            return true
        }
        return false
    }

    private fun setChangedResult() {
        // Each call overwrites the previous result, so the caller receives the album as it was
        // after the last successful change.
        setResult(RESULT_CODE_SUBSCRIBE, Intent().putExtra(KEY_ALBUM_DATA, album))
    }

    private fun onDownloadClicked(button: DownloaderButton) {
        // NONE or PAUSE starts the download, DONE asks before deleting it, and every other status
        // pauses.
        when (button.status) {
            ProgressButton.ButtonStatus.NONE, ProgressButton.ButtonStatus.PAUSE -> button.start()
            ProgressButton.ButtonStatus.DONE -> {
                AlertDialog.Builder(this)
                        .setMessage(R.string.pod_delete_download)
                        .setPositiveButton(R.string.pod_delete) { _, _ -> button.delete() }
                        .setNegativeButton(R.string.pod_cancel, null)
                        .show()
            }
            else -> button.pause()
        }
    }
}
