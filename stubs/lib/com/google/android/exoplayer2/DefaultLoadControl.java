// Stand-in for ExoPlayer 2.8's DefaultLoadControl (com.google.android.exoplayer2.DefaultLoadControl).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
