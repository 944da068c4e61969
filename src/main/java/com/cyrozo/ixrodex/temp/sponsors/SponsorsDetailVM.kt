/*
 * Loads one zone's sponsor groups and exposes them, a loading flag and an error message as
 * observable fields; subscribe triggers the single request.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.content.Context
import android.databinding.ObservableField

import com.v6.BaseViewModel
import com.cyrozo.ixrodex.R

class SponsorsDetailVM(
        val mContext: Context,
        private val mZoneId: String
) : BaseViewModel() {
    private val mSponsorsApi by lazy {
        SponsorsApi()
    }

    /**
     * Starts as an empty list, so the first binding pass gets a list before any response arrives.
     */
    val mSponsorsObs = ObservableField<ArrayList<SponsorsEntity>>(ArrayList())

    val isLoadingObs = ObservableField<Boolean>(false)
    val isRefresh = ObservableField<Boolean>(false)

    // Toast 信息
    val mToastObs = ObservableField<String>("")

    fun refreshSponsors() {
        mSponsorsApi
                .getSponsors(mZoneId)
                .doOnSubscribe {
                    // Registering the disposable lets the base view model dispose the request;
                    // both flags go up when it starts and come back down in doFinally, on success
                    // or failure.
                    addDisposable(it)
                    isLoadingObs.set(true)
                    isRefresh.set(true)
                }
                .doFinally {
                    isLoadingObs.set(false)
                    isRefresh.set(false)
                }
                .doOnError {
                    isLoadingObs.set(false)
                    isRefresh.set(false)
                }
                .subscribe({
                    mSponsorsObs.set(it)
                }, {
                    // The fragment observes this field and shows the string as a toast.
                    mToastObs.set(mContext.resources.getString(R.string.network_error))
                    it.printStackTrace()
                })
    }

    override fun subscribe() {
        refreshSponsors()
    }
}
