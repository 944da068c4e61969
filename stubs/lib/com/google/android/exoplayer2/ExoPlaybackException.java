// Stand-in for ExoPlayer 2.8's ExoPlaybackException (com.google.android.exoplayer2.ExoPlaybackException).
package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * Unlike ExoPlayer's, this exception carries no renderer index and has no createForRenderer.
 */
public final class ExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    /** One of the TYPE_ values. */
    public final int type;

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause);
    }

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
