/*
 * Supplies shared behaviour for activities: it tracks whether the app left the foreground between
 * onStop and onStart so it can rerun a version check on return, and it keeps a static pointer to
 * the started activity. A podcast float panel is shown when a local broadcast brings a media
 * session token; the receiver is registered in onResume and unregistered in onPause, so panels
 * appear only while the activity is resumed. Activity results are pushed through a serialized
 * subject, and startActivityForResult turns them into one-shot callbacks keyed by class name and
 * request code. It also provides loading and alert dialog helpers, and hides the soft keyboard
 * when a touch ends outside the focused EditText.
 */
package com.v6

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import pellara.widget.utils.KeyboardUtil

import com.ixrodex.aws.R
import com.v6.ui.podcast.CxFloatAudioPanel
import com.v6.ui.podcast.floatWindow.CxFloatWindow
import com.v6.ui.podcast.floatWindow.FloatView
import com.v6.ui.podcast.floatWindow.hideFloatWindow
import com.v6.ui.podcast.floatWindow.loadFloatWindows
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.getString
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.temp.VersionChecker
import com.cyrozo.ixrodex.temp.extFun.isRooted

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity() {
    /**
     * Starts true so the first onStart is not treated as a return from background; onStop
     * recomputes it from process importance, and onStart sets it back after running the version
     * check.
     */
    private var isOnForeground = true

    /**
     * Set from System.nanoTime on each onStart; nothing in this class reads it.
     */
    private var resumeTime = 0L

    /**
     * Collects what addDisposable is given; cleared in onDestroy so those subscriptions end with
     * the activity.
     */
    private val mDisposableManager: CompositeDisposable = CompositeDisposable()

    private val TAG = "CX app base"

    /**
     * Container id used by the one-argument setFragment; subclasses override it, and the default
     * is 0.
     */
    open fun getBodyId() = 0

    open fun getContentLayout() = 0

    val versionCheck: VersionChecker by lazy { VersionChecker() }

    fun addDisposable(vararg disposables: Disposable) {
        mDisposableManager.addAll(*disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also set in onStart; onStop clears it only while it still points to this instance, so a
        // newer activity that already started keeps the reference.
        mCurrentActivity = this
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; hideFloatWindow also hides any panel while the
        // activity is paused.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(floatWindowReceiver)
        hideFloatWindow()
    }

    open fun onPodFloatViewShow(floatView: FloatView) {
    }

    /**
     * Lazy, so onResume and onPause pass the same instance, which unregisterReceiver needs in
     * order to match. A panel is built only if the subclass accepts the event, the app is in the
     * foreground and no panel is already showing, so repeated broadcasts do not stack panels. The
     * token is null when the intent lacks the extra.
     */
    private val floatWindowReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val token = intent?.getParcelableExtra<MediaSessionCompat.Token>("KEY_PLAYER_TOKEN")
                if (needPodcastFloatViewEvent(true, token) && isOnForeground && !CxFloatWindow.isShow()) {
                    val floatView = createFloatView(token)
                    floatView.show()
                }
            }
        }
    }

    /**
     * The default ignores both arguments and follows the current meeting's isShowPodcast flag; the
     * receiver passes fromEvent = true, and subclasses may override this per screen.
     */
    open fun needPodcastFloatViewEvent(fromEvent: Boolean = false
                                       , token: MediaSessionCompat.Token? = null): Boolean {
        return CXGlobalTools.getCurrentMeeting().isShowPodcast
    }

    /**
     * The panel spans the full width and 16 percent of the height, with a bottom margin from
     * getBottomBarHeight (null becomes 0). customInit connects the inflated panel to the token;
     * onClose stops playback and then prepares it again, but only when a media controller with a
     * playback state exists.
     */
    fun createFloatView(token: MediaSessionCompat.Token?): FloatView {
        val builder = CxFloatWindow.with(this).apply capplied@ {
            heightRatio = 0.16f
            widthRatio = 1f
            this@capplied.marginButtom = getBottomBarHeight() ?: 0
            layoutId = R.layout.pod_audio_float_panel
            this@capplied.token = token
            customInit = fun(floatView, param) {
                (floatView.findViewById<CxFloatAudioPanel>(R.id.pod_float_panel)).connectToSession(param.token)
            }
            onClose = {
                val mediaController = MediaControllerCompat.getMediaController(this@BaseActivity)
                val playbackState = mediaController?.playbackState
                if (mediaController != null && playbackState != null) {
                    mediaController.transportControls.stop()
                    mediaController.transportControls.prepare()
                }
            }
        }
        return builder.build()
    }

    /**
     * Returning null makes onResume skip loadFloatWindows; the default 0 loads them with no bottom
     * margin.
     */
    open fun getBottomBarHeight(): Int? {
        return 0
    }

    fun registerKeyDownCallback(callback: () -> Unit) {

    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(floatWindowReceiver
                , IntentFilter("ixrodex.podcast.ACTION_CREATE_FLOAT_WINDOW"))
        if (getBottomBarHeight() != null) {
            loadFloatWindows()
        }
        // Checked on every resume: if isRooted reports true, an uncancelable dialog appears, and
        // its OK finishes every activity in the task and then exits the process.
        if (isRooted(this)) {
            AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(getString(R.string.app_rooted_error))
                    .onOK {
                        finishAffinity()
                        System.exit(0)
                    }
                    .setCancelable(false)
                    .show()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // A dialog that is still showing is cancelled before the activity's window goes away.
        mProgressDialog?.run {
            if (isShowing) {
                cancel()
            }
        }
        mDisposableManager.clear()

        // Disposes every result subscription still waiting for its result; the map entries are
        // left in place.
        onResultDisposables.values
                .toList()
                .forEach {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
    }


    /**
     * Returns null once the activity is finishing or destroyed; otherwise it reuses a dialog that
     * is already showing, so repeated calls before closeLoading give the same indeterminate
     * dialog.
     */
    fun showLoading(canCancel: Boolean): ProgressDialog? {
        if (isFinishing || isDestroyed) {
            return null
        }
        if (mProgressDialog?.isShowing == true) return mProgressDialog
        mProgressDialog = ProgressDialog.show(this, null, "loading", true, canCancel)
        return mProgressDialog
    }

    fun closeLoading() {
        if (mProgressDialog?.isShowing == true) {
            mProgressDialog?.dismiss()
        }
    }

    fun showOKDialog(content: String, listener: View.OnClickListener?, cancleable: Boolean) {
        showOKDialog("", content, cancleable, listener)
    }

    /**
     * Does nothing once the activity is finishing or destroyed. OK calls the listener with a null
     * view, so listeners must not rely on the view argument.
     */
    fun showOKDialog(title: String
                     , content: String
                     , cancleable: Boolean
                     , listener: View.OnClickListener?) {
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(content)
                    setCancelable(cancleable)
                    setPositiveButton("OK") { _, _ -> listener?.onClick(null) }
                }
                .create()
                .show()

    }

    /**
     * Cannot be dismissed by back or an outside touch; the user has to press OK or "No, thanks",
     * and each button calls its listener with a null view.
     */
    fun showCancelableDialog(title: String
                             , content: String
                             , listener: View.OnClickListener?
                             , listener2: View.OnClickListener? = null) {
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(content)
                    setPositiveButton("OK") { _, _ -> listener?.onClick(null) }
                    setNegativeButton("No, thanks") { _, _ -> listener2?.onClick(null) }
                    setCancelable(false)
                }
                .create()
                .show()

    }

    /**
     * The negative button's label comes from cancel, and that button only dismisses the dialog.
     */
    fun showCancelableDialog(title: String
                             , content: String
                             , listener: View.OnClickListener?
                             , cancel: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(content)
                    setPositiveButton("OK") { _, _ -> listener?.onClick(null) }
                    setNegativeButton(cancel) { dialog, _ -> dialog.dismiss() }
                }
                .create()
                .show()

    }

    /**
     * Cancelable by default; Cancel only dismisses, and no callback runs for it.
     */
    fun showCancelableDialog(title: String, content: String, listener: View.OnClickListener?) {
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(content)
                    setPositiveButton("OK") { _, _ -> listener?.onClick(null) }
                    setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                }
                .create()
                .show()

    }

    /**
     * Posts to the UI thread so callers on other threads can use it. Because the argument order
     * differs, the call inside resolves to the title, content, cancleable, listener overload.
     */
    fun showOKDialog(title: String, content: String, listener: View.OnClickListener?, cancleable: Boolean) {
        runOnUiThread {
            showOKDialog(title, content, cancleable, listener)
        }
    }

    protected var mProgressDialog: ProgressDialog? = null


    /**
     * Replaces whatever is in the container and tags the fragment with its class name; commit runs
     * asynchronously.
     */
    fun setFragment(layoutid: Int, fragment: BaseFragment<BaseActivity>) {
        supportFragmentManager.beginTransaction().replace(layoutid, fragment, fragment.javaClass.name).commit()
    }

    fun setFragment(fragment: BaseFragment<BaseActivity>) {
        supportFragmentManager.beginTransaction().replace(getBodyId(), fragment, fragment.javaClass.name).commit()
    }

    override fun onStart() {
        super.onStart()
        resumeTime = System.nanoTime()
        // The flag is false only after an onStop found no foreground process for the package, so
        // this branch means a return from background and runs the version check once per return.
        if (!isOnForeground) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到前台 activity process")
            versionCheck.checkVersions(this)
            isOnForeground = true
        }
        mCurrentActivity = this
    }

    override fun onStop() {
        super.onStop()
        // Reflects the whole process rather than this activity, and is evaluated after
        // super.onStop.
        isOnForeground = isAppOnForeground()
        if (!isOnForeground) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到后台 activity process")
        }
        if (mCurrentActivity == this) {
            mCurrentActivity = null
        }
    }

    companion object {
        /**
         * Points at the most recently started BaseActivity, and is null after that activity stops.
         */
        var mCurrentActivity: BaseActivity? = null
    }

    open fun toast(msg: Int) {
        toast(getString(this, msg))
    }

    open fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    private data class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)

    /**
     * Serialized so onNext calls are made one at a time. A PublishSubject reaches only its current
     * subscribers, so a callback must subscribe before the result arrives; startActivityForResult
     * subscribes right after launching.
     */
    private val onResultSubject: Subject<ActivityResultData> by lazy {
        PublishSubject.create<ActivityResultData>().toSerialized()
    }

    private val onResultDisposables: MutableMap<String, Disposable> by lazy {
        mutableMapOf<String, Disposable>()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1001 reruns the version check before subscribers receive it.
        if (requestCode == 1001) {
            versionCheck.checkVersions(this)
        }
        onResultSubject.onNext(ActivityResultData(requestCode, resultCode, data))

    }

    @SuppressLint("RestrictedApi")
    fun startActivityForResult(intent: Intent?
                               , requestCode: Int
                               , bundle: Bundle? = null
                               , onResult: ((Int, Intent?) -> Unit)?) {
        super.startActivityForResult(intent, requestCode, bundle)

        // Each call subscribes to every result but reacts only to its own request code: it
        // disposes its map entry, removes the key and then invokes onResult, so the callback fires
        // at most once. For a request code of 7 the key is the runtime class name followed by
        // "-7".
        val disposable = onResultSubject.subscribe({ data ->
            if (requestCode == data.requestCode) {
                val disposable = onResultDisposables["${javaClass.name}-$requestCode"]
                if (disposable?.isDisposed == false) {
                    disposable.dispose()
                }
                onResultDisposables.remove("${javaClass.name}-$requestCode")
                onResult?.invoke(data.resultCode, data.data)
            }
        }, { e -> e.printStackTrace() })

        onResultDisposables["${javaClass.name}-$requestCode"] = disposable

    }

    /**
     * 程序是否在前台运行
     */
    fun isAppOnForeground(): Boolean {
        // Returns a list of application processes that are running on the
        // device

        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName

        // A null process list is treated as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        // Only a process whose name equals the package name and whose importance is
        // IMPORTANCE_FOREGROUND counts; processes with any other name are ignored.
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()

        // A failure to hide the keyboard is printed and not rethrown, so back handling still
        // finishes.
        try {
            KeyboardUtil.hideSoftKeyboard(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the touch point with the view's bounds in the window, with the edges excluded.
     * Example: an EditText at left 100 and width 200 gives false for x 150 and true for x 350 or x
     * 100. Any focus that is not an EditText, including null, gives false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留点击EditText的事件
            return !((event.x > left && event.x < right
                    && event.y > top && event.y < bottom))
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_UP the keyboard is hidden first and the event is then dispatched normally.
        // isShouldHideInput returns false for null, so v is non-null at the !!.
        if (ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideKeyBroad(v!!)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Every other action goes to the window first and falls back to onTouchEvent when nothing
        // consumed it.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    private fun hideKeyBroad(v: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager?)?.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
