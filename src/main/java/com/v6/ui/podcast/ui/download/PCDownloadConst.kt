/*
 * Shared folder path and lookups for podcast files, each stored in one folder under the MD5 of its
 * URL.
 */
package com.v6.ui.podcast.ui.download

import android.net.Uri

import com.liulishuo.okdownload.StatusUtil
import com.v6.AppConfig
import com.v6.utils.extFun.getMD5

import java.io.File

/**
 * Ends with a separator, so callers append a file name directly.
 */
val PODCAST_DOWNLOAD_PATH = "${AppConfig.CX_DATA_DIR}Podcast${File.separator}"

fun isDownloaded(url: String, filename: String) = StatusUtil.isCompleted(
    url, PODCAST_DOWNLOAD_PATH, filename
)

/**
 * Returns true when the file is absent, the delete result when it exists, and false on any
 * exception.
 */
fun deleteLocalPodcastFile(url: String): Boolean {
    return try {
        val filename = url.getMD5()
        val file = File(PODCAST_DOWNLOAD_PATH + filename)
        if (file.exists()) {
            file.delete()
        } else {
            true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Gives a file URI only when the library reports the download complete, and null otherwise.
 */
fun getLocalPath(url: String): Uri? {
    val filename = url.getMD5()
    return if (isDownloaded(url, filename)) {
        Uri.fromFile(File(PODCAST_DOWNLOAD_PATH + url.getMD5()))
    } else null
}
