/*
 * Passes each request on. Once the response arrives, it logs a Timber error when the status is
 * outside 200 to 299 and the Retrofit method carries LogHttpError. The response is returned
 * unchanged.
 */
package com.draviria.android.shared.network.interceptor.base

import com.draviria.android.shared.network.annotations.LogHttpError
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import com.draviria.android.shared.network.interceptor.methodAnnotation
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Reports unsuccessful answers of calls marked [LogHttpError] as errors.
 */
class SentryLoggingInterceptor : BaseInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful && request.methodAnnotation<LogHttpError>() != null) {
            // Only the encoded path is logged, without the host or query.
            Timber.e("HTTP %d for %s %s", response.code, request.method, request.url.encodedPath)
        }
        return response
    }
}
