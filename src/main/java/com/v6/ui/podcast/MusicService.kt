package com.v6.ui.podcast

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.media.AudioAttributesCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.v6.BaseActivity
import com.v6.ui.news.detail.ACTION_PLAYED_PODCAST
import com.v6.ui.news.detail.KEY_PLAYED_PODCAST
import com.v6.ui.podcast.data.PlayListItem
import com.v6.ui.podcast.data.PodcastApi
import com.v6.ui.podcast.floatWindow.ACTION_CREATE_FLOAT_WINDOW
import com.v6.ui.podcast.floatWindow.KEY_PLAYER_TOKEN
import com.v6.ui.podcast.player.AudioFocusExoPlayerDecorator
import com.v6.ui.podcast.player.BecomingNoisyReceiver
import com.v6.ui.podcast.player.MusicSource
import com.v6.ui.podcast.ui.PodcastActivity
import com.v6.ui.podcast.ui.download.getLocalPath

/**
 * Local broadcast asking to open the playlist page (the audio panel's "Playlist" button).
 */
const val ACTION_NOTIFY_OPEN = "ixrodex.podcast.ACTION_NOTIFY_OPEN"
const val MEDIA_ID = "MEDIA_ID"

/**
 * Key of the play queue (an ArrayList of PlayListItem) in the extras of prepareFromMediaId: the
 * playlist page passes it, and the next item starts when one ends.
 */
const val KEY_PLAY_QUEUE = "KEY_PLAY_QUEUE"

/**
 * The podcast player: a bound service holding one ExoPlayer, wrapped so that playing takes audio
 * focus, and a MediaSession whose transport controls drive it. Screens bind with [openConnection],
 * read the session token from [LocalBinder.service] and control playback through a
 * MediaControllerCompat. Media ids are the episodes' source urls; their metadata comes from
 * [MusicSource] (or from the play queue).
 */
class MusicService : Service() {

    lateinit var mediaSession: MediaSessionCompat
    lateinit var exoPlayer: ExoPlayer

    private val binder = LocalBinder()
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver
    private val podcastApi by lazy { PodcastApi() }

    private var queue: List<PlayListItem> = emptyList()
    private var currentMediaId: String? = null
    /** Set by stop and cleared by prepare, so an idle player reads as stopped rather than none. */
    private var stopped = false
    private var lastState = PlaybackStateCompat.STATE_NONE
    /** The news id already reported as played, so one playback reports it once. */
    private var playedNewsId: String? = null

    inner class LocalBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, TAG).apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setCallback(sessionCallback)
            // A session without metadata leaves the panels inert, so the demo entry stands in
            // until the first episode is prepared.
            setMetadata(MusicSource.getDemoMedia())
            setPlaybackState(buildState(PlaybackStateCompat.STATE_NONE, 0L, 0f))
            isActive = true
        }
        val audioAttributes = AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .build()
        val player = ExoPlayerFactory.newSimpleInstance(
                DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())
        exoPlayer = AudioFocusExoPlayerDecorator(
                audioAttributes, getSystemService(Context.AUDIO_SERVICE) as AudioManager, player)
        exoPlayer.addListener(playerListener)
        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(openPlaylistReceiver, IntentFilter(ACTION_NOTIFY_OPEN))
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        exoPlayer.playWhenReady = false
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(openPlaylistReceiver)
        becomingNoisyReceiver.unregister()
        exoPlayer.playWhenReady = false
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        mediaSession.isActive = false
        mediaSession.release()
    }

    private val sessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPrepare() {
            // Prepares the current episode again, e.g. after the float window was closed.
            val mediaId = currentMediaId ?: return
            prepareMedia(mediaId, null)
        }

        override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
            if (mediaId.isNullOrEmpty()) return
            prepareMedia(mediaId, extras)
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            if (mediaId.isNullOrEmpty()) return
            prepareMedia(mediaId, extras)
            onPlay()
        }

        override fun onPlay() {
            if (exoPlayer.playbackState == Player.STATE_IDLE) {
                val mediaId = currentMediaId ?: return
                prepareMedia(mediaId, null)
            }
            if (exoPlayer.playbackState == Player.STATE_ENDED) {
                exoPlayer.seekTo(0L)
            }
            becomingNoisyReceiver.register()
            exoPlayer.playWhenReady = true
        }

        override fun onPause() {
            exoPlayer.playWhenReady = false
            becomingNoisyReceiver.unregister()
        }

        override fun onStop() {
            stopped = true
            exoPlayer.playWhenReady = false
            exoPlayer.stop()
            becomingNoisyReceiver.unregister()
            updatePlaybackState()
        }

        override fun onSeekTo(pos: Long) {
            exoPlayer.seekTo(Math.max(0L, pos))
            updatePlaybackState()
        }

        override fun onFastForward() {
            var target = exoPlayer.currentPosition + SKIP_MS
            val duration = currentDuration()
            if (duration > 0) target = Math.min(target, duration)
            onSeekTo(target)
        }

        override fun onRewind() {
            onSeekTo(Math.max(0L, exoPlayer.currentPosition - SKIP_MS))
        }

        override fun onSkipToNext() {
            playNext()
        }
    }

    private val playerListener = object : Player.DefaultEventListener() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_ENDED && playWhenReady) {
                // The next queued episode starts; without one the episode stays paused at its end.
                if (playNext()) return
                exoPlayer.playWhenReady = false
            }
            updatePlaybackState()
        }

        override fun onPositionDiscontinuity(reason: Int) {
            updatePlaybackState()
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
            // Once the player has read the episode's length, the session's metadata carries it.
            val duration = exoPlayer.duration
            val metadata = mediaSession.controller.metadata ?: return
            if (duration == C.TIME_UNSET || duration <= 0 ||
                    metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == duration) return
            mediaSession.setMetadata(MediaMetadataCompat.Builder(metadata)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .build())
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
            Log.e(TAG, "Playback failed", error)
            updatePlaybackState()
        }
    }

    /**
     * Opens the playlist tab from the activity in front.
     */
    private val openPlaylistReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            BaseActivity.mCurrentActivity?.let { PodcastActivity.start(it, 1) }
        }
    }

    private fun prepareMedia(mediaId: String, extras: Bundle?) {
        if (extras != null) {
            extras.classLoader = PlayListItem::class.java.classLoader
            extras.getParcelableArrayList<PlayListItem>(KEY_PLAY_QUEUE)?.let { queue = it }
        }
        val metadata = findMetadata(mediaId)
        val id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: mediaId
        if (id != currentMediaId) {
            playedNewsId = null
        }
        currentMediaId = id
        mediaSession.setMetadata(metadata)
        if (id == MusicSource.getDemoMedia().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            // The demo entry names no episode: the panels show it until one is prepared, and
            // nothing is loaded for it.
            stopped = false
            exoPlayer.stop()
            updatePlaybackState()
            return
        }
        val url = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: id
        // A downloaded episode plays from the podcast folder.
        val uri = localUri(url) ?: Uri.parse(url)
        val source = ExtractorMediaSource.Factory(
                DefaultDataSourceFactory(this, Util.getUserAgent(this, USER_AGENT_NAME)))
                .createMediaSource(uri)
        stopped = false
        exoPlayer.prepare(source)
        updatePlaybackState()
    }

    /**
     * The metadata of a media id: the cached entry, else the queued episode with that source, else
     * a bare entry whose uri is the id itself. The duration (ms) is added when known.
     */
    private fun findMetadata(mediaId: String): MediaMetadataCompat {
        val queued = queue.firstOrNull { it.source == mediaId || it.file_url == mediaId }
        val cached = MusicSource.getDemoMedia(mediaId)
        val metadata = when {
            cached.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId -> cached
            queued != null -> metadataOf(queued)
            else -> MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaId)
                    .build()
        }
        if (metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) <= 0 && queued != null && queued.duration > 0) {
            return MediaMetadataCompat.Builder(metadata)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (queued.duration * 1000).toLong())
                    .build()
        }
        return metadata
    }

    private fun metadataOf(item: PlayListItem): MediaMetadataCompat {
        return MusicSource.buildMediaMeta(
                item.source,
                item.source,
                item.title,
                item.podcastName ?: "",
                item.duration.toLong(),
                item.title,
                item.podcastName ?: "",
                item.newsId.ifEmpty { item.id },
                item.image
        )
    }

    /**
     * Starts the queued episode after the current one. False when there is none.
     */
    private fun playNext(): Boolean {
        val index = queue.indexOfFirst { it.source == currentMediaId }
        if (index < 0 || index + 1 >= queue.size) return false
        val next = queue[index + 1]
        metadataOf(next)
        prepareMedia(next.source, null)
        becomingNoisyReceiver.register()
        exoPlayer.playWhenReady = true
        return true
    }

    private fun localUri(url: String): Uri? {
        return try {
            getLocalPath(url)
        } catch (e: Exception) {
            // Without the download store the episode is streamed.
            null
        }
    }

    /** The duration in ms: the player's when it knows it, else the metadata's, else 0. */
    private fun currentDuration(): Long {
        val playerDuration = exoPlayer.duration
        if (playerDuration != C.TIME_UNSET && playerDuration > 0) return playerDuration
        return mediaSession.controller.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
    }

    private fun updatePlaybackState() {
        val state = when {
            exoPlayer.playbackError != null -> PlaybackStateCompat.STATE_ERROR
            else -> when (exoPlayer.playbackState) {
                Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
                Player.STATE_READY ->
                    if (exoPlayer.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
                Player.STATE_ENDED -> PlaybackStateCompat.STATE_PAUSED
                else -> if (stopped) PlaybackStateCompat.STATE_STOPPED else PlaybackStateCompat.STATE_NONE
            }
        }
        var position = exoPlayer.currentPosition
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            position = Math.max(position, currentDuration())
        }
        val speed = if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f
        mediaSession.setPlaybackState(buildState(state, position, speed))

        if (state == PlaybackStateCompat.STATE_PLAYING && lastState != PlaybackStateCompat.STATE_PLAYING) {
            onStartedPlaying()
        }
        lastState = state
    }

    /**
     * Each start of playback offers the mini-player to the screen in front and marks the episode
     * played once.
     */
    private fun onStartedPlaying() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent(ACTION_CREATE_FLOAT_WINDOW).putExtra(KEY_PLAYER_TOKEN, mediaSession.sessionToken))
        val newsId = mediaSession.controller.metadata?.getString("METADATA_NEW_ID_KEY")
        if (newsId.isNullOrEmpty() || newsId == playedNewsId) return
        playedNewsId = newsId
        try {
            podcastApi.playedPodcastEpisode(newsId)
                    .subscribe({
                        LocalBroadcastManager.getInstance(this).sendBroadcast(
                                Intent(ACTION_PLAYED_PODCAST).putExtra(KEY_PLAYED_PODCAST, newsId))
                    }, {
                        Log.w(TAG, "Could not mark $newsId played", it)
                    })
        } catch (e: Exception) {
            Log.w(TAG, "Could not mark $newsId played", e)
        }
    }

    private fun buildState(state: Int, position: Long, speed: Float): PlaybackStateCompat {
        return PlaybackStateCompat.Builder()
                .setActions(SUPPORTED_ACTIONS)
                .setState(state, position, speed)
                .setBufferedPosition(exoPlayerOrNull()?.bufferedPosition ?: 0L)
                .build()
    }

    private fun exoPlayerOrNull(): ExoPlayer? = if (this::exoPlayer.isInitialized) exoPlayer else null

    companion object {
        private const val TAG = "MusicService"
        private const val USER_AGENT_NAME = "ixrodex"
        /** Fast forward and rewind step. */
        const val SKIP_MS = 15000L

        private const val SUPPORTED_ACTIONS = PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_PREPARE or
                PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

        /**
         * Starts the service, so it outlives the screens, and binds [con] to it.
         */
        fun openConnection(context: Context, con: ServiceConnection) {
            val intent = Intent(context, MusicService::class.java)
            context.startService(intent)
            context.bindService(intent, con, Context.BIND_AUTO_CREATE)
        }
    }
}
