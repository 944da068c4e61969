package com.cyrozo.ixrodex.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers.
 */
public class ImageUtils {

    /**
     * The bitmap encoded in the given format (quality 100) as Base64 without line breaks; "" for
     * a null bitmap.
     */
    public static String imgToBase64(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
