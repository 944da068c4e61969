package torrito.lib.share;

import android.text.TextUtils;

public class Utils {

    /**
     * Upper-cases the first character only, so a field name gives its setter's suffix: "uname"
     * gives "Uname" and "upicUri" gives "UpicUri". Null and "" are returned as they are.
     */
    public static String upperCase(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
