package com.cyrozo.ixrodex.utils;

import java.util.List;

/**
 * Conversions used when preparing data for views.
 */
public class PerparUtil {

    /**
     * The items as texts (their toString), in order; null for a null list.
     */
    public static String[] toArray(List<?> list) {
        if (list == null) {
            return null;
        }
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            array[i] = item == null ? "" : item.toString();
        }
        return array;
    }
}
