/*
 * Builds a map from upper-case currency code to Currency by fetching the currency config and the
 * exchange rates concurrently on the IO dispatcher. Each download gets up to three attempts, one
 * second apart; if they all fail, the matching bundled JSON file from CurrencyFilesProvider is
 * parsed instead. The config and the rates are then merged with symbols taken from a string-array
 * resource. The retry helper is inline, so the return inside its block leaves the calling download
 * function directly.
 */
package com.draviria.android.core.currency

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.repository.network.LaunchpadRequestService
import com.skypicker.main.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.network.service.init.RatesRequestService
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import okio.BufferedSource
import okio.buffer
import okio.source
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.seconds

@OptIn(ExperimentalTime::class)
internal class CurrenciesRepository(
    private val dispatchers: Dispatchers,
    private val moshi: Moshi,
    private val resourcesHelper: ResourcesHelper,
    private val filesProvider: CurrencyFilesProvider,
    private val launchpadRequestService: LaunchpadRequestService,
    private val ratesRequestService: RatesRequestService,
) {

    suspend fun getCurrencies(): Map<String, Currency> = withContext(dispatchers.IO) {
        // supervisorScope keeps a failure in one async child from cancelling the other. The
        // runCatching blocks already turn download errors into fallback data.
        supervisorScope {
            val deferredCurrencies = async {
                runCatching {
                    downloadCurrencies()
                }.getOrElse { fallbackCurrencies() }
            }
            val deferredRates = async {
                runCatching {
                    downloadRates()
                }.getOrElse { fallbackRates() }
            }
            // Both requests are started before either is awaited, so their time overlaps rather
            // than adds up.
            val currenciesResponse = deferredCurrencies.await()
            val rates = deferredRates.await()

            buildCurrencies(currenciesResponse.currencies, rates)
        }
    }

    private suspend fun downloadCurrencies(): CurrenciesResponse {
        return retry(times = 3, delayTime = 1.seconds) {
            // This return is non-local: the first successful call leaves downloadCurrencies at
            // once. A throwing call instead falls through to the retry's catch.
            return launchpadRequestService.requestCurrenciesConfig()
        }
    }

    private suspend fun downloadRates(): Map<String, Double> {
        return retry(times = 3, delayTime = 1.seconds) {
            ratesRequestService.getRates().await()
        }
    }

    // Runs the block up to the given number of times, waiting after each failure;
    // cancellation is passed on at once, otherwise the last failure is thrown.
    private suspend inline fun <T> retry(times: Int, delayTime: Duration, block: () -> T): T {
        var lastError: Throwable? = null
        repeat(times) {
            try {
                return block()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                lastError = e
                delay(delayTime)
            }
        }
        // This is reached only after every attempt has thrown. lastError then holds the final
        // attempt's error.
        throw lastError!!
    }

    private fun fallbackCurrencies(): CurrenciesResponse {
        val adapter: JsonAdapter<CurrenciesResponse> = moshi.adapter(CurrenciesResponse::class.java)
        val source: BufferedSource = filesProvider.currencies.source().buffer()
        // The !! makes a file whose JSON decodes to null throw instead of returning null.
        return source.use { adapter.fromJson(it) }!!
    }

    private fun fallbackRates(): Map<String, Double> {
        // javaObjectType gives the boxed Double, because map values in a generic type must be
        // objects.
        val type: ParameterizedType = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Double::class.javaObjectType,
        )

        val adapter: JsonAdapter<Map<String, Double>> = moshi.adapter(type)
        val source: BufferedSource = filesProvider.rates.source().buffer()

        return source.use { adapter.fromJson(it) }!!
    }

    /**
     * Each resource entry is read as "code,symbol" and only the first two comma parts are used.
     * With duplicate codes, toMap keeps the later entry.
     */
    private fun getCurrenciesSymbolsMap() = resourcesHelper.getStringArray(R.array.currency_symbols)
        .map { it.split(",").let { it[0] to it[1] } }
        .toMap()

    private fun buildCurrencies(
        currencies: CurrenciesResponse.Currencies,
        rates: Map<String, Double>,
    ): Map<String, Currency> {

        // Upper-casing both sides makes the enabled check ignore case, so "eur" in the enabled
        // list matches a supported "EUR".
        val enabledCurrenciesSet = currencies.enabledCurrencies
            .map { it.uppercase() }
            .toSet()

        val currenciesSymbolsMap = getCurrenciesSymbolsMap()

        // Unparseable precision falls back to 2 and a missing rate to 1.0. For example, code "eur"
        // with precision "x" and no rate gives EUR with precision 2 and rate 1.0. With duplicate
        // codes, associateBy keeps the last one.
        return currencies.supportedCurrencies.map {
            val code = it.code.uppercase()
            Currency(
                code = code,
                name = it.name,
                precision = it.precision.toIntOrNull() ?: 2,
                rate = rates[code] ?: 1.0,
                symbol = currenciesSymbolsMap[code],
                isEnabled = enabledCurrenciesSet.contains(code),
                affilIds = it.affilIds,
            )
        }.associateBy { it.code }
    }
}
