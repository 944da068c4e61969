// Stand-in for ExoPlayer 2.8's SimpleExoPlayer: keeps the player's state and a clock-driven position over the source's length; decodes and plays no sound.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * State follows the library's rules: prepare moves to buffering at once and prepares the source,
 * which reads the media's length; once it has, the timeline changes and the player is ready, on
 * the player's looper (a source that fails gives a source error and the idle state). The position
 * runs from the elapsed-realtime clock, times the speed, while playWhenReady is set and the state
 * is ready; at the media's end the player moves to the ended state. Listeners are told of each
 * change, as the library does, on the thread that made it.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private static final TrackSelectionArray NO_SELECTIONS = new TrackSelectionArray();

    private final Handler handler;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private SeekParameters seekParameters = SeekParameters.DEFAULT;
    private ExoPlaybackException playbackError;
    private float volume = 1f;
    private boolean released;

    /** Position in ms at positionBaseRealtimeMs. */
    private long positionMs;
    private long positionBaseRealtimeMs = SystemClock.elapsedRealtime();
    /** Bumped by every prepare and stop, so a pending ready step of an older prepare is dropped. */
    private int prepareGeneration;
    /** The prepared media's length in ms, or C.TIME_UNSET until the source has read it. */
    private long durationMs = C.TIME_UNSET;
    private MediaSource.SourceInfoRefreshListener sourceListener;

    /** Moves to the ended state once the position has reached the end. */
    private final Runnable endOfMedia = new Runnable() {
        @Override
        public void run() {
            if (released || !isAdvancing() || durationMs == C.TIME_UNSET) {
                return;
            }
            if (getCurrentPosition() < durationMs) {
                scheduleEnd();
                return;
            }
            freezePosition();
            setState(STATE_ENDED);
        }
    };

    /**
     * All three arguments are ignored, so no renderers, track selection or load control exist;
     * ExoPlayer's SimpleExoPlayer builds its renderers from the factory.
     */
    protected SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    // region audio

    public void setVolume(float audioVolume) {
        // The volume is only stored, since no sound is played; ExoPlayer passes it to its audio
        // renderers.
        this.volume = Math.max(0f, Math.min(1f, audioVolume));
    }

    public float getVolume() {
        return volume;
    }

    public int getAudioStreamType() {
        // Fixed here; ExoPlayer derives the stream type from the audio attributes in use.
        return C.STREAM_TYPE_MUSIC;
    }

    // endregion

    // region ExoPlayer

    @Override
    public Looper getPlaybackLooper() {
        // This is the looper the player was built on; ExoPlayer returns the looper of its own
        // internal playback thread, so messages and source callbacks here run on the application
        // thread instead.
        return handler.getLooper();
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        checkNotReleased();
        freezePosition();
        releaseSource();
        playbackError = null;
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        durationMs = C.TIME_UNSET;
        if (resetState && !timeline.isEmpty()) {
            timeline = Timeline.EMPTY;
            for (Player.EventListener l : listeners) {
                l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_RESET);
            }
        }
        setState(STATE_BUFFERING);
        final int generation = ++prepareGeneration;
        sourceListener = new MediaSource.SourceInfoRefreshListener() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline refreshed, Object manifest) {
                if (released || generation != prepareGeneration) {
                    return;
                }
                if (refreshed == null) {
                    try {
                        source.maybeThrowSourceInfoRefreshError();
                        onSourceError(new IOException("source failed"));
                    } catch (IOException e) {
                        onSourceError(e);
                    }
                    return;
                }
                timeline = refreshed;
                durationMs = refreshed.getWindow(0, new Timeline.Window()).getDurationMs();
                for (Player.EventListener l : listeners) {
                    l.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_PREPARED);
                }
                freezePosition();
                if (durationMs != C.TIME_UNSET && positionMs > durationMs) {
                    positionMs = durationMs;
                }
                setState(STATE_READY);
            }
        };
        mediaSource.prepareSource(this, true, sourceListener);
    }

    private void onSourceError(IOException e) {
        freezePosition();
        prepareGeneration++;
        playbackError = ExoPlaybackException.createForSource(e);
        for (Player.EventListener l : listeners) {
            l.onPlayerError(playbackError);
        }
        setState(STATE_IDLE);
    }

    private void releaseSource() {
        if (mediaSource != null && sourceListener != null) {
            mediaSource.releaseSource(sourceListener);
        }
        sourceListener = null;
    }

    @Override
    public PlayerMessage createMessage(PlayerMessage.Target target) {
        return new PlayerMessage(this, target);
    }

    @Override
    public void sendMessages(ExoPlayerMessage... messages) {
        for (ExoPlayerMessage m : messages) {
            post(m.target, m.messageType, m.message);
        }
    }

    @Override
    public void blockingSendMessages(ExoPlayerMessage... messages) {
        // Each message is handled at once on the calling thread; ExoPlayer hands them to its
        // playback thread and blocks until they are handled.
        for (ExoPlayerMessage m : messages) {
            deliver(m.target, m.messageType, m.message);
        }
    }

    @Override
    public void setSeekParameters(SeekParameters seekParameters) {
        // The value is only stored: every seek here lands on the exact clamped position, whatever
        // tolerances are set.
        this.seekParameters = seekParameters == null ? SeekParameters.DEFAULT : seekParameters;
    }

    // endregion

    // region Player

    @Override
    public VideoComponent getVideoComponent() {
        // The stand-in renders no video.
        return null;
    }

    /**
     * ExoPlayer's SimpleExoPlayer returns itself here and from getVideoComponent, so callers there
     * get a non-null component.
     */
    @Override
    public TextComponent getTextComponent() {
        // The stand-in renders no text.
        return null;
    }

    @Override
    public void addListener(Player.EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        freezePosition();
        this.playWhenReady = playWhenReady;
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        for (Player.EventListener l : listeners) {
            l.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (this.shuffleModeEnabled == shuffleModeEnabled) {
            return;
        }
        this.shuffleModeEnabled = shuffleModeEnabled;
        for (Player.EventListener l : listeners) {
            l.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public boolean isLoading() {
        // Nothing is ever loaded.
        return false;
    }

    @Override
    public void seekToDefaultPosition() {
        seekToDefaultPosition(getCurrentWindowIndex());
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, C.TIME_UNSET);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
            // A plain IllegalStateException here; ExoPlayer throws IllegalSeekPositionException, a
            // subclass of it.
            throw new IllegalStateException("Illegal seek position: window " + windowIndex);
        }
        long target = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        this.positionBaseRealtimeMs = SystemClock.elapsedRealtime();
        for (Player.EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        // A seek back from the end makes the media playable again.
        if (playbackState == STATE_ENDED && target < durationMs) {
            setState(STATE_READY);
        }
        scheduleEnd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                for (Player.EventListener l : listeners) {
                    l.onSeekProcessed();
                }
            }
        });
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackParameters p = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
        if (p.equals(this.playbackParameters)) {
            return;
        }
        freezePosition();
        this.playbackParameters = p;
        for (Player.EventListener l : listeners) {
            l.onPlaybackParametersChanged(p);
        }
        scheduleEnd();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        freezePosition();
        prepareGeneration++;
        handler.removeCallbacks(endOfMedia);
        releaseSource();
        playbackError = null;
        if (reset) {
            mediaSource = null;
            durationMs = C.TIME_UNSET;
            positionMs = 0;
            if (!timeline.isEmpty()) {
                timeline = Timeline.EMPTY;
                for (Player.EventListener l : listeners) {
                    l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_RESET);
                }
            }
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        freezePosition();
        released = true;
        prepareGeneration++;
        releaseSource();
        handler.removeCallbacksAndMessages(null);
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    @Override
    public int getRendererCount() {
        // One audio renderer, which outputs nothing.
        return 1;
    }

    @Override
    public int getRendererType(int index) {
        // Only index 0 exists; ExoPlayer's renderer count and types come from the renderers its
        // factory built.
        if (index != 0) {
            throw new IndexOutOfBoundsException("renderer " + index);
        }
        return C.TRACK_TYPE_AUDIO;
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        // Empty even when prepared; ExoPlayer reports the prepared media's track groups and the
        // selections made for them.
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return NO_SELECTIONS;
    }

    @Override
    public Object getCurrentManifest() {
        return null;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    /**
     * Fixed at 0, like the period index, since windows are never tracked; ExoPlayer reads both
     * from its playback state.
     */
    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public int getNextWindowIndex() {
        // A single window: only a repeat mode leads back to it.
        return timeline.isEmpty() || repeatMode == REPEAT_MODE_OFF ? C.INDEX_UNSET : 0;
    }

    @Override
    public int getPreviousWindowIndex() {
        return timeline.isEmpty() || repeatMode == REPEAT_MODE_OFF ? C.INDEX_UNSET : 0;
    }

    @Override
    public Object getCurrentTag() {
        return null;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /**
     * The position comes from the elapsed-realtime clock, since nothing renders; ExoPlayer takes
     * it from the renderers' media clock.
     */
    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) {
            return positionMs;
        }
        long elapsed = SystemClock.elapsedRealtime() - positionBaseRealtimeMs;
        long position = positionMs + (long) (elapsed * playbackParameters.speed);
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getBufferedPosition() {
        // The source has read the whole media once it knows its length.
        if (mediaSource == null) {
            return 0;
        }
        return durationMs == C.TIME_UNSET ? getCurrentPosition() : durationMs;
    }

    /**
     * Jumps from 0 straight to 100; ExoPlayer gives the buffered position as a share of the
     * duration.
     */
    @Override
    public int getBufferedPercentage() {
        return mediaSource == null || durationMs == C.TIME_UNSET ? 0 : 100;
    }

    /**
     * Fixed here; ExoPlayer reads the window's isDynamic flag.
     */
    @Override
    public boolean isCurrentWindowDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        // Ignores the window's isSeekable flag, which ExoPlayer checks besides the timeline being
        // non-empty.
        return !timeline.isEmpty();
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    // endregion

    // region internals

    /** Delivers a message on the player's looper. */
    void post(final PlayerMessage.Target target, final int type, final Object payload) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    deliver(target, type, payload);
                }
            }
        });
    }

    private void deliver(PlayerMessage.Target target, int type, Object payload) {
        try {
            target.handleMessage(type, payload);
        } catch (ExoPlaybackException e) {
            // A failing target stops playback with that error, as a failing renderer would.
            freezePosition();
            prepareGeneration++;
            playbackError = e;
            for (Player.EventListener l : listeners) {
                l.onPlayerError(e);
            }
            setState(STATE_IDLE);
        }
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /** Folds the time played so far into positionMs, before anything that changes the pace. */
    private void freezePosition() {
        positionMs = getCurrentPosition();
        positionBaseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
        scheduleEnd();
    }

    /** Times the move to the ended state for when the position reaches the media's end. */
    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (released || !isAdvancing() || durationMs == C.TIME_UNSET) {
            return;
        }
        long remaining = (long) Math.ceil((durationMs - getCurrentPosition()) / Math.max(0.01f, playbackParameters.speed));
        handler.postDelayed(endOfMedia, Math.max(0, remaining));
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("player released");
        }
    }

    // endregion
}
