/*
 * Holds the category label shown above a group of search results; the label is stored as given, so
 * a null label stays null.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_search_type)
public class ResultTypeBean implements LayoutItemType {

    private String mType;

    public ResultTypeBean(String type) {
        mType = type;
    }

    public String getTitle() {
        return mType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_type;
    }
}
