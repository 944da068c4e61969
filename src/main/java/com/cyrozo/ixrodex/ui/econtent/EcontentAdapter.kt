/*
 * Shows e-content items as list rows. setList stores the list and refreshes, and getItemCount
 * reports its size, or zero when no list is set. onBindViewHolder fills each row from the item at
 * that position: it picks an icon and an action label from the file type, type and link, and shows
 * or hides the share button. It sends row, share and view clicks to mListener and
 * mSubViewListener, which come from BaseRecyclerAdapter.
 */
package com.cyrozo.ixrodex.ui.econtent

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import pellara.widget.reflash.BaseRecyclerAdapter

import com.v6.utils.extFun.getString
import com.v6.widget.cxButton.RoundRectBtn
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.entity.EcontentItemVo

class EcontentAdapter : BaseRecyclerAdapter() {

    @SuppressLint("DefaultLocale")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_econtent, parent, false)
        return Vholder(view)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as Vholder
        // This assumes setList has run; until then getItemCount is zero, so no bind reaches a null
        // list.
        val vo = mlist!![position]
        holder.title.text = vo.title
        holder.desc.text = vo.description
        // Lower-casing lets "PDF" and "pdf" both get the PDF icon; any other file type gets the
        // generic file icon.
        when (vo.fileType.toLowerCase()) {
            "pdf" -> holder.img.setImageResource(R.mipmap.icon_pdf)
            else -> holder.img.setImageResource(R.mipmap.icon_file)
        }

        // This runs after the file-type choice, so a URL item shows the link icon whatever its
        // file type.
        if ("URL" == vo.type) {
            holder.img.setImageResource(R.mipmap.icon_link)
            holder.tipsLabel.name("View")
        } else {
            val context = holder.itemView.context
            holder.tipsLabel.name(getString(context, R.string.e_content_download))
        }
        val link = vo.link
        // This check comes last, so it overrides both labels: a URL item whose link contains this
        // path shows the link icon with the "Download" label.
        if (link.contains("files.conference.example/download/")) {
            holder.tipsLabel.name("Download")
        }

        if (vo!!.share) {
            holder.btnShare.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the row layout.
            holder.btnShare.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            mListener?.onItemClicked(it, position)
        }
        holder.btnShare.setOnClickListener {
            mSubViewListener?.onItemSubViewClicked(
                holder.itemView,
                position,
                it,
                it.id
            )
        }
        holder.btnView.setOnClickListener {
            if (mSubViewListener != null) {
                // Exceptions thrown by the listener are printed and swallowed, so a failing
                // handler does not propagate out of the click.
                try {
                    mSubViewListener?.onItemSubViewClicked(holder.itemView, position, it, it.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    private class Vholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var img: ImageView
        internal var title: TextView
        internal var desc: TextView
        internal var tipsLabel: RoundRectBtn
        internal var btnShare: View
        internal var btnView: View

        init {
            title = itemView.findViewById(com.ixrodex.aws.R.id.title)
            desc = itemView.findViewById(com.ixrodex.aws.R.id.description)
            img = itemView.findViewById(com.ixrodex.aws.R.id.icon)
            // tipsLabel and btnView both look up R.id.btn_view, so the label text set during
            // binding is on the same view whose clicks go to mSubViewListener.
            tipsLabel = itemView.findViewById(R.id.btn_view)
            btnShare = itemView.findViewById(R.id.btn_share)
            btnView = itemView.findViewById(R.id.btn_view)
        }
    }

    var mlist: List<EcontentItemVo>? = null
    fun setList(list: List<EcontentItemVo>) {
        mlist = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mlist?.size ?: 0
    }

}
