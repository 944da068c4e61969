/*
 * Wraps four score endpoints behind methods that add the user's token to each request, run the
 * call on the IO scheduler and deliver results on the Android main thread. The Retrofit service is
 * built lazily on first use. It gets its own lenient Gson that reads String fields through
 * StringAdapter, and it shares RemoteHelper's global HTTP client and AppConfig's endpoint.
 */
package com.v6.data.source

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.v6.AppConfig
import com.v6.data.CxApiServices
import com.v6.data.RemoteHelper
import com.v6.data.entity.DigitalQuestionEntity
import com.v6.data.entity.DigitalResultVo
import com.v6.data.entity.RegionVo
import com.v6.data.gsonAdapter.StringAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The digital-transformation score of one user: the questions, the regions to pick from, the
 * answers sent back and the result of any attendee. Results arrive on the main thread.
 */
class DigitalApi(private val services: CxApiServices, private val token: String, private val userId: String) {

    /**
     * The score calls of the mobile API, on the same client (and HTTP cache) as CxApiServices.
     */
    interface DigitalServices {
        /**
         * The paths start with a slash, so Retrofit resolves them against the host of END_POINT
         * and drops any path the base URL has.
         */
        @GET("/m/digital-questions/")
        fun getDigitalQuestions(@Query("token") token: String?): Observable<List<DigitalQuestionEntity>>

        @GET("/m/news-regions/")
        fun newsRegions(@Query("token") token: String?): Observable<RegionVo>

        /**
         * The body is raw JSON built by sendDigitalAnswers, and the reply is kept as a loose
         * JsonObject rather than a typed class.
         */
        @POST("/m/digital-answers/")
        fun sendDigitalAnswers(@Query("token") token: String?, @Body body: RequestBody): Observable<JsonObject>

        @GET("/m/digital-result/")
        fun getDigitalResult(@Query("token") token: String?,
                             @Query("attendeeId") attendeeId: String?): Observable<List<DigitalResultVo>>
    }

    /**
     * Built once, on the first call of any method, then reused; Kotlin's default lazy mode is
     * synchronized, so concurrent first calls still build it only once.
     */
    private val digitalServices: DigitalServices by lazy {
        // JSON nulls read as "" for String fields, as in RemoteHelper.
        val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(String::class.java, StringAdapter())
                .create()
        Retrofit.Builder()
                .client(RemoteHelper.mGlobalHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(AppConfig.END_POINT)
                .build()
                .create(DigitalServices::class.java)
    }

    fun getDigitalQuestions(): Observable<List<DigitalQuestionEntity>> {
        // subscribeOn moves the request off the caller's thread, and observeOn hands results and
        // errors to the main thread, so subscribers may touch views.
        return digitalServices.getDigitalQuestions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun newsRegions(): Observable<RegionVo> {
        return digitalServices.newsRegions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The body carries the user, the chosen region and one {questionId, answerId} per question.
     */
    fun sendDigitalAnswers(regionId: String?, answers: List<JSONObject>): Observable<JsonObject> {
        val j = JSONObject()
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // put before the failure.
        try {
            j.put("userId", userId)
            // A null region is sent as an empty string, so the key is always present.
            j.put("regionId", regionId ?: "")
            // Each JSONObject becomes one element; for example, a list of three answers gives a
            // three-element array.
            j.put("answers", JSONArray(answers))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = RequestBody.create(MediaType.parse("application/json"), j.toString())
        return digitalServices.sendDigitalAnswers(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getDigitalResult(attendeeId: String?): Observable<List<DigitalResultVo>> {
        // Retrofit leaves out a query parameter whose value is null, so a null attendeeId sends
        // the request without it.
        return digitalServices.getDigitalResult(token, attendeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
