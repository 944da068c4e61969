/*
 * Sends the sponsor and innovation zone requests with the inherited token and meeting id, runs
 * each call on the I/O scheduler and delivers its result on the Android main thread.
 */
package com.cyrozo.ixrodex.temp.sponsors

import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class SponsorsApi : BaseApi() {
    fun getSponsors(mZoneId: String): Single<ArrayList<SponsorsEntity>> {
        return apiServices.getSponsors(token, meetingId, mZoneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getInnovationZone(): Single<ArrayList<SponsorsEntity>> {
        return apiServices.getInnovationZone(token, meetingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
