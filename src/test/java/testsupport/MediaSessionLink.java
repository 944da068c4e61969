/*
 * Keeps a per-token record of a media session's latest metadata, playback state, callback and
 * handler in one static map. The Session shadow fills the record and the Controller and Controls
 * shadows read it. Each session setter first runs the real MediaSession method, then stores the
 * value and pushes it to every controller registered under the same token. A controller built from
 * a token registers itself and at once takes the stored metadata and state. A transport call finds
 * the record through its controller's token and posts the callback call to the stored handler, so
 * it runs only when that handler's looper runs.
 */
package testsupport;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Does the system's part between a media session and its controllers in this process, which
 * Robolectric leaves apart: a controller made from a session's token reads the session's metadata
 * and playback state and hears their changes, and its transport controls reach the session's
 * callback on the callback's handler. Use with
 * {@code @Config(shadows = {MediaSessionLink.Session.class, MediaSessionLink.Controller.class, MediaSessionLink.Controls.class})}.
 */
public final class MediaSessionLink {

    private MediaSessionLink() {
    }

    /**
     * The fields are volatile and the list is copy-on-write, so a setter on one thread sees
     * controllers added on another. A setter can also iterate the controllers while one is being
     * added.
     */
    private static final class Record {
        volatile MediaMetadata metadata;
        volatile PlaybackState state;
        volatile MediaSession.Callback callback;
        volatile Handler handler;
        final List<Controller> controllers = new CopyOnWriteArrayList<>();
    }

    /**
     * The map is static and keyed by token, so it is shared by every session in the process. A
     * record stays until a new session with an equal token replaces it.
     */
    private static final Map<MediaSession.Token, Record> SESSIONS = new ConcurrentHashMap<>();

    /**
     * An unknown token gets an empty record on first lookup. A transport call through it does
     * nothing, because its callback is null.
     */
    private static Record record(MediaSession.Token token) {
        return SESSIONS.computeIfAbsent(token, t -> new Record());
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        void setPlaybackState(PlaybackState state);

        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        @Override
        protected void __constructor__(Context context, String tag) {
            // This must run first so the session and its token exist before the record is put
            // under that token.
            super.__constructor__(context, tag);
            // a new session starts with no state, whatever an earlier one left under an equal token
            SESSIONS.put(session.getSessionToken(), new Record());
        }

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            reflector(SessionReflector.class, session).setCallback(callback, handler);
            Record r = record(session.getSessionToken());
            r.callback = callback;
            // A null handler falls back to the calling thread's looper, or to the main looper on a
            // thread without one. For example, setCallback(cb, null) on the main thread makes
            // transport calls run on the main looper.
            r.handler = handler != null ? handler : new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            reflector(SessionReflector.class, session).setMetadata(metadata);
            Record r = record(session.getSessionToken());
            r.metadata = metadata;
            // Each registered controller hears the change at once, on the caller's thread, through
            // ShadowMediaController's callback dispatch.
            for (Controller c : r.controllers) c.executeOnMetadataChanged(metadata);
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            reflector(SessionReflector.class, session).setPlaybackState(state);
            Record r = record(session.getSessionToken());
            r.state = state;
            for (Controller c : r.controllers) c.executeOnPlaybackStateChanged(state);
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        MediaSession.Token token;

        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            this.token = token;
            Record r = record(token);
            r.controllers.add(this);
            // A controller made after values were set starts with them. Its getMetadata and
            // getPlaybackState then answer without waiting for the next change.
            if (r.metadata != null) setMetadata(r.metadata);
            if (r.state != null) setPlaybackState(r.state);
        }
    }

    /** The transport controls of a controller: each call runs the session's callback on its handler. */
    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        private MediaController.TransportControls controls;

        private void send(java.util.function.Consumer<MediaSession.Callback> call) {
            // This reads the MediaController that encloses these transport controls, through the
            // inner class's outer-instance field.
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            Record r = record(controller.getSessionToken());
            MediaSession.Callback callback = r.callback;
            // With no callback set, the call is dropped. The callback is read once, so a later
            // setCallback does not change which callback an already-posted call reaches. The
            // callback runs when the handler's looper is run, not inside the transport call.
            if (callback != null) r.handler.post(() -> call.accept(callback));
        }

        @Implementation
        protected void prepare() {
            send(MediaSession.Callback::onPrepare);
        }

        @Implementation
        protected void prepareFromMediaId(String mediaId, Bundle extras) {
            send(c -> c.onPrepareFromMediaId(mediaId, extras));
        }

        @Implementation
        protected void play() {
            send(MediaSession.Callback::onPlay);
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            send(c -> c.onPlayFromMediaId(mediaId, extras));
        }

        @Implementation
        protected void pause() {
            send(MediaSession.Callback::onPause);
        }

        @Implementation
        protected void stop() {
            send(MediaSession.Callback::onStop);
        }

        @Implementation
        protected void seekTo(long pos) {
            // The position is passed to onSeekTo unchanged.
            send(c -> c.onSeekTo(pos));
        }

        @Implementation
        protected void fastForward() {
            send(MediaSession.Callback::onFastForward);
        }

        @Implementation
        protected void rewind() {
            send(MediaSession.Callback::onRewind);
        }

        @Implementation
        protected void skipToNext() {
            send(MediaSession.Callback::onSkipToNext);
        }

        @Implementation
        protected void skipToPrevious() {
            send(MediaSession.Callback::onSkipToPrevious);
        }
    }
}
