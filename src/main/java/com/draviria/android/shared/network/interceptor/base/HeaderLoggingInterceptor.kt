/*
 * Writes every request's headers to the verbose Timber log and then passes the request on
 * unchanged. Headers named in REDACTED show their name only, with the value masked.
 */
package com.draviria.android.shared.network.interceptor.base

import com.draviria.android.shared.network.interceptor.BaseInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs the request headers, with the names of the ones carrying credentials only.
 */
class HeaderLoggingInterceptor : BaseInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers.joinToString { (name, value) ->
            if (name in REDACTED) "$name: ██" else "$name: $value"
        }
        Timber.v("headers of %s: %s", request.url, headers)
        return chain.proceed(request)
    }

    private companion object {
        /**
         * Names are compared by exact, case-sensitive string equality.
         */
        val REDACTED = setOf("Authorization", "KW-User-Token", "KW-Simple-Token")
    }
}
