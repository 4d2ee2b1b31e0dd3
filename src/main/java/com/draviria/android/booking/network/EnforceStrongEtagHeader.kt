/*
 * Interceptor that turns weak If-None-Match validators into strong ones before proceeding.
 */
package com.draviria.android.booking.network

import okhttp3.Interceptor
import okhttp3.Response

class EnforceStrongEtagHeader : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Every W/ is dropped, so W/"a" becomes "a"; requests without it proceed unchanged.
        request.header("If-None-Match")?.takeIf { it.contains("W/") }?.let { header ->
            request = request.newBuilder()
                .removeHeader("If-None-Match")
                .addHeader("If-None-Match", header.replace("W/", ""))
                .build()
        }
        return chain.proceed(request)
    }
}
