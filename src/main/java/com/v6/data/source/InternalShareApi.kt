package com.v6.data.source

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.v6.AppConfig
import com.v6.data.CxApiServices
import com.v6.data.RemoteHelper
import com.v6.data.gsonAdapter.StringAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Has the server e-mail a news item to someone. The reply carries "result" ("succeeded" or not)
 * and, on failure, "error". Results arrive on the main thread.
 */
class InternalShareApi(private val services: CxApiServices, private val token: String) {

    /**
     * The share call of the mobile API, on the same client (and HTTP cache) as CxApiServices.
     */
    interface InternalShareServices {
        @POST("/m/share-internal/")
        fun sendInternal(@Query("token") token: String?, @Body body: RequestBody): Observable<JsonObject>
    }

    private val shareServices: InternalShareServices by lazy {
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
                .create(InternalShareServices::class.java)
    }

    /**
     * putOpt leaves a null field out of the body.
     */
    fun sendInternal(name: String?, email: String?, link: String?, message: String?, newsId: String?): Observable<JsonObject> {
        val j = JSONObject()
        try {
            j.putOpt("name", name)
            j.putOpt("email", email)
            j.putOpt("link", link)
            j.putOpt("message", message)
            j.putOpt("newsId", newsId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = RequestBody.create(MediaType.parse("application/json"), j.toString())
        return shareServices.sendInternal(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
