package ixrodex.socialtools.linkedin

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class LinkedinTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // When logged in, the bearer header is added. The response is checked below in either
        // case, so the 401 handling also runs for requests sent with a token.
        var request = original
        if (LinkedinCore.isLogin()) {
            Log.e(TAG, "Authorization you "+" token! w_share")
            request = original.newBuilder()
                    .addHeader("Authorization", "Bearer ${LinkedinCore.getToken()!!.access_token}")
                    .build()
        }
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // A body can be read only once, so it is rebuilt from the same content for the caller.
            val content = response.body()?.string() ?: ""
            val contentType = response.body()?.contentType()
            if (response.code() == 401) {
                LinkedinCore.onToken401()
            }
            Log.e("LinkedinService:", "code: ${response.code()}, body: $content")
            return response.newBuilder()
                    .body(ResponseBody.create(contentType, content))
                    .build()
        }
        return response
    }
}
