// Stand-in for ExoPlayer 2.8's DefaultRenderersFactory (com.google.android.exoplayer2.DefaultRenderersFactory).
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Unlike ExoPlayer's, this factory builds no renderers; the context is only kept.
 */
public class DefaultRenderersFactory implements RenderersFactory {

    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
