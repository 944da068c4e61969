// Stand-in for ExoPlayer 2.8's Timeline (com.google.android.exoplayer2.Timeline): window and period counts, and each window's length.
package com.google.android.exoplayer2;

public abstract class Timeline {

    /** One window of a timeline: the stretch of media a player can play. */
    public static final class Window {
        /** Length in microseconds, or C.TIME_UNSET. */
        public long durationUs = C.TIME_UNSET;
        public boolean isSeekable;
        public boolean isDynamic;

        public Window set(long durationUs, boolean isSeekable, boolean isDynamic) {
            this.durationUs = durationUs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            return this;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }
    }

    /** The timeline of a player with nothing prepared. */
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException("empty timeline");
        }
    };

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    /** Fills window with the window at windowIndex and returns it. */
    public abstract Window getWindow(int windowIndex, Window window);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
