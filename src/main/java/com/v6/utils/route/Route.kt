/*
 * Turns a deep-link URL into in-app navigation. Navigator parses the scheme and the p, mid, ext
 * and oth query parameters once, when it is built. go() then checks the scheme against this
 * build's expected scheme, maps deprecated route names to their current names, and dispatches on
 * the result. Links for another app, and links with an unknown route, go to OldIxroDex.openBrower.
 * The content-detail route fetches data asynchronously and shows a progress dialog, owned by the
 * Navigator, while the request runs.
 */
package com.v6.utils.route

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri

import com.ixrodex.aws.R
import com.v6.data.source.EcontentApi
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.utils.extFun.getString
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.ui.WebActivity
import com.cyrozo.ixrodex.ui.main.MainActivity

object Route {
    const val P_INTERNAL_LINK = "p_internal_link"

    const val P_EXTERNAL_LINK = "p_external_link"

    /**
     * Older spellings that getRoute maps to P_EXTERNAL_LINK.
     */
    @Deprecated("@See P_EXTERNAL_LINK")
    const val EXTERNALURL = "externalUrl"
    @Deprecated("@See P_EXTERNAL_LINK")
    const val EXTERNALURLINBROWSER = "externalUrlInBrowser"
    @Deprecated("@See P_EXTERNAL_LINK")
    const val EXTERNAL_URL = "external_url"
    @Deprecated("@See P_EXTERNAL_LINK")
    const val EXTERNAL__URL = "external url"

    /**
     * getRoute maps each of these to P_INTERNAL_LINK.
     */
    @Deprecated("@See P_INTERNAL_LINK")
    const val IFRAME_URL = "IFRAME_URL"
    @Deprecated("@See P_INTERNAL_LINK")
    const val IFRAME__URL = "iFrame URL"
    @Deprecated("@See P_INTERNAL_LINK")
    const val IFRAMEURL = "iFrameURL"





    /*
 * Route url parts:
 * scheme: ixrodex-<customer>
 * p: route
 * mid: moduleId
 * ext: extId
 * oth: other
 */
    const val P_HOME = "p_home"
    const val P_NOTIFICATIONS = "p_notifications"

    const val P_AGENDA = "p_agenda"
    const val P_AGENDA_DETAIL = "p_agenda_detail"

    const val P_TRAVEL_LOGISTICS = "p_travel_logistics"
    const val P_VENUE = "p_venue"
    const val P_SOCIAL_MAPPING = "p_social_mapping"
    const val P_NOTIFICATIONS_POLLS = "p_notifications_polls"
    const val P_NEWS_DETAILS = "p_news_details"
    const val P_DIGITAL_TRANSFORMATION = "p_digital_transformation"
    const val P_SURVEYS = "p_surveys"
    const val P_SURVEYS_DETAIL = "p_surveys_detail"
    const val P_ECONTENT = "p_econtent"
    const val P_ECONTENT_DETAIL = "p_econtent_detail"
    const val P_SPONSORS = "p_sponsors"
    const val P_ATTENDEES = "p_attendees"
    const val P_ATTENDEES_DETAIL = "p_attendees_detail"
    const val P_MESSAGE = "p_message"

    const val P_NOTIFICATIONS_SURVEYS = "p_notifications_surveys"
    const val P_ACTIVITY_STREAM = "p_activity_stream"
    /**
     * getRoute rewrites both of these to P_ACTIVITY_STREAM_DETAIL.
     */
    @Deprecated("@See P_ACTIVITY_STREAM_DETAIL")
    const val P_ACTIVITY_STREAM_COMMENT = "p_activity_stream_comment"
    @Deprecated("@See P_ACTIVITY_STREAM_DETAIL")
    const val P_ACTIVITY_STREAM_LIKE = "p_activity_stream_like"
    const val P_ACTIVITY_STREAM_DETAIL = "p_activity_stream_detail"

    /**
     * Holds one parsed link, and go() acts on it. The context both starts screens and hosts the
     * progress dialog; showLoading catches any failure to show that dialog.
     */
    class Navigator(val context: Context,val url:String) {
        /**
         * Every part defaults to an empty string, so a missing parameter or a failed parse leaves
         * "" rather than null.
         */
        private var scheme:String   = ""
        private var route:String    = ""
        private var mid:String      = ""
        private var ext:String      = ""
        private var oth:String      = ""

        init {
            try {
                val uri = Uri.parse(url)
                scheme  = uri.scheme ?: ""
                // For an opaque URI, getQueryParameter throws. The catch then leaves the scheme
                // set and the remaining parts empty.
                route   = uri.getQueryParameter("p") ?: ""
                mid     = uri.getQueryParameter("mid") ?: ""
                ext     = uri.getQueryParameter("ext") ?: ""
                oth     = uri.getQueryParameter("oth") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Rewrites the route field in place. For example, a p of iFrameURL becomes
         * p_internal_link. Names not listed here pass through unchanged.
         */
        private fun getRoute():String{
            when(route){
                P_ACTIVITY_STREAM_LIKE->    route = P_ACTIVITY_STREAM_DETAIL
                P_ACTIVITY_STREAM_COMMENT-> route = P_ACTIVITY_STREAM_DETAIL
                IFRAMEURL->                 route = P_INTERNAL_LINK
                IFRAME_URL->                route = P_INTERNAL_LINK
                IFRAME__URL->               route = P_INTERNAL_LINK
                EXTERNALURLINBROWSER->      route = P_EXTERNAL_LINK
                EXTERNAL__URL->             route = P_EXTERNAL_LINK
                EXTERNAL_URL->              route = P_EXTERNAL_LINK
                EXTERNALURL->               route = P_EXTERNAL_LINK
            }
            return route
        }

        /**
         * Builds the expected scheme as ixrodex- plus a fixed customer name, where one customer
         * code is swapped for another name. It then compares that to the parsed scheme, ignoring
         * case, so an empty scheme never matches.
         */
        private fun isCurrentApp(): Boolean {
            // Customer flavour this build was made for
            val customer = "amazon"
            val currentApp = "ixrodex-${if (customer == "cx") "avaya" else customer}".toLowerCase()
            val targetApp = scheme.toLowerCase()
            return currentApp == targetApp
        }

        /**
         * The scheme is checked first, so a link meant for another app goes to the browser before
         * any route is read.
         */
        fun go(){
            if(!isCurrentApp()) {
                OldIxroDex.openBrower(context, url)
                return
            }

            // The catch covers only synchronous failures. Errors from the content request arrive
            // in the subscribe error callback instead.
            try {
                when (getRoute()) {
                    P_HOME-> {}

                    P_NOTIFICATIONS-> {}

                    P_AGENDA-> {}
                    
                    P_AGENDA_DETAIL-> {}

                    P_TRAVEL_LOGISTICS-> {}

                    P_VENUE-> {}

                    P_DIGITAL_TRANSFORMATION-> {}

                    P_SOCIAL_MAPPING-> {}

                    P_NOTIFICATIONS_POLLS-> {}

                    P_NEWS_DETAILS-> {
                        NewsDetailActivity.startById(context, ext, false)
                    }

                    P_SURVEYS-> {}

                    P_SURVEYS_DETAIL-> {}

                    P_ECONTENT-> {}

                    P_ECONTENT_DETAIL-> {
                        // ext is the content id. The dialog opens on subscription and closes on
                        // either success or error, so it is dismissed however the request ends.
                        EcontentApi.getEcontent(ext)
                            .doOnSubscribe { showLoading(false) }
                            .doOnSuccess { closeLoading() }
                            .doOnError { closeLoading() }
                            .subscribe({ econtentVo ->
                                Metric.init().clickAction(Metric.C_ECONTENT_DOWNLOAD, econtentVo.id, null).commit()
                                // After the download click is recorded under the content id, the
                                // link is routed. Links containing the fixed download path go to
                                // OldIxroDex.openExternalUrl with the activity from
                                // MainActivity.getmActivityRef. All other links open in
                                // WebActivity, titled with the content string and passed the file
                                // type.
                                if (econtentVo.link.contains("files.example/download/")) {
                                    OldIxroDex.openExternalUrl(MainActivity.getmActivityRef() as Activity?, econtentVo.link)
                                } else {
                                    WebActivity.openBrowser(context, econtentVo.link, getString(R.string.content), econtentVo.fileType)

                                }
                            }, { e -> e.printStackTrace() }
                            )
                    }

                    P_SPONSORS-> {}

                    P_ATTENDEES-> {}

                    P_ATTENDEES_DETAIL-> {}

                    P_MESSAGE-> {}

                    P_NOTIFICATIONS_SURVEYS-> {}

                    P_ACTIVITY_STREAM_DETAIL-> {}

                    P_ACTIVITY_STREAM-> {}

                    P_EXTERNAL_LINK-> {}

                    P_INTERNAL_LINK-> {}

                    else-> OldIxroDex.openBrower(context, url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 加载进度框
         */
        private var mProgressDialog: ProgressDialog? = null

        private fun isProgressShowing(): Boolean {
            return if (mProgressDialog != null) {
                mProgressDialog!!.isShowing
            } else {
                false
            }
        }

        fun showLoading(canCancel:Boolean):ProgressDialog? {
            try {
                // A dialog already showing is returned as is. If show throws, the previous
                // reference is kept.
                if (isProgressShowing()) return mProgressDialog
                mProgressDialog = ProgressDialog.show(context, null, "loading", true, canCancel)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If show fails, this may be a dialog that is not showing, or null.
            return mProgressDialog
        }

        /**
         * Dismisses the dialog but keeps the reference, so the next showLoading sees it is not
         * showing and creates a new one. When nothing is showing, the call does nothing.
         */
        fun closeLoading(){
            if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
                mProgressDialog!!.dismiss()
            }
        }
    }
}
