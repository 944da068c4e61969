// Stand-in for ExoPlayer 2.8's ExoPlayer interface (com.google.android.exoplayer2.ExoPlayer): the abstract set AudioFocusExoPlayerDecorator overrides.
package com.google.android.exoplayer2;

import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    /** A message for a target, sent through sendMessages or blockingSendMessages. */
    final class ExoPlayerMessage {
        public final PlayerMessage.Target target;
        public final int messageType;
        public final Object message;

        public ExoPlayerMessage(PlayerMessage.Target target, int messageType, Object message) {
            this.target = target;
            this.messageType = messageType;
            this.message = message;
        }
    }

    Looper getPlaybackLooper();

    void prepare(MediaSource mediaSource);

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    PlayerMessage createMessage(PlayerMessage.Target target);

    void sendMessages(ExoPlayerMessage... messages);

    void blockingSendMessages(ExoPlayerMessage... messages);

    void setSeekParameters(SeekParameters seekParameters);
}
