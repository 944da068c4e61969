/*
 * Shows one news item in a ContentDetailFragment, taken either from a parcelable passed in the
 * intent or fetched by id through NewsApi. The companion helpers fill the "data", "newId",
 * "showComment" and "bundle" extras that onCreate reads. For podcast items, onPodcastData binds
 * MusicService, and the connection callback attaches a media controller before the fragment sets
 * up playback. While the activity is started, a local "next song" broadcast reloads the page when
 * the playing item's id changes. The playback checks compare the item's source_url with the
 * session metadata's media id.
 */
package com.v6.ui.news.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.util.Pair
import android.text.TextUtils
import android.view.View
import android.view.Window
import com.ixrodex.aws.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.v6.BaseActivity
import com.v6.BaseTitleActivity
import com.v6.dagger2.MeetingInjection
import com.v6.data.RemoteHelper
import com.v6.data.response.NewsItem
import com.v6.data.source.NewsApi
import com.v6.ui.podcast.MusicService
import com.v6.ui.podcast.floatWindow.FloatView
import com.v6.ui.podcast.floatWindow.dismissFloatWindow
import com.v6.ui.podcast.player.AudioFocusExoPlayerDecorator
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.Metric
import org.json.JSONObject

class NewsDetailActivity : BaseTitleActivity() {

    companion object {
        /**
         * Time of the last launch attempt, shared by every caller, used for a one-second debounce.
         */
        private var newTime = 0L

        /**
         * Does nothing unless the context is a BaseActivity. newTime is updated before the check,
         * so rejected taps also restart the window: with attempts at t, t+900 and t+1800, only the
         * first launches, because each later gap is 900 ms.
         */
        fun toContentDetail(context: Activity, data: NewsItem, share: View?, showComment: Boolean) {
            if (context !is BaseActivity) return
            val oldTime = newTime
            newTime = System.currentTimeMillis()
            if (newTime - oldTime < 1000) return
            Metric.init().clickAction(Metric.C_NEWS_CONTENT_DETAIL, data.title).commit()
            val i = Intent(context, NewsDetailActivity::class.java)
            i.putExtra("data", data)
            i.putExtra("showComment", showComment)
            // Either bar view may be absent, so each is added only when found, under the
            // platform's standard transition name.
            val statusBar: View? = context.findViewById(android.R.id.statusBarBackground)
            val navigationBar: View? = context.findViewById(android.R.id.navigationBarBackground)
            val pairs = ArrayList<Pair<View, String>>()
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
            }
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
            }
            // The shared-element animation is used only when a source view is given; otherwise a
            // plain start is made and the bar pairs are unused.
            if (share != null) {
                pairs.add(Pair.create(share, share.transitionName))
                context.startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(context, *pairs.toTypedArray()).toBundle())
            } else {
                context.startActivity(i)
            }
        }

        /**
         * Sends no "data" extra, so onCreate always fetches the item by id.
         */
        fun startById(context: Context, newId: String, showComment: Boolean) {
            val i = Intent(context, NewsDetailActivity::class.java)
            i.putExtra("newId", newId)
            i.putExtra("showComment", showComment)
            context.startActivity(i)
        }

        /**
         * Sends no "showComment" extra, so it reads as false; the bundle ends up in podcastBundle.
         */
        fun startByIdWithPlaylist(context: Context, newId: String, bundle: Bundle) {
            val i = Intent(context, NewsDetailActivity::class.java)
            i.putExtra("newId", newId)
            i.putExtra("bundle", bundle)
            context.startActivity(i)
        }
    }

    lateinit var mNewsApi: NewsApi
    /**
     * Assigned only in onServiceConnected; reading it before the service connects throws.
     */
    lateinit var exoPlayer: SimpleExoPlayer
    var fragment: ContentDetailFragment? = null
    /**
     * Set by connectToSession, so it is likewise unset until the service connects.
     */
    lateinit var controls: MediaControllerCompat.TransportControls
    var newsData: NewsItem? = null
    var podcastBundle: Bundle? = null
    private var showComment: Boolean = false
    var sessionToken: MediaSessionCompat.Token? = null

    /**
     * Created lazily once, so the same ServiceConnection instance is passed to both binding and
     * unbindService.
     */
    private val con by lazy {
        object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The casts assume the binder is MusicService.LocalBinder and that its player is
                // an AudioFocusExoPlayerDecorator; anything else throws ClassCastException.
                val binder = service as MusicService.LocalBinder
                sessionToken = binder.service.mediaSession.sessionToken
                exoPlayer = (binder.service.exoPlayer as AudioFocusExoPlayerDecorator)
                        .player
                // The controller must be attached before setupPodcast, because the fragment is set
                // up only after this call.
                connectToSession(binder.service.mediaSession.sessionToken)
                fragment?.setupPodcast()
            }
        }
    }

    /**
     * Reloads only when the session's "METADATA_NEW_ID_KEY" differs from the shown item's id, so
     * repeated broadcasts for the same item cause no fetch.
     */
    private val onNextSong: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val controller = MediaControllerCompat.getMediaController(this@NewsDetailActivity)
                if (controller != null) {
                    val metadata = controller.metadata
                    val id = metadata?.getString("METADATA_NEW_ID_KEY")
                    if (id != null && id != newsData?.id) {
                        loadDataFromRemote(id)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Metric.init().viewPage(Metric.P_NEWS_DETAIL).commit()
        titleVM.backBtnVisible.set(true)
        mNewsApi = MeetingInjection.get().newsApi
        val data = intent
        newsData = data.getParcelableExtra("data")
        val newId = data.getStringExtra("newId")
        podcastBundle = data.getBundleExtra("bundle")
        showComment = data.getBooleanExtra("showComment", false)
        // A passed item takes priority; the id is used only when no item came with the intent.
        if (newsData == null && !TextUtils.isEmpty(newId)) {
            newId.let { loadDataFromRemote(it) }
        } else if (newsData != null) {
            if (newsData!!.isPodcast) {
                // A podcast opened while offline is refetched through loadDataFromRemote, which
                // uses the cached-response header; online, the passed item is shown and bound
                // directly.
                if (!RemoteHelper.isNetworkAvailable()) {
                    loadDataFromRemote(newsData!!.id)
                } else {
                    setFragment()
                    onPodcastData(newsData)
                }
            } else {
                setFragment()
            }
        }
    }

    /**
     * Requires newsData to be non-null.
     */
    private fun setFragment() {
        fragment = ContentDetailFragment.newInstance(newsData!!, showComment)
        setDefaultFragment(fragment!!)
        titleVM.title.set(
                if (newsData!!.type == "uMessage" ||
                        newsData!!.type == "uImage") {
                    // Member post types take their title from the current meeting's header,
                    // falling back to "Member Discussion" when it is empty.
                    val newsHeader = CXGlobalTools.getCurrentMeeting().getNewsMemberPostHeaderTitle()
                    if (TextUtils.isEmpty(newsHeader)) "Member Discussion" else newsHeader
                } else {
                    "News"
                }
        )
    }

    fun loadDataFromRemote(newId: String) {
        // When online, the request is sent with "public, no-cache"; offline, "public, max-age=10".
        // The loading indicator opens on subscribe and closes on termination, after either success
        // or error.
        addDisposable(mNewsApi.getNewsById(newId, if (RemoteHelper.isNetworkAvailable()) "public, no-cache" else "public, max-age=10")
                .doOnSubscribe {
                    showLoading(true)
                }
                .doOnTerminate {
                    closeLoading()
                }
                .subscribe({
                    if (it != null) {
                        // newsData is replaced before the error check, so a "failed" response
                        // still becomes the current item.
                        newsData = it
                        if (!checkIsError(it)) {
                            fragment = ContentDetailFragment.newInstance(it, showComment)
                            // On the first load no fragment exists yet and it becomes the default;
                            // a later load, such as from a next-song broadcast, replaces the
                            // existing one.
                            if (findFragment(ContentDetailFragment::class.java) == null) {
                                setDefaultFragment(fragment!!)
                            } else replaceFragment(fragment!!, false)
                            onPodcastData(it)
                            // Unlike setFragment, this title ignores the meeting's header text.
                            titleVM.title.set(
                                    if (it.type == "uMessage" ||
                                            it.type == "uImage") {
                                        "Member Discussion"
                                    } else {
                                        "News"
                                    }
                            )
                        }
                    }
                }, {
                    showError(it)
                }))
    }

    /**
     * Binds only for podcast items; each call binds again with the same connection object.
     */
    fun onPodcastData(newsItem: NewsItem?) {
        if (newsItem?.isPodcast == true) {
            MusicService.openConnection(this, con)
        }
    }

    /**
     * Expects the error message to be JSON and shows its "jsonObject" field. If parsing throws,
     * the generic network error string is shown instead. Both dialogs finish the activity on OK.
     */
    fun showError(throwable: Throwable) {
        try {
            throwable.printStackTrace()
            showOKDialog("Data error", JSONObject(throwable.message).optString("jsonObject"), true, View.OnClickListener {
                finish()
            })

        } catch (e: Exception) {
            showOKDialog("", resources.getString(R.string.pod_net_error), false, View.OnClickListener {
                finish()
            })
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the item reports result "failed", after showing its message; an exception,
     * such as from null data, is also treated as an error. Both dialogs finish the activity on OK.
     */
    fun checkIsError(data: NewsItem?): Boolean {
        return try {
            if (data!!.result != null && "failed" == data.result) {
                showOKDialog("", data.message, true, View.OnClickListener { finish() })
                true
            } else {
                false
            }

        } catch (e: Exception) {
            showOKDialog("", e.message!!, true, View.OnClickListener { finish() })
            e.printStackTrace()
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so next-song updates are handled only
        // while the activity is visible.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(onNextSong, IntentFilter("ixrodex.podcast.next_song"))
    }

    override fun onStop() {
        super.onStop()
        // unbindService throws when nothing is bound, as for non-podcast items, so the failure is
        // caught and only logged.
        try {
            unbindService(con)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(onNextSong)
    }

    /**
     * True only when source_url matches the session's media id and the state is PLAYING or PAUSED.
     * A matching id with state STOPPED gives false, and a blank url gives false at once.
     */
    fun isPlayingCurrentMedia(): Boolean {
        val url = newsData?.source_url
        if (url.isNullOrBlank()) return false
        var controller: MediaControllerCompat? = MediaControllerCompat.getMediaController(this@NewsDetailActivity)

        if (controller == null && FloatView.shareParamsCache.isNotEmpty()) { //如果再次回到详情(重建服务)时
            val token = FloatView.shareParamsCache.entries.first().value?.token ?: return false
            controller = MediaControllerCompat(this, token)
        }

        val playbackState = controller!!.playbackState
        val metadata = controller.metadata
        return if (url == metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            (playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PLAYING
                    || playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        } else false
    }

    /**
     * When the shown item is the one playing, returns false so the base class does not treat it as
     * a float-view case; if the call came from an event, the float window is dismissed and
     * recreated with the given token. In every other case the decision is left to the base class.
     */
    override fun needPodcastFloatViewEvent(fromEvent: Boolean, token: MediaSessionCompat.Token?): Boolean {
        val url = newsData?.source_url
        var controller: MediaControllerCompat? = MediaControllerCompat.getMediaController(this@NewsDetailActivity)
        // With no controller attached, one is built from the first cached float-view token; it
        // returns false if that token is null.
        if (controller == null) {
            controller = MediaControllerCompat(this, FloatView.shareParamsCache.entries.first().value?.token
                    ?: return false)
        }
        return if (url != null && url == controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            if (fromEvent) {
                dismissFloatWindow()
                createFloatView(token)
            }
            false
        } else super.needPodcastFloatViewEvent(fromEvent, token)
    }

    /**
     * An already attached controller is kept, so the token is then ignored; controls always comes
     * from whichever controller is attached.
     */
    private fun connectToSession(token: MediaSessionCompat.Token) {
        if (MediaControllerCompat.getMediaController(this) == null) {
            MediaControllerCompat.setMediaController(this, MediaControllerCompat(this, token))
        }
        controls = MediaControllerCompat.getMediaController(this).transportControls
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the detail fragment as well, when one exists.
        fragment?.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Returns the larger of the measured heights of post_block and bottom_tab, e.g. 0 and 120 give
     * 120. Returns null if either view is missing or both measure 0.
     */
    override fun getBottomBarHeight(): Int? {
        val bottom = findViewById<View?>(R.id.post_block)?.measuredHeight
        val bottomBar = findViewById<View?>(R.id.bottom_tab)?.measuredHeight
        if (bottom != null && bottomBar != null) {
            if (bottom == 0 && bottomBar == 0) {
                return null
            }
            return Math.max(bottom, bottomBar)
        }
        return null
    }
}
