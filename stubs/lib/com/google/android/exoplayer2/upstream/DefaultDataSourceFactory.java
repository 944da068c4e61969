// Stand-in for ExoPlayer 2.8's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory): file and http(s) data sources.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Its sources read local files (file: uris and plain paths) and http(s) uris, sending the user
 * agent; an answer other than 2xx fails the open, as the library's HTTP source does.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource(userAgent);
    }

    private static final class DefaultDataSource implements DataSource {
        private static final int TIMEOUT_MS = 8000;

        private final String userAgent;
        private Uri uri;
        private InputStream in;
        private HttpURLConnection connection;

        DefaultDataSource(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            String scheme = uri.getScheme();
            // Only file and http(s) uris, and uris with no scheme, are opened here. The library's
            // DefaultDataSource also opens asset and content uris, which fail here with an
            // IOException.
            if (scheme == null || "file".equals(scheme)) {
                File file = new File(uri.getPath());
                in = new FileInputStream(file);
                return file.length();
            }
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                throw new IOException("Unsupported uri: " + uri);
            }
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                connection.disconnect();
                connection = null;
                // This stub throws a plain IOException. The library's HTTP source throws
                // InvalidResponseCodeException, a subclass that carries the response code and
                // headers.
                throw new IOException("Response code: " + code + " for " + uri);
            }
            in = connection.getInputStream();
            long length = connection.getContentLengthLong();
            return length < 0 ? C.LENGTH_UNSET : length;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (readLength == 0) {
                return 0;
            }
            int n = in.read(buffer, offset, readLength);
            return n < 0 ? C.RESULT_END_OF_INPUT : n;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                in = null;
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
                uri = null;
            }
        }
    }
}
