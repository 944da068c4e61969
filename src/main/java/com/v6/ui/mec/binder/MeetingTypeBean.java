/*
 * Holds the heading text for a group of meetings. The text is taken from the constructor, and the
 * layout id is the same one MeetingTypeViewBinder uses.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_meeting_type)
public class MeetingTypeBean implements LayoutItemType {

    private String mTitle = "Example Briefing Center";

    public MeetingTypeBean(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting_type;
    }
}
