/*
 * Wraps one meeting for a meeting row and derives the row's text from it. A today flag, false by
 * default, changes which subtitles are returned, and it must be set before the row is bound to
 * have any effect.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_meeting)
public class MeetingItemBean implements LayoutItemType {
    private V62Meeting mMeeting;
    private boolean mIsToday = false;

    public MeetingItemBean(V62Meeting meeting) {
        mMeeting = meeting;
    }

    public boolean isToday() {
        return mIsToday;
    }

    public void setToday(boolean today) {
        mIsToday = today;
    }

    public String getTitle() {
        return mMeeting.getName();
    }

    public String getDescription() {
        return mMeeting.getDescription();
    }

    /**
     * When flagged today, the second subtitle moves up into the first slot and getSubTitle2
     * returns "", so the row shows one subtitle instead of two.
     */
    public String getSubTitle1() {
        return isToday() ? mMeeting.getMeetingSubtitle2() : mMeeting.getMeetingSubtitle1();
    }

    public String getSubTitle2() {
        return isToday() ? "" : mMeeting.getMeetingSubtitle2();
    }

    public String getImage() {
        return mMeeting.getClientLogo();
    }

    public V62Meeting getMeeting() {
        return mMeeting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting;
    }
}
