// Stand-in for ExoPlayer 2.8's MediaSource (com.google.android.exoplayer2.source.MediaSource): what a player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
