package ixrodex.socialtools.linkedin

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class LinkedinTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // When logged in, the bearer header is added and the response is returned unchecked. The
        // 401 handling below only runs for requests sent without a token.
        if (LinkedinCore.isLogin()) {
            Log.e(TAG, "Authorization you "+" token! w_share")
            val request = original.newBuilder()
                    .addHeader("Authorization", "Bearer ${LinkedinCore.getToken()!!.access_token}")
                    .build()
            return chain.proceed(request)
        }
        val response = chain.proceed(original)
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
