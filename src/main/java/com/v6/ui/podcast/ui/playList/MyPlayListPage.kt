/*
 * Fragment that fetches the playlist through PodcastApi and shows it in a RecyclerView with an
 * ItemTouchHelper for reordering. During a drag, onMove works on fresh copies of the adapter's
 * list and keeps the pre-drag list in orderBeforeDrag. clearView then compares the episode ids and
 * sends the order only if they differ, keeping the old list so a refused or failed request can put
 * it back. A local broadcast receiver, registered with the view and unregistered when the view is
 * destroyed, reloads the list when episodes are played or playlists change elsewhere. Removal and
 * download actions are handled per row.
 */
package com.v6.ui.podcast.ui.playList

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

import pellara.widget.CTextView

import com.ixrodex.aws.R
import com.v6.BaseFragment
import com.v6.ui.news.detail.ACTION_ADDTOPLAY_STATUS
import com.v6.ui.news.detail.ACTION_PLAYED_PODCAST
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.ui.podcast.KEY_PLAY_QUEUE
import com.v6.ui.podcast.data.PlayListItem
import com.v6.ui.podcast.data.PodcastApi
import com.v6.ui.podcast.ui.ACTION_DRAG_LIST
import com.v6.ui.podcast.ui.PodcastActivity
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.ui.podcast.ui.download.weight.ProgressButton

/**
 * The "My playlist" tab of PodcastActivity: the caller's episodes in their order. A row plays its
 * episode with the rest of the list queued after it; the handle reorders, and the order is sent
 * when the row is dropped; remove takes the episode off the playlist.
 */
class MyPlayListPage : BaseFragment<PodcastActivity>() {

    /**
     * One API object for all of this page's requests.
     */
    private val api = PodcastApi()

    val adapter: MyPlayListAdapter = object : MyPlayListAdapter() {
        override fun onItemClicked(viewHolder: PodHolder) {
            val item = viewHolder.dataItem
            val bundle = Bundle()
            // The whole list, the tapped episode included, is copied into an ArrayList because
            // putParcelableArrayList takes that type.
            bundle.putParcelableArrayList(KEY_PLAY_QUEUE, ArrayList(mList))
            // The detail screen is opened by the episode's news id, falling back to its id.
            NewsDetailActivity.startByIdWithPlaylist(viewHolder.context, item.newsIdOrId(), bundle)
        }

        override fun onItemDragBtnClicked(viewHolder: PodHolder) {
            // Pull-to-refresh is paused while the row moves.
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(ACTION_DRAG_LIST))
            }
            // Needed because long-press dragging is switched off; without this call the handle
            // does nothing.
            itemTouchHelper.startDrag(viewHolder)
        }

        override fun onItemRemoveClicked(viewHolder: PodHolder) {
            removeFromPlaylist(viewHolder.dataItem)
        }

        override fun onItemDownloadClicked(viewHolder: PodHolder) {
            // The download button lives in the row's own view, so its status is read per row.
            val button = viewHolder.view.findViewById<DownloaderButton>(R.id.btn_download)
            onDownloadClicked(button)
        }
    }

    /**
     * The list as it was at the first move of the current drag; null when no drag has moved a row
     * yet. It stays intact because movedItem always builds a new list instead of changing this
     * one.
     */
    private var orderBeforeDrag: List<PlayListItem>? = null

    /**
     * Rows move only up and down; 0 as the swipe flag turns swiping off.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        // Dragging starts only from the handle (a long press on it).
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // A position of -1 means the row is between layouts, so the move is refused.
            if (from < 0 || to < 0) return false
            // Only the first move of a drag takes the snapshot, so later moves cannot overwrite
            // it.
            if (orderBeforeDrag == null) orderBeforeDrag = adapter.mList
            adapter.mList = movedItem(adapter.mList, from, to)
            // The adapter is told about this single move so the row animates instead of the list
            // being rebound.
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // A drag that never moved a row leaves no snapshot and ends here.
            val before = orderBeforeDrag ?: return
            orderBeforeDrag = null
            // Rows are rebound so the stripes follow the new positions.
            adapter.notifyDataSetChanged()
            // Ids are compared rather than item objects, so a row dragged away and back, such as
            // [a, b, c] moved 0 to 2 and then 2 to 0, sends nothing.
            if (before.map { it.newsIdOrId() } != adapter.mList.map { it.newsIdOrId() }) {
                // The old order goes with the request so it can be restored if the server refuses.
                sendOrder(before)
            }
        }
    })

    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Played marks and playlist changes made elsewhere show at once.
            fetchRemoteData()
        }
    }

    override fun getLayout() = R.layout.pod_page_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.pod_list)
        list.layoutManager = LinearLayoutManager(context)
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
        // Attaching links the touch helper's callbacks to this list.
        itemTouchHelper.attachToRecyclerView(list)
        view.findViewById<CTextView>(R.id.pod_empty).setText(R.string.pod_playlist_empty)
        // The receiver listens for both played marks and playlist status changes.
        val filter = IntentFilter(ACTION_PLAYED_PODCAST)
        filter.addAction(ACTION_ADDTOPLAY_STATUS)
        LocalBroadcastManager.getInstance(view.context).registerReceiver(statusReceiver, filter)
        fetchRemoteData()
    }

    override fun onDestroyView() {
        // Unregistered with the view so the receiver does not outlive the list it refreshes.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(statusReceiver) }
        super.onDestroyView()
    }

    /**
     * Loads the playlist again; [onComplete] runs when the request ends, with or without data.
     */
    fun fetchRemoteData(onComplete: () -> Unit = {}) {
        addDisposable(api.getPlayList()
                .doFinally { onComplete() }
                .subscribe({
                    showData(it.data)
                }, {
                    it.printStackTrace()
                    if (isAdded) toast(getString(R.string.pod_net_error))
                }))
    }

    private fun showData(list: List<PlayListItem>) {
        adapter.setData(list)
        mView?.findViewById<View>(R.id.pod_empty)?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun removeFromPlaylist(item: PlayListItem) {
        // false here asks for the episode to be taken off, not added.
        addDisposable(api.addToPlaylist(false, item.newsIdOrId())
                .subscribe({
                    // A failure arrives as a normal response with result "failed"; any other body,
                    // even one without result, counts as success.
                    if (it.has("result") && it.get("result").asString == "failed") {
                        // The server's message is shown when there is one, otherwise the generic
                        // network error.
                        if (isAdded) toast(it.get("message")?.asString ?: getString(R.string.pod_net_error))
                    } else {
                        // The list is updated locally instead of reloaded; every row with the same
                        // id disappears.
                        showData(adapter.mList.filter { other -> other.newsIdOrId() != item.newsIdOrId() })
                    }
                }, {
                    it.printStackTrace()
                    if (isAdded) toast(getString(R.string.pod_net_error))
                }))
    }

    /**
     * Sends the new order; when the server refuses it, the list goes back to [before].
     */
    private fun sendOrder(before: List<PlayListItem>) {
        // The full list of ids is sent in display order, not just the moved row.
        addDisposable(api.podcastPlayListOrder(adapter.mList.map { it.newsIdOrId() })
                .subscribe({
                    if (it.has("result") && it.get("result").asString == "failed") {
                        // On refusal the pre-drag list is shown again, with no toast.
                        showData(before)
                    }
                }, {
                    it.printStackTrace()
                    showData(before)
                    if (isAdded) toast(getString(R.string.pod_net_error))
                }))
    }

    private fun onDownloadClicked(button: DownloaderButton) {
        // NONE and PAUSE start the download, DONE asks before deleting, and every other status
        // pauses.
        when (button.status) {
            ProgressButton.ButtonStatus.NONE, ProgressButton.ButtonStatus.PAUSE -> button.start()
            ProgressButton.ButtonStatus.DONE -> {
                // No dialog is built once the fragment has lost its context.
                val ctx = context ?: return
                AlertDialog.Builder(ctx)
                        .setMessage(R.string.pod_delete_download)
                        .setPositiveButton(R.string.pod_delete) { _, _ -> button.delete() }
                        .setNegativeButton(R.string.pod_cancel, null)
                        .show()
            }
            else -> button.pause()
        }
    }
}

/**
 * The playlist keeps the episode's news id; older entries carry it only as id.
 */
internal fun PlayListItem.newsIdOrId(): String = if (!newsId.isNullOrEmpty()) newsId else id

/**
 * The list with the item at [from] moved to [to], e.g. [a, b, c] from 0 to 2 gives [b, c, a].
 */
internal fun <T> movedItem(list: List<T>, from: Int, to: Int): List<T> {
    val moved = list.toMutableList()
    // Removing first means to counts in the shortened list, e.g. [a, b, c] from 2 to 0 becomes [a,
    // b] and then [c, a, b], the order notifyItemMoved expects.
    moved.add(to, moved.removeAt(from))
    return moved
}
