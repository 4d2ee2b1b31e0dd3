/*
 * Logs the method and URL of each request before it is sent, then the status code and message once
 * its response returns, at Timber's verbose level.
 */
package com.draviria.android.shared.network.interceptor.base

import com.draviria.android.shared.network.interceptor.BaseInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each request and the answer's status.
 */
class LoggingInterceptor : BaseInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.v("request: %s %s", request.method, request.url)
        // Nothing is logged after the request when proceed throws.
        return chain.proceed(request).also { response ->
            Timber.v("response: %d %s for %s", response.code, response.message, request.url)
        }
    }
}
