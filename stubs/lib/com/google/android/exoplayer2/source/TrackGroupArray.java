// Stand-in for ExoPlayer 2.8's TrackGroupArray (com.google.android.exoplayer2.source.TrackGroupArray): the stand-in player exposes no tracks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    /** The number of groups. */
    public final int length;

    private TrackGroupArray() {
        this.length = 0;
    }
}
