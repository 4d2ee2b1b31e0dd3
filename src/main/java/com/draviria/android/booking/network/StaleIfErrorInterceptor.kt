package com.draviria.android.booking.network

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * When the network call fails, answers from the HTTP cache however stale the stored response is.
 * With nothing cached the original failure is thrown.
 */
class StaleIfErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            // A forced cache lookup without a stored response comes back as 504.
            if (cached.code == HTTP_GATEWAY_TIMEOUT) {
                cached.close()
                throw e
            }
            cached
        }
    }

    private companion object {
        const val HTTP_GATEWAY_TIMEOUT = 504
    }
}
