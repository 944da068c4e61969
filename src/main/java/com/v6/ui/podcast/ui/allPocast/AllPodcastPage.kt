/*
 * Fragment that asks PodcastVm for every podcast, hands the result to an AllPodcastAdapter inside
 * a RecyclerView, and shows or hides the empty-state label to match. A tapped row passes its
 * DataItem to AlbumActivity for a result. When the album returns with the subscribe code or
 * RESULT_OK, the whole list is fetched again, so the rows always come from the server and never
 * from local edits. fetchRemoteData runs once when the view is created and again on each such
 * return.
 */
package com.v6.ui.podcast.ui.allPocast

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import pellara.widget.CTextView

import com.ixrodex.aws.R
import com.v6.BaseFragment
import com.v6.ui.podcast.data.DataItem
import com.v6.ui.podcast.ui.PodcastActivity
import com.v6.ui.podcast.ui.PodcastVm
import com.v6.ui.podcast.ui.album.AlbumActivity
import com.v6.ui.podcast.ui.album.KEY_ALBUM_DATA
import com.v6.ui.podcast.ui.album.RESULT_CODE_SUBSCRIBE

/**
 * Request code for the album screen; onActivityResult acts only on results that carry this code.
 */
private const val REQUEST_ALBUM = 0x501

/**
 * The "All" tab of PodcastActivity: every podcast of the meeting; a row opens its album.
 */
class AllPodcastPage : BaseFragment<PodcastActivity>() {

    /**
     * Each fragment instance makes its own view model; nothing here shares it.
     */
    private val vm = PodcastVm()

    val adapter: AllPodcastAdapter = object : AllPodcastAdapter() {
        override fun onItemClicked(viewHolder: PodHolder) {
            val intent = Intent(context, AlbumActivity::class.java)
            // The row's DataItem goes into the intent as an extra, so it must be Parcelable or
            // Serializable to fit a putExtra overload.
            intent.putExtra(KEY_ALBUM_DATA, viewHolder.dataItem)
            // Started from the fragment rather than the activity, so the result comes back to this
            // fragment's onActivityResult.
            startActivityForResult(intent, REQUEST_ALBUM)
        }
    }

    override fun getLayout() = R.layout.pod_page_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.pod_list).run {
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, the list leaves scrolling to the layout around it.
            isNestedScrollingEnabled = false
            // The label is needed because inside run a bare adapter would mean the RecyclerView's
            // own property.
            adapter = this@AllPodcastPage.adapter
        }
        view.findViewById<CTextView>(R.id.pod_empty).setText(R.string.pod_all_empty)
        fetchRemoteData()
    }

    /**
     * Loads the podcasts again; [onComplete] runs when the request ends, with or without data.
     */
    fun fetchRemoteData(onComplete: () -> Unit = {}) {
        addDisposable(vm.loadAllpodcast()
                .doFinally { onComplete() }
                .subscribe({
                    // A missing data field counts as an empty list, so the empty label shows
                    // instead of nothing.
                    showData(it.data ?: emptyList())
                }, {
                    it.printStackTrace()
                    // The fragment may be detached by the time the error arrives, and getString
                    // would then throw.
                    if (isAdded) toast(getString(R.string.pod_net_error))
                }))
    }

    private fun showData(list: List<DataItem>) {
        adapter.setData(list)
        // mView may already be null if the response lands after the view is destroyed; the adapter
        // is still updated.
        mView?.findViewById<View>(R.id.pod_empty)?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A subscription or playlist change inside the album shows here on return.
        if (requestCode == REQUEST_ALBUM && (resultCode == RESULT_CODE_SUBSCRIBE || resultCode == Activity.RESULT_OK)) {
            fetchRemoteData()
        }
    }
}
