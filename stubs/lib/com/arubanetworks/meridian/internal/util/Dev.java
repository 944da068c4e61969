// Stand-in for the Aruba Meridian SDK's Dev helper (com.arubanetworks.meridian.internal.util.Dev): device metrics.
package com.arubanetworks.meridian.internal.util;

import android.content.res.Resources;

public final class Dev {

    private static final Dev INSTANCE = new Dev();

    private Dev() {
    }

    public static Dev get() {
        return INSTANCE;
    }

    /** dp to pixels at the display's density. */
    public float dpToPix(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
