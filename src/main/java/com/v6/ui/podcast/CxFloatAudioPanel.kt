/*
 * A floating panel that shows and controls a media session through a MediaControllerCompat.
 * connectToSession must run first: it builds the controller, attaches the click listeners,
 * registers the callback and copies the current state and metadata into the views. After that, the
 * callback keeps the views up to date. While the session is playing, a single-thread scheduled
 * executor posts the progress task to the main Handler about once a second. Detaching from the
 * window unregisters the callback and shuts the executor down.
 */
package com.v6.ui.podcast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.constraint.ConstraintLayout
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView

import pellara.widget.CTextView

import com.v6.BaseActivity
import com.v6.ui.DataBinder
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.ui.podcast.floatWindow.dismissFloatWindow
import com.v6.ui.podcast.player.MusicSource
import com.cyrozo.ixrodex.R

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CxFloatAudioPanel constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The cast happens during construction, so inflating this view with a context that is not an
     * Activity throws ClassCastException.
     */
    private var activity: Activity = context as Activity
    private val tag = "Player"
    /**
     * Assigned only in connectToSession when the token is non-null; controls and the panel click
     * listener read it, and both are set up only after that assignment.
     */
    private lateinit var controllerCompat: MediaControllerCompat

    /**
     * Shut down by disconnect and never recreated, so from then on scheduleSeekbarUpdate schedules
     * nothing.
     */
    private val mExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Handle of the current periodic task, kept so it can be cancelled before a new one is
     * started.
     */
    private var mScheduleFuture: ScheduledFuture<*>? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so
     * mUpdateProgressTask runs there and not on the executor thread.
     */
    private val mHandler = Handler()

    /**
     * Period between progress ticks, in milliseconds; the first tick comes after
     * PROGRESS_UPDATE_INITIAL_INTERVAL, 100 ms.
     */
    private val PROGRESS_UPDATE_INTERNAL: Long = 1000
    private val PROGRESS_UPDATE_INITIAL_INTERVAL: Long = 100
    private val mUpdateProgressTask = Runnable { this.updateProgress() }

    private val callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            Log.d(tag, "onPlay back" +
                    "state changed" + when (state.state) {
                PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                else -> "UNKNOWN_STATE"
            }
            )
            // updatePlaybackState decides both the button icon and whether the progress timer
            // runs.
            updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata is ignored, so the views keep the last title, subtitle and image.
            metadata?.let {
                updateMediaDescription(metadata.description)
                updateDuration(metadata)
            }
        }
    }

    private fun initEvent(context: Context) {
        /*为播放按钮（R.id.pod_btn_play）设置点击监听器，
        根据当前的播放状态执行播放、暂停或准备操作。*/
        findViewById<ImageView>(R.id.pod_btn_play).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the controller registered on the activity, not controllerCompat. If none
                // is registered, pbState is null, no branch matches and the click does nothing.
                val mController = MediaControllerCompat.getMediaController(context as Activity)
                val pbState = mController?.getPlaybackState()
                when (pbState?.state) {
                    PlaybackStateCompat.STATE_PAUSED -> {
                        controls.play ()
                        findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_stop)
                    }
                    PlaybackStateCompat.STATE_STOPPED -> {
                        // From STOPPED, the demo media is prepared by its media id before play is
                        // sent, and a BaseActivity host then calls dismissFloatWindow.
                        controls.prepareFromMediaId(MusicSource.getDemoMedia().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),Bundle())
                        //刷新ui
                        controls.play()
                        findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_stop)
                        if (context is BaseActivity) {
                            context.dismissFloatWindow()
                        }

                    }
                    PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                        controls.pause()
                        findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_play_big)
                    }
                    // NONE only prepares and leaves the icon unchanged. ERROR, REWINDING and the
                    // other states have no branch, so the click is ignored.
                    PlaybackStateCompat.STATE_NONE -> {
                        controls.prepare()
                    }
                }
            }
        })
        // Tapping the panel itself opens the news detail for the id stored under the custom
        // "METADATA_NEW_ID_KEY". Nothing happens if the metadata or the id is missing.
        this.setOnClickListener{
            run {
                val metaData = controllerCompat.metadata
                metaData?.let{
                    val curId = metaData.getString("METADATA_NEW_ID_KEY")
                    curId?.let {
                        NewsDetailActivity.startById(getContext(), curId, false)
                    }

                }
            }
        }
    }
    fun connectToSession(token: MediaSessionCompat.Token?) {
        // A null token leaves the panel unconnected, with no listeners, callback or controller.
        if (token == null) {
            return
        }
        controllerCompat = MediaControllerCompat(activity, token)
        // Right after the assignment isInitialized is always true, so this returns whenever the
        // session has no metadata, before listeners, callback registration and view updates.
        if (this::controllerCompat.isInitialized && controllerCompat.metadata == null) {
            return
        }
        val context = this.context
        initEvent(context)
        // Registering on the activity is what lets the play button and updateProgress find this
        // controller through getMediaController.
        MediaControllerCompat.setMediaController(activity, controllerCompat)
        controllerCompat.registerCallback(callback)
        val state: PlaybackStateCompat? = controllerCompat.getPlaybackState()
        updatePlaybackState(state)
        var metadata = controllerCompat.getMetadata()
        if (metadata != null) {
            updateMediaDescription(metadata.description)
            updateDuration(metadata)
            DataBinder.setImageUrl(findViewById<ImageView>(R.id.pod_image), metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
        }
        updateProgress()
        // When the state is PLAYING, updatePlaybackState has already scheduled the timer; the
        // second call cancels that one first, so only one timer runs.
        if (state != null && (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate()
        }
        else {
            metadata = MusicSource.getDemoMedia()
        }
    }

    private fun scheduleSeekbarUpdate() {
        // Cancelling first means repeated calls never leave two periodic tasks posting ticks.
        stopSeekbarUpdate()
        if (!mExecutorService.isShutdown) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                {
                    // The executor thread only posts; the work runs on the Handler's thread, where
                    // the views may be touched.
                    mHandler.post(mUpdateProgressTask)
                },
                PROGRESS_UPDATE_INITIAL_INTERVAL,
                PROGRESS_UPDATE_INTERNAL,
                TimeUnit.MILLISECONDS
            )
        }
    }
    /**
     * PLAYING starts the timer and shows the stop icon. BUFFERING, PAUSED, NONE and STOPPED stop
     * the timer and show the play icon. Other states leave both unchanged, and null is ignored.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }

        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                scheduleSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_stop)
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
                stopSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_play_big)
            }
            PlaybackStateCompat.STATE_NONE,PlaybackStateCompat.STATE_STOPPED-> {
                stopSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_play_big)
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                stopSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(com.ixrodex.aws.R.drawable.pod_btn_play_big)
            }


        }
    }

    private fun stopSeekbarUpdate() {
        // cancel(false) lets a tick that is already running finish. The call does nothing when no
        // task was ever scheduled.
        mScheduleFuture?.cancel(false)
    }

    /**
     * Returns early when the activity has no controller or the controller has no playback state.
     */
    private fun updateProgress() {
        val mediaController: MediaControllerCompat = MediaControllerCompat.getMediaController(activity) ?: return
        val state: PlaybackStateCompat = mediaController.playbackState ?: return
        val currentPosition = state.position
        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position.
            val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
            // Worked example: position 30000 ms, last update 2500 ms ago, speed 1.0 gives 30000 +
            // 2500 × 1 = 32500. Because of toInt, speed 1.5 counts as 1 and 0.5 counts as 0.
            currentPosition + timeDelta.toInt() * state.playbackSpeed.toInt()
        }
    }
    private fun updateDuration(metadata: MediaMetadataCompat?) {
        if (metadata == null) {
            return
        }
        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
    }

    /**
     * The title goes to the album view and the subtitle to the name view. A null iconBitmap clears
     * the image, and a null description leaves all three views unchanged.
     */
    private fun updateMediaDescription(description: MediaDescriptionCompat?) {
        if (description == null) {
            return
        }

        findViewById<CTextView>(R.id.album).text = description.title
        findViewById<CTextView>(R.id.name).text = description.subtitle
        findViewById<ImageView>(R.id.pod_image).setImageBitmap(description.iconBitmap)
    }
    override
    fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A panel that is detached and later reattached keeps no callback and a shut-down executor
        // unless it is connected again.
        disconnect()
    }

    fun disconnect() {
        if (this::controllerCompat.isInitialized) {
            controllerCompat.unregisterCallback(callback)
        }
        stopSeekbarUpdate()
        mExecutorService.shutdown()
    }
    /**
     * The value is read once and cached, so it keeps the transport controls of the first
     * controller even if connectToSession later replaces controllerCompat.
     */
    private val controls by lazy {
        controllerCompat.transportControls
    }
    /**
     * On each visibility change the album art is reloaded from the metadata URI, but only when the
     * panel is connected and the host is a BaseActivity that is not destroyed.
     */
    override fun onVisibilityChanged(changedView: View?, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if(context != null){
            if(this::controllerCompat.isInitialized){
                if(context is BaseActivity) {
                    if(!(context as BaseActivity).isDestroyed) {
                        val metaData = controllerCompat.metadata
                        metaData?.let {
                            DataBinder.setImageUrl(
                                findViewById(R.id.pod_image),
                                metaData.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                            )
                        }
                    }
                }

            }
        }
    }
}
