// Stand-in for ExoPlayer 2.8's MediaSource (com.google.android.exoplayer2.source.MediaSource): what a player is prepared with; it tells the player its timeline.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

public interface MediaSource {

    /** Told when the source knows its timeline (or, with a null timeline, that preparing it failed). */
    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);
    }

    /** Starts preparing; the listener is called on the player's playback looper. */
    void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener);

    /** Throws the error that stopped preparing, if any. */
    void maybeThrowSourceInfoRefreshError() throws IOException;

    /** Stops preparing; the listener is not called any more. */
    void releaseSource(SourceInfoRefreshListener listener);
}
