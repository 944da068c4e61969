/*
 * Loads concierge options from ConciergeApi into observable fields, and sends the chosen option
 * together with the typed message. Both requests register their disposable with the base view
 * model and keep isLoadingObs true while they run. Errors are reported as a network-error string
 * on a toast stream, which views read through onToastSubject. send must only be called after
 * mSelectedOption and mMessage are set.
 */
package com.v6.ui.concierge

import android.content.Context
import android.databinding.ObservableField
import com.ixrodex.aws.R
import com.v6.BaseViewModel
import com.v6.data.response.ConciergeOptionsRes
import com.v6.data.source.ConciergeApi
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ConciergeVM(val mContext: Context) : BaseViewModel() {
    private val mApi by lazy { ConciergeApi() }

    // 获取选项
    val mOptionsObs = ObservableField<ArrayList<ConciergeOptionsRes>>()

    // 选中的项
    val mSelectedOption = ObservableField<ConciergeOptionsRes>()

    // 正在加载
    val isLoadingObs = ObservableField<Boolean>(false)

    // 提示信息
    private val mToastSubject = PublishSubject.create<String>()
    /**
     * hide() exposes the subject as a plain Observable, so callers can listen but cannot push
     * toasts.
     */
    fun onToastSubject(): Observable<String> = mToastSubject.hide()

    // 输入信息
    val mMessage = ObservableField<String>()


    /**
     * On success the emitted list replaces mOptionsObs; on error only a toast and a stack trace
     * happen, and the previous list stays.
     */
    override fun subscribe() {
        mApi.conciergeOptions()
                .doOnSubscribe { addDisposable(it);isLoadingObs.set(true) }
                .doFinally { isLoadingObs.set(false) }
                .doOnError { isLoadingObs.set(false) }
                .subscribe({ mOptionsObs.set(it) }, {
                    mToastSubject.onNext(mContext.resources.getString(R.string.network_error))
                    it.printStackTrace()
                })
    }

    /**
     * The callback gets "succeeded" when the response's result field equals that string. Otherwise
     * it gets the error field, after a toast. A failed request never invokes the callback.
     */
    fun send(callback: (success: String?) -> Unit) {
        // Both values are dereferenced with !!, so this throws if no option is selected or the
        // message is null.
        mApi.conciergeSend(mSelectedOption.get()!!.id, mMessage.get()!!)
                .doOnSubscribe { addDisposable(it);isLoadingObs.set(true) }
                .doFinally { isLoadingObs.set(false) }
                .doOnError { isLoadingObs.set(false) }
                .subscribe({
                    if (it["result"].asString == "succeeded")
                        callback.invoke("succeeded")
                    else {
                        mToastSubject.onNext(mContext.resources.getString(R.string.network_error))
                        callback.invoke(it["error"].asString)
                    }
                }, {
                    mToastSubject.onNext(mContext.resources.getString(R.string.network_error))
                    it.printStackTrace()
                })
    }

}
