/*
 * Registers the current user with the location-sharing service for the selected meeting, and keeps
 * the user's location-sharing id and invite code in step both locally and on the server.
 * createOrUpdateLocationShare picks the path. With no id, it initialises the SDK, creates a user,
 * then creates an invite and pushes the avatar. With an id, it updates the user, then reuses the
 * first existing invite or creates one. Both paths end by storing the invite code through
 * updateUserInfoToLocal and updateUserInfoToService. All work is asynchronous through callbacks,
 * and each step starts from the previous one's success handler.
 */
package valronor.ui.find

import android.text.TextUtils
import android.util.Log
import com.arubanetworks.meridian.locationsharing.Invite
import com.arubanetworks.meridian.locationsharing.LocationSharing
import com.arubanetworks.meridian.locationsharing.LocationSharingException
import com.crashlytics.android.Crashlytics
import com.v6.BaseViewModel
import com.v6.IxroDex
import com.v6.data.source.user.UserDataSource
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.greendao.User

object FindFriendVm : BaseViewModel() {

    private const val TAG = "FindFriendFeature"

    /**
     * Chooses the path by whether mUser.meridianUserID is empty, and changes mUser in place.
     * Before either call, the SDK is initialised with the current meeting's wayfinding and build
     * ids, so the later calls work against that meeting.
     */
    fun createOrUpdateLocationShare(mUser : User) {
        val meetingSelect = CXGlobalTools.getCurrentMeeting()
        if (TextUtils.isEmpty(mUser.meridianUserID)){
            //create user id and get invite token
            MeridianDebug.info("not User meridianUserId, create a new one" )
            Crashlytics.log(Log.INFO, TAG, "not User meridianUserId, create a new one")
            Crashlytics.log(Log.INFO, TAG, "meeting: ${meetingSelect.name}")
            Crashlytics.log(Log.INFO, TAG, "email: ${mUser.useremail}")

            MeridianHelper.initMeridianSdk(meetingSelect.wayfindingId, meetingSelect.buildId)
            MeridianHelper.createUser(mUser, object : LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User> {
                override fun onSuccess(user: com.arubanetworks.meridian.locationsharing.User) {
                    Crashlytics.log(Log.INFO, TAG, "createUser success ")
                    // The key has to be on mUser before createInvite runs, because createInvite
                    // saves and uploads mUser's id together with the invite code.
                    mUser.meridianUserID = user.key
                    //create invite key once the meridianUserId has been created
                    createInvite(mUser)
                    // Starts alongside createInvite rather than after it finishes; its result is
                    // only logged.
                    MeridianHelper.updateUserAvatar(IxroDex.getContext(), mUser, object : LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User>{
                        override fun onSuccess(user: com.arubanetworks.meridian.locationsharing.User) {
                            Log.e("TAG", "first update user photo user success : " + user.photoURL)
                        }
                        override fun onError(e: LocationSharingException) {
                            Log.e("TAG", "first update user photo user error : $e")
                            e.printStackTrace()
                        }
                    })
                }
                override fun onError(e: LocationSharingException) {
                    MeridianDebug.error("create user id error ", e)
                    Crashlytics.log(Log.INFO, TAG, "createUser fail ")
                    e.printStackTrace()
                }
            })
        }else{
            MeridianDebug.info("User meridianUserId exist, just update" )
            MeridianHelper.initMeridianSdk(meetingSelect.wayfindingId, meetingSelect.buildId)
            MeridianHelper.updateUser(mUser, object : LocationSharing.Callback<com.arubanetworks.meridian.locationsharing.User> {
                override fun onSuccess(user: com.arubanetworks.meridian.locationsharing.User) {
                    Crashlytics.log(Log.INFO, TAG, "updateUser success ")
                    retrieveInavatations(mUser)
                    MeridianDebug.info("update user success in default map")
                }
                override fun onError(e: LocationSharingException) {
                    Crashlytics.log(Log.INFO, TAG, "updateUser fail ")
                    MeridianDebug.error("update user error ", e)
                    // Clearing the id makes the call below take the create branch, so a failed
                    // update is retried by creating a fresh user.
                    mUser.meridianUserID = ""
                    createOrUpdateLocationShare(mUser)
                }
            })
        }
    }

    /**
     * On success, the invite key is copied onto the user, which is then saved as the current user
     * and sent to the profile endpoint. On error, nothing is stored.
     */
    private fun createInvite(mUser : User){
        MeridianHelper.createInvite(object : LocationSharing.Callback<Invite> {
            override fun onSuccess(invite: Invite) {
                mUser.meridianInviteCode = invite.key
                updateUserInfoToLocal(mUser)
                updateUserInfoToService(mUser)
            }
            override fun onError(e: LocationSharingException) {
                MeridianDebug.error("create user id error ", e)
            }
        })
    }

    private fun retrieveInavatations(mUser : User){
        LocationSharing.shared().getInvites(object : LocationSharing.Callback<List<Invite>> {
            override fun onSuccess(invites: List<Invite>?) {
                // An empty or missing list leads to a new invite; otherwise the first invite in
                // the list is reused.
                if (invites == null || invites.isNullOrEmpty()){
                    //no invite yet, create one
                    createInvite(mUser)
                }else{
                    //use the first existing invite
                    mUser.meridianInviteCode = invites[0].key
                    // Same save order as createInvite: local first, then the server.
                    updateUserInfoToLocal(mUser)
                    updateUserInfoToService(mUser)
                }
            }

            // A failed read is handled like an empty list, by creating a fresh invite.
            override fun onError(e: LocationSharingException?) {
                //invites could not be read, create a new one
                createInvite(mUser)
                e?.printStackTrace()
            }
        })
    }

    /**
     * Sends only the id and the invite code. Success is ignored; on error, BaseViewModel's
     * unSubscribe is called before the trace is printed.
     */
    private fun updateUserInfoToService(user: User){
        addDisposable(UserDataSource().updateProfile(user.meridianUserID,user.meridianInviteCode)
            .subscribe({
            }, {
                unSubscribe()
                it.printStackTrace()
            }))
    }

    /**
     * Logs both values, then stores the whole user object as the current user.
     */
    private fun updateUserInfoToLocal(user: User){
        MeridianDebug.info("MecVm >>> update info to local >>> id : "+user.meridianUserID)
        MeridianDebug.info("MecVm >>> update info to local >>> code : "+user.meridianInviteCode)
        CXGlobalTools.setCurrentUser(user)
    }
}
