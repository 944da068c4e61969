/*
 * Implements IValroNorFactory by forwarding each call to Meridian SDK services, helpers and
 * screens. Page calls open MeridianActivity or ATHomeActivity with ids taken from a Bundle, a room
 * id or the current meeting. Campaign calls go to CampaignsService with the key kept in
 * MeridianActivity.appKey, which initAppKey_meridian writes before stopping and re-registering
 * campaigns. Friend and location-sharing calls go to GlobalFriendHelper, MeridianHelper and
 * FindFriendVm, usually with the user from CXGlobalTools.getCurrentUser. init hands the
 * Application to GlobalTools.init.
 */
package valronor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log

import pellara.widget.ui.CBaseFragment

import com.arubanetworks.meridian.campaigns.CampaignsService
import com.arubanetworks.meridian.editor.EditorKey
import com.arubanetworks.meridian.requests.MeridianRequest
import com.torrito.libmeridian.base.open.GlobalTools
import com.valronor.IValroNorFactory
import com.valronor.buildingId
import com.valronor.floorId
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.ui.main.MainActivity

import valronor.ui.MeridianActivity
import valronor.ui.assetTracking.ATHomeActivity
import valronor.ui.find.FindFriendVm
import valronor.ui.find.GlobalFriendHelper
import valronor.ui.find.MeridianDebug
import valronor.ui.find.MeridianHelper
import valronor.ui.find.firend.FindFriendListPage

class CxMeridianMap : IValroNorFactory {
    /**
     * Only the bundle's floor id is passed on; the other activity arguments are empty strings and
     * null.
     */
    override fun toMapPage(context: Context, extra: Bundle) {
        System.out.print("todo toMapPage")
        val floorl = extra.floorId()
        MeridianActivity.startActivity(context, floorl, "", "", null)
    }

    override fun showLocationClick() {
        GlobalFriendHelper.getInstance().showLocationClick()
    }

    override fun initFriends(fragment: CBaseFragment, attendeeItemVo: AttendeeItemVo) {
        super.initFriends(fragment, attendeeItemVo)
        GlobalFriendHelper.getInstance().initFriends(fragment, attendeeItemVo)
    }

    override fun init(application: Application) {
        System.out.print("init map sdk")
        GlobalTools.init(application)
    }

    /**
     * The bundle's building id goes in ATHomeActivity.start's app id position and the floor id in
     * its map id position.
     */
    override fun toTagsPage(context: Context, extra: Bundle) {
        System.out.print("open Tags activity")
        val floorl = extra.floorId()
        ATHomeActivity.start(context, extra.buildingId(), floorl)
    }

    override fun toIndoorMapRoomWithId(context: Context, roomId: String) {
        System.out.print("open toIndoorMapRoomWithId")

        try {
            val meeting: V62Meeting? = CXGlobalTools.getCurrentMeeting()
            // Without a current meeting, the building id is the part of the room id before the first "_"
            val bid = meeting?.buildId ?: roomId.split("_".toRegex()).run {
                // For "B12_room3" the id is "B12", and a room id with no "_" is used whole. An
                // empty room id leaves an empty array, so [0] throws and the catch below handles
                // it.
                dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }
            MeridianActivity.startActivity(context, bid, roomId, "", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateUser(loginUser: User, context: Context, oldImage: String) {
        System.out.print("find friend  updateUser")
        MeridianTools.update(loginUser, context, oldImage)
    }

    override fun registerCampaign(context: Context) {
        // Monitoring uses whatever key MeridianActivity.appKey holds, so initAppKey_meridian sets
        // that key before calling here.
        CampaignsService.startMonitoring(context, MeridianActivity.appKey)
        val filter = IntentFilter("com.arubanetworks.meridian.CAMPAIGNS_BROADCAST")
        filter.addCategory(context.packageName)
    }

    override fun stopCampaign(mecActivity: Context) {
        // Monitoring is stopped first so that the reset below runs while nothing is being
        // monitored.
        CampaignsService.stopMonitoring(mecActivity, true)
        CampaignsService.resetAllCampaigns(mecActivity, MeridianActivity.appKey,
            MeridianRequest.Listener<Void> {
                // Monitoring is started again only on success. On failure only a log line is
                // written.
                Log.d("Campaign", "resetAllCampaigns success")
                CampaignsService.startMonitoring(mecActivity, MeridianActivity.appKey)
            },
            com.arubanetworks.meridian.requests.MeridianRequest.ErrorListener { error ->
                Log.d("Campaign", "resetAllCampaigns failed :" + error.message)
            })
    }

    override fun initAppKey_meridian(context: Context, wayfindingId: String) {
        System.out.print("initAppKey_meridian")
        // The key is stored before the two calls below because both read MeridianActivity.appKey.
        MeridianActivity.appKey = EditorKey.forApp(wayfindingId)


        // The reset in stopCampaign finishes later, so registerCampaign starts monitoring at once
        // and the success callback starts it again.
        stopCampaign(context)
        registerCampaign(context)


    }

    override fun clearRefreshInterval() {
        System.out.print("clearRefreshInterval")
        GlobalFriendHelper.getInstance().clearRefreshInterval()
    }

    /**
     * Each call builds a new page, and the bundle is not read.
     */
    override fun toFindFriendListPage(extra: Bundle?): Fragment {
        return FindFriendListPage()
    }

    override fun startSharing(wayfindingId: String, buildId: String) {
        System.out.print("start sharing my location")
        MeridianDebug.error("start sharing service, start service")
        // The SDK is initialised before the share record is written.
        MeridianHelper.initMeridianSdk(wayfindingId, buildId)
        // With no current user, no share record is created or updated.
        CXGlobalTools.getCurrentUser()?.let { FindFriendVm.createOrUpdateLocationShare(it) }

    }

    override fun stopPostingLocationUpdates(activity: Activity) {
        System.out.print("stopPostingLocationUpdates")
        try {
            // Any exception while stopping is printed and not passed to the caller.
            MeridianHelper.stopSharingIfNeed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initFindFriendInfoIfNeed(user: User) {
        System.out.print("createOrUpdateLocationShare")
        FindFriendVm.createOrUpdateLocationShare(user)
    }

    override fun startOrStopPostingLocationUpdates() {
        super.startOrStopPostingLocationUpdates()
        // The superclass's default runs first. The helper is called only when a current user
        // exists.
        CXGlobalTools.getCurrentUser()?.let { MeridianHelper.startOrStopPostingLocationUpdates(it) }
    }

    override fun toAttendeePage(mainActivity: MainActivity, attendeeItemVo: AttendeeItemVo) {
    }


}
