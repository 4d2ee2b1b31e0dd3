package com.draviria.android.shared.network.interceptor.network

import com.draviria.android.shared.network.interceptor.NetworkInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns a weak ETag (W/"…") of an answer into a strong one, so OkHttp's cache revalidates with it.
 */
class EnforceStrongEtagHeaderInterceptor : NetworkInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val etag = response.header("ETag") ?: return response
        if (!etag.startsWith("W/")) return response
        return response.newBuilder().header("ETag", etag.removePrefix("W/")).build()
    }
}
