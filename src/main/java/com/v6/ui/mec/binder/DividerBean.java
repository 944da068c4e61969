/*
 * Marker content for a divider row; it carries no data and only reports the divider layout id, the
 * same one DividerViewBinder uses.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_divider)
public class DividerBean implements LayoutItemType {
    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_divider;
    }
}
