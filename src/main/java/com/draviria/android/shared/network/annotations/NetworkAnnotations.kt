package com.draviria.android.shared.network.annotations

import com.draviria.android.shared.network.Timeout

/**
 * Connect, read and write timeout of one Retrofit call (TimeoutInterceptor applies it).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TIMEOUT(val timeout: Timeout)

/**
 * The call may be answered from the cache, however old, when the network fails (CacheInterceptor).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class StaleIfError

/**
 * An unsuccessful answer of the call is reported as an error (SentryLoggingInterceptor).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LogHttpError
