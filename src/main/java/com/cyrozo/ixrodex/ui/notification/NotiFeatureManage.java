/*
 * Decides whether the notification screen shows three tabs (Notifications, Surveys, Polls) or adds
 * a fourth Promos tab. It supplies the matching titles, icons and pager adapter. All three
 * builders branch on isUsePromosAndBeaconFearure, so the number of titles, icons and pages stays
 * the same. The context is only used to load the Surveys title.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.cyrozo.ixrodex.R;

public class NotiFeatureManage {
    final Context context;
    NotiFeatureManage(Context owner) {
        this.context = owner;
    }

    /**
     * 是否启用Promos和Beacon功能
     */
    public static boolean isUsePromosAndBeaconFearure() {
        // Switches on a fixed string literal and returns true only if it equals one of the listed
        // cases; with "amazon" none match, so it returns false and three tabs are used.
        switch ("amazon") {
            case "juniper":
            case "abpm":
            case "cx":
            case "palo":
            case "checkpoint":
            case "atlassian":
            case "adaptive":
            case "cisco_cec":
            case "silcom":
            case "hpe":
            case "aruba":
                return true;

            default:
                return false;
        }
    }

    public String[] getTitles() {
        // Only the Surveys title comes from resources; the other titles are fixed English strings.
        String tmp3p[] = {"Notifications",
                context.getString(R.string.Surveys),
                "Polls"};
        if (isUsePromosAndBeaconFearure()) {
            String tmp4p[] = {"Notifications",
                    context.getString(R.string.Surveys),
                    "Polls",
                    "Promos"};
            return tmp4p;
        }

        return tmp3p;
    }

    public int[] getResids() {
        int[] resid = new int[]{R.mipmap.tab_icon_notifications,
                R.mipmap.tab_icon_surveys,
                R.mipmap.tab_icon_polls};

        if (isUsePromosAndBeaconFearure())
            switch ("amazon") {
                case "atlassian":
                case "adaptive":
                    resid = new int[]{R.mipmap.tab_icon_notifications,
                            R.mipmap.tab_icon_surveys,
                            R.mipmap.tab_icon_polls,
                            R.mipmap.tab_icon_promo};
                    break;
                default:
                    resid = new int[]{R.mipmap.tab_icon_notifications,
                            R.mipmap.tab_icon_surveys,
                            R.mipmap.tab_icon_polls,
                            R.mipmap.tab_icon_notifications};

            }

        return resid;
    }

    public BasePageAdapter getPageAdapter(FragmentManager mFragmentManage, AppCompatActivity owner) {
        // Starts with the three-page adapter and replaces it with the four-page one when the
        // feature is on, matching the title count that BasePageAdapter sizes itself from.
        BasePageAdapter pageAdapter = new PagerAdapter3p(mFragmentManage, owner);
        if (isUsePromosAndBeaconFearure()) {
            pageAdapter = new PagerAdapter4p(mFragmentManage, owner);
        }

        return pageAdapter;
    }


}
