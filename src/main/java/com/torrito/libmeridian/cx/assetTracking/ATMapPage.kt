/*
 * Shows live positions of tracked tags as markers on a map fragment. Each map load rebuilds a
 * TagsProvider for the current map key and any selected tag MACs. Its update stream adds or moves
 * markers, and its removal stream deletes them; each batch is committed as one map transaction.
 * mTagMarkers, keyed by MAC, is shared by both paths. mSelectedTagBeacon filters which tags are
 * drawn and is kept across recreation in saved state as strings.
 */
package com.torrito.libmeridian.cx.assetTracking

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.arubanetworks.meridian.Meridian
import com.arubanetworks.meridian.editor.EditorKey
import com.arubanetworks.meridian.internal.util.Strings
import com.arubanetworks.meridian.maps.MapFragment
import com.arubanetworks.meridian.maps.Transaction
import com.arubanetworks.meridian.tags.TagBeacon
import com.torrito.libmeridian.base.d
import com.torrito.libmeridian.base.provider.TagsProvider
import com.torrito.libmeridian.base.ui.MapBuilder
import com.torrito.libmeridian.cx.source.remote.api.ATApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

class ATMapPage : MapFragment() {
    /**
     * When non-empty, only these MACs are requested and drawn; when empty, every tag on the
     * current map is shown.
     */
    val mSelectedTagBeacon = arrayListOf<TagBeacon>()
    /**
     * Keyed by tag MAC, so an update for a known tag moves its existing marker instead of adding a
     * second one.
     */
    val mTagMarkers = hashMapOf<String, TagMarker>()
    private var mProgressDialog: ProgressDialog? = null

    private var mTagsProvider: TagsProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Strings.isNullOrEmpty(Meridian.getShared().editorToken)) return
    }

    override fun onMapLoadStart() {
        super.onMapLoadStart()
        resetTagsProvider()
    }

    /**
     * The old provider is stopped and destroyed before a new one is built, so only one provider
     * feeds the markers. Clearing mTagMarkers makes the next update create fresh markers.
     */
    fun resetTagsProvider() {
        mTagMarkers.clear()
        mTagsProvider?.stopUpdatingTags()
        mTagsProvider?.onDestroy()
        // Throws if the fragment is not attached to a context.
        mTagsProvider = TagsProvider(context!!, lifecycle)
        // Selected MACs and the map key are registered before startUpdatingTags, so the first
        // updates are already filtered.
        mSelectedTagBeacon.forEach { mTagsProvider?.addTagMac(mapView.appKey, it.mac) }
        mTagsProvider?.addMapKey(mapView.mapKey)
            ?.provider()
        mTagsProvider?.startUpdatingTags()

        // An error ends the subscription and is only printed, so later updates from this provider
        // are lost.
        mTagsProvider?.onUpdated()
            ?.subscribe(
                { tag -> updateMarkers(tag) },
                { err -> err.printStackTrace() }
            )
        mTagsProvider?.onRemoved()
            ?.subscribe(
                { tag -> removeMarkers(tag.map { it.mac }) },
                { err -> err.printStackTrace() }
            )
    }

    /**
     * Builds one UPDATE transaction per batch. For example, if the selection is [A] and the batch
     * is [A, B] on this map, only A is added or moved.
     */
    private fun updateMarkers(tags: ArrayList<TagBeacon>) {
        val tx = Transaction.Builder().setType(Transaction.Type.UPDATE)
        tags.forEach { nTagBeacon ->
            if (!mSelectedTagBeacon.isEmpty() && !mSelectedTagBeacon.map { it.mac }.contains(nTagBeacon.mac)) return@forEach
            // Skip tags that are not on the currently shown map
            if (mapView != null && mapView.mapKey != null && nTagBeacon.mapId != mapView.mapKey.id) return@forEach
            // An existing marker is moved to the new point. Otherwise a new marker is created and
            // stored under the MAC. Either one joins the transaction.
            val oTagMarker = mTagMarkers[nTagBeacon.mac]
                ?.also { nTagMarker ->
                    nTagMarker.setPosition(
                        nTagBeacon.location.point.x,
                        nTagBeacon.location.point.y
                    )
                }
                ?: TagMarker(context!!, nTagBeacon)
                    .apply { mTagMarkers[nTagBeacon.mac] = this }
            tx.addMarker(oTagMarker)
        }
        // Skips the commit when every tag was filtered out.
        if (tx.size > 0)
            mapView.commitTransaction(tx.build())
    }

    /**
     * MACs with no known marker are ignored. A matched marker is queued for removal and dropped
     * from mTagMarkers.
     */
    private fun removeMarkers(tags: List<String>) {
        val tx = Transaction.Builder().setType(Transaction.Type.REMOVE)
        tags.forEach { nTagMac ->
            mTagMarkers[nTagMac]
                ?.apply { tx.addMarker(this) }
                ?.also { mTagMarkers.remove(nTagMac) }
        }
        if (tx.size > 0)
            mapView.commitTransaction(tx.build())
    }

    /**
     * Loads one beacon on the io scheduler and handles it on the main thread. A non-cancelable
     * dialog is shown on subscribe and closed on success or error.
     */
    fun updateSelectedTag(appId: String, mac: String) {
        ATApi.getAssetBeacon(appId, mac)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(false) }
            .doOnError { closeLoading() }
            .doOnSuccess { closeLoading() }
            .subscribe({ beacon ->
                try {
                    // beacon.toString() must be JSON text for TagBeacon. The beacon's mapId with
                    // appId gives the map key to show.
                    val tmpBeacon = TagBeacon.fromJSON(JSONObject(beacon.toString()))
                    updateSelectedTags(EditorKey.forMap(tmpBeacon.mapId, appId), arrayListOf(tmpBeacon))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { err ->
                err.printStackTrace()
            })
    }

    /**
     * Replaces the selection and clears all markers. A different map key is set on the view with a
     * redraw; the same key restarts the provider so it filters on the new MACs.
     */
    fun updateSelectedTags(mapKey: EditorKey, tag: ArrayList<TagBeacon>) {
        mSelectedTagBeacon.clear()
        mSelectedTagBeacon.addAll(tag)
        // Copies the keys because removeMarkers removes entries from mTagMarkers while iterating.
        removeMarkers(mTagMarkers.keys.toList())
        if (mapKey != mapView.mapKey) {
            mapView.mapKey = mapKey
            mapView.postInvalidate()
        } else
            resetTagsProvider()
    }

    private val isProgressShowing: Boolean get() = mProgressDialog?.isShowing ?: false
    /**
     * Returns the dialog already showing so repeated calls don't stack dialogs. If show throws,
     * the previous value, possibly null, is returned.
     */
    fun showLoading(canCancel: Boolean): ProgressDialog? {
        try {
            if (isProgressShowing) return mProgressDialog
            mProgressDialog = ProgressDialog.show(context, null, "loading", true, canCancel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mProgressDialog
    }

    fun closeLoading() {
        if (mProgressDialog != null && mProgressDialog?.isShowing!!) mProgressDialog?.dismiss()
    }

    class TagMarker(val context: Context, val tag: TagBeacon) : com.arubanetworks.meridian.tags.TagMarker(context, tag) {
        /**
         * Decodes only the bounds of the library's tag icon, once, so custom images are sized to
         * match the default marker.
         */
        private val mOfficialSize by lazy {
            BitmapFactory.Options().apply { inJustDecodeBounds = true }.apply {
                BitmapFactory.decodeResource(
                    context.resources,
                    com.arubanetworks.meridian.R.drawable.mr_ic_tag,
                    this
                )
            }.let { Pair(it.outWidth, it.outHeight) }
        }

        /**
         * Glide's submit().get() blocks the calling thread until the bitmap is loaded.
         */
        override fun getBitmap(): Bitmap {
            // A URL whose text contains "null" falls back to this library's bundled icon.
            return if (tag.imageURL.contains("null"))
                BitmapFactory.decodeResource(context.resources, com.torrito.libmeridian.R.drawable.mr_ic_tag)
            else
                Glide.with(context)
                    .asBitmap()
                    .load(tag.imageURL ?: "")
                    .apply(
                        RequestOptions()
                            .override(mOfficialSize.first, mOfficialSize.second)
                            .centerCrop()
                            .circleCrop()
                            .placeholder(com.arubanetworks.meridian.R.drawable.mr_ic_tag)
                    )
                    .submit()
                    .get()
        }
    }

    override fun onStop() {
        super.onStop()
        if (mProgressDialog != null && mProgressDialog!!.isShowing) mProgressDialog?.dismiss()
    }

    /**
     * Each selected tag is saved as toString() text; restoring expects TagBeacon.fromJSON to parse
     * that text.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val tags = arrayListOf<String>()
        mSelectedTagBeacon.forEach { tags.add(it.toString()) }
        d(this, "<<[[ onSaveInstanceState ]]>>$tags")
        outState.putStringArrayList(PARAMS_TAGS, tags)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.apply {
            val savedTags = getStringArrayList(PARAMS_TAGS)
            // The current selection is replaced only when the saved list is non-empty. Entries
            // that fail to parse are printed and skipped.
            if (savedTags?.isNotEmpty() == true) mSelectedTagBeacon.clear()
            savedTags?.forEach {
                try {
                    mSelectedTagBeacon.add(TagBeacon.fromJSON(JSONObject(it)))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        d(this, "<<[[ onActivityCreated ]]>>$mSelectedTagBeacon")
    }

    companion object {
        const val PARAMS_TAGS = "PARAMS_TAGS"

        /**
         * The app key is taken as the map key's parent.
         */
        fun newInstance(mapKey: EditorKey) = MapBuilder()
            .setAppKey(mapKey.parent)
            .setMapKey(mapKey)
            .build(ATMapPage::class.java)
    }
}
