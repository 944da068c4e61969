// Stand-in for ExoPlayer 2.8's PlayerMessage (com.google.android.exoplayer2.PlayerMessage): a typed payload delivered to a target.
package com.google.android.exoplayer2;

public final class PlayerMessage {

    /** Receives messages. */
    public interface Target {
        void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
    }

    private final SimpleExoPlayer player;
    private final Target target;
    private int type;
    private Object payload;
    private boolean sent;

    PlayerMessage(SimpleExoPlayer player, Target target) {
        this.player = player;
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    public PlayerMessage setType(int messageType) {
        checkNotSent();
        this.type = messageType;
        return this;
    }

    public int getType() {
        return type;
    }

    public PlayerMessage setPayload(Object payload) {
        checkNotSent();
        this.payload = payload;
        return this;
    }

    public Object getPayload() {
        return payload;
    }

    /** Hands the message to the player, which delivers it to the target on its looper. */
    public PlayerMessage send() {
        checkNotSent();
        sent = true;
        player.post(target, type, payload);
        return this;
    }

    private void checkNotSent() {
        if (sent) {
            throw new IllegalStateException("message already sent");
        }
    }
}
