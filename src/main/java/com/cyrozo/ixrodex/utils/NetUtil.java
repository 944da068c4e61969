/*
 * Fetches a URL over HttpURLConnection and streams the body into a file in 8 KB chunks, with a 15
 * s connect timeout, a 30 s read timeout and redirects allowed.
 */
package com.cyrozo.ixrodex.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain network helpers, to be called off the main thread.
 */
public class NetUtil {

    /**
     * Downloads the url into the file, replacing it. Returns false, with no file left behind, when
     * the url cannot be read.
     */
    public static boolean downLoad(String url, File file) {
        if (url == null || file == null) {
            return false;
        }
        HttpURLConnection connection = null;
        File parent = file.getParentFile();
        // Missing parent folders are made first; if that fails, opening the file throws and the
        // method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            // A non-2xx reply returns before the file is opened, so a file already at the path is
            // left unchanged.
            if (code < 200 || code >= 300) {
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, even one before the file is opened, deletes whatever is at the path.
            if (file.exists()) {
                file.delete();
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
