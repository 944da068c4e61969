/*
 * Holds app version data, with defaults for each field. Both checks drop the first character of
 * the app_version string resource, split the local and the remote strings on dots, pack each into
 * a Long with getVersionNumber and return true when the local number is smaller.
 */
package com.cyrozo.ixrodex.ui.main

import android.content.Context
import android.util.Log
import com.cyrozo.ixrodex.R

data class VersionBean (
        val iosMinVersion: String = "3.0.0",
        val androidCurrentVersion: String = "0.9.5",
        val iosCurrentVersion: String = "",
        val androidLink: String = "",
        var androidMinVersion: String = "",
        val iosLink: String = ""
) {

    fun isBelowMiniVersion(context: Context): Boolean {
        // Only the first character is dropped, so the rest of the resource must read as dotted
        // numbers.
        val localExpression = context.getString(R.string.app_version).substring(1,context.getString(R.string.app_version).length)
        val s = Regex("\\.").split(localExpression, 0)
        val remote = Regex("\\.").split(androidMinVersion, 0)
        val sv = getVersionNumber(s.toTypedArray())
        val remoteV = getVersionNumber(remote.toTypedArray())
        Log.d("cx version :","local is $sv")
        Log.d("cx version :","remote mini is $remoteV")

        // With the default empty androidMinVersion, remoteV is 0, so this is true only if sv is
        // negative.
        return sv < remoteV
    }

    fun isBelowLatestVersion(context: Context): Boolean {
        val localExpression = context.getString(R.string.app_version).substring(1,context.getString(R.string.app_version).length)
        val s = Regex("\\.").split(localExpression, 0)
        val remote = Regex("\\.").split(androidCurrentVersion, 0)
        val sv = getVersionNumber(s.toTypedArray())
        val remoteV = getVersionNumber(remote.toTypedArray())
        Log.d("cx version :","local is $sv")
        Log.d("cx version :","remote latest is $remoteV")

        // The default androidCurrentVersion "0.9.5" packs to 90005.
        return sv < remoteV
    }

    // Packs major.minor.patch into one comparable number; 0 if the parts can't be parsed.
    private fun getVersionNumber(arr: Array<String>): Long {
        return try {
            // For "1.2.3" this gives 1000000 + 20000 + 3 = 1020003. Fewer than three parts or a
            // non-number throws, and the catch turns that into 0.
            arr[0].toInt().times(1000000L)
                .plus(arr[1].toInt().times(10000L))
                .plus(arr[2].toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
}
