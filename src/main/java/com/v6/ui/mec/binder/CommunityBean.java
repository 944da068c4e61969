/*
 * Holds the meetings shown together in one community row and reports the same layout id as its
 * annotation, so the row is bound by CommunityViewBinder, which carries the same annotation value.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;

import java.util.ArrayList;
import java.util.List;

@ProvideType(typeId = R.layout.v6_item_mec_community)
public class CommunityBean implements LayoutItemType {
    private static final String mTitle = "COMMUNITIES";

    private List<V62Meeting> mList;

    public CommunityBean(List<V62Meeting> list) {
        mList = list;
    }

    /**
     * A null list from the constructor gives a fresh empty list, so callers can loop without a
     * null check; otherwise the same list passed in is returned.
     */
    public List<V62Meeting> getCommunityList() {
        return mList == null ? new ArrayList<V62Meeting>() : mList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_community;
    }

    public String getTitle() {
        return mTitle;
    }

}
