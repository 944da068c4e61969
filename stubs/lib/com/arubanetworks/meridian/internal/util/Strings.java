// Stand-in for the Aruba Meridian SDK's Strings helper (com.arubanetworks.meridian.internal.util.Strings).
package com.arubanetworks.meridian.internal.util;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
