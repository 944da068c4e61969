/*
 * Smoothly scrolls a ScrollView to a vertical offset and logs its position.
 */
package com.cyrozo.ixrodex.utils;

import android.widget.ScrollView;

import pellara.widget.log.L;

public class AnimationUtil {

    //垂直滑动到某个位置
    public static void scrollAnimationTo(final ScrollView scrollView, final int bottom) {

        scrollView.smoothScrollTo(0, bottom);



        // The thread only logs the window position and Y, read just after the scroll starts.
        Thread thread = new Thread() {

            @Override
            public void run() {
                int[] location = new int[2];
                scrollView.getLocationInWindow(location);

                L.showLog("top:" + location[1]);
                L.showLog("y:"+scrollView.getY());
            }
        };
        thread.start();
    }

}
