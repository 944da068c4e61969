/*
 * Tells the search header row whether the search found anything. The flag is fixed at construction
 * and read through hasResult.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_search_header)
public class ResultHeadBean implements LayoutItemType {
    private boolean isHasResult = false;

    public ResultHeadBean(boolean isHasResult) {
        this.isHasResult = isHasResult;
    }

    public boolean hasResult() {
        return isHasResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_header;
    }
}
