/*
 * A singleton that fetches one e-content item by contentId for the current meeting and token,
 * working on the IO scheduler and delivering on the main thread.
 */
package com.v6.data.source

import com.cyrozo.ixrodex.entity.EcontentItemVo
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object EcontentApi : BaseApi() {
    fun getEcontent(contentId: String): Single<EcontentItemVo> {
        return apiServices.getEcontent(token, meetingId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
