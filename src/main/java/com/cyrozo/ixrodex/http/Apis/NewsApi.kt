package com.cyrozo.ixrodex.http.Apis

import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Observable

/**
 * Like and comment calls of the old news pages, for the current user and meeting. Both emit true
 * only when the server answers "succeeded", on the main thread.
 */
class NewsApi : BaseApi() {

    private val newsSource: com.v6.data.source.NewsApi by lazy {
        com.v6.data.source.NewsApi(apiServices, useremail, token, user?.userId, meetingId)
    }

    /**
     * isAdd true adds the current user's like to the item, false takes it back.
     */
    fun like(isAdd: Boolean, newsId: String?): Observable<Boolean> = newsSource.like(newsId, isAdd)

    fun addComment(comment: String, newsId: String?): Observable<Boolean> = newsSource.comment(newsId, comment)
}
