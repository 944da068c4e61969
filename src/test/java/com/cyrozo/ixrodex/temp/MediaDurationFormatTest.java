/*
 * Checks getMediaTimeformatDuration on second counts. Hours, minutes and seconds each appear with
 * their unit, zero parts are dropped, and a value on a whole minute or hour keeps a trailing
 * space.
 */
package com.cyrozo.ixrodex.temp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Episode lengths (seconds) as the album, playlist and episode pages write them: zero parts are left out. */
@RunWith(RobolectricTestRunner.class)
public class MediaDurationFormatTest {

    @Test
    public void minutesAndSeconds() {
        // 213 seconds is 3 × 60 + 33; 120 is exactly 2 minutes, so only "2 min " with its trailing
        // space remains.
        assertEquals("3 min 33 sec", CxTimesKt.getMediaTimeformatDuration(213));
        assertEquals("45 sec", CxTimesKt.getMediaTimeformatDuration(45));
        assertEquals("2 min ", CxTimesKt.getMediaTimeformatDuration(120));
    }

    @Test
    public void anHourOrMoreShowsTheHours() {
        // 3725 is 3600 + 2 × 60 + 5. For 3605 the zero minutes are dropped, leaving hours and
        // seconds side by side.
        assertEquals("1 hr 2 min 5 sec", CxTimesKt.getMediaTimeformatDuration(3725));
        assertEquals("1 hr 5 sec", CxTimesKt.getMediaTimeformatDuration(3605));
        assertEquals("2 hr ", CxTimesKt.getMediaTimeformatDuration(7200));
    }

    @Test
    public void nothingForZero() {
        // Zero seconds has no non-zero part, so nothing at all is written.
        assertEquals("", CxTimesKt.getMediaTimeformatDuration(0));
    }
}
