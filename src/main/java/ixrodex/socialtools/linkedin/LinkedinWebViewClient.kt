/*
 * Forwards WebView page events to LinkedinCore's onPageStart and onPageFinished callbacks and
 * watches navigations for the OAuth redirect. When the redirect carries a code, the code is handed
 * to LinkedinCore.getAccessToken.
 */
package ixrodex.socialtools.linkedin

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class LinkedinWebViewClient(private val core: LinkedinCore): WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LinkedinCore.onPageStart()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LinkedinCore.onPageFinished()
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        LinkedinCore.onPageFinished()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val redirectHost = request?.url?.host
        // The finished callback also fires on every navigation check.
        LinkedinCore.onPageFinished()
        // Navigations to the API host load inside the WebView.
        if (redirectHost == "api.linkedin.com") return false
        return if (redirectHost != null && LinkedinCore.redirectURL.contains(redirectHost)) {
            val code: String? = request!!.url.getQueryParameter("code")
            if (code != null) core.getAccessToken(code)
            else Log.d("TAG", "login fail")
            // Returning true keeps the WebView from loading the redirect page, even when no code
            // was found.
            true
        } else super.shouldOverrideUrlLoading(view, request)
    }

}
