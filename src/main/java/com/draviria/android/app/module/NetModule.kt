/*
 * Wires networking into Koin: named base URL strings, OkHttpClient singletons keyed by timeout and
 * label, and Retrofit services built from them. createClient assembles each client with one
 * timeout, a shared mocking interceptor, a header-and-logging interceptor, caller interceptors and
 * an optional cache. Service definitions resolve a client, the Converter.Factory and a named base
 * URL, then call createRetrofit. Debug logging and Forter tracking hang on Config.BUILD_TYPE
 * flags.
 */
package com.draviria.android.app.module

import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.NavigationType
import com.draviria.android.app.module.strictmode.StrictModeSocketFactory
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.shared.network.interceptor.base.ProxyHermeticInterceptor
import com.draviria.mobile.retrograph.GraphQLCallAdapterFactory
import com.draviria.mobile.retrograph.RxJava2CallAdapterFactory
import com.draviria.mobile.util.extension.joinToString
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.network.interceptor.ResponseMockingInterceptor
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import retrofit2.Converter
import retrofit2.Retrofit
import timber.log.Timber

val netModule = module {

    // Plain factories: each lookup of the BaseUrl name returns the fixed Config URL.
    baseUrl(BaseUrl.DISTANCE, Config.API_URL_DISTANCE)
    baseUrl(BaseUrl.LIVE_SEARCH, Config.API_URL_LIVE_SEARCH)

    // Registers the NORMAL-timeout client with the default label, which both service definitions
    // below look up; withCache makes it resolve a Cache from Koin.
    client(Timeout.NORMAL, withCache = true)

    single(definition = AmenitiesRequestServiceDefinition(Timeout.NORMAL, Label(""), BaseUrl.LIVE_SEARCH))

    single(definition = GeocodingRequestServiceDefinition(Timeout.NORMAL, Label(""), BaseUrl.DISTANCE))
}

fun Module.client(
    timeout: Timeout,
    label: Label = Label(""),
    withCache: Boolean = false,
    interceptors: List<Interceptor> = emptyList(),
    networkInterceptors: List<Interceptor> = emptyList()
): KoinDefinition<OkHttpClient> = single(LabeledNamedTypeQualifier(OkHttpClient::class, timeout.name, label)) {
    // The Cache is resolved only when requested, so modules without a Cache definition can still
    // build uncached clients.
    val cache: Cache? = if (withCache) get() else null
    createClient(get(), get(), timeout, cache, interceptors, networkInterceptors)
}

/**
 * One instance shared by every client createClient builds.
 */
internal val responseMockingInterceptor = ResponseMockingInterceptor()

fun createClient(
    deviceHelper: DeviceHelper,
    preferencesHelper: PreferencesHelper,
    timeout: Timeout,
    cache: Cache?,
    interceptors: List<Interceptor>,
    networkInterceptors: List<Interceptor>
): OkHttpClient {
    val builder = OkHttpClient.Builder()
            .connectTimeout(timeout.millis, TimeUnit.MILLISECONDS)
            .readTimeout(timeout.millis, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout.millis, TimeUnit.MILLISECONDS)
            .socketFactory(StrictModeSocketFactory())
            .addInterceptor(responseMockingInterceptor)
            .addInterceptor(Interceptor { chain ->

                val request = chain.request().newBuilder().apply {
                    // addHeader appends rather than replaces, so a request already carrying one of
                    // these headers ends up with both values.
                    addHeader("User-Agent", deviceHelper.userAgent)
                    addHeader("X-Client", "mobile/android")
                    addHeader("X-Agent", "android")
                    addHeader("X-WHOIAM", preferencesHelper.visitorId)
                    addHeader("Content-Type", "application/json")
                }.build()

                val url = request.url
                Timber.v("intercept(): request: method: %s, url: %s, headers: %s, body: %s",
                    request.method, url, request.headersToString(), request.bodyToString())

                if (url.shouldLogRequestToForter()) {
                    ForterSDK.getInstance().trackNavigation(
                        NavigationType.SEARCH, "search_query", "", "", url.query)
                }

                // The try expression is the lambda's result, so the response returned by
                // logResponseBody, possibly rebuilt, is what flows back up the chain.
                try {
                    val response = chain.proceed(request)
                    Timber.v("intercept(): response: isSuccessful: %b, code: %d, message: %s",
                        response.isSuccessful, response.code, response.message)
                    response.logResponseBody()
                } catch (e: SSLException) {
                    Timber.e(e, "intercept(): SSL error")
                    KoinJavaComponent.get<EventHelper>(EventHelper::class.java).trackAuthSslError(e.toString())
                    KoinJavaComponent.get<Crashlytics>(Crashlytics::class.java).log(e)
                    throw IOException(e)
                }
            })

    // Caller interceptors run after the header interceptor; the Espresso proxy is appended only
    // while a test runs, and network interceptors go to the network chain.
    addInterceptors(builder, interceptors)
    if (ProxyHermeticInterceptor.isEspressoTestRunning) builder.addInterceptor(ProxyHermeticInterceptor)
    addNetworkInterceptors(builder, networkInterceptors)

    cache?.let {
        builder.cache(it)
    }

    return builder.build()
}

/**
 * Formats the header multimap of a copy with the joinToString extension; with debug logging off
 * only N/A is returned.
 */
private fun Request.headersToString(): String = when (Config.BUILD_TYPE.isDebugLoggingEnabled) {
    true -> newBuilder().build().headers.toMultimap().joinToString(",", ":")
    else -> "N/A"
}

private fun Request.bodyToString() =
    if (Config.BUILD_TYPE.isDebugLoggingEnabled) {
        try {
            // Writes the body of a copy into an okio Buffer and reads it back as UTF-8; a request
            // without a body, or a write IOException, yields null.
            newBuilder().build().body?.let { body ->
                Buffer().let {
                    body.writeTo(it)
                    it.readUtf8()
                }
            }
        } catch (e: IOException) {
            Timber.e(e, "bodyToString(): failed to convert body to string")
            null
        }
    } else {
        "N/A"
    }

// Only single-segment flight search requests to the API host are reported to Forter.
private fun HttpUrl.shouldLogRequestToForter(): Boolean {
    if (!Config.BUILD_TYPE.isForterEnabled) return false

    val pathSegments = pathSegments

    if (pathSegments.isEmpty()) return false

    val path = pathSegments[0]

    val isHostValid =
        "api.flights.example" == host && ("aggregation_flights" == path || "flights" == path || "flights_multi" == path || "meta-search" == path)

    // Example: on the matching host, path /flights gives segments [flights], size 1, true;
    // /flights/multi gives size 2, false.
    return if (pathSegments.size == 1 && isHostValid) {
        true
    } else false
}

private fun addInterceptors(
    builder: OkHttpClient.Builder,
    interceptors: List<Interceptor>
) {
    interceptors.forEach { interceptor ->
        builder.addInterceptor(interceptor)
    }
}

private fun addNetworkInterceptors(
    builder: OkHttpClient.Builder,
    interceptors: List<Interceptor>
) {
    interceptors.forEach { interceptor ->
        builder.addNetworkInterceptor(interceptor)
    }
}

/**
 * string() consumes the body, so for logged failures a new body is built from the same content and
 * type; successful responses, or any when logging is off, return untouched.
 */
private fun Response.logResponseBody(): Response {
    if (Config.BUILD_TYPE.isDebugLoggingEnabled && !isSuccessful) {
        body?.apply {
            val contentType = contentType()
            val content = string()
            Timber.v("intercept(): response: body: %s", content)
            return newBuilder().apply {
                body(ResponseBody.create(contentType, content))
            }.build()
        }
    }

    return this
}

fun Module.baseUrl(baseUrl: BaseUrl, url: String): KoinDefinition<String> = factory(named(baseUrl.name)) { url }

/**
 * Registered as a factory, so each lookup rechecks isCustomEndPointsEnabled; the getter's value
 * wins only when that is on and it is non-null, otherwise url is used.
 */
fun Module.baseUrl(
    baseUrl: BaseUrl,
    url: String,
    getter: (PreferencesHelper) -> String?
): KoinDefinition<String> = factory(named(baseUrl.name)) {
    val preferencesHelper = get<PreferencesHelper>()
    val endpointUrl: String? = if (preferencesHelper.isCustomEndPointsEnabled) getter(preferencesHelper) else null
    endpointUrl ?: url
}

/**
 * Resolves the String definition named after the BaseUrl, as registered by either baseUrl
 * overload.
 */
fun Scope.get(baseUrl: BaseUrl): String = get(named(baseUrl.name))

/**
 * Retrofit rejects a base URL not ending in a slash. Call adapter factories are tried in order, so
 * GraphQLCallAdapterFactory gets first claim; both are created with Schedulers.io().
 */
fun createRetrofit(client: OkHttpClient, factory: Converter.Factory, baseUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(factory)
        .addCallAdapterFactory(GraphQLCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
