package valronor.ui.find;

import android.content.Context;
import android.text.TextUtils;

import com.ixrodex.aws.R;
import com.v6.IxroDex;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;

/**
 * The Meridian ids the map opens with before a meeting sets its own: the current meeting's
 * wayfinding id (the Meridian app) and build id (the map), else the configured defaults.
 */
public class MeridianDefaultVal {

    private MeridianDefaultVal() {
    }

    public static String getDefaultAppKey() {
        V62Meeting meeting = currentMeeting();
        if (meeting != null && !TextUtils.isEmpty(meeting.getWayfindingId())) {
            return meeting.getWayfindingId();
        }
        return string(R.string.meridian_app_id);
    }

    public static String getDefaultMapKey() {
        V62Meeting meeting = currentMeeting();
        if (meeting != null && !TextUtils.isEmpty(meeting.getBuildId())) {
            return meeting.getBuildId();
        }
        return string(R.string.meridian_map_id);
    }

    public static String getDefaultToken() {
        return string(R.string.meridian_editor_token);
    }

    private static V62Meeting currentMeeting() {
        try {
            return CXGlobalTools.INSTANCE.getCurrentMeeting();
        } catch (Exception e) {
            // No storage yet (before the application is set up): the configured defaults apply.
            return null;
        }
    }

    /** The resource, or "0" (no map) when there is no context to read it from. */
    private static String string(int resId) {
        Context context = IxroDex.getContext();
        if (context == null) {
            return resId == R.string.meridian_editor_token ? "" : "0";
        }
        String value = context.getString(resId);
        return value == null ? "" : value;
    }
}
