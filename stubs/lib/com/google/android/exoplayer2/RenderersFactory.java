// Stand-in for ExoPlayer 2.8's RenderersFactory (com.google.android.exoplayer2.RenderersFactory), passed to ExoPlayerFactory.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
