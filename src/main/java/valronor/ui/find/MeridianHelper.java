package valronor.ui.find;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.arubanetworks.meridian.Meridian;
import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.locationsharing.Friend;
import com.arubanetworks.meridian.locationsharing.Invite;
import com.arubanetworks.meridian.locationsharing.LocationSharing;
import com.v6.AppConfig;
import com.v6.IxroDex;
import com.cyrozo.ixrodex.greendao.User;

/**
 * The location-sharing calls of find friends. The meeting's wayfinding id is the Meridian app and
 * its build id the map that friends are shown on.
 */
public class MeridianHelper {

    private MeridianHelper() {
    }

    /**
     * Configures the SDK and location sharing for the meeting's app. An empty wayfinding id uses
     * the default app.
     */
    public static void initMeridianSdk(String wayfindingId, String buildId) {
        Context context = IxroDex.getContext();
        if (context != null) {
            String token = MeridianDefaultVal.getDefaultToken();
            if (TextUtils.isEmpty(token)) {
                Meridian.configure(context);
            } else {
                Meridian.configure(context, token);
            }
        }
        String appId = TextUtils.isEmpty(wayfindingId) ? MeridianDefaultVal.getDefaultAppKey() : wayfindingId;
        LocationSharing.initWithAppKey(EditorKey.forApp(appId));
        MeridianDebug.info("init meridian sdk, app: " + appId + ", map: " + buildId);
    }

    public static void createUser(User user, LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User> callback) {
        LocationSharing.shared().createUser(toSharingUser(user), callback);
    }

    public static void updateUser(User user, LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User> callback) {
        LocationSharing.shared().updateUser(toSharingUser(user), callback);
    }

    /**
     * Uploads the user's picture as the sharing photo. Without a picture nothing is sent and the
     * callback is not called.
     */
    public static void updateUserAvatar(Context context, User user,
                                        LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User> callback) {
        String image = user.getImage();
        if (TextUtils.isEmpty(image)) {
            MeridianDebug.info("no picture to upload for " + user.getUseremail());
            return;
        }
        LocationSharing.shared().uploadUserPhoto(context, Uri.parse(AppConfig.INSTANCE.getImageUrl(image)), callback);
    }

    public static void createInvite(LocationSharing.Callback<Invite> callback) {
        LocationSharing.shared().createInvite(callback);
    }

    public static void removeFriend(Friend friend, LocationSharing.Callback<Void> callback) {
        LocationSharing.shared().removeFriend(friend, callback);
    }

    /**
     * Posts the device's location while the user shares it (the "share location" setting) and
     * stops posting otherwise.
     */
    public static void startOrStopPostingLocationUpdates(User user) {
        Context context = IxroDex.getContext();
        if (user != null && Boolean.TRUE.equals(user.getShareMeridianLocation())
                && !TextUtils.isEmpty(user.getMeridianUserID())) {
            MeridianDebug.info("start posting location updates");
            LocationSharing.shared().startPostingLocationUpdates(context);
        } else {
            MeridianDebug.info("stop posting location updates");
            LocationSharing.shared().stopPostingLocationUpdates(context);
        }
    }

    /** Stops posting the location, if it is being posted. */
    public static void stopSharingIfNeed() {
        if (LocationSharing.shared().isPostingLocationUpdates()) {
            MeridianDebug.info("stop sharing location");
            LocationSharing.shared().stopPostingLocationUpdates(IxroDex.getContext());
        }
    }

    private static com.arubanetworks.meridian.locationsharing.User toSharingUser(User user) {
        com.arubanetworks.meridian.locationsharing.User u = new com.arubanetworks.meridian.locationsharing.User();
        u.setFirstName(user.getFirstName());
        u.setLastName(user.getLastName());
        u.setEmail(user.getUseremail());
        u.setPhoneNumber(user.getPhoneNumber());
        if (!TextUtils.isEmpty(user.getImage())) {
            u.setPhotoURL(AppConfig.INSTANCE.getImageUrl(user.getImage()));
        }
        return u;
    }
}
