// Stand-in for ExoPlayer 2.8's ExtractorMediaSource (com.google.android.exoplayer2.source.ExtractorMediaSource): a media source for one URI, whose length it reads from the MPEG audio frames.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Preparing reads the whole stream through the factory's data source on a loader thread and
 * counts its MPEG audio frames (after an ID3v2 tag, if any), so the timeline's window has the
 * media's real length. A stream with no frame, or one that cannot be read, fails the preparation.
 * Nothing is decoded.
 */
public final class ExtractorMediaSource implements MediaSource {

    /** Builds ExtractorMediaSources that read through the given data source factory. */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            if (dataSourceFactory == null) {
                throw new NullPointerException("dataSourceFactory");
            }
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            if (uri == null) {
                throw new NullPointerException("uri");
            }
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private volatile SourceInfoRefreshListener listener;
    private volatile IOException error;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, final SourceInfoRefreshListener listener) {
        // Only one listener is kept, so a second prepare replaces the first; ExoPlayer's sources
        // keep a list of listeners and prepare once.
        this.listener = listener;
        this.error = null;
        final Handler handler = new Handler(player.getPlaybackLooper());
        // The whole stream is read before any timeline is reported; ExoPlayer's source reports one
        // at once with an unknown length and refines it once the extractor finds the duration.
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                long durationUs;
                try {
                    durationUs = readDurationUs();
                } catch (IOException e) {
                    error = e;
                    durationUs = C.TIME_UNSET;
                }
                final long result = durationUs;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ExtractorMediaSource.this.listener != listener) {
                            return;
                        }
                        // A null timeline signals failure here; ExoPlayer never reports a null
                        // timeline and surfaces stream errors through the media period instead.
                        listener.onSourceInfoRefreshed(ExtractorMediaSource.this,
                                error != null ? null : new SinglePeriodTimeline(result, true, false), null);
                    }
                });
            }
        }, "ExtractorMediaSource:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (error != null) {
            throw error;
        }
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    private long readDurationUs() throws IOException {
        final DataSource dataSource = dataSourceFactory.createDataSource();
        dataSource.open(new DataSpec(uri));
        try {
            InputStream in = new BufferedInputStream(new InputStream() {
                @Override
                public int read() throws IOException {
                    byte[] one = new byte[1];
                    int n = read(one, 0, 1);
                    return n <= 0 ? -1 : one[0] & 0xFF;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    int n = dataSource.read(b, off, len);
                    return n == C.RESULT_END_OF_INPUT ? -1 : n;
                }
            }, 64 * 1024);
            return MpegAudio.durationUs(in);
        } finally {
            dataSource.close();
        }
    }

    /** Counts MPEG-1/2/2.5 audio frames (layers I-III) to get a stream's length. */
    static final class MpegAudio {
        private static final int[][] BITRATES_V1 = {
                {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
                {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
                {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}};
        private static final int[][] BITRATES_V2 = {
                {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
                {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
                {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
        private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

        /**
         * Every frame is counted, while ExoPlayer's Mp3Extractor takes the length from a Xing or
         * VBRI header or a constant-bitrate estimate; other formats, such as MP4 or Ogg, are not
         * recognized here.
         */
        static long durationUs(InputStream in) throws IOException {
            byte[] h = new byte[10];
            in.mark(10);
            int n = readFully(in, h, 10);
            if (n == 10 && h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
                int size = ((h[6] & 0x7F) << 21) | ((h[7] & 0x7F) << 14) | ((h[8] & 0x7F) << 7) | (h[9] & 0x7F);
                skipFully(in, size + ((h[5] & 0x10) != 0 ? 10 : 0));
            } else {
                in.reset();
            }
            // header holds the last four bytes read, the candidate frame header
            int header = 0;
            int have = 0;
            long frames = 0;
            double seconds = 0;
            while (true) {
                if (have >= 4) {
                    int[] frame = parse(header);
                    if (frame != null) {
                        frames++;
                        seconds += (double) frame[1] / frame[2];
                        if (skipFully(in, frame[0] - 4) < frame[0] - 4) {
                            break;
                        }
                        have = 0;
                        header = 0;
                        continue;
                    }
                }
                int b = in.read();
                if (b < 0) {
                    break;
                }
                header = (header << 8) | b;
                have++;
            }
            if (frames == 0) {
                // A plain IOException here; ExoPlayer throws UnrecognizedInputFormatException, a
                // ParserException, with this message.
                throw new IOException("None of the available extractors could read the stream");
            }
            return Math.round(seconds * 1_000_000);
        }

        /** {frame size in bytes, samples, sample rate} of a valid header, else null. */
        static int[] parse(int header) {
            if ((header & 0xFFE00000) != 0xFFE00000) {
                return null;
            }
            int version = (header >>> 19) & 3; // 0: 2.5, 2: 2, 3: 1
            int layer = (header >>> 17) & 3;   // 1: III, 2: II, 3: I
            int bitrateIndex = (header >>> 12) & 0xF;
            int rateIndex = (header >>> 10) & 3;
            int padding = (header >>> 9) & 1;
            if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                return null;
            }
            int sampleRate = SAMPLE_RATES_V1[rateIndex];
            if (version == 2) {
                sampleRate /= 2;
            } else if (version == 0) {
                sampleRate /= 4;
            }
            int layerIndex = 3 - layer; // 0: I, 1: II, 2: III
            int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[layerIndex][bitrateIndex] * 1000;
            int size;
            int samples;
            if (layerIndex == 0) {
                size = (12 * bitrate / sampleRate + padding) * 4;
                samples = 384;
            } else if (layerIndex == 1 || version == 3) {
                size = 144 * bitrate / sampleRate + padding;
                samples = 1152;
            } else {
                size = 72 * bitrate / sampleRate + padding;
                samples = 576;
            }
            return size < 4 ? null : new int[]{size, samples, sampleRate};
        }

        private static int readFully(InputStream in, byte[] b, int len) throws IOException {
            int got = 0;
            while (got < len) {
                int n = in.read(b, got, len - got);
                if (n < 0) {
                    break;
                }
                got += n;
            }
            return got;
        }

        private static long skipFully(InputStream in, long len) throws IOException {
            long done = 0;
            while (done < len) {
                long n = in.skip(len - done);
                if (n <= 0) {
                    if (in.read() < 0) {
                        break;
                    }
                    n = 1;
                }
                done += n;
            }
            return done;
        }
    }

    @Override
    public String toString() {
        return "ExtractorMediaSource(" + uri + ")";
    }
}
