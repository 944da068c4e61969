/*
 * Asks the user to confirm account deletion, then sends a deletion request with the current user's
 * token while a loading indicator shows. On success it clears the task into the login screen and
 * blanks the saved email. On failure it hides the loader and shows a toast. All screen access goes
 * through the PageSetting passed in.
 */
package com.cyrozo.ixrodex.ui.perference

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Toast

import com.v6.utils.extFun.onCancel
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.http.CxRequest
import com.cyrozo.ixrodex.ui.login.LoginActivity

import pellara.widget.app.SpUtil
import pellara.widget.net.RxHttp

import io.reactivex.schedulers.Schedulers

import okhttp3.Response

class DeleteAccountClickListener(var pageSetting: PageSetting) : View.OnClickListener {
    override fun onClick(view: View?) {
        AlertDialog.Builder(pageSetting.mActivity)
                .setTitle("Are you sure?")
                .setMessage("This will completely remove you from the system and all of your data will be deleted. You will be logged out and no longer have access to your account. This cannot be undone.")
                .onOK {
                    // The indicator is shown before the request so it covers the whole round trip,
                    // and both outcome branches call closeLoading.
                    pageSetting.showLoading(false)
                    val requestBuilder = CxRequest("/m/deleteAccount/")
                            .addQueryParameter("token", OldIxroDex.getApplication().currentUser!!.token)
                            .generator()
                    // The request runs on the io scheduler, and the result is handled on a new
                    // background thread; UI work is then posted to the main thread.
                    RxHttp.getInstance().access(requestBuilder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .map { response: Response -> ResponseToJsonMapper.apply(response) }
                            .subscribe({
                                // Success is any non-null JSON from the mapper, and its contents
                                // are not checked. An unparsable body makes the mapper return
                                // null, which RxJava 2's map turns into an error, so that case
                                // ends in the error handler.
                                pageSetting.mActivity.runOnUiThread {
                                pageSetting.closeLoading()
                                val it0 = Intent()
                                it0.setClass(pageSetting.mActivity,
                                        LoginActivity::class.java)
                                // NEW_TASK with CLEAR_TASK removes every activity in the task, so
                                // Back cannot return to the deleted account's screens.
                                it0.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                pageSetting.startActivity(it0)
                                pageSetting.mActivity.finish()
                                }
                                // This runs on the background thread, outside the posted block, so
                                // it may happen before or after the navigation.
                                SpUtil.getInstance().save("email", "")
                            }) { e: Throwable ->
                                e.printStackTrace()
                                // The loader and toast are UI calls, so they are posted to the
                                // main thread, as on the success path.
                                pageSetting.mActivity.runOnUiThread {
                                    pageSetting.closeLoading()
                                    Toast.makeText(pageSetting.mActivity, "Could not delete account. Please try again.", Toast.LENGTH_SHORT).show()
                                }
                            }
                }
                .onCancel { }
                .show()
    }
}
