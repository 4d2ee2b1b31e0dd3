/*
 * Overrides the chain's connect, read and write timeouts for one call, using the Timeout given in
 * its Retrofit method's TIMEOUT annotation. Calls without the annotation keep the client's
 * defaults.
 */
package com.draviria.android.shared.network.interceptor.base

import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import com.draviria.android.shared.network.interceptor.methodAnnotation
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives calls marked [TIMEOUT] their own connect, read and write timeouts.
 */
class TimeoutInterceptor : BaseInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each withXTimeout returns a new chain, so the limits apply only to this call's proceed.
        val timeout = chain.request().methodAnnotation<TIMEOUT>()?.timeout ?: return chain.proceed(chain.request())
        // The same millisecond count is applied to all three limits.
        val millis = timeout.millis.toInt()
        return chain
            .withConnectTimeout(millis, TimeUnit.MILLISECONDS)
            .withReadTimeout(millis, TimeUnit.MILLISECONDS)
            .withWriteTimeout(millis, TimeUnit.MILLISECONDS)
            .proceed(chain.request())
    }
}
