/*
 * Base fragment built on the Fragmentation library's SupportFragment that adds lifecycle hooks,
 * throttled navigation, a loading dialog, toasts and RxJava cleanup. A map stored with setData is
 * passed to onNewArgument from both onAttach and onCreate, so data set before attachment is
 * delivered twice. onShow fires when the view is created and again when the fragment is unhidden,
 * and onHidden fires when it is hidden. start and startForResult share one timestamp, so a call to
 * either blocks both within the window.
 */
package pellara.widget.ui

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import pellara.widget.log.L

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlin.ReplaceWith

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class CBaseFragment : SupportFragment(), View.OnTouchListener {

    /**
     * System.nanoTime value taken after the last start or startForResult that went through;
     * dropped calls leave it unchanged, so rapid repeated taps cannot stretch the window.
     */
    var lastStart: Long = 0
    private var mProgressDialog: ProgressDialog? = null
    private val mDisposableManager = CompositeDisposable()
    private var mainActivity: Activity? = null
    private var mData: Map<*, *>? = null
    /**
     * Throttle window in milliseconds, compared against the nanosecond gap divided by 1,000,000.
     */
    val timeBound = 300

    val isProgressShowing: Boolean
        get() = mProgressDialog != null && mProgressDialog!!.isShowing

    fun addDisposable(vararg disposable: Disposable) {
        mDisposableManager.addAll(*disposable)
    }

    /**
     * please use onSupportVisible
     */
    @Deprecated("please use onSupportVisible")
    open fun onShow(activity: Activity?) {

    }

    @Deprecated("", ReplaceWith("xxx"))
    open fun onReceiveMessage(pushCode: Int, pushContent: String?): Boolean {

        return false
    }

    /**
     * please use onSupportInVisible
     */
    @Deprecated("please use onSupportInVisible")
    open fun onHidden(activity: Activity?) {

    }

    @Deprecated("")
    open fun onNewArgument(map: Map<*, *>) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a restored state is patched: when it holds no animator, a DefaultVerticalAnimator
        // is put under that key before super.onCreate receives the bundle.
        if (savedInstanceState != null) {
            val fragmentAnimator = savedInstanceState
                .getParcelable<FragmentAnimator>("fragmentation_state_save_animator")
            if (fragmentAnimator == null)
                savedInstanceState.putParcelable(
                    "fragmentation_state_save_animator", DefaultVerticalAnimator())
        }
        super.onCreate(savedInstanceState)
        if (mData != null)
            onNewArgument(mData!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the host context cast to Activity, whereas onHiddenChanged passes the
        // mainActivity stored in onAttach.
        onShow(context as Activity)
    }

    override fun start(toFragment: ISupportFragment?) {
        // A start within timeBound of the last one is dropped. The gap comes from System.nanoTime
        // and is converted, so timeBound counts milliseconds.
        if ((System.nanoTime() - lastStart) / 1_000_000L < timeBound) {
            return
        }
        super.start(toFragment)
        lastStart = System.nanoTime()
    }

    override fun startForResult(toFragment: ISupportFragment?, requestCode: Int) {
        // Same check as start, on the shared lastStart: if a start went through 120 ms ago, 120 <
        // 300 and this call returns without navigating.
        if ((System.nanoTime() - lastStart) / 1_000_000L < timeBound) {
            return
        }
        super.startForResult(toFragment, requestCode)
        lastStart = System.nanoTime()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        L.d("FragmUtils", "onHiddenChanged::" + javaClass.simpleName + " hidden:" + hidden)
        if (hidden)
            onHidden(mainActivity)
        else
            onShow(mainActivity)
    }

    override fun onDetach() {
        super.onDetach()
        L.d("onDetach")
        // CompositeDisposable.clear disposes the current subscriptions but keeps the container
        // usable, so addDisposable still works after onDetach or onDestroy.
        mDisposableManager.clear()
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        mainActivity = activity
        if (mData != null)
            onNewArgument(mData!!)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposableManager.clear()
    }

    fun showLoading(canCancel: Boolean): ProgressDialog? {
        // Returns null and shows nothing when the fragment has no context, as before attachment or
        // after detachment.
        if (context == null)
            return null

        try {
            // Dismisses a dialog this fragment still shows before creating another, so only the
            // newest is kept; the new one is indeterminate, has no title, and can be cancelled
            // only when canCancel is true.
            if (isProgressShowing)
                mProgressDialog?.let {
                    it.dismiss()
                }
            mProgressDialog = ProgressDialog.show(context, null, "loading", true, canCancel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mProgressDialog
    }

    fun closeLoading() {
        if (context == null)
            return
        // The reference is kept after dismissing, so isProgressShowing then reports false.
        mProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun toast(msg: String) {
        if (context == null)
            return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * Only stored; the map reaches onNewArgument at the next onAttach or onCreate, so setting it
     * after both have run has no effect until the fragment is attached again.
     */
    fun setData(mData: Map<*, *>?) {
        this.mData = mData
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Returning false leaves the touch event unconsumed, so the view's other touch handling
        // still runs.
        return false
    }
}
