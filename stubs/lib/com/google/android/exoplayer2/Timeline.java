// Stand-in for ExoPlayer 2.8's Timeline (com.google.android.exoplayer2.Timeline): window and period counts only.
package com.google.android.exoplayer2;

public abstract class Timeline {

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
    };

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
