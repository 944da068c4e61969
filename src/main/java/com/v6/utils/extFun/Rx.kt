/*
 * Subscribes with just a value handler; errors are printed instead of being left without a
 * handler, and the Disposable is returned.
 */
package com.v6.utils.extFun

import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> Observable<T>.subscribePlus(onNext: (T) -> Unit) =
    subscribe({ onNext.invoke(it) }, { t -> t.printStackTrace() })

fun <T : Any> Single<T>.subscribePlus(onSuccess: (T) -> Unit) =
    subscribe({ onSuccess.invoke(it) }, { t -> t.printStackTrace() })
