/*
 * Wraps Firebase Remote Config, reading typed values for keys that providers register and running
 * a one-time setup: apply the fetch interval, load XML defaults, fetch with a 3-second limit, then
 * activate. Callers suspend in awaitInitialization, which starts setup at most once under a mutex
 * and then takes the first result from a replaying shared flow. The getters check that a value is
 * registered before reading from Firebase, but they do not wait for setup, so early reads return
 * whatever Firebase currently holds.
 */
package com.draviria.android.shared.remoteconfig.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.draviria.android.shared.remoteconfig.R
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.HttpURLConnection

class RemoteConfig(
    private val context: Context,
    private val appScope: CoroutineScope,
    private val dispatchers: Dispatchers,
    private val buildType: BuildType,
    private val providers: List<IRemoteConfigProvider>,
    private val connectivityManager: ConnectivityManager,
) {

    /**
     * Built on first access by flattening every provider's values into one set, so a value
     * supplied by two providers counts once; check() relies on the values' equals for membership.
     */
    val allRemoteValues: Set<IRemoteValue<*>> by lazy {
        providers.flatMap(IRemoteConfigProvider::provideRemoteValues).toSet()
    }

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }

    /**
     * Read and written only inside mutex and never reset, so setup is started at most once per
     * instance.
     */
    private var isInitializing = false
    private val mutex = Mutex()

    /**
     * replay = 1 keeps the single result, so callers arriving after setup still get it from
     * first(), while earlier callers suspend until the emit.
     */
    private val _initializationFinish = MutableSharedFlow<FetchResult>(replay = 1)
    val initializationFinish: SharedFlow<FetchResult> = _initializationFinish.asSharedFlow()

    @Suppress("UNCHECKED_CAST")
    fun <T : IRemoteValue<V>, V> getValue(value: T, valueType: KType): V {
        // Only the classifier is compared, so type arguments and nullability are ignored: Int?
        // takes the Int branch. Any other classifier, such as Double, throws
        // IllegalStateException, and the cast to V is unchecked.
        return when (valueType.classifier) {
            Int::class -> getIntValue(value)
            Long::class -> getLongValue(value)
            String::class -> getStringValue(value)
            Boolean::class -> getBooleanValue(value)
            else -> error("unsupported type ${valueType.classifier}")
        } as V
    }

    inline fun <reified V> getValue(value: IRemoteValue<V>): V = getValue(value, typeOf<V>())

    fun getIntValue(value: IRemoteValue<*>): Int {
        check(value)
        // Firebase stores numbers as long, and toInt keeps the low 32 bits, so 4294967297 becomes
        // 1.
        return firebaseRemoteConfig.getLong(value.key).toInt()
    }

    fun getLongValue(value: IRemoteValue<*>): Long {
        check(value)
        return firebaseRemoteConfig.getLong(value.key)
    }

    fun getStringValue(value: IRemoteValue<*>): String {
        check(value)
        return firebaseRemoteConfig.getString(value.key)
    }

    fun getBooleanValue(value: IRemoteValue<*>): Boolean {
        check(value)
        return firebaseRemoteConfig.getBoolean(value.key)
    }

    suspend fun awaitInitialization(): FetchResult {
        // The lock covers only the check-and-start; initialize returns once the coroutine is
        // launched, so the lock is released before the fetch runs.
        mutex.withLock {
            if (!isInitializing) {
                isInitializing = true
                initialize()
            }
        }

        return initializationFinish.first()
    }

    private fun check(value: IRemoteValue<*>) {
        // Thrown as IllegalStateException, so a value missing from every provider fails at the
        // read, not silently.
        if (value !in allRemoteValues) {
            error(
                "The RemoteValue $value was not registered using IRemoteConfigProvider. " +
                    "Add it to the provider in your module or create one. " +
                    "Do not forget to register the provider via Koin with under the IRemoteConfigProvider interface.",
            )
        }
    }

    @PublishedApi
    internal fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    @PublishedApi
    internal fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    /**
     * Launched in appScope, so setup keeps going even if the caller that triggered it is
     * cancelled; the returned Job is ignored by awaitInitialization.
     */
    private suspend fun initialize(): Job = appScope.launch {
        initializeRemoteConfig()
        val result = fetchAndActivate()
        _initializationFinish.emit(result)
    }

    @Suppress("MagicNumber")
    private suspend fun initializeRemoteConfig() = withContext(dispatchers.IO) {
        // An interval of 0 lets every fetch reach the server; otherwise it is 21600 seconds, and
        // Firebase serves cached values within that window.
        val cacheExpiration = if (buildType.isFirebaseDeveloperModeEnabled()) {
            0L
        } else {
            (6 * 60 * 60 /* 6 hours in seconds */).toLong()
        }

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = cacheExpiration
        }
        // Settings are applied and awaited before defaults and the fetch, so the fetch obeys the
        // chosen interval.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            .await()
        firebaseRemoteConfig.setDefaultsAsync(loadRemoteConfigDefaults())
            .await()
    }

    // benchmark runs overlay the defaults with remote_config_benchmark.xml
    private fun loadRemoteConfigDefaults(): Map<String, String> {
        val defaults = mutableMapOf<String, String>()
        // The benchmark file is added second, so any key it shares with the base file overwrites
        // the base value.
        defaults += DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config)
        if (isBenchmark()) {
            defaults += DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_benchmark)
        }
        return defaults
    }

    private suspend fun fetchAndActivate(): FetchResult {
        return withContext(dispatchers.default) {
            // The fetch runs as a child coroutine and select takes whichever finishes first: for
            // example, a 5-second fetch yields TIMEOUT at 3 seconds and is then cancelled. If the
            // fetch has already finished, cancel has no effect.
            val fetchDeferred = async { fetchRemoteConfig() }
            val result = select<FetchResult> {
                fetchDeferred.onAwait {
                    it
                }
                onTimeout(FETCH_TIMEOUT) {
                    FetchResult.TIMEOUT
                }
            }
            fetchDeferred.cancel()
            // Activation runs for every result, so a config fetched earlier becomes active even
            // when this fetch timed out, failed or was skipped.
            firebaseRemoteConfig.activate().await()
            result
        }
    }

    private suspend fun fetchRemoteConfig(): FetchResult {
        return withContext(dispatchers.IO) {
            // With no connectivity the network attempt is skipped, and the OFFLINE result is
            // returned almost immediately instead of waiting for the timeout.
            if (!isOnline()) {
                return@withContext FetchResult.OFFLINE
            }
            // Any exception from the fetch is passed to processError and turned into FAILED, so
            // callers see only the enum.
            runCatching {
                firebaseRemoteConfig.fetch().await()
                FetchResult.LOADED
            }.getOrElseWithLog { throwable ->
                processError(throwable)
                FetchResult.FAILED
            }
        }
    }

    private fun processError(throwable: Throwable) {
        when (throwable) {
            is FirebaseRemoteConfigServerException -> {
                val httpStatusCode = throwable.httpStatusCode
                Timber.e(throwable, "Remote Config fetch failed with HTTP%d", httpStatusCode)
                // The listed statuses (403, 500, 502, 503, 504) are logged only once, through
                // Timber.e above; any other status is logged a second time through Timber.wtf.
                when (httpStatusCode) {
                    HttpURLConnection.HTTP_FORBIDDEN,
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    HttpURLConnection.HTTP_BAD_GATEWAY,
                    HttpURLConnection.HTTP_UNAVAILABLE,
                    HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
                    -> {
                        // expected
                    }
                    else -> Timber.wtf(throwable)
                }
            }
            is FirebaseRemoteConfigException -> Timber.e(throwable, "Remote Config request failed.")
            else -> Timber.e(throwable)
        }
    }

    private fun isOnline(): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork,
        )
        // A null capabilities object, as when there is no active network, counts as offline.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    /**
     * Reads the debug.benchmark system property; true when it is set to "true".
     */
    private fun isBenchmark(): Boolean {
        // Runs getprop as a separate process and compares only its first output line; the finally
        // block closes the error stream and destroys the process even if reading fails, and any
        // exception yields false.
        return runCatching {
            val process = Runtime.getRuntime().exec("getprop debug.benchmark")
            try {
                process.inputStream.reader().use {
                    it.readLines().firstOrNull() == "true"
                }
            } finally {
                process.errorStream.close()
                process.destroy()
            }
        }.getOrElseWithLog { false }
    }

    /**
     * Only LOADED means new values were fetched; the other three name why they were not, while
     * activation still happened.
     */
    enum class FetchResult {
        LOADED,
        FAILED,
        TIMEOUT,
        OFFLINE,
    }

    companion object {
        private val FETCH_TIMEOUT = 3.seconds
    }
}
