/*
 * Runs a LinkedIn OAuth login in a WebView and then calls the LinkedIn REST API. Companion.init
 * must run first: it stores the client credentials, runs the caller's configuration block, and
 * builds the Retrofit service on an OkHttp client that carries LinkedinTokenInterceptor.
 * createLoginWebView opens the authorization page, and LinkedinWebViewClient passes the redirect's
 * code to getAccessToken. getAccessToken exchanges the code for a token, saves it, fetches the
 * profile and emits it on onLoginSuccess. The token lives only in the caller's save and take
 * hooks, which isLogin, getToken and the interceptor all read through.
 */
package ixrodex.socialtools.linkedin

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

const val TAG = "Linkedin SDK"

class LinkedinCore(private val ctx: Context) {

    /**
     * Returns the companion's lateinit service, so a call before init throws
     * UninitializedPropertyAccessException.
     */
    fun api() = api

    fun getAccessToken(code: String) {
        // If the save hook stores the null, isLogin turns false and the interceptor sends the code
        // exchange without an old Bearer header.
        clear()
        api.getAccessToken(
            GRANT_TYPE, code,
            redirectURL, CLIENT_ID,
            CLIENT_SECRET
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { data ->
                Single.create<Token> {
                    // The token is saved before getPeople runs, so the interceptor can attach it
                    // to the profile request.
                    saveToPersist.invoke(TOKEN_KEY, data)
                    Log.e("Linkedin SDK", "token save! w_share")
                    it.onSuccess(data)
                }
            }
            .flatMap {
                api().getPeople().subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
            }
            .subscribe(
                {
                    // Errors only reach the second lambda and are logged, so onLoginSuccess never
                    // gets an error or a completion, and late subscribers miss earlier profiles.
                    loginPublish.onNext(it)
                },
                {
                    Log.e("Linkedin SDK", "can not get you profile,w_share")
                    it.printStackTrace()
                }
            )
    }

    fun createLoginWebView(): WebView {
        return WebView(ctx).also {
            baseConfig(it)
            it.webViewClient = LinkedinWebViewClient(this)
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.requestFocus()
            // The URL is read 256 ms later, so CLIENT_ID and redirectURL must be set by then.
            it.postDelayed({ it.loadUrl(AUTHORIZATION_URL) }, 256)
        }
    }

    fun share(jsonBody: String): Single<JsonObject> {
        val body = RequestBody.create(MediaType.parse("application/json"), jsonBody)

        // The request is not sent until the caller subscribes to the returned Single.
        return api.share(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        const val HOST = "api.linkedin.com"
        private const val END_POINT = "https://$HOST"
        private const val TOKEN_KEY = "access_token"
        private const val GRANT_TYPE = "authorization_code"

        /**
         * This is set only inside init, and a second init replaces it.
         */
        private lateinit var api: LinkedinService
        internal var CLIENT_ID: String = ""
        internal var CLIENT_SECRET: String = ""
        var redirectURL: String = ""
        /**
         * This value is already percent-encoded and goes into the URLs raw, unlike redirectURL,
         * which goes through urlString.
         */
        private var scope: String = "r_basicprofile%20r_emailaddress%20w_share"
        internal val loginPublish = PublishSubject.create<JsonObject>()

        val AUTHORIZATION_URL: String
            get() {
                return "https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=${CLIENT_ID}&scope=${scope}&redirect_uri=${urlString(
                    redirectURL)}"
            }

        /**
         * hide() gives callers an Observable they can't push values into.
         */
        val onLoginSuccess = loginPublish.hide()
        private var initHttp: (OkHttpClient.Builder) -> Unit = {}
        internal var saveToPersist: (key: String, Token?) -> Unit = { _, _ -> }
        /**
         * With this default, getToken returns null and isLogin is always false until
         * buildPersistence supplies a reader.
         */
        private var getFromPersist: (key: String) -> Token? = { null }

        var onToken401: () -> Unit = {}
        var onPageStart: () -> Unit = {}
        var onPageFinished: () -> Unit = {}

        /**
         * This has the same query parameters as AUTHORIZATION_URL, with scope placed last.
         */
        val AUTHORIZATION_URL_SHARE: String
            get() = "https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=${CLIENT_ID}&redirect_uri=${urlString(redirectURL)}&scope=${scope}"

        fun buildHttp(initHttp: (OkHttpClient.Builder) -> Unit = {}) {
            this.initHttp = initHttp
        }

        fun buildPersistence(save: (key: String, Token?) -> Unit = { _, _ -> }, take: (key: String) -> Token? = { null }) {
            this.saveToPersist = save
            this.getFromPersist = take
        }

        // The init block runs before the HTTP client is built, so hooks set there take effect.
        fun init(clientId: String, clientSecret: String, init: Companion.() -> Unit = {}) {
            CLIENT_ID = clientId
            CLIENT_SECRET = clientSecret
            init.invoke(Companion)
            // Interceptors added by the initHttp hook come after LinkedinTokenInterceptor, which
            // therefore sees each request first.
            val okhttp = OkHttpClient.Builder()
                .addInterceptor(LinkedinTokenInterceptor())
            initHttp.invoke(okhttp)
            api = Retrofit.Builder()
                .client(okhttp.build())
                .baseUrl(END_POINT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LinkedinService::class.java)
        }

        fun isLogin(): Boolean {
            // The result depends only on whether the take hook returns a non-null Token for this
            // key.
            return getFromPersist.invoke(TOKEN_KEY) != null
        }

        fun clear() {
            saveToPersist.invoke(TOKEN_KEY, null)
        }

        fun getToken(): Token? {
            return getFromPersist.invoke(TOKEN_KEY)
        }

        fun urlString(text: String): String {
            // This is form encoding, so a space becomes '+' and '/' becomes %2F.
            return URLEncoder.encode(text, "utf-8")
        }
    }

    fun baseConfig(view: WebView) {
        // JavaScript and DOM storage are enabled for the login page; LOAD_NO_CACHE still fetches
        // each page from the network.
        view.settings.javaScriptEnabled = true
        view.settings.allowFileAccess = true
        view.settings.setSupportZoom(true)
        view.settings.displayZoomControls = false
        view.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        view.settings.loadWithOverviewMode = true
        view.settings.useWideViewPort = true
        view.settings.setAppCacheEnabled(true)
        view.settings.builtInZoomControls = true
        view.settings.domStorageEnabled = true
        view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        view.settings.mediaPlaybackRequiresUserGesture = true
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
