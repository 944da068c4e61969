/*
 * Declares for Retrofit each HTTP call the app makes, grouped by feature, with the query, header
 * and body parts of each request and the type its JSON reply is parsed into.
 * RemoteHelper.provideCxApiService builds the implementation over the shared OkHttp client with
 * RxJava2 call adapters and a lenient Gson converter. As a result, every method returns a cold
 * Single or Observable that sends its request again on each subscription. Methods whose type is
 * wrapped in Result deliver network failures and non-2xx replies as values, and the rest deliver
 * them through onError. Paths start with a slash, so Retrofit keeps only the scheme, host and port
 * of AppConfig.END_POINT.
 */
package com.v6.data

import com.google.gson.JsonObject
import com.v6.data.response.AttendeeSearchRes
import com.v6.data.response.ChatRes
import com.v6.data.response.ConciergeOptionsRes
import com.v6.data.response.ConfigRes
import com.v6.data.response.InboxRes
import com.v6.data.response.NewTypeRes
import com.v6.data.response.NewsFiltersVo
import com.v6.data.response.NewsItem
import com.v6.data.response.NewsRes
import com.v6.data.response.NotificationTemplate
import com.v6.data.response.PreferRes
import com.v6.data.response.SendNotificationInfo
import com.v6.data.response.SpeacilEventRes
import com.v6.ui.notification.notification.source.NotificationEntity
import com.v6.ui.notification.notification.source.SurveyEntity
import com.v6.ui.podcast.data.PodMyPlaylistJson
import com.v6.ui.podcast.data.PodcastGson
import com.v6.ui.test.V62Meeting
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.cyrozo.ixrodex.entity.AttendeeVo
import com.cyrozo.ixrodex.entity.EcontentItemVo
import com.cyrozo.ixrodex.greendao.Notication
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailVo
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity
import com.cyrozo.ixrodex.ui.main.Feed
import com.cyrozo.ixrodex.ui.main.FeedDetailEntity
import com.cyrozo.ixrodex.ui.main.VersionBean
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The mobile API of the event platform. Every path sits under "/m/" like the raw requests built
 * with AppConfig.getUrlBuilder. The signed-in user's token travels as the "token" query parameter
 * unless the body already carries it. A cacheControl argument is the request's Cache-Control
 * header, read by the OkHttp cache of RemoteHelper.
 */
interface CxApiServices {

    /******************************* start, config and account *******************************/

    @GET("/m/app-config/")
    fun getAppConfig(): Single<ConfigRes>

    @GET("/m/term/")
    fun getTerm(@Query("type") type: String?): Single<ConfigRes.Terms>

    /**
     * The reply is parsed straight into VersionBean, and a non-2xx status reaches the subscriber
     * as an HttpException through onError.
     */
    @GET("/m/version/")
    fun getVersion(@Query("type") type: String?): Single<VersionBean>

    /**
     * The profile JSON is parsed directly into the User database entity, so fields it lacks keep
     * their Java defaults.
     */
    @GET("/m/profile/")
    fun getProfile(@Query("token") token: String?): Single<User>

    /**
     * This call sends no token, so it works before anyone signs in, and the caller reads the token
     * out of the raw JsonObject.
     */
    @GET("/m/guest-token/")
    fun getGuestToken(): Single<JsonObject>

    /**
     * The caller builds the RequestBody, so it sets the content type and encoding, and nothing is
     * added to the query.
     */
    @POST("/m/register/")
    fun register(@Body body: RequestBody): Observable<JsonObject>

    /**
     * The token goes in the query while the changed fields travel in the caller-built body.
     */
    @POST("/m/update-profile/")
    fun updateProfile(@Query("token") token: String?, @Body body: RequestBody): Observable<JsonObject>

    /**
     * Unlike updateProfile, this call sends no token query, so any token has to be inside the
     * body.
     */
    @POST("/m/update-bio/")
    fun updateBio(@Body body: RequestBody): Observable<JsonObject>

    /**
     * Returns a Single, so the reply arrives once or as an error.
     */
    @POST("/m/profile-visible/")
    fun profileVisible(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /**
     * The event is described entirely by the caller's body, and the JsonObject reply is handed
     * back unparsed.
     */
    @POST("/m/track-event/")
    fun trackEvent(@Query("token") token: String?, @Body body: RequestBody): Observable<JsonObject>

    /******************************* meetings *******************************/

    @GET("/m/meetings/")
    fun getMeetings(@Query("token") token: String?): Observable<Result<List<V62Meeting>>>

    /**
     * This sends the same request as getMeetings plus a Cache-Control header. For example,
     * "only-if-cached, max-stale=3600" makes the OkHttp cache answer from a stored reply up to an
     * hour stale. With nothing stored, OkHttp answers 504, which arrives inside Result as a
     * response rather than an error.
     */
    @GET("/m/meetings/")
    fun getMeetingsCache(@Query("token") token: String?,
                         @Header("Cache-Control") cacheControl: String?): Observable<Result<List<V62Meeting>>>

    /******************************* attendees *******************************/

    @GET("/m/attendee/")
    fun getAttendee(@Query("token") token: String?,
                    @Query("meetingId") meetingId: String?,
                    @Query("attendeeId") attendeeId: String?): Observable<Result<AttendeeItemVo>>

    /**
     * Kotlin defaults give pageIndex 0 and pageSize 20 when the caller names only the other
     * arguments. Note that this endpoint pages by pageIndex while /m/attendees/ pages by pageId.
     */
    @GET("/m/agenda-attendees/")
    fun getAttendee2(@Query("token") token: String?,
                     @Query("meetingId") meetingId: String?,
                     @Query("pageIndex") pageIndex: Int = 0,
                     @Query("pageSize") pageSize: Int = 20,
                     @Query("agendaId") agendaId: String?,
                     @Query("keyword") keyword: String? = "",
                     @Header("Cache-Control") cacheControl: String?): Single<AttendeeVo>

    /**
     * The company, keyword and tag filters are each dropped from the URL when null, so passing all
     * three as null asks for the unfiltered page.
     */
    @GET("/m/attendees/")
    fun getAttendees(@Query("token") token: String?,
                     @Query("meetingId") meetingId: String?,
                     @Query("pageSize") pageSize: Int,
                     @Query("pageId") pageId: Int,
                     @Query("company") company: String?,
                     @Query("keyword") keyword: String?,
                     @Query("tag") tag: String?): Observable<Result<AttendeeVo>>

    /**
     * This takes the same paging and filter parameters as getAttendees, just against the following
     * list.
     */
    @GET("/m/following/")
    fun getFollowing(@Query("token") token: String?,
                     @Query("meetingId") meetingId: String?,
                     @Query("pageSize") pageSize: Int,
                     @Query("pageId") pageId: Int,
                     @Query("company") company: String?,
                     @Query("keyword") keyword: String?,
                     @Query("tag") tag: String?): Observable<Result<AttendeeVo>>

    /**
     * Retrofit builds the request from the annotations, not the argument order, so having the
     * header first changes nothing on the wire.
     */
    @GET("/m/following-me/")
    fun getFollowingMe(@Header("Cache-Control") cacheControl: String?,
                       @Query("token") token: String?,
                       @Query("meetingId") meetingId: String?,
                       @Query("pageSize") pageSize: Int,
                       @Query("pageId") pageId: Int,
                       @Query("company") company: String?,
                       @Query("keyword") keyword: String?,
                       @Query("tag") tag: String?): Observable<Result<AttendeeVo>>

    /**
     * This hits the same path as getAttendees with an extra internal flag. A null internal
     * produces exactly the request getAttendees sends.
     */
    @GET("/m/attendees/")
    fun getInternalAttendees(@Query("token") token: String?,
                             @Query("meetingId") meetingId: String?,
                             @Query("pageSize") pageSize: Int,
                             @Query("pageId") pageId: Int,
                             @Query("company") company: String?,
                             @Query("keyword") keyword: String?,
                             @Query("tag") tag: String?,
                             @Query("internal") internal: String?): Observable<Result<AttendeeVo>>

    /**
     * Each company arrives as a plain string, with failures wrapped in Result.
     */
    @GET("/m/attendee-companies/")
    fun getCompanies(@Query("token") token: String?,
                     @Query("meetingId") meetingId: String?,
                     @Header("Cache-Control") cacheControl: String?): Observable<Result<List<String>>>

    /**
     * The reply is not wrapped in Result, so a failed request ends the stream through onError.
     */
    @GET("/m/attendee-tags/")
    fun getTags(@Query("token") token: String?,
                @Query("meetingId") meetingId: String?,
                @Header("Cache-Control") cacheControl: String?): Observable<List<JsonObject>>

    /**
     * No token query is sent, so the body must carry it, and the header goes to the server with
     * the POST.
     */
    @POST("/m/update-follow/")
    fun updateFollow(@Header("Cache-Control") cacheControl: String?, @Body body: RequestBody): Observable<JsonObject>

    /**
     * pageIndex and pageSize are strings here and are sent exactly as given, with no numeric
     * default.
     */
    @GET("/m/search-attendee/")
    fun searchAttendee(@Header("Cache-Control") cacheControl: String?,
                       @Query("token") token: String?,
                       @Query("meetingId") meetingId: String?,
                       @Query("pageIndex") pageIndex: String?,
                       @Query("pageSize") pageSize: String?,
                       @Query("keyword") keyword: String?): Observable<Result<AttendeeSearchRes>>

    /******************************* messages *******************************/

    @GET("/m/inbox/")
    fun getInBoxList(@Query("token") token: String?,
                     @Query("meetingId") meetingId: String?,
                     @Query("pageId") pageId: Int,
                     @Query("pageSize") pageSize: Int): Observable<Result<InboxRes>>

    /**
     * Unlike getInBoxList, ChatRes is not wrapped in Result, so HTTP and network failures reach
     * onError.
     */
    @GET("/m/chat-list/")
    fun getChatList(@Query("token") token: String?,
                    @Query("meetingId") meetingId: String?,
                    @Query("attendeeId") attendeeId: String?,
                    @Query("pageId") pageId: Int,
                    @Query("pageSize") pageSize: Int): Observable<ChatRes>

    /**
     * Each map entry becomes one form field of an application/x-www-form-urlencoded body. Because
     * there is no token query, the map itself must hold the token.
     */
    @FormUrlEncoded
    @POST("/m/send-message/")
    fun sendMsg(@FieldMap map: Map<String, String>): Observable<Result<JsonObject>>

    /******************************* notifications and surveys *******************************/

    @GET("/m/notifications/")
    fun getOldNotifications(@Query("token") token: String?,
                            @Query("meetingId") meetingId: String?,
                            @Header("Cache-Control") cacheControl: String?): Observable<List<Notication>>

    /**
     * This is the same path as getOldNotifications plus isSurvey, which switches the reply to
     * surveys.
     */
    @GET("/m/notifications/")
    fun getOldSurveys(@Query("token") token: String?,
                      @Query("meetingId") meetingId: String?,
                      @Query("isSurvey") isSurvey: String?,
                      @Header("Cache-Control") cacheControl: String?): Observable<List<Notication>>

    /**
     * This sends the same request as getOldNotifications but parses each item into
     * NotificationEntity and emits once through a Single.
     */
    @GET("/m/notifications/")
    fun getNotifications(@Query("token") token: String?,
                         @Query("meetingId") meetingId: String?,
                         @Header("Cache-Control") cacheControl: String?): Single<List<NotificationEntity>>

    /**
     * The survey counterpart of getNotifications, parsed into SurveyEntity.
     */
    @GET("/m/notifications/")
    fun getSurveys(@Query("token") token: String?,
                   @Query("meetingId") meetingId: String?,
                   @Query("isSurvey") isSurvey: String?,
                   @Header("Cache-Control") cacheControl: String?): Single<List<SurveyEntity>>

    /**
     * The plural path replies with a body converted to a String, while the singular
     * read-notification below replies with a JSON object.
     */
    @POST("/m/read-notifications/")
    fun readNotification(@Query("token") token: String?, @Body body: RequestBody): Single<String>

    /**
     * This takes the same token and body shape as readNotification but targets the singular path.
     */
    @POST("/m/read-notification/")
    fun readNotificationTemp(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /**
     * The id goes in the query, so the POST carries no body, and the reply is read as a JSON
     * boolean.
     */
    @POST("/m/delete-notification/")
    fun delNotifications(@Query("token") token: String?, @Query("notificationId") notificationId: String?): Observable<Boolean>

    /**
     * All notifications of the given meeting are targeted at once, again with only query
     * parameters.
     */
    @POST("/m/delete-all-notifications/")
    fun delAllNotifications(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Observable<Boolean>

    /******************************* news (community feed) *******************************/

    @GET("/m/news/")
    fun getNews(@Query("meetingId") meetingId: String?,
                @Query("filters") filters: String?,
                @Query("regions") regions: String?,
                @Query("types") types: String?,
                @Query("keyword") keyword: String?,
                @Query("pageIndex") pageIndex: String?,
                @Query("pageSize") pageSize: String?,
                @Query("token") token: String?,
                @Header("Cache-Control") cacheControl: String?): Observable<Result<NewsRes>>

    /**
     * Fetches one news entry by id, and the cache header lets a repeat open be served from the
     * OkHttp cache.
     */
    @GET("/m/news-item/")
    fun getNewById(@Query("newsId") newsId: String?,
                   @Query("token") token: String?,
                   @Header("Cache-Control") cacheControl: String?): Observable<Result<NewsItem>>

    /**
     * The reply lists the news types for a meeting and uses the same NewTypeRes shape as
     * getNewsRegions.
     */
    @GET("/m/news-types/")
    fun getNewsType(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Observable<Result<NewTypeRes>>

    /**
     * Regions are not scoped to a meeting, since only the token is sent.
     */
    @GET("/m/news-regions/")
    fun getNewsRegions(@Query("token") token: String?): Observable<Result<NewTypeRes>>

    /**
     * This is a Single of Result, so one emission carries either the filters or the failure.
     */
    @GET("/m/news-filters/")
    fun getNewsFilters(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Single<Result<List<NewsFiltersVo>>>

    /**
     * Reads the user's preferences for a meeting, which updatePrefer writes back.
     */
    @GET("/m/preferences/")
    fun getPrefer(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Observable<Result<PreferRes>>

    /**
     * No token query is sent, so the body must carry the user and the preferences.
     */
    @POST("/m/update-preferences/")
    fun updatePrefer(@Body body: RequestBody): Observable<JsonObject>

    /**
     * This overload posts a body to /m/news-like/, while the one with a feedId posts query
     * parameters to /m/like/.
     */
    @POST("/m/news-like/")
    fun like(@Body body: RequestBody): Observable<JsonObject>

    /**
     * The body comes first in the signature but, as everywhere here, order does not affect the
     * request.
     */
    @POST("/m/news-comment/")
    fun newsComment(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>

    @POST("/m/news-rate/")
    fun newsRate(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>

    /**
     * Saved entries are read back with getSavedNews.
     */
    @POST("/m/save-news/")
    fun saveNews(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>

    /**
     * No pageSize is sent, so the server decides how many entries one pageIndex holds.
     */
    @GET("/m/saved-news/")
    fun getSavedNews(@Query("meetingId") meetingId: String?,
                     @Query("token") token: String?,
                     @Query("pageIndex") pageIndex: String?,
                     @Header("Cache-Control") cacheControl: String?): Observable<Result<NewsRes>>

    /**
     * Entries come as a list of the same NewsItem type used by getNewById.
     */
    @GET("/m/sticky-contents/")
    fun getStickyContents(@Query("meetingId") meetingId: String?,
                          @Query("token") token: String?,
                          @Header("Cache-Control") cacheControl: String?): Observable<Result<List<NewsItem>>>

    /**
     * Reports that a sticky item was viewed, with the item described in the body.
     */
    @POST("/m/view-sticky-content/")
    fun viewStickyContent(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>

    @POST("/m/post-to-community/")
    fun postToCommunity(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>

    /**
     * The meeting and token travel in the query, and the shared item in the body.
     */
    @POST("/m/news-share-notification/")
    fun newsShareNotification(@Query("meetingId") meetingId: String?,
                              @Query("token") token: String?,
                              @Body body: RequestBody): Observable<JsonObject>

    /**
     * The type query narrows which special events are listed, and a null type is omitted.
     */
    @GET("/m/special-events/")
    fun getSpecialEvent(@Query("token") token: String?,
                        @Query("meetingId") meetingId: String?,
                        @Query("type") type: String?,
                        @Header("Cache-Control") cacheControl: String?): Observable<Result<List<SpeacilEventRes>>>

    /**
     * The counts come back as a raw JsonObject for the caller to read by key.
     */
    @GET("/m/user-info-count/")
    fun getUserInfoCount(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Observable<JsonObject>

    /**
     * One content item is identified by meetingId together with contentId.
     */
    @GET("/m/econtent/")
    fun getEcontent(@Query("token") token: String?,
                    @Query("meetingId") meetingId: String?,
                    @Query("contentId") contentId: String?): Single<EcontentItemVo>

    /******************************* stream (old UI feed) *******************************/

    @GET("/m/feeds/")
    fun getFeeds(@Query("meetingId") meetingId: String?,
                 @Query("token") token: String?,
                 @Query("index") index: String?,
                 @Query("pageSize") pageSize: String?,
                 @Query("types") types: String?): Single<Feed>

    /**
     * GET and POST share this path: this call reads a feed's comments, and postComments adds one.
     */
    @GET("/m/feed-comments/")
    fun getComments(@Query("feedId") feedId: String?, @Query("token") token: String?): Single<FeedDetailEntity>

    /**
     * feedId selects the feed, and the new comment is in the body.
     */
    @POST("/m/feed-comments/")
    fun postComments(@Query("feedId") feedId: String?,
                     @Query("token") token: String?,
                     @Body body: RequestBody): Observable<JsonObject>

    @POST("/m/post-to-stream/")
    fun post2Stream(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>

    /**
     * Sends everything as query parameters, so this POST has no body.
     */
    @POST("/m/like/")
    fun like(@Query("feedId") feedId: String?,
             @Query("token") token: String?,
             @Query("type") type: String?,
             @Query("useremail") useremail: String?): Observable<JsonObject>

    /******************************* agenda *******************************/

    @GET("/m/agendas/")
    fun agendasList(@Query("token") token: String?,
                    @Query("meetingId") meetingId: String?,
                    @Query("entitlements") entitlements: String? = "",
                    @Query("timestamp") timestamp: String? = null,
                    @Header("Cache-Control") cacheControl: String?): Single<List<AgendaVo>>

    /**
     * One agenda is fetched by id alone, without a meetingId.
     */
    @GET("/m/agenda-detail/")
    fun agendaDetail(@Query("token") token: String?, @Query("agendaId") agendaId: String?): Single<AgendaDetailVo>

    /**
     * Update and replace share a body-plus-token shape and differ only in path.
     */
    @POST("/m/update-my-agenda/")
    fun updateMyAgenda(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    @POST("/m/replace-my-agenda/")
    fun replaceMyAgenda(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /**
     * Reminder settings travel in the body, as for the agenda calls above.
     */
    @POST("/m/update-my-reminder/")
    fun updateMyReminder(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /******************************* sponsors, overview, concierge *******************************/

    @GET("/m/sponsors/")
    fun getSponsors(@Query("token") token: String?,
                    @Query("meetingId") meetingId: String?,
                    @Query("zoneId") zoneId: String?): Single<ArrayList<SponsorsEntity>>

    /**
     * Replies with the same SponsorsEntity list as getSponsors, without a zoneId.
     */
    @GET("/m/innovation-zone/")
    fun getInnovationZone(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Single<ArrayList<SponsorsEntity>>

    @GET("/m/klik/")
    fun getKlik(@Query("meetingId") meetingId: String?, @Query("token") token: String?): Single<JsonObject>

    /**
     * The options listed here feed the body that conciergeSend posts.
     */
    @GET("/m/concierge-options/")
    fun conciergeOptions(@Query("token") token: String?): Single<ArrayList<ConciergeOptionsRes>>

    @POST("/m/concierge-send/")
    fun conciergeSend(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /******************************* podcasts *******************************/

    @GET("/m/podcasts/")
    fun getPodcasts(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Single<PodcastGson>

    /**
     * GET and POST share this path: this reads the playlist, and addToPlayList writes to it.
     */
    @GET("/m/podcast-playlist/")
    fun getPodcastPlayList(@Query("token") token: String?, @Query("meetingId") meetingId: String?): Single<PodMyPlaylistJson>

    @POST("/m/podcast-subscribe/")
    fun podcastSubscribe(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    @POST("/m/podcast-playlist/")
    fun addToPlayList(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /**
     * The new order of the playlist is described by the caller's body.
     */
    @POST("/m/podcast-playlist-order/")
    fun podcastPlayListOrder(@Query("token") token: String?, @Body body: RequestBody): Single<JsonObject>

    /******************************* admin: send a notification *******************************/

    @GET("/m/entitlement-groups/")
    fun getEntitlementGroup(@Query("meetingId") meetingId: String?,
                            @Query("token") token: String?,
                            @Query("type") type: String?): Single<ArrayList<SendNotificationInfo.ParticipantTypeBean>>

    /**
     * Templates are looked up by venueId rather than by meeting.
     */
    @GET("/m/notification-templates/")
    fun getVenueNotificationTemplates(@Query("venueId") venueId: String?,
                                      @Query("token") token: String?): Observable<Result<NotificationTemplate>>

    /**
     * The cache header comes first, and the reply is wrapped in Result.
     */
    @GET("/m/send-notification-info/")
    fun getSendNotificationInfo(@Header("Cache-Control") cacheControl: String?,
                                @Query("meetingId") meetingId: String?,
                                @Query("token") token: String?): Observable<Result<SendNotificationInfo>>

    /**
     * url is a LinkTypeBean.destinationLink given by the server, a full URL.
     */
    @GET
    fun requestLinkTypeUrl(@Url url: String): Observable<Result<List<SendNotificationInfo.LinkTypeBean>>>

    @GET
    fun requestNewsItem(@Header("Cache-Control") cacheControl: String?,
                        @Url url: String,
                        @Query("pageIndex") pageIndex: String?,
                        @Query("keyword") keyword: String?): Observable<Result<List<SendNotificationInfo.LinkTypeBean>>>

    /**
     * The notification built from the entitlement groups, templates and links above travels in the
     * body.
     */
    @POST("/m/send-notification/")
    fun sendNotification(@Body body: RequestBody, @Query("token") token: String?): Observable<JsonObject>
}
