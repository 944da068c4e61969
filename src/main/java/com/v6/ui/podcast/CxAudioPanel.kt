/*
 * A podcast player panel that mirrors a media session's playback in its own views and sends the
 * user's taps back to it as transport controls. connectToSession must come first: it stores the
 * player and extras, binds a MediaControllerCompat to the hosting activity, wires the buttons and
 * seek bars, and registers the callback whose state and metadata events redraw the play button,
 * spinner and duration. While playing, a single-thread scheduler posts updateProgress to the main
 * thread once a second. Each update works out the position, fills the seek bars and time labels,
 * and reports reaching 80% and a change of track id. Detaching unregisters the callback and shuts
 * the scheduler down, and attaching again rebuilds them. The episode shown is contentData, matched
 * against the session by its source_url as media id.
 */
package com.v6.ui.podcast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.constraint.ConstraintLayout
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import pellara.widget.CTextView

import com.ixrodex.aws.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.v6.BaseActivity
import com.v6.data.response.NewsItem
import com.v6.ui.podcast.player.MusicSource
import com.cyrozo.ixrodex.Metric

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Must be created with an activity context that is a BaseActivity, since init casts it; the
 * controls and lookups below also treat the context as an Activity.
 */
class CxAudioPanel(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    private val TAG = "Player"
    /**
     * Assigned in init from the context; updateProgress and disconnect use it to look up the
     * activity's current controller.
     */
    private var activity: BaseActivity
    /**
     * The controller the panel reads metadata from. It is set only by connectToSession, so reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaController: MediaControllerCompat
    /**
     * Resolved on first use from whatever controller the activity holds at that moment, then
     * cached; connectToSession installs that controller before any listener can reach this.
     */
    private val controls: MediaControllerCompat.TransportControls by lazy { MediaControllerCompat.getMediaController(context as Activity).transportControls }
    private val audioManager: AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Last volume written by the key handler or read during setup, in the music stream's own steps
     * from 0 to its maximum.
     */
    private var currentVolume: Int = 0

    /**
     * Runs only the tick that hands progress updates to the main thread; after disconnect shuts it
     * down it is replaced, not restarted.
     */
    private var mExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Handle of the repeating tick, kept so it can be cancelled; null until the first schedule.
     */
    private var mScheduleFuture: ScheduledFuture<*>? = null
    /**
     * Bound to the looper of the thread that constructs the panel; ticks post through it so
     * updateProgress runs there rather than on the scheduler thread.
     */
    private val mHandler = Handler()
    private val PROGRESS_UPDATE_INTERNAL: Long = 1000
    /**
     * Delay before the first tick, so the bar catches up 100 ms after playback starts or a seek
     * ends.
     */
    private val PROGRESS_UPDATE_INITIAL_INTERVAL: Long = 100
    /**
     * One shared Runnable, so every tick posts the same task.
     */
    private val mUpdateProgressTask = Runnable { updateProgress() }

    /**
     * Receives session events once connectToSession or a re-attach registers it; disconnect
     * removes it.
     */
    private val callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            // The state name only feeds the log; updatePlaybackState does the work.
            Log.d(TAG, "onPlay backstate changed" + when (state.state) {
                                        PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                                        PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                                        PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                                        PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                                        PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                                        PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                                        PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                                        PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                                        else -> "UNKNOWN_STATE"
                                    })
            updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata leaves the duration label and seek bar range as they were.
            if (metadata != null) {
                updateMediaDescription(metadata.description)
                updateDuration(metadata)
            }
        }
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true puts the layout's children inside this panel, which is why
        // findViewById on the panel reaches them.
        inflater.inflate(R.layout.pod_audio_panel, this, true)
        // Throws ClassCastException unless the context is a BaseActivity.
        activity = context as BaseActivity
    }

    /**
     * The episode shown; its source_url is the media id compared with the session's
     * METADATA_KEY_MEDIA_ID. The playback paths below dereference it with !!, so it must be set
     * before connectToSession.
     */
    var contentData: NewsItem? = null
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Extras for prepareFromMediaId, kept from connectToSession; when null, playCurrentMusic uses
     * Bundle.EMPTY instead.
     */
    private var podcastBundle: Bundle? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reads the live volume first so changes made elsewhere are kept. Example: max 15 and
        // volume 15, volume up gives 16, clamped back to 15; other keys leave the value unchanged
        // but still write it back.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        when(keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> currentVolume++
            KeyEvent.KEYCODE_VOLUME_DOWN -> currentVolume--
        }
        currentVolume = currentVolume.coerceIn(0, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
        // Keeps the on-screen slider in step; if the value changed, the slider's listener writes
        // it to the player's stream as well.
        findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.volume).progress = currentVolume
        // Returns the parent's result, so the key is not marked handled here.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Set once the 80% listening metric is sent and never reset, so each panel reports it at most
     * once.
     */
    private var isTracking = false
    /**
     * Called only from connectToSession, after mediaController and exoPlayer are set, which the
     * listeners below rely on.
     */
    private fun initEvent(context: Context) {
        findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setOnClickListener {
            // The state comes from the activity's controller and the metadata from the panel's;
            // connectToSession makes these the same object.
            val activityController = MediaControllerCompat.getMediaController(context as Activity)
            val playbackState = activityController?.playbackState
            val metadata = mediaController.metadata

            // With no episode there is nothing to compare or load, so the tap is ignored.
            if (contentData == null) return@setOnClickListener

            playbackState?.run {
                when (state) {
                    // Active on another media id means switch: stop the session and load this
                    // episode. Active on this episode means the tap pauses it.
                    PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                        val mediaId: String? = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        if (mediaId != contentData!!.source_url) {
                            controls.stop()
                            playCurrentMusic()
                        } else {
                            controls.pause()
                            findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
                        }
                    }
                    // Nothing is loaded, so this episode is loaded and played.
                    PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE -> {
                        playCurrentMusic()
                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        val mediaId: String? = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        if (mediaId != contentData!!.source_url) {
                            controls.stop()
                            playCurrentMusic()
                        } else {
                            // A pause within 100 ms of the end counts as finished: duration 300000
                            // and position 299950 differ by 50, so playback restarts from 0.
                            if(Math.abs(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) - playbackState.position) < 100) {
                                controls.seekTo(0)
                            }
                            controls.play()
                        }
                        // Set for either branch before the session confirms; the callback's state
                        // update sets the icon again.
                        findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_stop)
                    }
                    else -> {}
                }
            }
        }

        // Volume
        audioManager.run {
            // Seeds the slider with the music stream's range and level before its listener is
            // attached, so this setup writes no volume.
            val max = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            currentVolume = getStreamVolume(AudioManager.STREAM_MUSIC)
            findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.volume).max = max
            findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.volume).progress = currentVolume
        }

        findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.volume).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Uses the player's own stream type, while the key handler uses STREAM_MUSIC;
                // progress is already in stream volume steps.
                audioManager.setStreamVolume(exoPlayer.audioStreamType, progress, 0)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Progress
        findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is in milliseconds, matching the max set from the duration. Example:
                // progress 120000 with duration 300000 shows 120 seconds elapsed and 180
                // remaining.
                findViewById<CTextView>(com.cyrozo.ixrodex.R.id.current).text = DateUtils.formatElapsedTime((progress / 1000).toLong())
                // Without metadata only the elapsed label changes.
                mediaController.metadata?.run {
                    val duration = getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                    findViewById<CTextView>(com.cyrozo.ixrodex.R.id.total).text = DateUtils.formatElapsedTime((duration - progress) / 1000)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Seeks only when the drag ends, then restarts the tick so updates resume 100 ms
            // later.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                controls.seekTo(seekBar?.progress!!.toLong())
                scheduleSeekbarUpdate()
            }
        })

        // Fastforward and rewind
        findViewById<ImageView>(com.cyrozo.ixrodex.R.id.fastforword).setOnClickListener { controls.fastForward() }
        // Each tap goes straight to the session's transport controls.
        findViewById<ImageView>(com.cyrozo.ixrodex.R.id.rewind).setOnClickListener { controls.rewind() }

        // Sends ACTION_NOTIFY_OPEN with an empty bundle under MEDIA_ID through the local broadcast
        // manager, so only receivers in this process see it.
        findViewById<LinearLayout>(com.cyrozo.ixrodex.R.id.btn_to_playlist).setOnClickListener {
            val intent = Intent()
            intent.action = ACTION_NOTIFY_OPEN
            intent.putExtra(MEDIA_ID, Bundle.EMPTY)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Loads and plays contentData, or resumes it if the session already holds the same media id;
     * contentData must be non-null.
     */
    fun playCurrentMusic() {
        MusicSource.buildMediaMeta(
            contentData!!.source_url,
            contentData!!.source_url,
            contentData!!.title,
            contentData?.series?.name ?: "",
            contentData!!.duration.toLong(),
            contentData!!.title,
            contentData!!.series.name,
            contentData!!.id,
            contentData!!.series.image
        )
        // Taken from the panel's controller before the local name below shadows that field.
        val metadata = mediaController.metadata
        val mediaController = MediaControllerCompat.getMediaController(context as Activity)
        val playbackState = mediaController?.playbackState

        // Same item already loaded: resume it, rewinding first if it had finished
        playbackState?.run {
            if (metadata != null) {
                if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == contentData!!.source_url) {
                    // The same 100 ms end test as the play button's paused branch.
                    if(Math.abs(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) - playbackState.position) < 100) {
                        controls.seekTo(0)
                    }
                    controls.play()
                    // A non-local return out of playCurrentMusic, not just the run block, so no
                    // prepare is sent.
                    return
                }
            }
        }

        // Anything else is a new load: prepare by source_url with the stored extras, or an empty
        // bundle when none were given.
        if (podcastBundle != null) {
            controls.prepareFromMediaId(contentData?.source_url, podcastBundle)
        } else {
            controls.prepareFromMediaId(contentData?.source_url, Bundle.EMPTY)
        }

        // Play is posted to this view 200 ms after the prepare request rather than sent together
        // with it.
        this.postDelayed(object : Runnable {
            override fun run() { controls.play() }
        }, 200)
    }

    /**
     * Must run before the panel's controls work. A null token returns before anything is stored,
     * leaving the panel unwired.
     */
    fun connectToSession(activity: Activity, token: MediaSessionCompat.Token?, exoPlayer: SimpleExoPlayer, bundle: Bundle?) {
        if (token == null) return
        podcastBundle = bundle
        val activityController: MediaControllerCompat? = MediaControllerCompat.getMediaController(activity)
        this.exoPlayer = exoPlayer

        // Reuses a controller the activity already has, else builds one from the token; either way
        // it is then installed on the activity so controls and the other lookups find it.
        if (activityController == null) {
            mediaController = MediaControllerCompat(activity, token)
        } else {
            mediaController = activityController
        }

        // Wires the listeners before the controller is installed; they read it only when touched.
        initEvent(context)
        MediaControllerCompat.setMediaController(activity, mediaController)
        mediaController.registerCallback(callback)
        val state = mediaController.playbackState
        // Draws the current state right away instead of waiting for the first callback.
        updatePlaybackState(state)

        val metadata = mediaController.metadata
        if (metadata != null) {
            updateMediaDescription(metadata.description)
            updateDuration(metadata)
        }
        // Fills the bars once, even when nothing is playing.
        updateProgress()

        // A session already playing, buffering or paused keeps its item and only gets the tick;
        // otherwise a load is prepared but not played.
        if (state != null &&
            (state.state == PlaybackStateCompat.STATE_PLAYING ||
             state.state == PlaybackStateCompat.STATE_BUFFERING ||
             state.state == PlaybackStateCompat.STATE_PAUSED)) {
            scheduleSeekbarUpdate()
        } else if (bundle != null) {
            // Uses the given extras with this episode's url.
            mediaController.transportControls.prepareFromMediaId(contentData!!.source_url, bundle)
        } else {
            // Without extras, the media id is read from the metadata MusicSource.getDemoMedia
            // returns for the url.
            val description = MusicSource.getDemoMedia(contentData!!.source_url)
            val mediaId = description.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            mediaController.transportControls.prepareFromMediaId(mediaId, Bundle.EMPTY)
        }
    }

    private fun isCurrentMedia(): Boolean {
        val metadata = mediaController.metadata
        val mediaController = MediaControllerCompat.getMediaController(context as Activity)
        val playbackState = mediaController?.playbackState

        if (metadata != null) {
            if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == contentData!!.source_url) return true
        }

        return false
    }

    /**
     * Cancels any earlier tick first so two never run together; after shutdown it schedules
     * nothing.
     */
    private fun scheduleSeekbarUpdate() {
        stopSeekbarUpdate()
        if (!mExecutorService.isShutdown) {
            // The tick runs on the scheduler thread and only posts; updateProgress itself runs on
            // the handler's thread.
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                { mHandler.post(mUpdateProgressTask) },
                PROGRESS_UPDATE_INITIAL_INTERVAL,
                PROGRESS_UPDATE_INTERNAL,
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Null state is ignored. PLAYING starts the tick; STOPPED, NONE, PAUSED and BUFFERING cancel
     * it; other states leave it as it was.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        if (state == null) return

        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).alpha = 1.0f
                findViewById<ProgressBar>(com.cyrozo.ixrodex.R.id.progressBar).visibility = View.GONE
                scheduleSeekbarUpdate()
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_stop)
            }
            PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE -> {
                findViewById<ProgressBar>(com.cyrozo.ixrodex.R.id.progressBar).visibility = View.GONE
                stopSeekbarUpdate()
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).alpha = 1.0f
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                findViewById<ProgressBar>(com.cyrozo.ixrodex.R.id.progressBar).visibility = View.GONE
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).alpha = 1.0f
                stopSeekbarUpdate()
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
                // Buffering: disable the button and show the spinner
                stopSeekbarUpdate()

                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).isClickable = false
                // The lower alpha marks the button as disabled while taps are blocked.
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).alpha = 0.8f
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
                findViewById<ProgressBar>(com.cyrozo.ixrodex.R.id.progressBar).visibility = View.VISIBLE
            }
            else -> {
                // Other states, such as ERROR or REWINDING, only restore the button and hide the
                // spinner, keeping its current icon.
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(com.cyrozo.ixrodex.R.id.pod_btn_play).alpha = 1.0f
                findViewById<ProgressBar>(com.cyrozo.ixrodex.R.id.progressBar).visibility = View.GONE
            }
        }
    }

    private fun stopSeekbarUpdate() {
        // false lets a tick already running finish; since a tick only posts, one more update may
        // still arrive.
        mScheduleFuture?.cancel(false)
    }

    /**
     * Last METADATA_NEW_ID_KEY value seen by updateProgress; empty means none yet.
     */
    var oldId = ""
    private fun updateProgress() {
        var currentPosition: Long
        val mediaController = MediaControllerCompat.getMediaController(activity)
        // Looked up from the activity on every tick rather than cached.
        val playbackState = mediaController.playbackState
        if (playbackState != null) {
            currentPosition = playbackState.position
            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                // Calculate the elapsed time between the last position update and now and unless
                // paused, we can assume (delta * speed) + current position is approximately the
                // latest position. This ensure that we do not repeatedly call the getPlaybackState()
                // on MediaControllerCompat.

                val metadata = mediaController.metadata

                // Reported once, when position passes 80% of duration: with 300000 ms, 240000 is
                // not enough and 240001 is.
                if(currentPosition.toFloat() / metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) > 0.8 && !isTracking) {
                    isTracking = true
                    Metric.init().otherAction(
                        Metric.P_PODCAST_LISTEN_80,
                        contentData!!.series.name + ": " + contentData!!.title).commit()
                }

                // Position is extrapolated from the last update. For example, 1500 ms ago at speed
                // 1 adds 1500. Speed may be fractional, so 1.5 adds 2250.
                val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                currentPosition += (timeDelta * playbackState.playbackSpeed).toLong()
            }

            val metadata = mediaController.metadata
            // A change of this key between ticks is treated as a new track.
            val metadataId = metadata?.getString("METADATA_NEW_ID_KEY")
            // Milliseconds, in the same units as the max set by updateDuration.
            findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.progress).progress = currentPosition.toInt()

            // The first id seen is only recorded. Example: "" to "a" sends nothing, while "a" to
            // "b" broadcasts next_song 128 ms later. A null id resets oldId to empty, so the next
            // id is also only recorded.
            if (metadataId != oldId) {
                val lastId = oldId
                oldId = metadataId ?: ""
                if(lastId != "") {
                    postDelayed(
                        object : Runnable {
                            override fun run() {
                                LocalBroadcastManager.getInstance(context)
                                        .sendBroadcast(Intent("ixrodex.podcast.next_song"))
                            }
                        }, 128
                    )
                }
            }

            // The buffered position shows as the secondary track.
            findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.progress).secondaryProgress = playbackState.bufferedPosition.toInt()

            val metadata2 = mediaController.metadata
            metadata2?.run {
                val duration = metadata2.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                // The total label shows time remaining, not full length: duration 300000 and
                // position 45000 give 255 seconds.
                findViewById<CTextView>(com.cyrozo.ixrodex.R.id.total).text = DateUtils.formatElapsedTime((duration - currentPosition) / 1000)
            }
        }
    }

    private fun updateMediaDescription(description: MediaDescriptionCompat?) {
        if (description == null) return
    }

    /**
     * Sets the seek bar range in milliseconds and shows the full length until the next tick
     * replaces it with the remaining time.
     */
    private fun updateDuration(metadata: MediaMetadataCompat?) {
        if (metadata == null) return

        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

        findViewById<SeekBar>(com.cyrozo.ixrodex.R.id.progress).max = duration.toInt()
        findViewById<CTextView>(com.cyrozo.ixrodex.R.id.total).text = DateUtils.formatElapsedTime(duration / 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching again after a detach restores the timer thread and the callback.
        if (mExecutorService.isShutdown && ::mediaController.isInitialized) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor()
            mediaController.registerCallback(callback)
            // Redraws the button, which restarts the tick if the session is playing.
            updatePlaybackState(mediaController.playbackState)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window always disconnects, so the next attach must rebuild the scheduler.
        disconnect()
    }

    /**
     * Also callable directly. It unregisters from the activity's current controller, which
     * connectToSession installed as the panel's own.
     */
    fun disconnect() {
        val mediaController = MediaControllerCompat.getMediaController(activity)
        mediaController?.unregisterCallback(callback)
        stopSeekbarUpdate()
        // Shutdown is final for this executor. scheduleSeekbarUpdate does nothing until attaching again replaces it.
        mExecutorService.shutdown()
    }

    override fun onVisibilityChanged(changedView: View?, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Stopped: prepare the current item again and play it
        if (visibility == View.VISIBLE && context != null) {
            // Fires for visibility changes of this view and its ancestors; only a STOPPED session
            // reloads, using contentData with a fresh empty bundle.
            val mediaController = MediaControllerCompat.getMediaController(context as Activity)
            val playbackState = mediaController?.playbackState
            playbackState?.run {
                if(state == PlaybackStateCompat.STATE_STOPPED) {
                    controls.prepareFromMediaId(contentData!!.source_url, Bundle())
                    controls.play()
                }
            }
        }
    }
}
