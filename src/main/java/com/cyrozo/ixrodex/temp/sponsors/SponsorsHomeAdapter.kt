/*
 * Shows sponsors as list rows, each labelled with its entity's name, and passes a row tap to
 * whatever onItemClickListener holds when the tap happens, not when the row was bound. setData
 * swaps in a new list and redraws every row, and onBindViewHolder then reads that list by
 * position.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.v6.widget.recyclerView.IViewHolder
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBinding

class SponsorsHomeAdapter : RecyclerView.Adapter<SponsorsHomeAdapter.ViewHolder>() {
    var onItemClickListener: (SponsorsEntity) -> Unit = {}
    private var mSponsorsList = ArrayList<SponsorsEntity>()

    fun setData(mSponsorsList: ArrayList<SponsorsEntity>) {
        // Keeps the caller's list itself, not a copy, so later changes made to it only appear
        // after another notify.
        this.mSponsorsList = mSponsorsList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SponsorsHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mSponsorsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mSponsorsList[position])
    }

    inner class ViewHolder(private val mBinding: SponsorsHomeItemBinding) : IViewHolder(mBinding.root) {
        fun bind(entity: SponsorsEntity) {
            mBinding.description = entity.name
            mBinding.onItemClickListener = View.OnClickListener { this@SponsorsHomeAdapter.onItemClickListener(entity) }
        }
    }

}
