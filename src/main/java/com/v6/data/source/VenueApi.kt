/*
 * Loads the user's meeting list, optionally trying the HTTP cache before the network, and stores
 * each fetched meeting in the local database as the list passes downstream.
 */
package com.v6.data.source

import com.v6.ui.test.V62Meeting
import com.v6.utils.DataConvert
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import retrofit2.adapter.rxjava2.Result

class VenueApi : BaseApi() {
    /**
     * concat subscribes to the network only after the cache stream completes, and firstOrError
     * stops at the first item. So a successful cached response skips the network call, while an
     * unsuccessful one is filtered out and the network result is used.
     */
    fun getMeetingList(usingCache: Boolean): Observable<List<V62Meeting>> {
        return if (usingCache) {
            // Try the cached response first, then fall back to the network
            Observable.concat<Result<*>>(apiServices.getMeetingsCache(user.token,  "public,only-if-cached, max-stale=2592000")
                    .filter { result -> result.response()?.isSuccessful == true },
                apiServices.getMeetings(user.token))
                .firstOrError()
                .toObservable()
                .map { response -> response.response().body() as List<V62Meeting> }
                .doOnNext { v62Meetings -> saveMeetingToDB(v62Meetings) }
        } else {
            apiServices.getMeetings(user.token)
                .map { response -> response.response().body() as List<V62Meeting> }
                .doOnNext { v62Meetings -> saveMeetingToDB(v62Meetings) }
        }
    }

    /**
     * Runs synchronously on the thread that emits the list. An exception while converting or
     * inserting ends the loop and prints the trace, and the later meetings stay unsaved.
     */
    private fun saveMeetingToDB(v62Meetings: List<V62Meeting>) {
        Observable.fromIterable(v62Meetings)
            .subscribe(Consumer<V62Meeting> { meeting ->
                val meetingVo = DataConvert.v62Meeting2Meeting(meeting)
                OldIxroDex.getApplication().DBSession().meetingDao.insertOrReplace(meetingVo)
            }, Consumer<Throwable> { it.printStackTrace() })
    }
}
