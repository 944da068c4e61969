/*
 * Marker content with no data for the tips row; it only reports that row's layout id, the same
 * value its annotation carries.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.include_pull_refresh_tips)
public class TipsTypeBean implements LayoutItemType {
    @Override
    public int getLayoutId() {
        return R.layout.include_pull_refresh_tips;
    }
}
