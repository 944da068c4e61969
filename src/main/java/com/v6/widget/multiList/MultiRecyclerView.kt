/*
 * Lays out each registered adapter as an equal-width column, side by side, and separates the
 * columns with thin vertical lines. Each column holds a title, a thin rule and a vertical
 * RecyclerView. add, remove and clear only change the adapter list, and the views follow it only
 * when reset() rebuilds every column. Separators are inserted by a one-shot pre-draw listener,
 * which is kept in mPendingPreDrawListener so that a later reset can cancel it.
 */
package com.v6.widget.multiList

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import pellara.widget.CTextView

import com.ixrodex.aws.R
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration

class MultiRecyclerView : LinearLayout {
    /**
     * The list order is the left-to-right column order that reset() builds, and duplicates are not
     * rejected.
     */
    private val mMultiAdapters = ArrayList<MultiAdapter<*>>()
    private var mPendingPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun add(adapter: MultiAdapter<*>) {
        mMultiAdapters.add(adapter)
    }

    fun remove(adapter: MultiAdapter<RecyclerView.ViewHolder>): Boolean {
        return if (mMultiAdapters.contains(adapter)) {
            mMultiAdapters.remove(adapter)
        } else {
            false
        }
    }

    /**
     * The index must lie within the list, or ArrayList throws; the adapter is returned typed with
     * the caller's chosen holder type.
     */
    fun <T : RecyclerView.ViewHolder> getAdapter(index: Int): MultiAdapter<T> {
        return mMultiAdapters[index] as MultiAdapter<T>
    }

    /**
     * Returns the backing list itself, so edits made through it change what the next reset()
     * builds.
     */
    fun getAdapters(): ArrayList<MultiAdapter<*>> {
        return mMultiAdapters
    }

    operator fun contains(adapter: MultiAdapter<RecyclerView.ViewHolder>): Boolean {
        return mMultiAdapters.contains(adapter)
    }

    fun clear() {
        mMultiAdapters.clear()
    }

    /**
     * Removes every child first, including separators from an earlier pass. Each call registers a
     * new pre-draw listener, replacing one that has not run yet.
     */
    fun reset() {
        // If an earlier listener has not fired yet and is not removed here, it would also run and
        // insert a second set of separators.
        mPendingPreDrawListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
        removeAllViews()
        mMultiAdapters.forEach {
            val recyclerView = RecyclerView(context)
            recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = manager
            val divider = V6DividerItemDecoration(context)
            divider.setDividerColor(R.color.v6_divider_line_1st)
            divider.setThickness(resources.getDimensionPixelSize(R.dimen.divider_0_5dp))
            divider.setSkipAfter(1)
            recyclerView.addItemDecoration(divider)
            recyclerView.adapter = it

            val titleView = CTextView(context)
            titleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            titleView.setTextColor(context.resources.getColor(R.color.home_multi_filter_header_text))
            titleView.setPadding(context.resources.getDimensionPixelOffset(R.dimen.space_16),context.resources.getDimensionPixelOffset(R.dimen.space_8), context.resources.getDimensionPixelOffset(R.dimen.space_16), context.resources.getDimensionPixelOffset(R.dimen.space_8))
            titleView.textSize = 16f
            titleView.text = it.getTitle()

            val separatorView = View(context)
            separatorView.setBackgroundColor(context.resources.getColor(R.color.divider_1st))
            val separatorHeight = context.resources.getDimensionPixelSize(R.dimen.divider_0_5dp)
            separatorView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight)

            val layout = LinearLayout(context)
            // Width 0 with weight 1 splits the width left after the separators equally, so three
            // adapters get a third each; this view's orientation is never set, so it stays
            // horizontal.
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            layout.layoutParams = layoutParams
            layout.orientation = LinearLayout.VERTICAL
            // The column is stacked top to bottom: the title, the horizontal rule, then the list,
            // which fills the remaining height.
            layout.addView(titleView)
            layout.addView(separatorView)
            layout.addView(recyclerView)
            addView(layout)
        }

        // Insert a vertical separator between each pair of adjacent columns once, before the first draw
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val count = childCount
                // count is the number of columns. The range includes count, and the loop skips
                // both the last column and count: with 3 columns only i = 0 and 1 insert a
                // separator, and with 0 or 1 column nothing is added.
                for (i in 0..count) {
                    if (i == count - 1 || i == count) {
                        continue
                    }
                    val separatorView = View(context)
                    separatorView.setBackgroundColor(context.resources.getColor(R.color.divider_1st))
                    val separatorWidth = context.resources.getDimensionPixelSize(R.dimen.divider_0_5dp)
                    separatorView.layoutParams = LayoutParams(separatorWidth, LayoutParams.MATCH_PARENT)
                    // Each earlier insert shifts the later columns right by one, so column i sits
                    // at index 2i and its separator goes at 2i+1; with 3 columns the separators go
                    // at index 1, then index 3.
                    addView(separatorView, i + i + 1)
                }
                // Detaching makes this listener run once per reset, and the identity check clears
                // the field only if no newer listener has replaced this one.
                viewTreeObserver.removeOnPreDrawListener(this)
                if (mPendingPreDrawListener === this) {
                    mPendingPreDrawListener = null
                }
                return true
            }

        }
        mPendingPreDrawListener = listener
        viewTreeObserver.addOnPreDrawListener(listener)
    }
}
