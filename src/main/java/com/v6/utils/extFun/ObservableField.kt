/*
 * Wraps a lambda in a property-changed callback, registers it on the field and returns it so the
 * caller can remove it later.
 */
package com.v6.utils.extFun

import android.databinding.Observable
import android.databinding.ObservableField

inline fun <T> ObservableField<T>.addOnPropertyChangedCallback(crossinline method: (sender: Observable?, propertyId: Int, field: T) -> Unit): Observable.OnPropertyChangedCallback {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            get()?.let {
                method.invoke(sender, propertyId, it)
            }
        }
    }
    addOnPropertyChangedCallback(callback)
    return callback
}
