/*
 * Confirms log out in a dialog. On OK it opens the login screen in a cleared task, finishes the
 * current activity and then calls the shared logout routine with the page's context.
 */
package com.cyrozo.ixrodex.ui.perference

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View

import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.onCancel
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.ui.login.LoginActivity

class LogOutClickListener(var pageSetting: PageSetting) : View.OnClickListener {
    override fun onClick(view: View?) {
        AlertDialog.Builder(pageSetting.mActivity)
                .setTitle("Log Out")
                .setMessage("Are you sure you want to log out?")
                .onOK {
                    val it = Intent()
                    it.setClass(pageSetting.mActivity,
                            LoginActivity::class.java)
                    it.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    pageSetting.startActivity(it)
                    pageSetting.mActivity.finish()
                    // Logout runs only after navigation has been started, and the page's context
                    // is asserted non-null here.
                    CXGlobalTools.doLogout(pageSetting.context!!)
                }
                .onCancel { }.show()
    }
}
