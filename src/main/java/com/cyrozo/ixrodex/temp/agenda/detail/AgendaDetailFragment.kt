/*
 * Data-binding helpers for the agenda detail screen.
 */
package com.cyrozo.ixrodex.temp.agenda.detail

import android.databinding.BindingAdapter
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.RecyclerView

/**
 * The RecyclerView must already have an AgDetailBtnAdapter set; any other adapter, or none, makes
 * the cast throw.
 */
@BindingAdapter("bindAgendaMenu")
fun bindAgMenu(recyclerView: RecyclerView, items: List<AgendaMenu>) {
    (recyclerView.adapter as AgDetailBtnAdapter).setData(items)
}

// Allows bundle[key] = parcelable
operator fun Bundle.set(key: String, value: Parcelable) {
    putParcelable(key, value)
}
