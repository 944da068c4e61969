/*
 * Backs a RecyclerView list of TagBeacon rows, each bound to a data-binding item layout that
 * receives the beacon's name and image URL. setData replaces the list, puts one extra entry built
 * from inline JSON in front of the supplied beacons and redraws. A tap on any row, including that
 * first entry, is passed to the click callback given to the constructor.
 */
package com.torrito.libmeridian.cx.assetTracking

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arubanetworks.meridian.tags.TagBeacon
import com.torrito.libmeridian.R
import com.torrito.libmeridian.base.open.GlobalTools
import com.torrito.libmeridian.databinding.MeridianAtTagsItemBinding
import org.json.JSONObject

class ATTagsAdapter constructor(
    val onItemClick: (view: View, tag: TagBeacon) -> Unit
) : RecyclerView.Adapter<ATTagsAdapter.ViewHolder>() {

    private var mData = arrayListOf<TagBeacon>()

    /**
     * Keeps a reference to the caller's list instead of copying it, so the insert below changes
     * that list too, and each call adds one more leading entry.
     */
    fun setData(data: ArrayList<TagBeacon>) {
        mData = data
        // Synthetic "All Tags" entry shown first in the list
        val beacon = "{\"name\":\"All Tags\",\n" +
                "    \"mac\":\"-1\",\n" +
                "    \"image_url\":\"android.resource://" + GlobalTools.mApplication!!.packageName + "/" + R.drawable.all_tags_icon + "\",\n" +
                "    \"id\":\"-1\"\n" +
                "}"
        // Inserting at index 0 shifts every real beacon down by one, e.g. 3 fetched beacons give
        // getItemCount() of 4.
        mData.add(0, TagBeacon.fromJSON(JSONObject(beacon)))

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MeridianAtTagsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Rows whose element is null are left unbound and keep whatever a recycled holder last showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = mData[position]
        tag?.let {
            holder.bind(it)
        }
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClick.
     */
    inner class ViewHolder(private val mBinding: MeridianAtTagsItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {


        fun bind(tag: TagBeacon) {
            mBinding.name = tag.getName()
            mBinding.imageUrl = tag.getImageURL()
            // The listener captures this row's beacon and is replaced on every bind, so a recycled
            // holder reports the beacon it currently shows.
            mBinding.root.setOnClickListener {
                onItemClick(it, tag)
            }
        }
    }
}
