/*
 * Handles a click on the link field by opening the second-level choice for the selected link type.
 * News-detail types go to a news item screen, and all other types fetch their choices from the
 * type's link.
 */
package com.v6.ui.notification.admin

import android.view.View
import com.v6.ui.notification.admin.newsItem.NewsItemActivity

class LinkTypeClickListener(val activity: SendNotificationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedLinkType = activity.mSendVM.mSelectedLinkType.get()
        // If no first-level type is selected, the click does nothing.
        if (selectedLinkType != null) {
            // For id p_news_details, no URL request is made, and the current second-level choice
            // is passed to the screen.
            if(activity.mSendVM.mSelectedLinkType.get()!!.id =="p_news_details"){
                NewsItemActivity.toNewsItemActivity(activity,1,selectedLinkType.destinationLink,
                    activity.mSendVM.mSelectedLinkType2.get())
            }else{
                activity.mSendVM.requestUrl(
                    LinkTypeResponse(this, selectedLinkType),
                    selectedLinkType.destinationLink
                )
            }
        }
    }
}
