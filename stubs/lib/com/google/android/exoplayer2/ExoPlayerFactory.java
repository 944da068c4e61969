// Stand-in for ExoPlayer 2.8's ExoPlayerFactory (com.google.android.exoplayer2.ExoPlayerFactory): builds the stand-in SimpleExoPlayer.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory, TrackSelector trackSelector) {
        return newSimpleInstance(renderersFactory, trackSelector, new DefaultLoadControl());
    }

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl) {
        // The stub player ignores all three, while ExoPlayer's builds its renderers from them.
        return new SimpleExoPlayer(renderersFactory, trackSelector, loadControl);
    }
}
