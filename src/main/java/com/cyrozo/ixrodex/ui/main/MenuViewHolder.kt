package com.cyrozo.ixrodex.ui.main

import android.support.v7.widget.RecyclerView
import android.view.View
import pellara.widget.CTextView
import com.cyrozo.ixrodex.R

class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var view: View = view
    var colorIcon: View = view.findViewById(R.id.colorIcon)
    /**
     * The name view is looked up through com.ixrodex.aws.R, not this app's R.
     */
    var name: CTextView = view.findViewById(com.ixrodex.aws.R.id.name)
}
