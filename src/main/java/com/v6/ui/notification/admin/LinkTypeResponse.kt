/*
 * Shows a bottom picker over the choices fetched for a selected link type and stores the user's
 * pick as the view model's second-level selection. An empty list only shows a not-found toast with
 * the type's name.
 */
package com.v6.ui.notification.admin

import android.text.TextUtils
import com.v6.data.response.SendNotificationInfo
import com.v6.widget.select.BottomPickerBuilder

class LinkTypeResponse(
    private val outer: LinkTypeClickListener,
    private val selectedLinkType: SendNotificationInfo.LinkTypeBean
) : SendNotificationVM.OnResponse<List<SendNotificationInfo.LinkTypeBean>> {
    override fun onResponse(response: List<SendNotificationInfo.LinkTypeBean>) {
        val builder = BottomPickerBuilder(outer.activity)
        if(response.size==0){
            outer.activity.toast("${selectedLinkType.name} Not Found!")
            return
        }
        builder.run {
            setData(response)
            // Preselects the current second-level choice when one exists.
            if (outer.activity.mSendVM.mSelectedLinkType2.get() != null)
                setSelectedId(outer.activity.mSendVM.mSelectedLinkType2.get()!!.id)
            setListener(object : BottomPickerBuilder.OnClickDoneListener {
                override fun onClick(id: String?) {
                    // A null or empty id clears the selection.
                    if (TextUtils.isEmpty(id)) {
                        outer.activity.mSendVM.mSelectedLinkType2.set(null)
                        return
                    }
                    // Finds the picked id in the fetched list, and an id not in the list leaves
                    // the selection unchanged.
                    for (data in response) {
                        if (data.id == id) {
                            outer.activity.mSendVM.mSelectedLinkType2.set(data)
                            break
                        }
                    }
                }

            })
        }
        builder.build().show()
    }
}
