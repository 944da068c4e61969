// Stand-in for ExoPlayer 2.8's DataSource (com.google.android.exoplayer2.upstream.DataSource): reads the bytes of one uri.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Makes DataSource instances. */
    interface Factory {
        DataSource createDataSource();
    }

    /** Opens the data; returns its length in bytes, or C.LENGTH_UNSET when not known. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes; C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    /** The uri opened, or null when closed. */
    Uri getUri();

    void close() throws IOException;
}
