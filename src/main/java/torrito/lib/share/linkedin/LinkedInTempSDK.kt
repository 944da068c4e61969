package torrito.lib.share.linkedin

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.v6.AppConfig
import com.v6.BaseActivity
import com.v6.BaseFragment
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ixrodex.socialtools.linkedin.LinkedinCore
import ixrodex.socialtools.linkedin.Token
import pellara.widget.ui.CBaseFragment
import java.lang.ref.WeakReference

/**
 * LinkedIn sign-in through the app's own OAuth web page (LinkedInActivity hosting
 * LinkedInLoginFragment). The profile read after the sign-in is handed to every screen that
 * registered with onLoginSuccess while it is alive.
 */

/**
 * The Paper book that keeps the LinkedIn access token between runs.
 */
private const val TOKEN_BOOK = "linkedin"

/**
 * The sign-in page that is open, so its loading dialog can be closed once a page has loaded.
 */
private var loginHost: WeakReference<BaseActivity>? = null

/**
 * Sets up the sign-in with this build's LinkedIn app keys. The token is kept in Paper, and a 401
 * from LinkedIn drops it so that the next share asks for a new sign-in.
 */
fun Activity.initLinkedinSDK() {
    LinkedinCore.init(AppConfig.linkedinClientId, AppConfig.linkedinSecretKey) {
        redirectURL = AppConfig.END_POINT + "linkedin/callback"
        buildPersistence({ key, token ->
            if (token == null) Paper.book(TOKEN_BOOK).delete(key)
            else Paper.book(TOKEN_BOOK).write(key, token)
        }, { key -> Paper.book(TOKEN_BOOK).read<Token>(key) })
        onToken401 = { LinkedinCore.clear() }
        onPageFinished = { loginHost?.get()?.closeLoading() }
    }
}

/**
 * Opens the LinkedIn sign-in page over the given screen.
 */
fun openLogin(activity: Activity) {
    activity.startActivity(Intent(activity, LinkedInActivity::class.java))
}

fun openLogin(fragment: Fragment) {
    fragment.startActivity(Intent(fragment.activity, LinkedInActivity::class.java))
}

/**
 * Opens the sign-in page as a screen of its own, started from an activity.
 */
fun openFromActivity(activity: Activity) {
    openLogin(activity)
}

/**
 * Hands each profile read after a sign-in to the callback, on the main thread, as LinkedIn's JSON
 * with the app's field names added (firstname, lastname, upicUri). Stops when the activity is
 * destroyed.
 */
fun onLoginSuccess(activity: Activity, callback: (JsonObject) -> Unit) {
    if (activity is LinkedInActivity) {
        loginHost = WeakReference(activity)
    }
    val d = LinkedinCore.onLoginSuccess
        .map { normalizeProfile(it) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ callback.invoke(it) }, { it.printStackTrace() })
    if (activity is BaseActivity) activity.addDisposable(d)
}

/**
 * Hands each profile read after a sign-in to the callback as a LinkedInInfoVO2, on the main
 * thread. Stops when the page is destroyed.
 */
fun onLoginSuccess(fragment: Fragment, callback: (LinkedInInfoVO2) -> Unit) {
    val d = LinkedinCore.onLoginSuccess
        .map { Gson().fromJson(normalizeProfile(it), LinkedInInfoVO2::class.java) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ callback.invoke(it) }, { it.printStackTrace() })
    keepUntilDestroyed(fragment, d)
}

fun BaseFragment<*>.onLoginSuccess(callback: (LinkedInInfoVO2) -> Unit) {
    onLoginSuccess(this as Fragment, callback)
}

private fun keepUntilDestroyed(fragment: Fragment, d: Disposable) {
    when (fragment) {
        is CBaseFragment -> fragment.addDisposable(d)
        is BaseFragment<*> -> fragment.addDisposable(d)
    }
}

/**
 * A copy of LinkedIn's profile JSON with firstname, lastname and upicUri added from firstName,
 * lastName and pictureUrl (else the first of pictureUrls, else ""). Keys already present stay.
 */
internal fun normalizeProfile(profile: JsonObject): JsonObject {
    val json = profile.deepCopy()
    fun text(key: String): String? {
        val e = profile.get(key)
        return if (e == null || e.isJsonNull || !e.isJsonPrimitive) null else e.asString
    }
    if (!json.has("firstname")) json.addProperty("firstname", text("firstName") ?: "")
    if (!json.has("lastname")) json.addProperty("lastname", text("lastName") ?: "")
    if (!json.has("upicUri")) {
        var picture = text("pictureUrl")
        if (picture == null) {
            picture = try {
                profile.getAsJsonObject("pictureUrls").getAsJsonArray("values").get(0).asString
            } catch (e: Exception) {
                null
            }
        }
        json.addProperty("upicUri", picture ?: "")
    }
    return json
}
