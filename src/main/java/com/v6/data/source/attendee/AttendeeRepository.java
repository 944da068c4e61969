/*
 * Layers an in-memory attendee cache and HTTP cache-control choices over AttendeeRemoteDataSource.
 * Remotely fetched attendee pages are stored in mCachedAttendees by attendee id, and mCacheIsDirty
 * decides whether getAttendeeList serves that cache or goes to the server; a completed remote
 * fetch clears the flag. The other queries build the same remote request twice, once allowing a
 * 30-day stale cached reply and once with no-cache, and when concatenated the stale-allowed reply
 * wins, the no-cache request running only if the first completes empty.
 */
package com.v6.data.source.attendee;

import com.google.gson.JsonObject;
import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AttendeeRepository implements AttendeeDataSource {

    /**
     * Keyed by attendee id; LinkedHashMap keeps the order in which ids were first stored, which is
     * the order served from cache. Items from every fetched page and search accumulate here.
     */
    private Map<String, AttendeeItemVo> mCachedAttendees;

    /**
     * Starts false, so before any fetch an empty cache sends getAttendeeList down the remote path
     * that demands a non-empty page.
     */
    private boolean mCacheIsDirty = false;

    public boolean ismCacheIsDirty() {
        return mCacheIsDirty;
    }

    public void setCacheIsDirty(boolean mCacheIsDirty) {
        this.mCacheIsDirty = mCacheIsDirty;
    }

    private final AttendeeRemoteDataSource remoteDataSource;

    public AttendeeRepository(AttendeeRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;

        mCachedAttendees = new LinkedHashMap<>();
    }

    @Override
    public Observable<AttendeeItemVo> getAttendee(String attendeeId) {
        return remoteDataSource.getAttendee(attendeeId);
    }

    @Override
    public Observable<List<AttendeeItemVo>> getAttendeeList(boolean following, int pageid, String searchName, String sort, String rankingBy) {
        Observable<List<AttendeeItemVo>> remoteAttendeeList = getAndSaveRemoteAttendees(following, pageid, searchName, sort, rankingBy);

        // A clean, filled cache is served directly; otherwise fetch from remote
        if (!mCacheIsDirty && !mCachedAttendees.isEmpty()) {
            // Serves every cached item as one list, whatever following, pageid or filters were
            // asked for.
            return Observable.fromIterable(mCachedAttendees.values()).toList().toObservable();
        } else if (mCacheIsDirty) {
            // Dirty cache: the remote page is returned as is, empty pages included.
            return remoteAttendeeList;
        } else {
            // An empty page, or the empty stream the remote side returns after a short last page,
            // ends in NoSuchElementException from firstOrError.
            return remoteAttendeeList
                    // Non-empty list or error must be emitted.
                    .filter(list -> !list.isEmpty())
                    .firstOrError()
                    .toObservable();
        }
    }

    public Observable<List<AttendeeItemVo>> getInternalAttendees(int pageid, String searchName, String sort, String rankingBy) {
        // Fills the same cache as getAndSaveRemoteAttendees and marks it clean on completion, so
        // the next getAttendeeList may serve internal attendees from the cache.
        return remoteDataSource.getInternalAttendees(pageid, searchName, sort, rankingBy)
                .flatMap(list -> Observable.fromIterable(list)
                        .doOnNext(attendeeItem -> mCachedAttendees.put(attendeeItem.id, attendeeItem))
                        .toList()
                        .toObservable()
                )
                .doOnComplete(() -> mCacheIsDirty = false);
    }
    public Observable<List<AttendeeItemVo>> getFollowers(boolean isRefreshing, int pageid, String searchName, String sort, String rankingBy) {
        Observable<List<AttendeeItemVo>> remoteAttendeeList = remoteDataSource.getFollowers("public, no-cache", pageid, searchName, sort, rankingBy);
        // 30 * 60 * 60 * 24 = 2,592,000 seconds, so this request accepts an HTTP-cached reply up
        // to 30 days old.
        Observable<List<AttendeeItemVo>> remoteFollowerList = remoteDataSource.getFollowers("public,  max-stale=" + 30 * 60 * 60 * 24,
                pageid, searchName, sort, rankingBy);
        if (isRefreshing) {
            // When refreshing, a stale-allowed reply is emitted alone; the no-cache request runs
            // only if the first completes without emitting, and an error from the first ends the
            // stream.
            return Observable.concat(remoteFollowerList, remoteAttendeeList)
                    .firstOrError()
                    .toObservable();
        }
        return remoteAttendeeList;
    }


    private Observable<List<AttendeeItemVo>> getAndSaveRemoteAttendees(boolean following, int pageid, String searchName, String sort, String rankingBy) {
        // Each item is put in the cache as it passes; doOnComplete clears the dirty flag only
        // after the whole remote stream has ended.
        return remoteDataSource.getAttendeeList(following, pageid, searchName, sort, rankingBy)
                .flatMap(list -> Observable.fromIterable(list)
                        .doOnNext(attendeeItem -> mCachedAttendees.put(attendeeItem.id, attendeeItem))
                        .toList()
                        .toObservable()
                )
                .doOnComplete(() -> mCacheIsDirty = false);
    }

    public Observable<List<String>> getCompanies(boolean isRefreshing) {
        // cached response first, then a fresh one
        Observable<List<String>> remoteCompanies = remoteDataSource.getCompanies("public, no-cache");
        Observable<List<String>> localCompanies = remoteDataSource.getCompanies("public,  max-stale=" + 30 * 60 * 60 * 24);
        // The choice follows mCacheIsDirty rather than the isRefreshing argument: a clean cache
        // lets the stale-allowed reply go first, a dirty one forces no-cache.
        if (!mCacheIsDirty) {

            return Observable.concat(localCompanies, remoteCompanies)
                    .firstOrError()
                    .toObservable();
        } else {
            return remoteCompanies;
        }
    }

    public Observable<List<String>> getTags(boolean isRefresh) {
        // cached response first, then a fresh one
        Observable<List<String>> remoteCompanies = remoteDataSource.getTags("public, no-cache");
        Observable<List<String>> localCompanies = remoteDataSource.getTags("public,  max-stale=" + 30 * 60 * 60 * 24);
        // Same two-request scheme as getCompanies, also keyed on mCacheIsDirty; isRefresh does not
        // affect it.
        if (!mCacheIsDirty) {

            return Observable.concat(localCompanies, remoteCompanies)
                    .firstOrError()
                    .toObservable();
        } else {
            return remoteCompanies;
        }
    }

    @Override
    public void clearAttendee() {
        // Do nothing
    }

    public Observable<Boolean> updateFollow(boolean isRefresh, String attendeeId, String action) {
        Observable<Boolean> remoteFollow = remoteDataSource.updateFollow("public, no-cache", attendeeId, action);
        Observable<Boolean> localFollow = remoteDataSource.updateFollow("public,  max-stale=" + 30 * 60 * 60 * 24,
                attendeeId, action);
        // Only with isRefresh does the max-stale request go first, and its result is the only one
        // emitted if it emits at all.
        if (isRefresh) {
            // when refresh use two layer data
            return Observable.concat(localFollow, remoteFollow)
                    .firstOrError()
                    .toObservable();
        } else {
            return remoteFollow;
        }
    }

    public Observable<List<AttendeeSearchRes.AttendeesBean>> searchAttendee(boolean isRefresh, String searchKey, String searchItem){
        Observable<List<AttendeeSearchRes.AttendeesBean>> remoteSearchAttendee = remoteDataSource.searchAttendee("public, no-cache",searchKey,searchItem);
        Observable<List<AttendeeSearchRes.AttendeesBean>> localSearchAttendee = remoteDataSource.searchAttendee("public,  max-stale=" + 30 * 60 * 60 * 24,
                searchKey, searchItem);
        // Same ordering as updateFollow: with isRefresh a cached search up to 30 days old wins
        // when present.
        if (isRefresh) {
            return Observable.concat(localSearchAttendee, remoteSearchAttendee)
                    .firstOrError()
                    .toObservable();
        } else {
            return remoteSearchAttendee;
        }
    }

    public Observable<JsonObject> newsShareNotification(String newsId, JSONArray participants) {
        return remoteDataSource.newsShareNotification(newsId, participants);
    }
}
