/*
 * Records each user action to two places: a JSON record posted through the API service inherited
 * from BaseApi, and a Firebase Analytics event. Callers get an instance from init() and call an
 * action method with one of the companion keys. Each action method first builds and posts the
 * server record through logEvent2CMS, then logs a Firebase event through trackFA. Every method
 * returns the same instance, so calls can be chained. Both paths read the current meeting's id and
 * name from CXGlobalTools at call time, so each event is tied to whichever meeting is current when
 * it fires.
 */
package com.cyrozo.ixrodex

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.subscribePlus
import com.cyrozo.ixrodex.temp.BaseApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Takes context, apiServices and token from BaseApi; this class only reads them and never sets
 * them.
 */
class Metric : BaseApi() {

    /**
     * The keys below are plain strings that callers pass as category or key1 arguments, and they
     * are sent unchanged as event_name. JvmField exposes each one to Java as a static field on
     * Metric, with no getter. The region comments group them by prefix: p_ for pages, c_ for
     * clicks, s_ for settings and m_ for menu entries.
     */
    companion object {

        /**
         * JvmStatic lets Java call Metric.init() directly. Each call builds a new instance, so the
         * init block runs again and fetches the FirebaseAnalytics instance again.
         */
        @JvmStatic
        fun init(): Metric {
            return Metric()
        }

        // region page tracking key
        @JvmField val P_COMPLETE_PROFILE = "p_complete_profile"
        @JvmField var P_LOGIN = "p_login"
        @JvmField var P_NEWS_DETAIL = "p_news_detail"
        @JvmField val P_NOTIFICATIONS = "p_notifications"
        @JvmField val P_SURVEYS = "p_surveys"
        @JvmField val P_SURVEYS_DETAIL = "p_surveys_detail"
        @JvmField val P_POLLS = "p_polls"
        @JvmField val P_POLL_DETAIL = "p_poll_detail"
        @JvmField val P_PROMO = "p_promo"
        @JvmField var P_PREFERENCES = "p_preferences"
        @JvmField var P_PREFERENCES_EDIT = "p_preferences_edit"
        @JvmField val P_NEWS_CONTENTS = "p_news_contents"
        @JvmField val P_NEWS_SEARCH = "p_news_search"
        @JvmField val P_UPCOMING = "p_upcoming"
        @JvmField val P_PARTNERS = "p_partners"
        @JvmField val P_MESSAGES = "p_messages"
        @JvmField val P_CONVERSATION = "p_conversation"
        @JvmField val P_NEWS_PREFERENCES_REGION = "p_news_preferences_region"
        @JvmField val P_NEWS_PREFERENCES_EDIT = "p_news_preferences_edit"
        @JvmField val P_MAPS = "p_maps"
        @JvmField val P_DINNING_HOTELS = "p_dinning_hotels"
        @JvmField val P_ACTIVITIES = "p_activities"
        @JvmField val P_DIGITAL_TRANSFORMATION_SCORE = "p_digital_transformation_score"
        @JvmField val P_DIGITAL_TRANSFORMATION_SCORE_RESULT = "p_digital_transformation_score_result"

        // endregion

        // region click action key
        @JvmField val C_HOME_SPONSOR = "c_home_sponsor"
        @JvmField val C_HOME_KLIK = "c_home_klik"
        @JvmField val C_HOME_AGENDA = "c_home_agenda"
        @JvmField val C_HOME_ATTENDEE = "c_home_attendee"
        @JvmField val C_HOME_ECONTENT = "c_home_econtent"
        @JvmField val C_HOME_TRAVEL_LOGISTICS = "c_home_travel_logistics"
        @JvmField val C_HOME_SURVEY = "c_home_survey"
        @JvmField val C_HOME_NOTIFICATION = "c_home_notification"
        @JvmField val C_HOME_WAYFINDING = "c_home_wayfinding"
        @JvmField var C_OVERVIEW_BANNER = "c_overview_banner"
        @JvmField val C_MEC_SEARCH = "c_mec_search"
        @JvmField val C_SURVEYS_RESPONSE = "c_surveys_response"
        @JvmField val C_POLL_RESPONSE = "c_poll_response"
        @JvmField val C_NOTIFICATIONS_RESPONSE = "c_notifications_response"
        @JvmField var C_ECONTENT_DOWNLOAD = "c_econtent_download"
        @JvmField var C_ECONTENT_SHARE = "c_econtent_share"
        @JvmField val C_ACTIVITYSTREAM_ALL = "c_activitystream_all"
        @JvmField val C_ACTIVITYSTREAM_MANAGED = "c_activitystream_managed"
        @JvmField val C_ACTIVITYSTREAM_ATTENDEE = "c_activitystream_attendee"
        @JvmField val C_ACTIVITYSTREAM_TWITTER = "c_activitystream_twitter"
        @JvmField val C_ACTIVITYSTREAM_INSTAGRAM = "c_activitystream_instagram"
        @JvmField val C_ACTIVITYSTREAM_SOCIAL = "c_activitystream_social"
        @JvmField val C_ACTIVITYSTREAM_SLACK = "c_activitystream_slack"
        @JvmField val C_NEWS_FILTER = "c_news_filter"
        @JvmField var C_CONTACT_SUPPORT = "c_contact_support"
        @JvmField val C_ACTIVITYSTREAM_LIKE = "c_activitystream_like"
        @JvmField val C_ACTIVITYSTREAM_UNLIKE = "c_activitystream_unlike"
        @JvmField val C_ACTIVITYSTREAM_COMMNET_VIEW = "c_activitystream_commnet_view"
        @JvmField var C_ACTIVITYSTREAM_CREATE = "c_activitystream_create"
        @JvmField var P_ACITIVITYSTREAM_POST_VIEW = "p_acitivitystream_post_view"
        @JvmField val C_ACITIVITYSTREAM_POST = "c_acitivitystream_post"
        // endregion

        // region settings action key
        @JvmField var S_SETTING_RECEIVE_NOTIFICATION = "s_setting_receive_notification"
        @JvmField var S_SETTING_NOTIFY_COMMENT_ACTIVITY_STREAM = "s_setting_notify_comment_activity_stream"
        @JvmField var S_SETTING_NOTIFY_LIKE_ACTIVITY_STREAM = "s_setting_notify_like_activity_stream"
        @JvmField var S_SETTING_NOTIFY_FOLLOWING_COMMENT = "s_setting_notify_following_comment"
        @JvmField var S_SETTING_RECEIVE_BEACON = "s_setting_receive_beacon"
        @JvmField var S_SETTING_RECEIVE_SURVEY = "s_setting_receive_survey"
        // endregion

        // region menu tracking keys
        @JvmField val M_OVERVIEW = "m_overview"
        @JvmField val M_CONCIERGE = "m_concierge"
        @JvmField val M_ACTIVITYSTREAM = "m_activitystream"
        @JvmField val M_AGENDA = "m_agenda"
        @JvmField val M_ATTENDEES = "m_attendees"
        @JvmField val M_ECONTENT = "m_econtent"
        @JvmField val M_TRAVEL_LOGISTICS = "m_travel_logistics"
        @JvmField val M_KLIK = "m_klik"
        @JvmField val M_POLLS = "m_polls"
        @JvmField val M_DIGITAL_TRANSFORMATION_SCORE = "m_digital_transformation_score"
        @JvmField val M_SPONSORS = "m_sponsors"
        @JvmField val M_GAME = "m_game"
        // endregion

        // region profile
        @JvmField val C_PROFILE_DTS = "c_profile_dts"
        @JvmField val C_PROFILE_SEND_EMAIL = "c_profile_send_email"
        @JvmField val C_PROFILE_LINKDEDIN = "c_profile_linkdedin"
        // endregion

        // region community
        @JvmField val C_COMMUNITY_TAB_ACTIVITY = "c_community_tab_activity"
        @JvmField val C_COMMUNITY_TAB_EVENTS = "c_community_tab_events"
        @JvmField val C_COMMUNITY_TAB_PARTNERS = "c_community_tab_partners"
        @JvmField val C_COMMUNITY_TAB_MESSAGE = "c_community_tab_message"
        @JvmField val C_COMMUNITY_TAB_NOTIFICATION = "c_community_tab_notification"
        // endregion

        // region community notifications
        @JvmField val P_NOTIICATIONS_COMMUNITY = "p_notiications_community"
        @JvmField val C_NEWS_LIKE = "c_news_like"
        @JvmField val C_NEWS_UNLIKE = "c_news_unlike"
        @JvmField var C_NEWS_COMMENT = "c_news_comment"
        @JvmField val C_NEWS_COMMENT_POST = "c_news_comment_post"
        @JvmField val C_NEWS_SAVE = "c_news_save"
        @JvmField val C_NEWS_UNSAVE = "c_news_unsave"
        @JvmField var C_NEWS_SHARE = "c_news_share"
        @JvmField val C_NEWS_SHARE_MESSAGE = "c_news_share_message"
        @JvmField val C_NEWS_SHARE_EMAIL = "c_news_share_email"
        @JvmField val C_NEWS_SHARE_LINKEDIN = "c_news_share_linkedin"
        @JvmField val C_NEWS_SHARE_TWITTER = "c_news_share_twitter"
        @JvmField val C_NEWS_SHARE_FACEBOOK = "c_news_share_facebook"
        //endregion

        // region add post
        @JvmField val P_NEWS_MEMBER_POST = "p_news_member_post"
        @JvmField val C_NEWS_MEMBER_POST = "c_news_member_post"
        //endregion

        // region upcoming events
        @JvmField val C_UPCOMING_EVENTS = "c_upcoming_events"
        @JvmField val C_UPCOMING_TRAINING = "c_upcoming_training"
        @JvmField val C_UPCOMING_MORE_INFO = "c_upcoming_more_info"
        //endregion

        // region partners
        @JvmField val C_PARTNER_TAB_PARTNER = "c_partner_tab_partner"
        @JvmField val C_PARTNER_TAB_FOLLOWING = "c_partner_tab_following"
        @JvmField val C_PARTNER_SEARCH = "c_partner_search"
        // endregion

        // region notification
        @JvmField val C_NOTIFICATION_DELETE = "c_notification_delete"
        //endregion

        // region community menu
        @JvmField val M_COMMUNITY_MENU_ = "m_community_menu_"
        @JvmField val M_COMMUNITY_MENU_ADMIN = "m_community_menu_admin"
        @JvmField val M_COMMUNITY_MENU_SAVE_ITEMS = "m_community_menu_save_items"
        //endregion

        // region content
        @JvmField var C_NEWS_CONTENT_DETAIL = "c_news_content_detail"
        //endregion

        // region agenda
        @JvmField val C_AGENDA_DETAIL = "c_agenda_detail"
        //endregion

        //region follow
        @JvmField val C_UN_FOLLOW = "c_unfollow"
        @JvmField val C_FOLLOW = "c_follow"
        //endregion

        //region podcast
        @JvmField var C_PODCAST_SERIES_PLAY = "c_podcast_series_play"
        @JvmField var C_PODCAST_EPISODE = "c_podcast_episode"
        @JvmField var P_PODCAST_LISTEN_80 = "p_podcast_listen_80"
        //endregion

        @JvmField val SOME_DIMENSION_VALUE = "SOME_DIMENSION_VALUE"
    }

    /**
     * Assigned exactly once, in the init block, and used only by trackFA.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics

    /**
     * The !! throws a NullPointerException if BaseApi's context is still null when Metric is
     * constructed. Any setup that provides that context must therefore run before the first
     * init().
     */
    init {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
    }

    fun visit() :Metric {
        return this
    }

    /**
     * JvmOverloads gives Java callers versions with zero to three arguments, with missing ones
     * defaulting to empty strings. In the server record, category becomes event_name and lbl
     * becomes event_value; key1 is not part of that record. For example, viewPage(Metric.P_LOGIN)
     * posts action "page_view_event" with event_name "p_login" and event_value "", then logs the
     * Firebase event "page_view".
     */
    @JvmOverloads
    fun viewPage(category: String = "", key1: String = "", lbl: String = "") :Metric {
        logEvent2CMS("page_view", category, lbl)
        val mDataMap: Bundle = Bundle()
        mDataMap.putString("event_name", key1)
        mDataMap.putString("event_value", category)

        trackFA("page_view", Bundle())

        return this
    }

    @JvmOverloads
    fun clickAction(key1: String, key2: String, ext:Map<String,String>? = null) :Metric {
        logEvent2CMS("click", key1, key2)

        val bundle: Bundle = Bundle()
        bundle.putString("event_name", key1)
        bundle.putString("event_value", key2)

        trackFA("click",Bundle())
        return this
    }

    /**
     * Follows the same two-step path as clickAction. The server action is "other_event" and the
     * Firebase event name is "other".
     */
    fun otherAction(key1: String, key2: String):Metric{
        logEvent2CMS("other", key1, key2)

        val bundle: Bundle = Bundle()
        bundle.putString("event_name", key1)
        bundle.putString("event_value", key2)

        trackFA("other",Bundle())
        return this
    }

    /**
     * The duration arrives as a string and is sent as event_name with an empty event_value.
     * Nothing here parses or range-checks it, so any text the caller passes is posted as-is under
     * action "stay_event".
     */
    fun stay(seconds: String) :Metric{
        logEvent2CMS("stay", seconds, "")
        val bundle: Bundle = Bundle()
        bundle.putString("event_name", seconds)
        bundle.putString("event_value", "")
        trackFA("stay", Bundle())
        return this
    }

    /**
     * The content id is sent as event_name with an empty event_value, under action
     * "download_event" and Firebase event "download".
     */
    fun download(contentid: String) :Metric{
        logEvent2CMS("download", contentid, "")
        val bundle: Bundle = Bundle()
        bundle.putString("event_name", contentid)
        bundle.putString("event_value", "")
        trackFA("download", Bundle())
        return this
    }

    /**
     * Same shape as download, using action "share_event" and Firebase event "share".
     */
    fun share(contentid: String) :Metric{
        logEvent2CMS("share", contentid, "")
        val bundle: Bundle = Bundle()
        bundle.putString("event_name", contentid)
        bundle.putString("event_value", "")

        trackFA("share", Bundle())
        return this
    }

    /**
     * Writes meeting_id and meeting_name into params before logging, replacing any values the
     * caller put under those keys. The default creates a fresh Bundle on each call, so nothing
     * carries over between events. The event names passed in are short lowercase words, which fit
     * Firebase's rules for event names.
     */
    private fun trackFA(event: String, params: Bundle = Bundle()) {
        val name = CXGlobalTools.getCurrentMeeting().name
        params.putString("meeting_id", CXGlobalTools.getCurrentMeeting().id)
        params.putString("meeting_name", name)

        mFirebaseAnalytics.logEvent(event, params)
    }

    /**
     * Builds the server-side record. action is the act argument with "_event" appended, so "click"
     * becomes "click_event". The other three fields are copied from the current meeting and the
     * two labels.
     */
    private fun logEvent2CMS(act: String, category: String = "", lbl: String = "") {
        val metricsI: JSONObject = JSONObject()
        val name = CXGlobalTools.getCurrentMeeting().name
        val id = CXGlobalTools.getCurrentMeeting().id
        // putOpt skips any pair whose value is null. A meeting without a name therefore yields a
        // record with no meeting_name key, rather than one holding a JSON null.
        metricsI.putOpt("meeting_id", id)
        metricsI.putOpt("meeting_name", name)
        metricsI.putOpt("event_name", category)
        metricsI.putOpt("event_value", lbl)
        metricsI.putOpt("action", act + "_event")
        // The JSON text is wrapped as an application/json request body and sent with the inherited
        // token. subscribeOn(io) keeps the network work off the calling thread, and observeOn
        // moves results to the main thread. Because the callback is empty, logEvent2CMS returns
        // before the request finishes, and the caller never sees whether it succeeded.
        val metricRequestBody = RequestBody.create(
                MediaType.parse("application/json")
                , metricsI.toString())
        // fire-and-forget: the server response is ignored
        apiServices.trackEvent(token,  metricRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribePlus { }
    }


    fun commit() {
    }



}
