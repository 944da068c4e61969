/*
 * Flattens grouped sponsor entities into one scrolling list of sponsor items with sticky group
 * headers. setData builds the flat item list, plus a map from each named group's first item index
 * to its name. getHeaderId maps a position to a header key, and onBindHeaderViewHolder looks the
 * name up by that key. Tapping a row's logo opens its logo link through WebActivity, and its go
 * button opens indoor map navigation with the item's room id.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import pellara.widget.ItemDecorator.StickyHeaderAdapter
import com.v6.widget.recyclerView.IViewHolder
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBinding
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBinding
import com.cyrozo.ixrodex.ui.WebActivity
import valronor.mapImpl
import java.util.ArrayList
import java.util.HashMap

class SponsorsDetailAdapter :
    RecyclerView.Adapter<SponsorsDetailAdapter.ViewHolder>(),
    StickyHeaderAdapter<SponsorsDetailAdapter.HeaderViewHolder> {

    private val NO_HEADER = -1L
    private var mSponsorsList = ArrayList<SponsorsEntity>()
    private var mSponsors = ArrayList<SponsorsEntity.SponsorItemEntity>()
    private var mSponsorsHeaders = HashMap<Int, String>()

    fun setData(mSponsorsList: ArrayList<SponsorsEntity>) {
        this.mSponsorsList = mSponsorsList
        mSponsors.clear()
        mSponsorsHeaders.clear()
        for (entity in mSponsorsList) {
            // Groups with no items are skipped and unnamed groups add items without a header; e.g.
            // A with 2 items, an unnamed group with 1 and C with 3 give headers {0: A, 3: C} over
            // 6 items.
            if (entity.name.isNotEmpty() && entity.items.isNotEmpty()) {
                mSponsorsHeaders[mSponsors.size] = entity.name
            }
            if (entity.items.isNotEmpty()) {
                mSponsors.addAll(entity.items)
            }
        }
        notifyDataSetChanged()
    }

    // Walks back from position - 2 to the nearest recorded header start
    override fun getHeaderId(position: Int): Long {
        // Each step lowers position by one and checks position - 2 again, stopping with NO_HEADER
        // once position - 2 is not above 0; with header keys 0 and 3, position 5 gives 3,
        // positions 2 to 4 give 0, and positions 0 and 1 give NO_HEADER.
        return if (mSponsorsHeaders.containsKey(position - 2))
            (position - 2).toLong()
        else
            if (position - 2 > 0) getHeaderId(position - 1) else NO_HEADER
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            SponsorsDetailHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        if (getHeaderId(position) == NO_HEADER) {
            return
        }
        holder.bind(mSponsorsHeaders[getHeaderId(position).toInt()])
    }

    class HeaderViewHolder(val mBinding: SponsorsDetailHeaderBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(mHeader: String?) {
            // A null name leaves the previously bound text in place.
            mHeader?.let {
                mBinding.test.text = mHeader
            }
        }
    }

    class ViewHolder(private val mBinding: SponsorsDetailItemBinding) : IViewHolder(mBinding.root) {
        fun bind(entity: SponsorsEntity.SponsorItemEntity) {
            mBinding.entity = entity
            mBinding.sponsorsLogo.setOnClickListener {
                WebActivity.go(mBinding.root.context, entity.logoLink, "Sponsors")
            }
            mBinding.btnGo.setOnClickListener {
                mapImpl.toIndoorMapRoomWithId(mBinding.root.context, entity.roomId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SponsorsDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mSponsors.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mSponsors[position])
    }
}
