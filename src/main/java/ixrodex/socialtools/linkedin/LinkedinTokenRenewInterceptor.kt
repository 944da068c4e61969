package ixrodex.socialtools.linkedin

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Forwards each request unchanged and returns its response without altering it.
 */
class LinkedinTokenRenewInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        return response
    }
}
