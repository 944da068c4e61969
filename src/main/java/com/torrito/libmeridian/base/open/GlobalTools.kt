package com.torrito.libmeridian.base.open

import android.app.Application
import android.text.TextUtils
import com.arubanetworks.meridian.Meridian
import com.arubanetworks.meridian.editor.EditorKey
import com.torrito.libmeridian.R
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

/**
 * The library's global state: the application, and the Meridian app and map keys that pages use
 * when they are given none. The keys come from the string resources meridian_app_id and
 * meridian_map_id; the editor token from meridian_editor_token.
 */
object GlobalTools {

    /**
     * Null until [init]; without it the library treats the network as unavailable.
     */
    @JvmField
    var mApplication: Application? = null

    var APP_KEY: EditorKey = EditorKey.forApp("0")

    /**
     * Setting the map key tells every follower of [MAP_KEY_PROCESSOR].
     */
    var MAP_KEY: EditorKey = EditorKey.forMap("0", APP_KEY)
        set(value) {
            field = value
            mMapKeyProcessor.onNext(value)
        }

    /**
     * Replays the current map key to each new subscriber.
     */
    private val mMapKeyProcessor: FlowableProcessor<EditorKey> =
        BehaviorProcessor.create<EditorKey>().toSerialized()

    fun MAP_KEY_PROCESSOR(): Flowable<EditorKey> = mMapKeyProcessor.hide()

    /**
     * Keeps the application, configures the Meridian SDK with the editor token and sets the
     * default keys. A missing or empty id keeps the key as it was.
     */
    fun init(application: Application) {
        mApplication = application
        val token = application.getString(R.string.meridian_editor_token)
        if (TextUtils.isEmpty(token)) {
            Meridian.configure(application)
        } else {
            Meridian.configure(application, token)
        }
        val appId = application.getString(R.string.meridian_app_id)
        if (!TextUtils.isEmpty(appId)) {
            APP_KEY = EditorKey.forApp(appId)
        }
        val mapId = application.getString(R.string.meridian_map_id)
        MAP_KEY = if (!TextUtils.isEmpty(mapId)) EditorKey.forMap(mapId, APP_KEY) else EditorKey.forMap(MAP_KEY.id, APP_KEY)
    }
}
