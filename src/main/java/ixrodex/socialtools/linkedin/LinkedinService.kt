/*
 * Declares the Retrofit calls LinkedinCore makes: a form-encoded code-for-token exchange, a
 * profile fetch, a /v2/me fetch and a JSON share post. Methods with absolute URLs ignore the base
 * URL, and every call passes through the client's token interceptor.
 */
package ixrodex.socialtools.linkedin

import com.google.gson.JsonObject
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface LinkedinService {

    @FormUrlEncoded
    @POST("https://www.linkedin.com/oauth/v2/accessToken")
    fun getAccessToken(@Field("grant_type") grant_type: String,
                       @Field("code") code: String,
                       @Field("redirect_uri") redirect_uri: String,
                       @Field("client_id") client_id: String,
                       @Field("client_secret") client_secret: String): Single<Token>

    /**
     * The field selector is part of the path, and the result comes back as an untyped JsonObject.
     */
    @GET("https://api.linkedin.com/v1/people/~:(id,picture-url,picture-urls::(original),"+
            "first-name,last-name,public-profile-url,email-address,positions,specialties,"+
            "headline,industry,api-standard-profile-request,formatted-phonetic-name,num-connections,"+
            "num-connections-capped,summary"+
            ")?format=json")
    fun getPeople(): Single<JsonObject>

    @GET("/v2/me")
    fun getMe(): Single<JsonObject>

    /**
     * The header fixes the content type regardless of the body passed in.
     */
    @Headers("Content-type:application/json")
    @POST("https://api.linkedin.com/v1/people/~/shares?format=json")
    fun share(@Body body: RequestBody): Single<JsonObject>
}
