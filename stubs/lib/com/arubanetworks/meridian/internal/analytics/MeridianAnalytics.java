// Stand-in for the Aruba Meridian SDK's MeridianAnalytics (com.arubanetworks.meridian.internal.analytics.MeridianAnalytics): keeps the app id; sends nothing.
package com.arubanetworks.meridian.internal.analytics;

public final class MeridianAnalytics {

    private static volatile String appId;

    private MeridianAnalytics() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
