package com.draviria.android.shared.network.interceptor.base

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps a hermetic run (the start command, the tests) off the real backends: when the
 * `server.url` system property names a local server, every request goes there instead, with the
 * host the code named as the first path segment, so https://api.example/rates becomes
 * <server.url>/api.example/rates. Without the property requests pass unchanged.
 */
object ProxyHermeticInterceptor : Interceptor {

    const val SERVER_URL_PROPERTY = "server.url"

    private val serverUrl: HttpUrl?
        get() = System.getProperty(SERVER_URL_PROPERTY)?.toHttpUrlOrNull()

    /**
     * True when the run is hermetic, that is when the start command or a test has named its local
     * server.
     */
    val isEspressoTestRunning: Boolean
        get() = serverUrl != null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = serverUrl ?: return chain.proceed(request)
        val url = server.newBuilder()
            .addPathSegment(request.url.host)
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
