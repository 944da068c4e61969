/*
 * Shows the app name as a plain centered TextView, then starts a main-thread timer when the view
 * is created. When the timer fires it pushes true into a subject that the launch flow reads
 * through isGotoNextPage. The timer is stopped by stopPlayVideo or when the view is destroyed.
 */
package com.v6.ui.launch

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.BaseFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * The launch screen's splash: it shows the app's name for [SPLASH_MILLIS], then tells
 * [isGotoNextPage] that the launch may go on.
 */
class SplashFragment : BaseFragment<BaseActivity>() {

    /**
     * Starts at false and replays its latest value, so a subscriber that arrives after the timer
     * fired still gets true.
     */
    private val gotoNextPage = BehaviorSubject.createDefault(false)
    private var timer: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return TextView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            textSize = 28f
            setText(R.string.app_name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts a fresh timer, so a view made again after the first one will emit
        // true again once its timer fires.
        timer = Observable.timer(SPLASH_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { gotoNextPage.onNext(true) }
    }

    /**
     * Emits false while the splash shows and true once it has been shown.
     */
    fun isGotoNextPage(): Observable<Boolean> = gotoNextPage

    /**
     * Disposing before SPLASH_MILLIS has passed means true is never emitted by this timer.
     */
    fun stopPlayVideo() {
        timer?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.dispose()
    }

    companion object {
        const val SPLASH_MILLIS = 1500L
    }
}
