/*
 * A RecyclerView adapter that must also supply an id and a title; MultiRecyclerView shows the
 * title above the adapter's column.
 */
package com.v6.widget.multiList

import android.support.v7.widget.RecyclerView

abstract class MultiAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    abstract fun getId(): String
    abstract fun getTitle(): String
}
