package valronor.ui.assetTracking

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.arubanetworks.meridian.editor.EditorKey
import com.arubanetworks.meridian.tags.TagBeacon
import com.torrito.libmeridian.cx.MapFactory
import com.torrito.libmeridian.cx.assetTracking.ATMapPage
import com.torrito.libmeridian.cx.assetTracking.ATTagsPage

/**
 * The two asset-tracking tabs: the tag list (0) and the map of the tags (1). Tapping a tag shows
 * it alone on the map ("All Tags" shows every tag of the map), then calls onTappingTags.
 */
class ATHomePagesAdapter(
    private val mapId: String,
    private val appId: String,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    private var onTappingTags: () -> Unit = {}

    private var mMapPage: ATMapPage? = null

    fun setOnTappingTags(listener: () -> Unit) {
        onTappingTags = listener
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MapFactory.toTagsPage(appId).apply {
                // Set before the page makes its list, which reads it once.
                onItemClick = { _: android.view.View, tag: TagBeacon -> onTagTapped(tag) }
            }
            else -> MapFactory.toMapPage(appId, mapId)
        }
    }

    /**
     * Keeps the map page the pager made (or restored), so taps on tags reach it.
     */
    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position)
        when (page) {
            is ATMapPage -> mMapPage = page
            is ATTagsPage -> page.onItemClick = { _: android.view.View, tag: TagBeacon -> onTagTapped(tag) }
        }
        return page
    }

    private fun onTagTapped(tag: TagBeacon) {
        mMapPage?.let { page ->
            if (page.view != null) {
                if (tag.mac == ALL_TAGS_MAC) {
                    page.updateSelectedTags(EditorKey.forMap(mapId, appId), arrayListOf())
                } else {
                    page.updateSelectedTag(appId, tag.mac)
                }
            }
        }
        onTappingTags()
    }

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Tags" else "Maps"

    override fun getCount(): Int = 2

    companion object {
        /** The mac of the list's "All Tags" row. */
        private const val ALL_TAGS_MAC = "-1"
    }
}
