package com.cyrozo.ixrodex.temp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog

import pellara.widget.utils.Validator

import com.v6.data.source.ConfigRemoteDataSource
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.login.LoginActivity
import com.cyrozo.ixrodex.ui.main.VersionBean

/**
 * Compares the installed version with the one the server publishes. Below the minimum version the
 * app can't go on: a dialog that can't be dismissed sends the user to the store link (request code
 * 1001, which BaseActivity answers by checking again). Below the latest version the user is told
 * once per check and goes on.
 */
class VersionChecker {

    private var dialog: AlertDialog? = null

    fun checkVersions(activity: Activity, onPass: (() -> Unit)? = null) {
        ConfigRemoteDataSource().version.subscribe({ version ->
            when {
                activity.isFinishing || activity.isDestroyed -> Unit
                version.isBelowMiniVersion(activity) -> showUpdate(activity, version, true, onPass)
                version.isBelowLatestVersion(activity) -> showUpdate(activity, version, false, onPass)
                else -> onPass?.invoke()
            }
        }, {
            // without an answer the installed version is kept
            it.printStackTrace()
            onPass?.invoke()
        })
    }

    private fun showUpdate(activity: Activity, version: VersionBean, force: Boolean, onPass: (() -> Unit)?) {
        if (dialog?.isShowing == true) return
        val builder = AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(if (force) R.string.update_required else R.string.update_available)
                .setCancelable(false)
                .onOK {
                    if (version.androidLink.isNotEmpty()) {
                        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(version.androidLink)), 1001)
                    }
                    if (!force) onPass?.invoke()
                }
        if (!force) {
            builder.setNegativeButton(R.string.update_later) { _, _ -> onPass?.invoke() }
        }
        dialog = builder.show()
    }

    /**
     * When the config turns SSO on, a user of an SSO domain who logged in with a password is
     * logged out, so that the next log-in goes through the SSO page.
     */
    fun checkSSOFeature(activity: Activity) {
        val app = OldIxroDex.getApplication()
        val user = app.currentUser ?: return
        if (app.isLogin && CXGlobalTools.useSSO() && Validator().isSSOEmail(user.useremail)
                && !CXGlobalTools.isSSoLogin()) {
            CXGlobalTools.doLogout(activity)
            LoginActivity.startActivity(activity)
            activity.finish()
        }
    }
}
