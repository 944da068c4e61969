// Stand-in for ExoPlayer 2.8's LoadControl (com.google.android.exoplayer2.LoadControl), passed to ExoPlayerFactory.
package com.google.android.exoplayer2;

public interface LoadControl {
}
