/*
 * Builds asset-tracking pages from plain id strings: the map page gets an EditorKey made from the
 * map and app ids.
 */
package com.torrito.libmeridian.cx

import com.arubanetworks.meridian.editor.EditorKey
import com.torrito.libmeridian.cx.assetTracking.ATMapPage
import com.torrito.libmeridian.cx.assetTracking.ATTagsPage

object MapFactory {

    fun toMapPage(appId: String, mapId: String): ATMapPage =
        ATMapPage.newInstance(EditorKey.forMap(mapId, appId))


    fun toTagsPage(appId: String): ATTagsPage =
        ATTagsPage.newInstance(appId)
}
