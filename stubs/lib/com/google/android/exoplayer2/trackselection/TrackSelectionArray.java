// Stand-in for ExoPlayer 2.8's TrackSelectionArray (com.google.android.exoplayer2.trackselection.TrackSelectionArray): the stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    /** The number of selections. */
    public final int length;

    public TrackSelectionArray() {
        this.length = 0;
    }
}
