/*
 * Shows a list of comments in a RecyclerView by copying each CommentsEntity into a
 * SingleCommentEntity of observable fields that the item layout binds to. setData swaps in a whole
 * new list and redraws every row. onCreateViewHolder gives each binding its own
 * SingleCommentEntity, and bind then only updates that holder's fields. The fields are never
 * recreated, so recycled rows just take new values.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import pellara.widget.utils.CAppTime

import com.v6.widget.recyclerView.IViewHolder
import com.cyrozo.ixrodex.databinding.StreamCommentsItemBinding

/**
 * @desc: 评论适配器
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

    /**
     * Holds the caller's list by reference, and getItemCount and onBindViewHolder read it
     * directly.
     */
    private var mData: List<CommentsEntity> = ArrayList()

    fun setData(data: List<CommentsEntity>) {
        // The list is replaced, not merged, and notifyDataSetChanged redraws all rows because
        // there is no diff.
        mData = data
        notifyDataSetChanged()
    }

    class ViewHolder(private val mBinding: StreamCommentsItemBinding) : IViewHolder(mBinding.root) {
        fun bind(mComment: CommentsEntity) {
            // The entity is set in onCreateViewHolder. If it were null, bind would update nothing
            // and the row would keep its old text.
            mBinding.entity?.apply {
                mAvatarUrlObs.set(mComment.thumbnail)
                mNameObs.set(mComment.username)
                mContentObs.set(mComment.content)
                // The stored timestamp string is turned into display text by CAppTime at bind
                // time, so the text is only as current as the last bind.
                mTimeObs.set(CAppTime.TimePass.getPass(mComment.timestamp))
            }
        }
    }

    /**
     * Binding model for one row. Each field starts as an empty string, so a row shows blanks until
     * bind runs.
     */
    class SingleCommentEntity {
        val mAvatarUrlObs = ObservableField("")
        val mNameObs = ObservableField("")
        val mContentObs = ObservableField("")
        val mTimeObs = ObservableField("")
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StreamCommentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Must be set before the holder is bound, because bind writes through binding.entity.
        binding.entity = SingleCommentEntity()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }
}
