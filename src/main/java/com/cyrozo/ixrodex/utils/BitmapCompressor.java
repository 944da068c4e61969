/*
 * Loads an image file in three steps: a bounds-only decode to choose a power-of-two sample size,
 * then a sampled decode followed by an exact scale into the box, then a JPEG quality search that
 * re-decodes the encoded bytes when quality had to drop.
 */
package com.cyrozo.ixrodex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Shrinks photos before they are uploaded.
 */
public class BitmapCompressor {

    /**
     * The picture in the file, scaled down to fit in maxWidth x maxHeight and re-encoded as JPEG
     * with the highest quality that keeps it under maxSizeKb kilobytes. Null when the file is not
     * a picture.
     */
    public static Bitmap compressBitmap(Context context, File file, int maxSizeKb, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // A file that cannot be read as an image leaves the sizes non-positive, giving null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Halves while both sides would still fill the box, so the decoded image is never smaller
        // than needed; for 4000x3000 into 1024x768, sample goes from 1 to 2 and stops there, since
        // 4000/4 is under 1024.
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps down by 10 and stops at quality 10 even if the output is still too large.
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // At full quality the first encoding fit, so the bitmap is returned without a re-decode.
        if (quality == 100) {
            return bitmap;
        }
        byte[] bytes = out.toByteArray();
        Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return compressed != null ? compressed : bitmap;
    }
}
