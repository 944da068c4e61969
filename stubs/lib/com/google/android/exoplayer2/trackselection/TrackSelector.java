// Stand-in for ExoPlayer 2.8's TrackSelector (com.google.android.exoplayer2.trackselection.TrackSelector), passed to ExoPlayerFactory.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
