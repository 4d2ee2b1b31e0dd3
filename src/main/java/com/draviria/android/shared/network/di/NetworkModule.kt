/*
 * Builds the app's shared HTTP stack in Koin: a Moshi converter, a 5 MiB disk cache, interceptors,
 * one OkHttpClient and a fresh Retrofit.Builder on each request. Interceptors join the client by
 * the type they are bound to: BaseInterceptor ones become application interceptors and
 * NetworkInterceptor ones become network interceptors. Base URLs are String definitions qualified
 * by a BaseUrl's name. requestService reads that string, sets it on a new builder and creates the
 * service interface.
 */
package com.draviria.android.shared.network.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import com.draviria.android.shared.network.interceptor.NetworkInterceptor
import com.draviria.android.shared.network.interceptor.base.CacheInterceptor
import com.draviria.android.shared.network.interceptor.base.HeaderLoggingInterceptor
import com.draviria.android.shared.network.interceptor.base.LoggingInterceptor
import com.draviria.android.shared.network.interceptor.base.ProxyHermeticInterceptor
import com.draviria.android.shared.network.interceptor.base.SentryLoggingInterceptor
import com.draviria.android.shared.network.interceptor.base.TimeoutInterceptor
import com.draviria.android.shared.network.interceptor.network.EnforceStrongEtagHeaderInterceptor
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences
import com.draviria.android.shared.network.strictmode.StrictModeSocketFactory
import com.draviria.mobile.retrograph.GraphQLCallAdapterFactory
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

val networkModule = module {

    // One converter factory for every Retrofit instance, built on the Moshi instance resolved from
    // the graph.
    single<Converter.Factory> {
        MoshiConverterFactory.create(get())
    }

    single<Cache> {
        // Lives under the app's cache directory, so the system may clear it. The limit is 5 × 1024
        // × 1024 = 5,242,880 bytes.
        val cacheDir = File(get<Context>().cacheDir, "okhttp-kiwi")
        // 5 MiB
        Cache(cacheDir, 5L * 1024 * 1024)
    }

    // Each factory is also bound to BaseInterceptor, so the client's getAll<BaseInterceptor>()
    // finds it without naming the concrete class.
    factory { LoggingInterceptor() } bind BaseInterceptor::class
    factory { HeaderLoggingInterceptor() } bind BaseInterceptor::class
    factory { SentryLoggingInterceptor() } bind BaseInterceptor::class
    factory { CacheInterceptor(cache = get()) } bind BaseInterceptor::class
    factory { TimeoutInterceptor() } bind BaseInterceptor::class
    // Bound to NetworkInterceptor instead, so it runs on the network-level chain and not with the
    // application interceptors.
    factory { EnforceStrongEtagHeaderInterceptor() } bind NetworkInterceptor::class

    factory<ChuckerInterceptor> {
        // The listed header values are redacted in what Chucker stores. Stored data is kept for
        // one week.
        ChuckerInterceptor.Builder(get())
            .collector(
                ChuckerCollector(
                    context = get(),
                    // Toggles visibility of the notification
                    showNotification = false,
                    // Allows to customize the retention period of collected data
                    retentionPeriod = RetentionManager.Period.ONE_WEEK
                )
            )
            // Redact sensitive headers.
            .redactHeaders("Authorization", "KW-User-Token", "KW-Simple-Token")
            .alwaysReadResponseBody(true)
            // Creates a shortcut to open Chucker via long press
            .createShortcut(true)
            .build()
    }

    // A single client, so every service built from the Retrofit builder shares its cache, timeouts
    // and interceptor chain.
    single {
        OkHttpClient.Builder()
            .connectTimeout(Timeout.NORMAL.duration, Timeout.NORMAL.timeUnit)
            .readTimeout(Timeout.NORMAL.duration, Timeout.NORMAL.timeUnit)
            .writeTimeout(Timeout.NORMAL.duration, Timeout.NORMAL.timeUnit)
            .socketFactory(StrictModeSocketFactory())
            .apply {
                getAll<BaseInterceptor>().forEach {
                    addInterceptor(it)
                }
                getAll<NetworkInterceptor>().forEach {
                    addNetworkInterceptor(it)
                }
                // Added after the base interceptors, so Chucker sees each request after they
                // change it and each response before they do.
                addInterceptor(get<ChuckerInterceptor>())
                // Only under an Espresso test run. Added last, so it sits nearest the network of
                // all application interceptors.
                if (ProxyHermeticInterceptor.isEspressoTestRunning) {
                    addInterceptor(ProxyHermeticInterceptor)
                }
                cache(get())
            }
            .build()
    }

    // A factory, so each service gets its own builder and a baseUrl set for one service never ends
    // up on another's builder.
    factory {
        Retrofit.Builder()
            .client(get())
            .addConverterFactory(get())
            .addCallAdapterFactory(
                GraphQLCallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
    }

    factory { SharedNetworkPreferences(sharedPreferences = get(), resources = get()) }
    factory { ResolveUmbrellaLocaleUseCase(get()) }
}

/**
 * Registers a fixed URL under the qualifier named after the BaseUrl.
 */
fun Module.baseUrl(baseUrl: BaseUrl, url: String): KoinDefinition<String> =
    factory(named(baseUrl.name)) { url }

fun Module.baseUrl(baseUrl: BaseUrl, url: String, customEndPoint: Scope.() -> String?): KoinDefinition<String> =
    factory(named(baseUrl.name)) {
        // The custom endpoint is used only when the preference is on and the lambda gives
        // non-null. For example, enabled with a null result still falls back to url.
        if (get<SharedNetworkPreferences>().isCustomEndPointsEnabled) {
            customEndPoint()
        } else {
            null
        } ?: url
    }

/**
 * A Retrofit service of type [T] on the URL registered for [baseUrl].
 */
inline fun <reified T> Scope.requestService(baseUrl: BaseUrl): T =
    get<Retrofit.Builder>().baseUrl(get(baseUrl)).build().create(T::class.java)

/**
 * Declares the Retrofit service of type [T] on [baseUrl]: one instance, made when first asked for.
 */
inline fun <reified T> Module.requestService(baseUrl: BaseUrl) {
    // A single, so the URL is read once, when the service is first created. Later preference
    // changes don't reach it.
    single { requestService<T>(baseUrl) }
}

/**
 * Fails if no baseUrl definition was registered under this BaseUrl's name.
 */
fun Scope.get(baseUrl: BaseUrl): String =
    get<String>(named(baseUrl.name))
