/*
 * Wraps the podcast endpoints of apiServices, passing token and meetingId with each call and
 * returning RxJava Singles sent through RX.applySingleSchedulers. The two fetch calls keep their
 * last successful result in a public field. The write calls put their arguments and meetingId into
 * a JSON object and send it as an application/json request body.
 */
package com.v6.ui.podcast.data

import pellara.widget.utils.RX

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi

import io.reactivex.Single

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

class PodcastApi : BaseApi() {
    var podcastGsonCache:PodcastGson? = null
    /**
     * 获取所有podcast
     */
    fun getPodcasts(useCache:Boolean=false): Single<PodcastGson> {
        // The cache is used only when the caller asks for it and an earlier fetch has succeeded;
        // in every other case the request goes to the network.
        return if (useCache && podcastGsonCache != null) {
            Single.just(podcastGsonCache)
        }else{
            apiServices.getPodcasts(token, meetingId)
                   .doOnSuccess{
                       podcastGsonCache = it
                   }
                    .compose(RX.applySingleSchedulers())
        }
    }

    // 我的收藏
    var podMyPlaylistJson:PodMyPlaylistJson?=null
    fun getPlayList() : Single<PodMyPlaylistJson>{
         return apiServices.getPodcastPlayList(token, meetingId)
                 .doOnSuccess{
                     podMyPlaylistJson = it
                 }
                .compose(RX.applySingleSchedulers())
    }

    /**
     * 订阅
     */
    fun subscribePod(isAdd: Boolean,podcastId :String) : Single<JsonObject> {
        // The subscribe flag is sent with the podcast and meeting ids, and the server reply comes
        // back as a raw JsonObject.
        val json = JSONObject()
        json.put("subscribe", isAdd)
        json.put("podcastId", podcastId)
        json.put("meetingId", meetingId)
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.podcastSubscribe(token, body)
                .compose(RX.applySingleSchedulers())
    }
    /**
     * 添加到播放列表
     */
    fun addToPlaylist(isAdd: Boolean,newsId :String) : Single<JsonObject> {
        val json = JSONObject()
        json.put("is_add", isAdd)
        json.put("newsId", newsId)
        json.put("meetingId", meetingId)
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.addToPlayList(token, body)
                .compose(RX.applySingleSchedulers())
    }
    /**
     * 已经播放过了，isPlayed为true
     */
    fun playedPodcastEpisode(newsId :String) : Single<JsonObject> {
        val json = JSONObject()
        json.put("isPlayed", true)
        json.put("newsId", newsId)
        json.put("meetingId", meetingId)
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.addToPlayList(token, body)
                .compose(RX.applySingleSchedulers())
    }
    /**
     * 对我的收藏排序
     */
    fun podcastPlayListOrder(list:List<String>): Single<JsonObject>{
        val json = JSONObject()
        // The array keeps the list order, so ["a", "b"] is sent as
        // {"data":["a","b"],"meetingId":...}; callers must pass the ids in the order they want.
        val newIdJsonArray = JSONArray(list)
        json.put("data", newIdJsonArray)
        json.put("meetingId", meetingId)
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())

        return apiServices.podcastPlayListOrder(token, body)
                .compose(RX.applySingleSchedulers())
    }
}
