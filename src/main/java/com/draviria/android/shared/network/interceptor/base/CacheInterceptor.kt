/*
 * Falls back to OkHttp's cache for calls marked StaleIfError when the live request throws an
 * IOException or answers with status 500 or above. Other calls pass straight through. The
 * forced-cache request is sent only after the network attempt has failed, and the server-error
 * response that loses is closed.
 */
package com.draviria.android.shared.network.interceptor.base

import com.draviria.android.shared.network.annotations.StaleIfError
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import com.draviria.android.shared.network.interceptor.methodAnnotation
import java.io.IOException
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For calls marked [StaleIfError]: when the network fails or answers with a server error, the
 * cached answer is given instead, however old.
 */
class CacheInterceptor(private val cache: Cache) : BaseInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.methodAnnotation<StaleIfError>() == null) return chain.proceed(request)
        val cachedRequest = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // A cache miss under FORCE_CACHE gives an unsuccessful answer, so the original
            // IOException is rethrown.
            return chain.proceed(cachedRequest).takeIf { it.isSuccessful } ?: throw e
        }
        // Answers below 500, client errors included, are returned as they are.
        if (response.code < 500) return response
        val cached = chain.proceed(cachedRequest)
        return if (cached.isSuccessful) response.close().let { cached } else cached.close().let { response }
    }
}
