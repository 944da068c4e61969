/*
 * Holds the text for a row about today (weekday, date, an activities summary and whether there is
 * any activity) and hands it to TodayViewBinder, whose layout id it shares through ProvideType and
 * getLayoutId.
 */
package com.v6.ui.mec.binder;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;

@ProvideType(typeId = R.layout.v6_item_mec_today)
public class TodayBean implements LayoutItemType {
    private String mTodayActivities="";
    private String mDayOfWeek = "";
    private String mDate = "";
    private Boolean mHasActivity=false;


    public TodayBean(String todayActivities, String dayOfWeek, String date, boolean hasActivity) {
        mTodayActivities = todayActivities;
        mDayOfWeek = dayOfWeek;
        mDate = date;
        mHasActivity = hasActivity;
    }
    Boolean getHasActivity() {
        return mHasActivity;
    }

    String getTodayActivities() {
        return mTodayActivities;
    }

    /**
     * The two string literals differ, so the negated test holds and the date comes back
     * upper-cased with the default locale; a null date from the constructor would throw here.
     */
    public String getDate() {
        // Only the "hpe" build keeps the original case
        if (!"amazon".equals("hpe")) {

            return mDate.toUpperCase();

        }
        return mDate;
    }

    /**
     * Follows the same rule as getDate, so the weekday is returned upper-cased.
     */
    String getDayOfWeek() {
        if (!"amazon".equals("hpe")) {

            return mDayOfWeek.toUpperCase();

        }
        return mDayOfWeek;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_today;
    }
}
