// Stand-in for ExoPlayer 2.8's DataSource (com.google.android.exoplayer2.upstream.DataSource): the stand-in player reads no data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Makes DataSource instances. */
    interface Factory {
        DataSource createDataSource();
    }
}
