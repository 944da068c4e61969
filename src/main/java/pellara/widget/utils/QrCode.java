/*
 * Turns text into a QR code bitmap. zxing encodes the text into a square grid of on and off
 * modules at the set size, and that grid is then copied pixel by pixel into an ARGB bitmap.
 */
package pellara.widget.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a QR code bitmap with zxing.
 */
public class QrCode {

    /**
     * Requested width and height of the code in pixels; 400 unless the constructor is given
     * another size.
     */
    private int size = 400;

    public QrCode() {
    }

    public QrCode(int size) {
        this.size = size;
    }

    /**
     * A square black-on-white bitmap of the QR code for contents (UTF-8), or null for empty text.
     */
    public Bitmap encodeAsBitmap(String contents) throws WriterException {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Keeps the blank border around the code to one module.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row, so (x, y) sits at y * width + x; with width 400, (3,
            // 2) lands at 803.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
