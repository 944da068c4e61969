/*
 * Hosts the settings fragments, starting with SettingFragment, and handles back presses, activity
 * results and touches for them. Callers start it for a result with request code 1000 and an
 * isFromMEC flag, which is passed on to the first fragment. Every result from another screen is
 * forwarded to both the LinkedIn session manager and the Facebook callback manager. A fragment can
 * take over the back key by registering a BackEvent. A tap outside the focused EditText hides the
 * soft keyboard while it is showing.
 */
package com.v6.ui.Setting

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import torrito.lib.share.linkedin.initLinkedinSDK

import com.facebook.CallbackManager
import com.linkedin.platform.LISessionManager
import com.v6.BaseActivity
import com.v6.BaseFragment
import com.v6.BaseTitleActivity

class SettingActivity : BaseTitleActivity() {
    /**
     * 返回值事件
     */
    interface BackEvent {
        /**
         * Return true when the back press has been handled, so the activity's default back
         * handling is skipped.
         */
        fun onBack(): Boolean
    }
    companion object {
        val RQE_CODE = 1000
        /**
         * @param isFromMEC 是否从MEC调入
         */
        fun toSettingActivity(context: BaseActivity, isFromMEC:Boolean) {
            context.startActivityForResult(Intent(context, SettingActivity::class.java).apply {
                putExtra("isFromMEC",isFromMEC)
            }, RQE_CODE)
        }
    }
    /**
     * Created on first use; onActivityResult forwards every result here so Facebook login results
     * reach their callbacks.
     */
    val callbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * 软键盘是否显示
     */
    private val isSoftShowing: Boolean
        get() {
            val decorViewHeight = window.decorView.height

            val visibleRect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(visibleRect)
            val visibleDecorViewHeight = visibleRect.bottom

            // Any nonzero gap counts as the keyboard showing, e.g. a decor height of 1920 with a
            // visible bottom of 1200 gives 720, so true.
            return decorViewHeight - visibleDecorViewHeight != 0
        }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isFromMEC = intent.getBooleanExtra("isFromMEC",false)
        setDefaultFragment(SettingFragment.newInstance(isFromMEC) as BaseFragment<*>)
        //初始化linkedin
        initLinkedinSDK()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LISessionManager.getInstance(applicationContext)
                .onActivityResult(this, requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Only one listener is held; a later setBackListener call replaces the earlier one.
     */
    private var backEvent: BackEvent? = null

    fun setBackListener(backEvent: BackEvent) {
        this.backEvent = backEvent
    }

    override fun onBackPressedSupport() {
        backEvent?.let {
            if (it.onBack()) return
        }
        super.onBackPressedSupport()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Focus is checked only on ACTION_DOWN, and the event is still dispatched normally, so the
        // tap reaches its target after the keyboard is hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null &&
                    isSoftShowing &&
                    v is EditText &&
                    !isMotionOnTargetView(v, ev)) {

                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }

        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * 判断当前位置是否在指定View的Rect里
     */
    fun isMotionOnTargetView(v: View, event: MotionEvent):Boolean {
        val rect = intArrayOf(0,0)
        v.getLocationInWindow(rect)
        val l = rect[0]//x
        val t = rect[1]//y
        // r holds the bottom edge and b the right edge; the bounds are strict, so a touch exactly
        // on an edge is outside. For example, a 300x50 view at (100,200) matches x in (100,400)
        // and y in (200,250).
        val r = t + v.height
        val b = l + v.width
        val x = event.x
        val y = event.y
        return x > l && x < b && y > t && y < r
    }
}
