package com.cyrozo.ixrodex.ui

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.DownloadListener
import android.webkit.JsResult
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import pellara.widget.VideoEnabledWebChromeClient
import pellara.widget.VideoEnabledWebView
import pellara.widget.log.L
import com.v6.AppConfig
import com.v6.BaseActivity
import com.v6.utils.UiUtils
import com.v6.widget.title.TitleBar
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.ixrodex.aws.R as AwsR
import java.net.URISyntaxException

/**
 * The screen's state comes from Intent extras read in bindIntent, so every launch must go through
 * a companion helper or supply the same extra keys.
 */
class WebActivity : BaseActivity() {

    /**
     * WebView title
     */
    private var mDefTitle = "CX App"

    /**
     * Stays empty until a KEY_LINK extra arrives; an empty value never matches the DOC_LINK or
     * SPECIAL_LINK checks in calculateAction.
     */
    private var mDefUrl = ""

    /**
     * Overwritten on every bindIntent, so it becomes null when KEY_RAW_HTML is absent; any
     * non-empty value takes priority over the URL in calculateAction.
     */
    private var mRawHtml: String? = ""

    /**
     * Assigned in setupWebView; the lifecycle overrides and getScale dereference it, so
     * setupWebView must run in onCreate before any of them.
     */
    private lateinit var mWebView: VideoEnabledWebView

    private lateinit var mTitelBar: TitleBar

    /**
     * Dismissed in onDestroy when it is showing, so it does not outlive the activity window.
     */
    private var mErrorDialog: AlertDialog? = null

    /**
     * Set from calculateAction in onCreate and dispatched on once there.
     */
    private var mAction=Action.NORMAL_LINK

    /**
     * bindIntent turns a missing extra into an empty string, so its later non-null assertion does
     * not throw.
     */
    private var mFileType: String? = null


    /**
     * general message block
     */
    var tips_block: View? = null

    private var btn_download: View? = null

    private var btn_thanks: View? = null


    /**
     * DOC_LINK, FILE_LINK and SPECIAL_LINK all make onCreate open the link externally and finish;
     * NORMAL_LINK loads the URL and RAW_HTML loads the template.
     */
    enum class Action {
        DOC_LINK,
        FILE_LINK,
        SPECIAL_LINK,
        NORMAL_LINK,
        RAW_HTML
    }


    companion object {

        /**
         * Lives in the companion, so it is shared by every instance; shouldOverrideUrlLoading
         * calls it on a return URL, ignores its Boolean result, and resets it to a lambda
         * returning false.
         */
        var extAction: () -> Boolean = {
            false
        }


        fun openBrowser(context: Context, link: String?, title: String, fileType: String?) {

            if (link == null) {
                return
            }

            val intent = Intent(context, WebActivity::class.java)

            val defaultLink = when {
                link.startsWith("www.linkedin.com") -> "https://$link"
                link.startsWith("linkedin.com") -> "https://www.$link"
                // A plain prefix test, so both http and https links pass unchanged.
                link.startsWith("http") -> link
                else -> AppConfig.getImageUrl(link)
            }

            with(intent) {
                putExtra("KEY_TITLE", title)
                putExtra("KEY_LINK", defaultLink)
                putExtra("KEY_FILE_TYPE", fileType)
            }

            context.startActivity(intent)
        }


        /**
         * Routes by prefix: mailto links go to any app that handles ACTION_VIEW, links starting
         * with http become KEY_LINK, and any other string is sent as KEY_RAW_HTML markup. A null
         * or empty link starts nothing.
         */
        fun go(context: Context?, link: String?, title: String) {

            if (!link.isNullOrEmpty()) {
                if (link.startsWith("mailto")) {
                    val uri = Uri.parse(link)
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    context?.startActivity(it)
                } else {
                    val intent = Intent(context, WebActivity::class.java)
                    if (link.startsWith("http")) {
                        intent.putExtra("KEY_TITLE", title)
                        intent.putExtra("KEY_LINK", link)
                    } else {
                        intent.putExtra("KEY_TITLE", title)
                        intent.putExtra("KEY_RAW_HTML", link)
                    }
                    context?.startActivity(intent)
                }

            }
        }


        /**
         * The markup goes in as KEY_RAW_HTML, so calculateAction picks RAW_HTML whatever the link;
         * null launches nothing, and an empty string launches without RAW_HTML being chosen.
         */
        fun loadHtml(context: Context, rawHtml: String?, title: String) {

            if (rawHtml == null) {
                return
            }

            val intent = Intent(context, WebActivity::class.java)

            with(intent) {
                putExtra("KEY_RAW_HTML", rawHtml)
                putExtra("KEY_TITLE", title)
            }

            context.startActivity(intent)
        }


        /**
         * The link is passed without the normalization openBrowser applies; the activity sets
         * RESULT_OK on a matching return URL and also in every onPause.
         */
        fun startForResult(context: BaseActivity, link: String?, title: String, code: Int) {
            if (link == null) {
                return
            }

            val intent = Intent(context, WebActivity::class.java)
            with(intent) {
                putExtra("KEY_LINK", link)
                putExtra("KEY_TITLE", title)
            }
            context.startActivityForResult(intent, code)
        }
    }

    /**
     * Drives the loading indicator and decides which navigations stay inside the WebView;
     * setupWebView attaches it.
     */
    private val cxWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // showLoading and closeLoading come from the base class; onReceivedError also closes
            // the indicator, so a failed load does not leave it showing.
            showLoading(true)
        }

        override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            closeLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            closeLoading()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, newUrl: String?): Boolean {

            // A null URL returns false, which leaves the navigation to the WebView.
            if (newUrl == null) {
                return false
            }

            // A URL containing both "back" and "ixrodex", or containing "surveydone", runs the
            // extAction hook once and then resets it to a no-op, so a later matching URL does not
            // fire it again. It also sets RESULT_OK. The URL is loaded explicitly, and true is
            // returned so the WebView does not load it a second time.
            return if ((newUrl.contains("back") && newUrl.contains("ixrodex")) || newUrl.contains("surveydone")) {
                extAction()
                extAction = {
                    false
                }
                setResult(RESULT_OK)
                view?.loadUrl(newUrl)
                true
            } else {
                // Clearing component and selector and adding the BROWSABLE category lets the
                // Intent reach only activities that accept browsable implicit intents, not a
                // component named in the URL. On a parse failure or a missing handler, false is
                // returned and the WebView tries the URL itself.
                if (newUrl.startsWith("intent://")) {
                    var bResult = false
                    try {
                        val intent = Intent.parseUri(newUrl, Intent.URI_INTENT_SCHEME)
                        intent.addCategory("android.intent.category.BROWSABLE")
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        bResult = true
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                     bResult
                } else {
                    // Other non-http schemes, such as tel: or market:, are offered to an outside
                    // app in a new task; any exception returns false so the WebView attempts them.
                    if (!newUrl.startsWith("http")) {
                        var bResult = false
                        try {
                            val browser = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                            browser.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(browser)
                            bResult = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        bResult
                    } else {
                        // For http(s) the URL is loaded explicitly and true is returned.
                        view?.loadUrl(newUrl)
                        true
                    }
                }


            }
        }
    }

    /**
     * define web template
     */
    private fun getWebTemplate(): String {
        // Wraps mRawHtml in a minimal page whose viewport and CSS make text wrap and images and
        // iframes fit the screen width. The markup is interpolated as it is, with no escaping, so
        // mRawHtml must already be HTML.
        return """
            <!DOCTYPE html>
            <html>
            <head>
             <meta name="viewport"  content="width=device-width"  />
            <style type="text/css" >
             body {
              word-wrap:break-word;
              font-family: Helvetica Neue ;
              font-size:1em;
              margin:0; padding:0.7em;
             }
             img{ max-width:100% !important; width:auto; height:auto; }
             iframe {
              width:100%
             }
            </style>
            </head>
            <body>
            ${mRawHtml}
            </body>
            </html>

            """
    }

    /**
     * Returns the first match in a fixed order: non-empty raw HTML, then a URL ending in .pdf or
     * in excel, word or powerpoint, then a file type equal to one of those four names, then a URL
     * containing a fixed download path, otherwise NORMAL_LINK. For example, a URL ending in
     * report.pdf with file type word gives DOC_LINK, because the URL test runs first.
     */
    private fun calculateAction(): Action {

        return if (!mRawHtml.isNullOrEmpty()) {
            Action.RAW_HTML
        } else if (mDefUrl.isNotEmpty() && (mDefUrl.endsWith(".pdf") || mDefUrl.endsWith("excel") ||
                        mDefUrl.endsWith("word") || mDefUrl.endsWith("powerpoint"))) {
            Action.DOC_LINK
        } else if (!mFileType.isNullOrEmpty() && (mFileType =="pdf" || mFileType =="excel" ||
                        mFileType =="word" || mFileType =="powerpoint")) {
            Action.FILE_LINK
        } else if (mDefUrl.contains("files.iaug.org/download/")) {
            Action.SPECIAL_LINK
        } else {
            Action.NORMAL_LINK
        }

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bindIntent()
    }

    /**
     * Order matters: bindIntent fills the fields calculateAction reads, and setupWebView assigns
     * mTitelBar and mWebView before the title is set and a load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        bindIntent()

        setupWebView()
        mTitelBar.setMainTitle(mDefTitle)
        mAction =calculateAction()

        when(mAction){
            Action.DOC_LINK ->{
                // In each external case the activity finishes right after the hand-off, so the
                // WebView is never shown.
                OldIxroDex.openExternalUrl(this,mDefUrl)
                finish()
            }

            Action.FILE_LINK ->{
                OldIxroDex.openExternalUrl(this,mDefUrl)
                finish()
            }

            Action.NORMAL_LINK ->{
                loadUrlWithCatch(mDefUrl)
            }
            Action.RAW_HTML ->{
                // loadHtml passes a null base URL, so relative links in the markup have nothing to
                // resolve against.
                loadHtml(getWebTemplate())
            }
            Action.SPECIAL_LINK ->{
                OldIxroDex.openExternalUrl(this,mDefUrl)
                finish()
            }
        }

    }


    /**
     * Shows tips_block, wires the download button to OldIxroDex.openPdf with mDefUrl rather than
     * the url parameter, and makes the thanks button fade the block out over 600 ms, then loads
     * url. The non-null assertions need setupWebView to have found all three views.
     */
    private fun doFileLinkType(url: String) {

        tips_block!!.visibility = View.VISIBLE
        btn_download!!.setOnClickListener {
            OldIxroDex.openPdf(this@WebActivity, mDefUrl)
        }

        btn_thanks!!.setOnClickListener {

            val alphaAni = AlphaAnimation(1.0f, 0.0f)
            alphaAni.duration = 600
            alphaAni.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                // GONE is set when the animation ends because a view animation only changes
                // drawing, not the view's visibility or its space in the layout.
                override fun onAnimationEnd(animation: Animation) {
                    tips_block!!.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation) {
                }

            })
            tips_block!!.startAnimation(alphaAni)
        }


        loadUrlWithCatch(url)
    }


    /**
     * Returns display width divided by the WebView's width as a percentage; a 1080-pixel display
     * and a 540-pixel WebView give 200. Before layout the width is 0, the Double division gives
     * infinity, and toInt yields Int.MAX_VALUE.
     */
    private fun getScale(): Int {
        val windowManager = this
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val width = display.width.toDouble()
        val defaultScale = (width / mWebView.width * 100.0).toInt()
        return defaultScale
    }


    /**
     * Looks up the views and applies settings before any client is attached or page loaded: zoom
     * works with the on-screen controls hidden, pages open zoomed out to fit the width,
     * LOAD_NO_CACHE bypasses the cache, and file access is off while JavaScript and DOM storage
     * are on.
     */
    private fun setupWebView() {
        mWebView = findViewById(R.id.webview)
        mTitelBar = findViewById(AwsR.id.title_bar)

        tips_block = findViewById(R.id.tips_block)
        btn_download = findViewById(R.id.btn_down)
        btn_thanks = findViewById(R.id.btn_thx)

        with(mWebView.settings) {
            javaScriptEnabled = true
            allowFileAccess = false
            setSupportZoom(true)
            setDisplayZoomControls(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            loadWithOverviewMode = true // 缩放至屏幕的大小
            useWideViewPort = true

            setAppCacheEnabled(true)
            // With false, only the in-memory cache is cleared and cached files on disk are kept.
            mWebView.clearCache(false)
            // 设置是否支持缩放
            builtInZoomControls = true
            mediaPlaybackRequiresUserGesture = true
            javaScriptCanOpenWindowsAutomatically = true

            domStorageEnabled = true

            cacheMode = WebSettings.LOAD_NO_CACHE
            /** mixedContentMode  混合模式 本地 https混合模式 */
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            /** debug js log */
            WebView.setWebContentsDebuggingEnabled(false)
        }

        mWebView.requestFocus()
        // 硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // The app tag is appended to the default user agent rather than replacing it, so sites
        // still see the normal WebView identity and can also detect this app.
        val oldAgent = mWebView.settings.userAgentString
        val agent = "$oldAgent " + "IXRODEX/v6.8.8(Android ${Build.VERSION.RELEASE}; Package Name ${application.packageName})"
        mWebView.settings.userAgentString = agent


        // Back pressed while the progress dialog is showing closes it and finishes the activity;
        // repeatCount 0 limits this to the first key event, and false lets the dialog handle every
        // other key.
        mProgressDialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.repeatCount == 0 && mProgressDialog != null) {
                    if (mProgressDialog!!.isShowing) {
                        closeLoading()
                        finish()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }



        mWebView.webViewClient = cxWebViewClient

        // Downloads are not saved here; the URL is handed to whichever app handles ACTION_VIEW.
        mWebView.setDownloadListener(DownloadListener { url, _, _, _, _ ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        })


        val webChromeClient = object : VideoEnabledWebChromeClient(this, null, mWebView) {


            // Keeps a caller-supplied title: the page title is only used when mDefTitle is empty.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (mDefTitle.isEmpty()) {
                    mTitelBar.setMainTitle(title)
                }
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                // While finishing, true is returned, which tells WebView the alert was handled, so
                // no dialog opens on a closing window.
                return isFinishing || super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The indicator closes once progress passes 50, before onPageFinished, so content
                // that renders early is not hidden behind it.
                if (newProgress > 50) {
                    closeLoading()
                }
                super.onProgressChanged(view, newProgress)

            }
        }

        mWebView.webChromeClient = webChromeClient


        // Init the VideoEnabledWebChromeClient and set event handlers
        webChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            // Entering fullscreen sets FULLSCREEN and KEEP_SCREEN_ON and dims the system bars;
            // leaving clears both flags with inverted masks, so the other window flags are kept.
            override fun toggledFullscreen(fullscreen: Boolean) {
                if (fullscreen) {
                    val attrs = window.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    window.attributes = attrs
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                } else {
                    val attrs = window.attributes
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                    window.attributes = attrs
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }

            }
        })
    }

    /**
     * Title and URL only replace the current values when present, so a missing KEY_LINK keeps the
     * previous mDefUrl, while mRawHtml and mFileType are always overwritten.
     */
    private fun bindIntent() {
        intent.run {
            val title = getStringExtra("KEY_TITLE")
            val url = getStringExtra("KEY_LINK")
            mRawHtml = getStringExtra("KEY_RAW_HTML")

            mFileType = getStringExtra("KEY_FILE_TYPE")
            if(mFileType==null){
                mFileType=""
            }

            // A null result from shouldCapitalTitle leaves the default title in place.
            UiUtils.shouldCapitalTitle(title)?.run { mDefTitle = this }
            url?.run { mDefUrl = this }


            L.d("WebActivity", "mDefUrl:$mDefUrl")
            L.d("WebActivity", "mDefTilt:$mDefTitle")
            L.d("WebActivity", "mFileType:${mFileType!!}")
            L.d("WebActivity", "mRawHtml:$mRawHtml")

        }
    }


    /**
     * Any exception from loadUrl is only printed, so a failed call leaves the current page as it
     * is.
     */
    private fun loadUrlWithCatch(url: String) {
        L.showLog("loadUrlWithCatch:$url")
        try {
            mWebView.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }


    private fun loadHtml(htmlStr: String) {
        try {
            // The utf-8 argument tells WebView how to decode the string; a null history URL
            // records about:blank in the back history.
            mWebView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        Log.d("onConfigurationChanged", "onConfigurationChanged")

    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
        // Set on every pause, so a caller that used startForResult gets RESULT_OK even when no
        // return URL was reached.
        setResult(RESULT_OK)

    }


    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mErrorDialog != null && mErrorDialog?.isShowing!!) {
            mErrorDialog?.dismiss()
        }
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        mWebView.destroy()
    }


}

/**
 * The companion helpers and bindIntent use matching string literals, so renaming a key means
 * changing it in both places.
 */
private const val KEY_FILE_TYPE = "KEY_FILE_TYPE"

private const val KEY_TITLE = "KEY_TITLE"

private const val KEY_RAW_HTML = "KEY_RAW_HTML"

private const val KEY_LINK = "KEY_LINK"

const val CODE_SURVEY_DONE = 1000

const val CODE_FOR_RESULT = 1001
