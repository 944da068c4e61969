/*
 * Back-navigation hook for the settings page that detects unsaved profile edits. It fills one JSON
 * object from the page through buildJsonBody and another from the stored login user, taking the
 * bio from the bio editor when that editor has text. It then compares the serialized forms of the
 * two objects. If they differ it shows a reminder dialog and returns true; otherwise it returns
 * false.
 */
package com.cyrozo.ixrodex.ui.perference

import android.support.v7.app.AlertDialog

import com.v6.utils.extFun.onCancel
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.ui.main.MainActivity

import org.json.JSONException
import org.json.JSONObject

class SaveChangesBackEvent(var pageSetting: PageSetting) : MainActivity.BackEvent {
    override fun onBack(): Boolean {
        val js0 = JSONObject()
        val js1 = JSONObject()
        try {
            pageSetting.buildJsonBody(js1)
            js0.put("userId", pageSetting.loginUser!!.userId)
            js0.put("firstName", pageSetting.loginUser!!.firstName)
            js0.put("lastName", pageSetting.loginUser!!.lastName)
            js0.put("company", pageSetting.loginUser!!.company)
            js0.put("title", pageSetting.loginUser!!.title)
            js0.put("phoneNumber", pageSetting.loginUser!!.phoneNumber)
            js0.put("bio", pageSetting.loginUser!!.bio)
            // A non-empty editor overrides the stored bio. The text is trimmed of whitespace and
            // control characters, so "  hi\n" becomes "hi".
            PageBioEditor.editText?.takeIf { !it.text.isNullOrEmpty() }?.let {
                js0.put("bio", it.text.toString().trim { ch -> ch <= ' ' })
            }
            js0.put("linkedInURL", pageSetting.loginUser!!.linkedInURL.toString())
            js0.put("isPhoneShown", pageSetting.loginUser!!.isPhoneShown)
            js0.put("isLinkedInShown", pageSetting.loginUser!!.isLinkedInShown)
            js0.put("allowEmail", pageSetting.loginUser!!.allowEmail)
            js0.put("receiveNotifications", pageSetting.loginUser!!.receiveNotifications)
            js0.put("notifyComments", pageSetting.loginUser!!.notifyComments)
            js0.put("notifyLikes", pageSetting.loginUser!!.notifyLikes)
            js0.put("notifyFollowingLikes", pageSetting.loginUser!!.notifyFollowingLikes)
            js0.put("notifyFollowingComments", pageSetting.loginUser!!.notifyFollowingComments)
            js0.put("shareMeridianLocation", pageSetting.loginUser!!.shareMeridianLocation)
            js0.put("notifySurveys", pageSetting.loginUser!!.notifySurveys)
            // The check is textual, so the two objects count as unchanged only when their keys,
            // values and serialized order all match.
            return if (js0.toString() != js1.toString()) {
                AlertDialog.Builder(pageSetting.mActivity)
                        .setTitle("")
                        .setMessage("Please Tap \u2018Save Changes\u2019 if you would like to update your profile")
                        .onOK { }
                        .onCancel {
                            // Cancel discards the edits: the back listener is cleared before
                            // popping so this check no longer applies to the page. OK only closes
                            // the dialog and keeps the page.
                            pageSetting.mActivity.setBackListener(null)
                            pageSetting.mActivity.fragmentUtil.popBackStack()
                        }.show()
                true
            } else {
                false
            }
        } catch (e: JSONException) {
            // A JSON failure is only printed, and the method falls through to return false.
            e.printStackTrace()
        }
        return false
    }
}
