package com.draviria.android.shared.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import retrofit2.Invocation

/**
 * Application interceptors of the shared OkHttpClient.
 */
interface BaseInterceptor : Interceptor

/**
 * Network interceptors of the shared OkHttpClient.
 */
interface NetworkInterceptor : Interceptor

/**
 * The annotation of type [T] on the Retrofit method that made this request, if any.
 */
inline fun <reified T : Annotation> Request.methodAnnotation(): T? =
    tag(Invocation::class.java)?.method()?.getAnnotation(T::class.java)
