/*
 * Wraps a SimpleExoPlayer behind the ExoPlayer interface so that starting playback first asks
 * Android for audio focus, and later focus changes pause, duck or resume the inner player. Callers
 * express play intent through setPlayWhenReady. On a grant, requestAudioFocus replays a focus gain
 * through the same listener the system calls later, so one handler decides volume and play state.
 * shouldPlayWhenReady holds a play request suspended by a transient loss, and both
 * getPlayWhenReady and relayed state events include it. Listeners attach only to the decorator,
 * which receives inner events through one listener and rebroadcasts them; the remaining calls pass
 * straight through.
 */
package com.v6.ui.podcast.player

import android.annotation.TargetApi
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.support.annotation.RequiresApi
import android.support.v4.media.AudioAttributesCompat
import android.util.Log

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class AudioFocusExoPlayerDecorator(
    private val audioAttributes: AudioAttributesCompat,
    private val audioManager: AudioManager,
    val player: SimpleExoPlayer
) : ExoPlayer {

    /**
     * True while playback is wanted but the inner player is held paused. It is set on a granted
     * request just before the gain is replayed, and on a transient loss from the player's prior
     * intent. It is cleared on gain and on an explicit pause.
     */
    private var shouldPlayWhenReady = false
    /**
     * Callers' listeners are held here, not on the inner player, so they only hear what
     * playerEventListener relays.
     */
    private val eventListeners = mutableListOf<Player.EventListener>()
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Ducking lowers the volume only while playing, and it stays at 0.2 until a later gain
            // finds playback wanted. For example, a duck followed by a gain with play on restores
            // 1.0.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (player.playWhenReady) player.volume = 0.2f
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Saves intent so a gain can resume. If the player was playing, the flag becomes
                // true and getPlayWhenReady keeps returning true while the player is paused.
                shouldPlayWhenReady = player.playWhenReady
                player.playWhenReady = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Goes through the decorator's setter rather than the inner player, so a pending
                // resume is dropped and focus is abandoned; after a permanent loss playback never
                // resumes on its own.
                playWhenReady = false
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resumes a pending request or restores volume after ducking. When neither
                // applies, nothing starts, and the flag is cleared either way.
                if (shouldPlayWhenReady || player.playWhenReady) {
                    player.playWhenReady = true
                    player.volume = 1.0f
                }
                shouldPlayWhenReady = false
            }
        }
    }

    /**
     * Built once on first use, so the same request object is passed to both requestAudioFocus and
     * abandonAudioFocusRequest.
     */
    @get:RequiresApi(Build.VERSION_CODES.O)
    private val audioFocusRequest: AudioFocusRequest by lazy {
        buildFocusRequest()
    }

    private val playerEventListener = object: Player.EventListener {
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            eventListeners.forEach { it.onShuffleModeEnabledChanged(shuffleModeEnabled) }
        }

        override fun onSeekProcessed() {
            eventListeners.forEach {it.onSeekProcessed() }
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            eventListeners.forEach {it.onTracksChanged(trackGroups, trackSelections) }
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
            eventListeners.forEach {it.onPlayerError(error) }
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            eventListeners.forEach {it.onLoadingChanged(isLoading) }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            eventListeners.forEach {it.onPositionDiscontinuity(reason) }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
            eventListeners.forEach {it.onPlaybackParametersChanged(playbackParameters) }
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
            eventListeners.forEach {it.onTimelineChanged(timeline, manifest, reason) }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            eventListeners.forEach { it.onRepeatModeChanged(repeatMode) }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Report the decorator's state, which includes a pending play request
            val pwr = this@AudioFocusExoPlayerDecorator.playWhenReady
            eventListeners.forEach {
                it.onPlayerStateChanged(pwr, playbackState)
            }
        }
    }

    /**
     * Must stay below playerEventListener's declaration, because Kotlin runs property initializers
     * and init blocks in declaration order; placed earlier, it would register a null listener.
     */
    init {
        player.addListener(playerEventListener)
    }

    /**
     * Play never touches the inner player directly: it starts only if focus is granted. Pause
     * always pauses the player and abandons focus.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            requestAudioFocus()
        } else {
            if (shouldPlayWhenReady) {
                shouldPlayWhenReady = false
                // The inner player is already paused in this case, so this explicit relay is what
                // tells listeners the suspended play request is gone.
                playerEventListener.onPlayerStateChanged(false, player.playbackState)
            }
            player.playWhenReady = false
            abandonAudioFocus()
        }
    }

    /**
     * Reports intent rather than actual output, so it stays true during a transient loss that is
     * expected to resume.
     */
    override fun getPlayWhenReady(): Boolean {
        return player.playWhenReady || shouldPlayWhenReady
    }
    /**
     * Null and already-added listeners are ignored, so each listener is notified once per event.
     */
    override fun addListener(listener: Player.EventListener?) {
        listener?.let {
            if(!eventListeners.contains(it)) {
                eventListeners.add(it)
            }
        }
    }
    override fun removeListener(listener: Player.EventListener?){
        listener?.let {
            if(eventListeners.contains(listener)) {
                eventListeners.remove(listener)
            }
        }
    }
    /**
     * On O and newer this uses the request object; older versions use the legacy call with the
     * stream type derived from the attributes.
     */
    private fun requestAudioFocus() {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestAudioFocusOreo()
        } else {
            audioManager.requestAudioFocus(
                audioFocusListener,
                audioAttributes.legacyStreamType,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        // Sets the flag and replays a gain, which starts playback at full volume and clears the
        // flag. On denial, nothing starts and the flag keeps its previous value.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            shouldPlayWhenReady = true
            audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        } else {
            Log.i("AFExoPlayerDecorator", "Playback not started: Audio focus request denied")
        }
    }
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            abandonAudioFocusOreo()
        } else {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestAudioFocusOreo() = audioManager.requestAudioFocus(audioFocusRequest)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun abandonAudioFocusOreo() = audioManager.abandonAudioFocusRequest(audioFocusRequest)

    @TargetApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest(): AudioFocusRequest {
        // unwrap yields the framework AudioAttributes behind the compat wrapper, which the builder
        // requires.
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes.unwrap() as AudioAttributes)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()
    }

    /**
     * From here on, calls forward unchanged to the wrapped player; none of them request or release
     * focus or touch shouldPlayWhenReady.
     */
    override fun blockingSendMessages(vararg messages: ExoPlayer.ExoPlayerMessage?) = player.blockingSendMessages(*messages)
    override fun createMessage(target: PlayerMessage.Target?): PlayerMessage = player.createMessage(target)
    override fun getBufferedPercentage(): Int = player.bufferedPercentage
    override fun getBufferedPosition(): Long = player.bufferedPosition
    override fun getContentPosition(): Long = player.contentPosition
    override fun getCurrentAdGroupIndex(): Int = player.currentAdGroupIndex
    override fun getCurrentAdIndexInAdGroup(): Int = player.currentAdIndexInAdGroup
    override fun getCurrentManifest(): Any? = player.currentManifest
    override fun getCurrentPeriodIndex(): Int = player.currentPeriodIndex
    override fun getCurrentPosition(): Long = player.currentPosition
    override fun getCurrentTag(): Any? = player.currentTag
    override fun getCurrentTimeline(): Timeline? = player.currentTimeline
    override fun getCurrentTrackGroups(): TrackGroupArray? = player.currentTrackGroups
    override fun getCurrentTrackSelections(): TrackSelectionArray? = player.currentTrackSelections
    override fun getCurrentWindowIndex(): Int = player.currentWindowIndex
    override fun getDuration(): Long = player.duration
    override fun getNextWindowIndex(): Int = player.nextWindowIndex
    @Suppress("DEPRECATION")
    override fun getPlaybackError(): ExoPlaybackException? = player.playbackError
    override fun getPlaybackLooper(): Looper? = player.playbackLooper
    override fun getPlaybackParameters(): PlaybackParameters? = player.playbackParameters
    override fun getPlaybackState(): Int = player.playbackState
    override fun getPreviousWindowIndex(): Int = player.previousWindowIndex
    override fun getRendererCount(): Int = player.rendererCount
    override fun getRendererType(index: Int): Int = player.getRendererType(index)
    override fun getRepeatMode(): Int = player.repeatMode
    override fun getShuffleModeEnabled(): Boolean = player.shuffleModeEnabled
    override fun getTextComponent(): Player.TextComponent? = player.textComponent
    override fun getVideoComponent(): Player.VideoComponent? = player.videoComponent
    override fun isCurrentWindowDynamic(): Boolean = player.isCurrentWindowDynamic
    override fun isCurrentWindowSeekable(): Boolean = player.isCurrentWindowSeekable
    override fun isLoading(): Boolean = player.isLoading
    override fun isPlayingAd(): Boolean = player.isPlayingAd
    override fun prepare(mediaSource: MediaSource?) {
        player.prepare(mediaSource)
    }

    override fun prepare(mediaSource: MediaSource?, resetPosition: Boolean, resetState: Boolean) {
        player.prepare(mediaSource, resetPosition, resetState)
    }

    override fun release() = player.release()
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        player.seekTo(windowIndex, positionMs)
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun seekToDefaultPosition(windowIndex: Int) {
        player.seekToDefaultPosition(windowIndex)
    }

    override fun sendMessages(vararg messages: ExoPlayer.ExoPlayerMessage?) = player.sendMessages(*messages)
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters?) {
        player.playbackParameters = playbackParameters
    }

    override fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    override fun setSeekParameters(seekParameters: SeekParameters?) {
        player.setSeekParameters(seekParameters)
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun stop() {
        player.stop()
    }

    override fun stop(reset: Boolean) {
        player.stop(reset)
    }
}
