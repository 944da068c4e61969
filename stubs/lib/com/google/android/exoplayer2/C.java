// Stand-in for ExoPlayer 2.8's C constants (com.google.android.exoplayer2.C), only the values the stand-in player uses.
package com.google.android.exoplayer2;

import android.media.AudioManager;

public final class C {

    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** A length that is not known. */
    public static final long LENGTH_UNSET = -1;
    /** What a read returns at the end of the input. */
    public static final int RESULT_END_OF_INPUT = -1;
    /** An index that is not known or does not exist. */
    public static final int INDEX_UNSET = -1;
    /** A track holding audio. */
    public static final int TRACK_TYPE_AUDIO = 1;
    /** The stream type music plays on. */
    public static final int STREAM_TYPE_MUSIC = AudioManager.STREAM_MUSIC;
    public static final int STREAM_TYPE_DEFAULT = STREAM_TYPE_MUSIC;

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    private C() {
    }
}
