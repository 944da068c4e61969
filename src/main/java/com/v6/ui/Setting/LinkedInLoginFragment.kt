/*
 * Shows a LinkedIn login web view inside the settings screen and leaves it once login succeeds.
 * onCreateView inflates the container layout and appends the web view built by the lazily created
 * core. The success callback registered in onCreate closes the loading indicator and pops back to
 * the previous page.
 */
package com.v6.ui.Setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import torrito.lib.share.linkedin.onLoginSuccess

import com.ixrodex.aws.R
import com.v6.BaseFragment

import ixrodex.socialtools.linkedin.LinkedinCore

/**
 * LinkedIn登录页
 */
class LinkedInLoginFragment : BaseFragment<SettingActivity>() {
    /**
     * Built on first use, which happens in onCreateView, after the fragment is attached to its
     * activity.
     */
    val core:LinkedinCore by lazy { LinkedinCore(baseActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取到登录之后的用户信息,只需要返回上一页
        onLoginSuccess {
            closeLoading()
            closeLoading()
            pop()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.linkedin_webview,container,false) as ViewGroup
        v.addView(core.createLoginWebView())
        return v
    }
}
