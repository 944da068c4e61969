package valronor;

import android.content.Context;
import android.text.TextUtils;

import com.arubanetworks.meridian.locationsharing.LocationSharing;
import com.arubanetworks.meridian.locationsharing.LocationSharingException;
import com.cyrozo.ixrodex.greendao.User;

import valronor.ui.find.MeridianDebug;
import valronor.ui.find.MeridianHelper;

/**
 * Keeps the user's location-sharing profile in step with the app profile after it is edited.
 */
public class MeridianTools {

    private MeridianTools() {
    }

    /**
     * Sends the edited name, e-mail and phone to location sharing, and the picture too when it is
     * not oldImage any more. A user who has no sharing id yet has nothing to update.
     */
    public static void update(User loginUser, Context context, String oldImage) {
        if (loginUser == null || TextUtils.isEmpty(loginUser.getMeridianUserID())) {
            MeridianDebug.info("no meridianUserId, nothing to update");
            return;
        }
        MeridianHelper.updateUser(loginUser, new LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User>() {
            @Override
            public void onSuccess(com.arubanetworks.meridian.locationsharing.User user) {
                MeridianDebug.info("update user success");
            }

            @Override
            public void onError(LocationSharingException e) {
                MeridianDebug.error("update user error", e);
            }
        });
        if (!TextUtils.equals(oldImage, loginUser.getImage())) {
            MeridianHelper.updateUserAvatar(context, loginUser, new LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User>() {
                @Override
                public void onSuccess(com.arubanetworks.meridian.locationsharing.User user) {
                    MeridianDebug.info("update user photo success : " + user.getPhotoURL());
                }

                @Override
                public void onError(LocationSharingException e) {
                    MeridianDebug.error("update user photo error", e);
                }
            });
        }
    }
}
