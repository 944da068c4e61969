// Stand-in for ExoPlayer 2.8's SeekParameters (com.google.android.exoplayer2.SeekParameters).
package com.google.android.exoplayer2;

/**
 * Unlike ExoPlayer's, this class offers no PREVIOUS_SYNC or NEXT_SYNC presets.
 */
public final class SeekParameters {

    public static final SeekParameters EXACT = new SeekParameters(0, 0);
    public static final SeekParameters CLOSEST_SYNC = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final SeekParameters DEFAULT = EXACT;

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        if (toleranceBeforeUs < 0 || toleranceAfterUs < 0) {
            throw new IllegalArgumentException("tolerances must not be negative");
        }
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
