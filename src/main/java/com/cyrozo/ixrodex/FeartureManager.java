/*
 * Feature switches: each method maps the fixed FLAVOR string to a boolean with a switch over
 * flavor names. "amazon" matches none of the named cases, so every method returns its default
 * branch. That makes the stream footer, contact support and content types true and all the others
 * false.
 */
package com.cyrozo.ixrodex;

public class FeartureManager {

    /**
     * Changing this value is the only way to change the switches, and it must match a case label
     * to reach a non-default branch.
     */
    private static final String FLAVOR = "amazon";


    public static boolean isAlwaysShowStreamFooter() {
        switch (FLAVOR) {
            case "hpe":
                return false;
            default:
                return true;
        }
    }


    public static boolean isUseFindFriend() {
        switch (FLAVOR) {
            case "hpe":
            case "aruba":
                return true;
            default:
                return false;
        }
    }

    public static boolean isUseBriefingFearure() {
        switch (FLAVOR) {
            case "juniper":
                return true;
            default:
                return false;
        }
    }

    public static boolean isUseSocialMapping() {
        switch (FLAVOR) {
            case "nutanix":
                return true;
            default:
                return false;
        }

    }

    public static boolean isUsePreferences() {
        switch (FLAVOR) {
            case "cx":
            case "silcom":
            case "lenovo":
            case "abpm":
            case "aruba":
            case "palo":
                return true;
            default:
                return false;
        }

    }

    /**
     * Both branches return true, so contact support is on for every flavor.
     */
    public static boolean isHasContactSupport() {
        switch (FLAVOR) {
            case "nutanix":
                return true;
            default:
                return true;
        }

    }
    public static boolean isHasSplashVideo() {
        switch (FLAVOR) {
            case "hpe":
            case "cx":
            case "abpm":
            case "aruba":
                return true;
            default:
                return false;
        }

    }

    public static boolean isToGuest() {
        switch (FLAVOR) {
            case "lenovo":
                return true;
            default:
                return false;
        }
    }

    public static boolean isHasSponsors() {
        switch (FLAVOR) {
            case "checkpoint":
                return true;
            default:
                return false;
        }

    }

    public static boolean isHasGame() {
        switch (FLAVOR) {
            case "checkpoint":
                return true;
            default:
                return false;
        }

    }

    public static boolean isKlik() {
        switch (FLAVOR) {
            case "cx":
                return true;
            default:
                return false;
        }

    }

    /**
     * Only "aruba" turns content types off.
     */
    public static boolean isHasContentTypes() {
        switch (FLAVOR) {
            case "aruba":
                return false;
            default:
                return true;
        }

    }

}
