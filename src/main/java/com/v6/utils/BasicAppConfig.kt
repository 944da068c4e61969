/*
 * Holds app-wide settings that subclasses complete: hosts, mail list, keys and a set of feature
 * flags, most of them open with defaults. API_HOST is chosen between the stage and release hosts
 * by IS_STAGING. END_POINT is built once, when the object is constructed, from that host and the
 * HTTPS flag. getImageUrl and getUrlBuilder each start from a fresh builder with the same scheme
 * and host. Storage paths sit under a "DR/CX Series" folder.
 */
package com.v6.utils

import android.app.Activity
import android.app.Application
import android.os.Environment

import pellara.widget.app.App

import com.v6.IxroDex

import java.io.File

import okhttp3.HttpUrl

abstract class BasicAppConfig {

    enum class HomeContentFilter {

        TYPE_REGION, FILTER_TYPE, NEWS_FILTERS
    }

    protected abstract val RELEASE_HOST: String
    protected abstract val STAGE_HOST: String
    /**
     * Not open, and false, so the default API_HOST resolves to RELEASE_HOST.
     */
    val IS_STAGING = false
    open val API_HOST = if (IS_STAGING) STAGE_HOST else RELEASE_HOST

    abstract val INTERNAL_MAIL: Array<String>
    abstract val GCM_ID: String

    /**
     * Ends with a separator, so file names can be appended directly, as TEMP_FILES_DIR does.
     */
    open val CX_ROOT_DIR = (Environment.getExternalStorageDirectory().absoluteFile.toString()
            + File.separator
            + "DR"
            + File.separator
            + "CX Series"
            + File.separator)
    /**
     * Uses the app's external music directory, and falls back to internal storage when
     * getExternalFilesDir returns null because external storage is unavailable.
     */
    open val CX_DATA_DIR = ((IxroDex.getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: IxroDex.getContext().getFilesDir()).absoluteFile.toString()
            + File.separator
            + "DR"
            + File.separator
            + "CX Series"
            + File.separator)
    open val TEMP_FILES_DIR = CX_ROOT_DIR + "Temp" + File.separator

    open val HTTP_CACHE_DIR = App.getApp().getExternalCacheDir() ?: App.getApp().getCacheDir()
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    open val HTTP_CACHE_SIZE = 10 * 1024 * 1024L// 10mb

    abstract val TWEET_KEY: String
    abstract val TWEET_SECRET: String

    open val IS_USE_HTTPS = true
    open val HOME_CONTENT_FILTER_MODE = HomeContentFilter.TYPE_REGION
    open val IS_HAS_FOLLOWERS = true
    open val linkedinClientId = ""
    open val linkedinSecretKey = ""

    val END_POINT = END_POINT_BUILDER().build().url().toString()

    /**
     * Returns a new builder on each call, so callers can add path segments without affecting one
     * another.
     */
    private fun END_POINT_BUILDER(): HttpUrl.Builder {
        val builder = HttpUrl.Builder()
        builder.scheme(if (IS_USE_HTTPS) "https" else "http").host(API_HOST)
        return builder
    }

    fun getImageUrl(path: String?): String {
        var imagePath = path ?: ""
        if (imagePath.startsWith("/files/")) {
            imagePath = imagePath.substring("/files/".length, imagePath.length)
        }
        return END_POINT_BUILDER().addPathSegment("files").addPathSegment(imagePath).build().url().toString()
    }

    fun getUrlBuilder(path: String?): HttpUrl.Builder {
        // encodedPath expects an already percent-encoded path that starts with "/", and OkHttp
        // throws IllegalArgumentException otherwise. A null path becomes the empty string, which
        // fails that check.
        return END_POINT_BUILDER().encodedPath(path ?: "")
    }

    open fun initLib(application: Application) {
    }

    open fun toStartPushService(mActivity: Activity) {
    }

    /**
     * Button capitalization follows IS_CAPITAL_TITLE unless a subclass overrides this method.
     */
    open fun IS_CAPITAL_BTN(): Boolean {
        return IS_CAPITAL_TITLE
    }

    open val IS_USE_LIVE_MAP = false
    open val IS_USE_GUEST_MODE = false
    open val IS_CAPITAL_TITLE = false
    open val HAS_CHECK_LOGIN_UI = false
    open val IS_FILLED_GO_BTN = false
    open val postUseLongDesc = false
    open val IS_HIDE_PROMOTIONS = false
    open val IS_HIDE_PREFERENCES_DESCRIPTION = false
    open val IS_USE_DIGITAL_FEATURE = false
    open val IS_USE_SKIP_REGION = false
    open val IS_SHOW_REFRESH_TIPS = false
    open val IS_HAS_ASSET_TRACKING = false
    open val IS_MULTI_SELECT_ONE_COLUMN = false
    open val IS_MULTI_SELECT_FILTER = false

    open val userForceLogout = false

    open val IS_HAS_SHARE2MEMBER = false

    open val IS_COMMNUNITY_IMAGE_HAS_MASKING = false
}
