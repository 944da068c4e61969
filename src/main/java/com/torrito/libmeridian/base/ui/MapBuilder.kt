/*
 * Collects map settings through chained setters and writes them into the argument Bundle of a new
 * MapFragment subclass in build. Setters only store fields. Build reads those fields, fills in
 * default options, checks that a directions source comes with a destination, and merges any extra
 * Bundle last. The companion constants are the Bundle keys the values are stored under.
 */
package com.torrito.libmeridian.base.ui

import android.os.Bundle

import com.arubanetworks.meridian.editor.EditorKey
import com.arubanetworks.meridian.internal.util.Strings
import com.arubanetworks.meridian.maps.MapFragment
import com.arubanetworks.meridian.maps.MapOptions
import com.arubanetworks.meridian.maps.directions.DirectionsDestination
import com.arubanetworks.meridian.maps.directions.DirectionsSource
import com.torrito.libmeridian.base.open.GlobalTools

/**
 *
 * 方便创建MapFragment的工具类，既可以在新的activity中，也可以在嵌入其他树形布局中
 *
 */
class MapBuilder {

    /**
     * Stays null until set, and build then replaces it with the default options. That default is
     * kept on this builder, so later builds reuse it.
     */
    private var mMapOptions: MapOptions? = null
    private var mAppKey: EditorKey = GlobalTools.APP_KEY
    /**
     * Build writes this key and also its parent as the app key entry, so this field decides both
     * Bundle values.
     */
    private var mMapKey: EditorKey = GlobalTools.MAP_KEY
    private var mPlacemarkId: String? = null
    private var mSource: DirectionsSource? = null
    private var mDestination: DirectionsDestination? = null

    private var mExtra: Bundle? = null

    fun setMapOptions(mapOptions: MapOptions): MapBuilder {
        mMapOptions = mapOptions
        return this
    }

    fun setAppKey(appKey: EditorKey): MapBuilder {
        mAppKey = appKey
        return this
    }

    fun setMapKey(mapKey: EditorKey): MapBuilder {
        mMapKey = mapKey
        return this
    }

    fun setPlacemarkId(placemarkId: String): MapBuilder {
        mPlacemarkId = placemarkId
        return this
    }


    fun setSource(source: DirectionsSource): MapBuilder {
        mSource = source
        return this
    }

    fun setDestination(destination: DirectionsDestination): MapBuilder {
        mDestination = destination
        return this
    }

    /**
     * Returns Unit rather than the builder, so this call ends a setter chain.
     */
    fun setExtraParams(mExtra: Bundle) {
        this.mExtra = mExtra
    }

    /**
     * T needs a no-argument constructor that newInstance can call by reflection, and any
     * reflective exception reaches the caller.
     */
    fun <T : MapFragment> build(clazz: Class<T>): T {

        val mapPager = clazz.newInstance()

        // Reuses arguments that the new instance may already hold, so build adds to them instead
        // of discarding them.
        val args = mapPager.arguments?:Bundle()

        if (mMapOptions == null) {
            mMapOptions = MapOptions.getDefaultOptions()
        }
        args.putSerializable(MERIDIAN_MAPOPTIONS, mMapOptions)
        args.putSerializable(MERIDIAN_MAPKEY, mMapKey)
        args.putSerializable(MERIDIAN_APPKEY, mMapKey.parent)
        if (!Strings.isNullOrEmpty(mPlacemarkId)) {
            args.putString(MERIDIAN_PLACEMARKKEY, mPlacemarkId)
        }
        // A source on its own throws before anything else is added. A destination on its own is
        // allowed and stored as the pending destination.
        if (mSource != null && mDestination == null) {
            throw IllegalArgumentException("destination must not be null.")
        } else {
            if (mSource != null) {
                args.putSerializable(MERIDIAN_FROMKEY, mSource)
            }
            if (mDestination != null) {
                args.putSerializable(MERIDIAN_PENDINGDESTINATIONKEY, mDestination)
            }
        }
        // Merged after every other entry, so an extra value under a key such as "meridian.MapKey"
        // overwrites the one written above.
        mExtra?.apply { args.putAll(this) }

        mapPager.arguments = args

        return mapPager
    }

    companion object {
        val MERIDIAN_MAPOPTIONS = "meridian.mapOptions"
        val MERIDIAN_MAPKEY = "meridian.MapKey"
        val MERIDIAN_APPKEY = "meridian.AppKey"
        val MERIDIAN_PLACEMARKKEY = "meridian.PlacemarkKey"
        val MERIDIAN_FROMKEY = "meridian.FromKey"
        val MERIDIAN_PENDINGDESTINATIONKEY = "meridian.PendingDestinationKey"
    }
}
