/*
 * Configuration response in which every field has a default, so a missing section still yields
 * usable values. When a configured label is empty, the menu and page-title labels fall back to
 * text built from the current meeting's type; Support reports whether contact goes by mail.
 */
package com.v6.data.response;

import android.text.TextUtils;

import com.v6.utils.CXGlobalTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigRes {
    public SlideOutMenu slideOutMenu = new SlideOutMenu();
    public PageTitle pageTitle = new PageTitle();
    public ContentLabel contentLabel = new ContentLabel();
    public String sparkLink = "";
    public int beaconSignal = -60;
    public Terms terms = new Terms();
    public Support support = new Support();
    public String ssoLink = "";
    public List<String> ssoSubffix = new ArrayList<>();

    /**
     * Only terms is replaced; every other section keeps its default.
     */
    public ConfigRes(Terms terms) {
        this.terms = terms;
    }

    public ConfigRes() {
    }

    public static class SlideOutMenu {
        public String meetingOverview = "";
        public String meetingSelector = "";

        public String getMeetingOverview() {
            // A null or empty configured label falls back to the meeting type: with type "Event"
            // this returns "Event Overview", and with no type it returns "Overview".
            if (TextUtils.isEmpty(meetingOverview)) {
                return !TextUtils.isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getType()) ?
                        CXGlobalTools.INSTANCE.getCurrentMeeting().getType() + " Overview" : "Overview";
            } else {
                return meetingOverview;
            }
        }

        public String getMeetingSelector() {
            // Same fallback as above, with "Selector" as the suffix.
            if (TextUtils.isEmpty(meetingSelector)) {
                return !TextUtils.isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getType()) ?
                        CXGlobalTools.INSTANCE.getCurrentMeeting().getType() + " Selector" : "Selector";
            } else {
                return meetingSelector;
            }
        }
    }

    public static class ContentLabel {
        public String discussionLeader = "Discussion Leader";
    }

    public static class Terms {
        public String supportLink = "support@app.example";
        public String description = "";
        public Copyright copyright = new Copyright();
        public String title = "Terms of Use";
        public Version version = new Version();
        public String link = "";
        public String appTermsOfUseLink = "";
        public String appTermsOfUseLinkVer = "0";
        /**
         * The default is an immutable empty list, so adding to it throws until it is replaced.
         */
        public List<?> items = Collections.emptyList();

        public static class Version {
            public String text = "v 5.5.1";
            public String link;
        }

        public static class Copyright {
            public String text = "\u00a92018 Example Vendor";
            public String link = "http://www.app.example";
        }
    }

    public static class Support {
        public String mailto = "support@app.example";
        public String url = "";
        public String type = "mailto";
        public String subject = "CX App Support";

        public boolean isSendToMail(){
            // A type set to null makes this throw NullPointerException.
            return type.equals("mailto");
        }
    }

    public static class PageTitle {
        public String meetingOverview = "";

        public String getMeetingOverview() {
            // The order of precedence is the configured text, then "<type> Overview" when the
            // meeting has a type, otherwise plain "Overview".
            if (!TextUtils.isEmpty(meetingOverview)) {
                return meetingOverview;
            } else {
                String meetingOverview = "Overview";
                if("customer-a".equals("customer-b")){
                    meetingOverview = "Briefing Overview";
                }else if(!TextUtils.isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getType())){
                    meetingOverview = CXGlobalTools.INSTANCE.getCurrentMeeting().getType() + " Overview";
                }

                return meetingOverview;
            }
        }
    }
}
