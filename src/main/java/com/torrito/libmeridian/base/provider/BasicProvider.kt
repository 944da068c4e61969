/*
 * Ties Rx subscriptions to an Android Lifecycle: the object registers itself as an observer when
 * it is built, collects subclass disposables, and disposes all of them on ON_DESTROY.
 */
package com.torrito.libmeridian.base.provider

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasicProvider constructor(mLifecycle: Lifecycle) : LifecycleObserver {

    init {
        mLifecycle.addObserver(this)
    }

    private val mDisposableManager = CompositeDisposable()

    /**
     * Subclasses pass each subscription here so that the owner's destruction ends it.
     */
    protected fun addDisposable(vararg disposable: Disposable) {
        mDisposableManager.addAll(*disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearTasks(owner: LifecycleOwner) {
        // clear() disposes every held subscription but leaves the container reusable.
        mDisposableManager.clear()
    }
}
