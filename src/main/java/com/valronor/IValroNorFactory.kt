/*
 * Declares the map, location-sharing and campaign entry points that the app calls. Each has a
 * default body, so an implementing class overrides only the ones it supports. The defaults write a
 * fixed message with Kotlin's print. print adds no newline, so successive messages run together on
 * standard output. toFindFriendListPage is the only hook that returns a value.
 */
package com.valronor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment

import pellara.widget.ui.CBaseFragment

import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.ui.main.MainActivity

/**
 * Map integration hooks; the default implementations only log or do nothing.
 */
interface IValroNorFactory {

    fun toMapPage(context: Context, extra: Bundle) {
        print("open map activity")
    }

    fun toTagsPage(context: Context, extra: Bundle) {
        print("open Tags activity")
    }

    fun toAttendeePage(mainActivity: MainActivity, attendeeItemVo: AttendeeItemVo){

    }

    fun init(application: Application) {
        print("init map sdk")
    }

    fun initAppKey_meridian(context: Context, wayfindingId: String) {
        print("initAppKey_meridian")
    }

    fun startOrStopPostingLocationUpdates() {
        print("startOrStopPostingLocationUpdates")
    }

    /*******************************************************************************
     * 这里面把自己的信息发出去
     ********************************************************************************/
    fun initFindFriendInfoIfNeed(user: User) {
        print("createOrUpdateLocationShare")
    }

    fun startSharing(wayfindingId: String, buildId: String) {
        print("start sharing my location")
    }

    fun stopPostingLocationUpdates(activity: Activity) {
        print("stopPostingLocationUpdates")
    }

    /**
     * 做一次userinfo的更新
     */
    fun updateUser(loginUser: User, context: Context, oldImage: String) {
        print("find friend  updateUser")
    }

    fun clearRefreshInterval(){
        print("clearRefreshInterval")
    }

    /***
     * roomId 与 地图某个房间对应
     */
    fun toIndoorMapRoomWithId(context: Context,roomId:String){
        print("open toIndoorMapRoomWithId")
    }

    /**
     * This hook and the next two have empty defaults, so calling them on an implementation that
     * does not override them has no visible effect.
     */
    fun registerCampaign(context: Context){

    }

    fun initFriends(fragment: CBaseFragment, attendeeItemVo: AttendeeItemVo){

    }

    fun stopCampaign(mecActivity: Context){

    }

    //-----------  设备和标签  ----------//

    fun showLocationClick(){}

    /**
     * Callers may omit extra. The default ignores it and returns a new empty Fragment on each
     * call.
     */
    fun toFindFriendListPage(extra: Bundle? = null):Fragment{
        return Fragment()
    }

}
