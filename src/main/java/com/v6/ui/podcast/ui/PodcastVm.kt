/*
 * Exposes the podcast list request from PodcastApi to the UI as a Single.
 */
package com.v6.ui.podcast.ui

import com.v6.BaseViewModel
import com.v6.ui.podcast.data.PodcastApi
import com.v6.ui.podcast.data.PodcastGson

import io.reactivex.Single

class PodcastVm : BaseViewModel() {

    val api = PodcastApi()

    fun loadAllpodcast(): Single<PodcastGson> {
        return api.getPodcasts()
    }
}
