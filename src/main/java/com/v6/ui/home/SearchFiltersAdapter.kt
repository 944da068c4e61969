/*
 * Shows filter entries behind a synthetic "All <type>" entry and toggles their selection locally
 * on click. setData keeps the caller's list and inserts the entry with id "-1" at index 0, so the
 * list that was passed in is changed. Clicking "All" gives every entry its new state. Clicking any
 * entry sets "All" to whether every real entry is selected.
 */
package com.v6.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.v6.data.response.NewsFiltersVo
import com.v6.widget.multiList.MultiAdapter
import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBinding

class SearchFiltersAdapter(private val id: String, private val mTypeName: String) : MultiAdapter<SearchFiltersAdapter.ViewHolder>() {
    override fun getId(): String = id
    override fun getTitle(): String = mTypeName

    var mData: ArrayList<NewsFiltersVo.FiltersVo> = arrayListOf()

    fun setData(mData: ArrayList<NewsFiltersVo.FiltersVo>) {
        this.mData = mData
        val vo = NewsFiltersVo.FiltersVo()
        vo.name = "All $mTypeName"
        vo.id = "-1"
        mData.add(0, vo)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = NewsSearchFiltersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bind)
    }

    /**
     * Counts the inserted "All" entry too.
     */
    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = mData[position]
        holder.bind(vo)
    }

    inner class ViewHolder(val bind: NewsSearchFiltersItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(vo: NewsFiltersVo.FiltersVo) {
            bind.vo = vo
            bind.root.setOnClickListener {
                vo.mLocalSelected = !vo.mLocalSelected
                // Selecting "All" selects every entry; deselecting it clears them all.
                if (vo.id == "-1") mData.forEach { it.mLocalSelected = vo.mLocalSelected }
                // Example with entries A and B: selecting A leaves "All" off, then selecting B
                // turns it on, and deselecting B turns it off again.
                mData[0].mLocalSelected = mData.filter { it.id != "-1" }.all { it.mLocalSelected }
            }
        }

    }
}
