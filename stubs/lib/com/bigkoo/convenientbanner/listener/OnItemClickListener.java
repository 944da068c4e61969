// Stand-in for ConvenientBanner 2.0's OnItemClickListener (com.bigkoo.convenientbanner.listener.OnItemClickListener): a page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
