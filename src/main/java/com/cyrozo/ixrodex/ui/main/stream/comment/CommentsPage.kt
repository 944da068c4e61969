package com.cyrozo.ixrodex.ui.main.stream.comment

import android.databinding.BindingAdapter

import com.v6.widget.recyclerView.IRecyclerView

/**
 * Throws ClassCastException if the view's adapter is not a CommentsAdapter, and passes the list
 * itself.
 */
@BindingAdapter("notifyCommentsAdapter")
fun notifyCommentsAdapter(view: IRecyclerView, mData: ArrayList<CommentsEntity>) {
    (view.iAdapter as CommentsAdapter).setData(mData)
}
