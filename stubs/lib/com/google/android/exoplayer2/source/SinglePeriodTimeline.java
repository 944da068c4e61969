// Stand-in for ExoPlayer 2.8's SinglePeriodTimeline (com.google.android.exoplayer2.source.SinglePeriodTimeline): one window of a known length.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {

    private final long durationUs;
    private final boolean isSeekable;
    private final boolean isDynamic;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window window) {
        if (windowIndex != 0) {
            throw new IndexOutOfBoundsException("window " + windowIndex);
        }
        // Sets only length and flags; the library also fills ids, start times and default
        // position.
        return window.set(durationUs, isSeekable, isDynamic);
    }
}
