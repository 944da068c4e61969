/*
 * Hosts two tab fragments, all podcasts and the playlist, switches between them with two buttons,
 * and shares one swipe-refresh that reloads whichever tab is visible. On start it hands a service
 * connection to MusicService. Once connected, the service's session token attaches a
 * MediaControllerCompat to the activity and exposes its transport controls. Pull-to-refresh is
 * enabled only while the app bar offset is non-negative, and an ACTION_DRAG_LIST local broadcast
 * suspends it for 2500 ms. onDestroy unregisters that receiver and unbinds the connection.
 */
package com.v6.ui.podcast.ui

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.design.widget.AppBarLayout
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.ui.podcast.MusicService
import com.v6.ui.podcast.ui.allPocast.AllPodcastPage
import com.v6.ui.podcast.ui.playList.MyPlayListPage
import com.v6.utils.CXGlobalTools

import kotlinx.android.synthetic.main.podcast_activity.*

private const val STATE_INDEX = "index"
/**
 * Local broadcast action; when this activity receives it, pull-to-refresh is paused.
 */
const val ACTION_DRAG_LIST = "ACTION_DRAG_LIST"

class PodcastActivity : BaseActivity() {

    /**
     * Assigned only in connectToSession, so reading it before the service connects throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controls: MediaControllerCompat.TransportControls
    /**
     * Stays null until the service connects; it is written both in onServiceConnected and in
     * connectToSession.
     */
    var sessionToken: MediaSessionCompat.Token? = null

    /**
     * [pageIndex] represents the tab selected, 0 for all podcasts; 1 for my playlist
     */
    var pageIndex = 0

    /**
     * Kept so that onDestroy can unregister the receiver created in onCreate.
     */
    private var dragReceiver: BroadcastReceiver? = null

    /**
     * Class for interacting with the main interface of the service.
     */
    private val con by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes the binder is MusicService.LocalBinder; any other binder type
                // throws ClassCastException.
                val binder = (service as MusicService.LocalBinder)
                sessionToken = binder.service.mediaSession.sessionToken
                connectToSession(binder.service.mediaSession.sessionToken)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
    }

    internal fun connectToSession(token: MediaSessionCompat.Token) {
        // Only the first token creates a controller; later connections reuse the existing one,
        // while sessionToken is still overwritten.
        if (MediaControllerCompat.getMediaController(this) == null) {
            MediaControllerCompat.setMediaController(
                this,
                MediaControllerCompat(this, token)
            )
        }
        sessionToken = token
        val mediaController = MediaControllerCompat.getMediaController(this)
        controls = mediaController.transportControls
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, passing the lazily created connection to MusicService.
        MusicService.openConnection(this, con)
    }

    override fun onDestroy() {
        super.onDestroy()
        dragReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        dragReceiver = null
        // unbindService throws IllegalArgumentException for a connection that is not bound; the
        // catch lets destruction continue.
        try {
            unbindService(con)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.podcast_activity)
        val liveMeeting = CXGlobalTools.getCurrentMeeting()
        title_bar.setMainTitle(R.string.pod_title)
        title_bar.setMinorTitle(liveMeeting.getName())
        // The starting tab comes from the extra that start() puts; it defaults to 0 (all podcasts)
        // when absent.
        pageIndex = intent.getIntExtra(STATE_INDEX, 0)

        val allPodcast = AllPodcastPage()
        val myPlaylist = MyPlayListPage()
        // Keeps the toggle in step with the initial tab; with index 0 the playlist button stays
        // unchecked.
        my.isChecked = pageIndex == 1
        // pageIndex picks which of the two fragments is shown first, so it must be 0 or 1.
        loadMultipleRootFragment(
            R.id.content_body,
            pageIndex,
            allPodcast,
            myPlaylist
        )

        setTitleAndDesc(pageIndex)

        all.setOnClickListener {
            // Tapping the tab that is already shown returns early, so no reload happens.
            if (pageIndex == 0) return@setOnClickListener
            showHideFragment(allPodcast, myPlaylist)
            pageIndex = 0
            setTitleAndDesc(0)
            // Switching tabs always refetches the newly shown page.
            allPodcast.fetchRemoteData()
        }

        my.setOnClickListener {
            if (pageIndex == 1) return@setOnClickListener
            showHideFragment(myPlaylist, allPodcast)
            pageIndex = 1
            setTitleAndDesc(1)
            myPlaylist.fetchRemoteData()
        }


        swipeRefresh_layout.setProgressViewOffset(true, -20, 100)

        // Refresh is allowed only at offset 0, with the app bar fully expanded; any collapse gives
        // a negative offset and disables it.
        val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            swipeRefresh_layout.isEnabled = i >= 0
        }
        appbar_layout.addOnOffsetChangedListener(listener)

        swipeRefresh_layout.setOnRefreshListener {
            // Shared callback that stops the spinner once whichever page is visible finishes
            // fetching.
            val onComplete = { swipeRefresh_layout.isRefreshing = false }
            if (pageIndex == 0) {
                allPodcast.fetchRemoteData(onComplete)
            } else {
                myPlaylist.fetchRemoteData(onComplete)
            }
        }

        // While a list is dragged, pull-to-refresh is switched off for a short time
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // With the listener detached, app bar movement during a drag cannot re-enable
                // refresh. After 2500 ms it is reattached and refresh follows the current offset.
                appbar_layout.removeOnOffsetChangedListener(listener)
                swipeRefresh_layout.isEnabled = false
                appbar_layout.postDelayed(object : Runnable {
                    override fun run() {
                        appbar_layout.addOnOffsetChangedListener(listener)
                        // top >= 0 mirrors the listener's offset rule, so refresh resumes only
                        // when the bar is expanded.
                        swipeRefresh_layout.isEnabled = appbar_layout.top >= 0
                    }
                }, 2500)
            }
        }
        // Registered with the local manager, so only broadcasts sent inside this process reach it.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter(ACTION_DRAG_LIST))
        dragReceiver = receiver
    }

    private fun setTitleAndDesc(index: Int) {

        // Any index other than 0 or 1 leaves the header text unchanged.
        when (index) {
            0 -> {
                pod_main_title.text = getString(R.string.pod_title)
                pod_main_desc.text = getString(R.string.pod_pod_main_desc)
            }
            1 -> {
                pod_main_title.text = getString(R.string.pod_playlist_title)
                pod_main_desc.text = getString(R.string.pod_playlist_desc)
            }
        }
    }

    companion object {
        /**
         * With a null context the intent is built but nothing is started.
         */
        fun start(context: Context?, index: Int) {
            val intent = Intent(context, PodcastActivity::class.java)
            intent.putExtra(STATE_INDEX, index)
            context?.startActivity(intent)
        }
    }

}
