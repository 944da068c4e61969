/*
 * Keeps app-wide session state in Paper storage: the current user, the current meeting, the latest
 * config, the local term version, the SSO login flag and per-meeting visibility flags. Only the
 * meeting is also cached in memory; the other getters read storage on each call and fall back to a
 * default when the key is absent. doLogout clears the meeting and the SSO flag together.
 */
package com.v6.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context

import pellara.widget.app.SpUtil

import com.v6.IxroDex
import com.v6.data.response.ConfigRes
import com.v6.ui.test.V62Meeting
import com.cyrozo.ixrodex.greendao.User

import valronor.mapImpl

import io.paperdb.Paper

object CXGlobalTools {

    /**
     * Looks the user up under "user" plus the "userId" kept in SpUtil, not the id of any object,
     * so that value must match the userId passed to setCurrentUser.
     */
    fun getCurrentUser(): User?{

        //get current user
        val user :User?=Paper.book().read("user"+SpUtil.getInstance().SP().getString("userId",""))

        return user
    }
    fun setCurrentUser(user: User){

         //Commit CurrentUser
        Paper.book().write("user"+user.userId,user)
    }

    //此时的MeetingId
    var meetingId=""

    /**
     * Loads once: it initialises Paper, then reads "CURRENT_MEETING" or stores a new meeting with
     * id "EMPTY" when none is saved. Later calls return the cached object without reading storage.
     */
    fun getCurrentMeeting(): V62Meeting {
        if (currentMeeting==null){

            //初始化paper
            Paper.init(IxroDex.getContext())

            val currentMeetingLoc:V62Meeting
            if (Paper.book().contains("CURRENT_MEETING")){

                currentMeetingLoc=Paper.book().read("CURRENT_MEETING")
            }else{

                currentMeetingLoc= V62Meeting()
                currentMeetingLoc.id="EMPTY"
                //持久化
                Paper.book().write("CURRENT_MEETING",currentMeetingLoc)
            }
            currentMeeting=currentMeetingLoc
        }
        return currentMeeting!!
    }
    /**
     * Writes an "EMPTY" meeting to both cache and storage, so isEmptyMeeting returns true
     * afterwards.
     */
    fun clearCurrentMeeting(){

        val v= V62Meeting()
        v.id="EMPTY"
        currentMeeting=v
        //持久化
        Paper.book().write("CURRENT_MEETING",currentMeeting)

    }

    /**
     * Every setter here writes this value to storage as well.
     */
    private var currentMeeting: V62Meeting?=null

        set
    fun resetCurrentMeeting(meeting: V62Meeting){

        currentMeeting=meeting
        //持久化
        Paper.book().write("CURRENT_MEETING",currentMeeting)
    }
    fun isEmptyMeeting():Boolean{

       return getCurrentMeeting().id=="EMPTY"
    }

    //Configs
    fun getConfig(): ConfigRes {

        return Paper.book().read<ConfigRes>("LATEST_CONFIG") ?: ConfigRes()
    }
    /**
     * True only when ssoSubffix is a non-empty list and ssoLink is non-empty; each getConfig call
     * reads storage again.
     */
    fun useSSO():Boolean{
        if(getConfig().ssoSubffix==null){

            return false
        }else if(getConfig().ssoSubffix!!.size<=0){

            return false
        }else if (getConfig().ssoLink.isNullOrEmpty()){

            return false
        }else{

            return true
        }
    }
    fun updateConfig(configRes: ConfigRes){

        Paper.book().write("LATEST_CONFIG",configRes)
    }
    //本地TermVersionSe
    fun getLocalTermVersion():Float{

        return Paper.book().read<Float>("LOCAL_TERM_VERSION") ?: 0f
    }

    fun setLocalTermVersion(latest:Float){

           Paper.book().write("LOCAL_TERM_VERSION",latest)
    }
    fun isSSoLogin():Boolean{

          return Paper.book().read<Boolean>(IS_SSO_LOGIN) ?: false
    }
    fun setSsoLogin(isSso:Boolean){

        Paper.book().write(IS_SSO_LOGIN,isSso)
    }
    /**
     * The ids are joined with no separator, e.g. meeting "12" and user "3" give "visible123". An
     * unset key reads as false.
     */
    fun isMeHasSetVisible(meetingId:String,userId:String):Boolean{

        return Paper.book().read("visible"+meetingId+userId,false)
    }
    fun hasSetVisibe(meetingId:String,userId:String){

        Paper.book().write("visible"+meetingId+userId,true)
    }
    var meetingName:String?=null
    //do sth when logout
    fun doLogout(ctx: Context){

        SpUtil.getInstance().save("email","");
        clearCurrentMeeting()
        //移除更新地理位置
        mapImpl.stopPostingLocationUpdates(ctx as Activity)
        setSsoLogin(false)
        //清除所有通知
        val notificationManager=ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()


    }


}
