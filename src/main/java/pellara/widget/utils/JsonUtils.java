/*
 * Reads a whole asset file into a String, copying it in 4096-byte chunks and decoding the bytes as
 * UTF-8.
 */
package pellara.widget.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Reads a file from the assets as UTF-8 text. Returns null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, and it may fill only part of the buffer,
            // so only n bytes are written.
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // open may fail before is is set, so only an opened stream is closed; a failed close
            // is ignored and the result stands.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
