/*
 * Loads the sponsor list from SponsorsApi and exposes it to the page as observable fields, along
 * with loading, refreshing and toast state. subscribe starts the first fetch.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.content.Context
import android.databinding.ObservableField
import com.v6.BaseViewModel
import com.cyrozo.ixrodex.R

class SponsorsHomeVM(val mContext: Context) : BaseViewModel() {
    private val mSponsorsApi by lazy { SponsorsApi() }
    val mSponsorsObs = ObservableField<ArrayList<SponsorsEntity>>(ArrayList())
    val isLoadingObs = ObservableField<Boolean>(false)
    val isRefresh = ObservableField<Boolean>(false)
    val mToastObs = ObservableField<String>("")

    /**
     * 获取数据
     */

    fun refreshSponsors() {
        mSponsorsApi.getInnovationZone()
            .doOnSubscribe {
                // Hands the subscription to the base view model's addDisposable, then raises both
                // flags while the request runs.
                addDisposable(it)
                isLoadingObs.set(true)
                isRefresh.set(true)
            }
            .doFinally {
                // doFinally resets both flags after success, error or disposal alike.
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
                // On failure the list keeps its previous value and only a toast message is
                // published.
                mToastObs.set(mContext.resources.getString(R.string.network_error))
                it.printStackTrace()
            })
    }

    override fun subscribe() {
        refreshSponsors()
    }
}
