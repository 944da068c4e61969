/*
 * Wraps a Meridian TagStream and republishes its tag callbacks as Rx streams. Callers add map keys
 * and tag MACs through the chained builder calls, then call provider(); keepFollowGlobal() instead
 * rebuilds the stream for each global map key. Lifecycle events start, stop and finish the stream.
 * The synchronized callbacks keep mTags as the current tag set.
 */
package com.torrito.libmeridian.base.provider

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import com.arubanetworks.meridian.editor.EditorKey
import com.arubanetworks.meridian.tags.TagBeacon
import com.arubanetworks.meridian.tags.TagStream
import com.torrito.libmeridian.base.d
import com.torrito.libmeridian.base.open.GlobalTools
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import kotlin.properties.Delegates

/**
 *　Provide Meridian Tags settings function
 */
class TagsProvider(val context: Context, mLifecycle: Lifecycle) : BasicProvider(mLifecycle), TagStream.Listener {

    //<editor-fold desc="Ke Members">
    private var mTagsStream: TagStream? = null

    /**
     * The delegate logs only when mTags is reassigned; the in-place add and removeAll calls below
     * do not trigger it.
     */
    private var mTags: ArrayList<TagBeacon> by Delegates.observable(ArrayList()) { _, _, newTags ->
        d(msg = "<< [[Have updated Tags]] >> :: $newTags")
    }

    /**
     * Shared by addMapKey, addTagMac and provider(), so keys accumulate across repeated provider()
     * calls.
     */
    private val builder: TagStream.Builder by lazy { TagStream.Builder() }

    /**
     * BehaviorProcessor replays the latest list to new subscribers; toSerialized serializes onNext
     * calls coming from different threads.
     */
    private val onRemoved: FlowableProcessor<ArrayList<TagBeacon>> = BehaviorProcessor.create<ArrayList<TagBeacon>>().toSerialized()
    private val onUpdated: FlowableProcessor<ArrayList<TagBeacon>> = BehaviorProcessor.create<ArrayList<TagBeacon>>().toSerialized()
    private val onProvider: FlowableProcessor<ArrayList<TagBeacon>> = BehaviorProcessor.create<ArrayList<TagBeacon>>().toSerialized()
    //</editor-fold>

    //<editor-fold desc="Conveys">
    fun onRemoved(): Flowable<ArrayList<TagBeacon>> = onRemoved.hide()

    fun onUpdated(): Flowable<ArrayList<TagBeacon>> = onUpdated.hide()

    fun onProvider(): Flowable<ArrayList<TagBeacon>> = onProvider.hide()

    //</editor-fold>

    /**
     *　Add a new map key of [EditorKey]
     */
    fun addMapKey(mapKey: EditorKey): TagsProvider {
        builder.addMapKey(mapKey)
        return this
    }

    /**
     *　Add a [TagBeacon] of [EditorKey] with specific MAC address
     */
    fun addTagMac(appKey: EditorKey, mac: String): TagsProvider {
        builder.addTagMac(appKey, mac)
        return this
    }

    /**
     *　Build meridian stream
     */
    fun provider(): TagsProvider {
        // The old stream is stopped before it is replaced; the new one starts only on the next
        // ON_RESUME.
        mTagsStream?.stopUpdatingTags()
        mTagsStream = builder.setListener(this@TagsProvider).build()
        return this
    }

    /**
     *　Listening　global [com.arubanetworks.meridian.editor.EditorKey]
     */
    fun keepFollowGlobal() {
        // Each key builds a fresh stream with only that key, ignoring the shared builder, and
        // starts it at once whatever the lifecycle state.
        GlobalTools.MAP_KEY_PROCESSOR().subscribe { mapKey ->
            mTagsStream?.stopUpdatingTags()
            mTagsStream = TagStream.Builder().addMapKey(mapKey).setListener(this@TagsProvider).build()
            mTagsStream?.startUpdatingTags()
        }.let {
            addDisposable(it)
        }
    }

    @Synchronized override fun onTagsRemoved(tags: MutableList<out TagBeacon?>?) {
        // Only non-null tags already tracked count, matched by equals; for example, tracked [A,B]
        // with callback [B,null,C] removes [B], leaving [A].
        val removeFilters = tags?.filter { it != null && mTags.contains(it) }
        // A null callback list yields an empty removal list.
        val removedTags = removeFilters as ArrayList<TagBeacon>? ?: ArrayList()
        mTags.removeAll(removedTags)
        onRemoved.onNext(removedTags)
        onProvider.onNext(mTags)
    }

    /**
     * Reused buffer, touched only inside the synchronized onTagsUpdated.
     */
    private val updatedList = ArrayList<TagBeacon>()

    @Synchronized override fun onTagsUpdated(tags: MutableList<out TagBeacon?>?) {
        updatedList.clear()
        tags?.forEach { tag ->
            tag ?: return@forEach
            // Replacement is by MAC, so each MAC appears once and updated tags move to the end:
            // [A(m1),B(m2)] updated with A'(m1) becomes [B,A'].
            mTags.removeAll(mTags.filter { it.mac == tag.mac })
            mTags.add(tag)
            updatedList.add(tag)
        }
        // A copy is emitted because updatedList is cleared on the next callback.
        onUpdated.onNext(ArrayList(updatedList))
        onProvider.onNext(mTags)
    }


    /**
     *　Trigger of [ON_PAUSE]
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopUpdatingTags() {
        d(msg = "<<[[ON_PAUSE]]>>")
        // Before provider() or the first global key the stream is null, so pause and resume do
        // nothing.
        mTagsStream?.stopUpdatingTags()
    }

    /**
     *　Trigger of [ON_RESUME]
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startUpdatingTags() {
        d(msg = "<<[[ON_RESUME]]>>")
        mTagsStream?.startUpdatingTags()
    }

    /**
     *　Trigger of [ON_DESTROY]
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        d(msg = "<<[[ON_DESTROY]]>>")
        mTagsStream?.stopUpdatingTags()
        // Completing the processors ends every subscriber's stream.
        onRemoved.onComplete()
        onUpdated.onComplete()
        onProvider.onComplete()
    }

}
