/*
 * Builds a map of currencies keyed by upper-case code, either from the network or from bundled
 * JSON files. The remote path downloads the currency config and the rates in parallel, each with
 * retries, and yields null if either result is missing. The local path reads two bundled files and
 * throws if either parses to null. Both paths end in buildCurrencies, which merges the config, the
 * rates and the symbols from a string-array resource.
 */
package com.draviria.android.feature.currency.impl.domain

import com.draviria.android.feature.currency.impl.R
import com.draviria.android.feature.currency.impl.network.CurrenciesApiService
import com.draviria.android.feature.currency.impl.network.CurrenciesResponse
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.shared.utils.fileprovider.BundledFilesProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

internal class CurrenciesRepository(
    private val dispatchers: Dispatchers,
    private val moshi: Moshi,
    private val resourcesHelper: ResourcesHelper,
    private val filesProvider: BundledFilesProvider,
    private val currenciesApiService: CurrenciesApiService
) {

    // Tries up to three times, waiting a second after each failure; cancellation is rethrown at once.
    private suspend fun downloadCurrencies(): CurrenciesResponse {
        var error: Throwable? = null
        for (i in 0..2) {
            try {
                return currenciesApiService.fetchCurrenciesConfig()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                error = e
                delay(1.seconds)
            }
        }
        // The loop only falls through after three caught failures, so error is set and the last
        // failure is rethrown.
        throw error!!
    }

    // Tries up to three times, waiting a second after each failure; cancellation is rethrown at once.
    private suspend fun downloadRates(): Map<String, Double> {
        var error: Throwable? = null
        for (i in 0..2) {
            try {
                return currenciesApiService.fetchRates()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                error = e
                delay(1.seconds)
            }
        }
        throw error!!
    }

    /**
     * The opt-in covers the reified adapter<T>() call below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun fallbackRates(): Map<String, Double> {
        return filesProvider.get("currencies_rates.json").source().buffer().use { source ->
            moshi
                .adapter<Map<String, Double>>()
                .fromJson(source)!!
        }
    }

    suspend fun getRemoteCurrencies(): Map<String, Currency>? =
        withContext(dispatchers.default) {
            // Child failures stay inside their own async block rather than cancelling the scope.
            supervisorScope {
                val currenciesDeferred = async { runCatching { downloadCurrencies() }.getOrNullWithLog() }
                val ratesDeferred = async { runCatching { downloadRates() }.getOrNullWithLog() }
                // A null result returns early without awaiting the rates, but the scope still
                // waits for that child to finish.
                val currencies = currenciesDeferred.await() ?: return@supervisorScope null
                val rates = ratesDeferred.await() ?: return@supervisorScope null
                buildCurrencies(currencies.currencies, rates)
            }
        }

    suspend fun getLocalCurrencies(): Map<String, Currency> =
        withContext(dispatchers.IO) {
            // Both reads run on the IO dispatcher; the file for currencies is read before the file
            // for rates.
            val currencies = fallbackCurrencies()
            val rates = fallbackRates()
            buildCurrencies(currencies.currencies, rates)
        }

    private fun fallbackCurrencies(): CurrenciesResponse {
        return filesProvider.get("currencies.json").source().buffer().use { source ->
            moshi
                .adapter(CurrenciesResponse::class.java)
                .fromJson(source)!!
        }
    }

    /**
     * Each entry splits on commas, and only the first two parts are kept, so "USD,$" maps "USD" to
     * "$". An entry with no comma throws an IndexOutOfBoundsException. If codes repeat, the later
     * entry wins.
     */
    private fun getCurrenciesSymbolsMap(): Map<String, String> {
        return resourcesHelper
            .getStringArray(R.array.currency_symbols)
            .associate { it.split(",").let { (a, b) -> a to b } }
    }

    private fun buildCurrencies(
        currencies: CurrenciesResponse.Currencies,
        rates: Map<String, Double>
    ): Map<String, Currency> = currencies.run {
        // Both sides are upper-cased with Locale.ROOT, so an enabled "usd" matches a supported
        // "USD" whatever the device locale is.
        val enabledCurrencyCodes = enabledCurrencies.map { it.uppercase(Locale.ROOT) }.toSet()
        val currenciesSymbolsMap = getCurrenciesSymbolsMap()
        supportedCurrencies
            .map {
                val code = it.code.uppercase(Locale.ROOT)
                // A precision that is not an integer string, such as "two", becomes 2. A code
                // missing from rates gets rate 1.0, and a code without a resource entry gets a
                // null symbol.
                Currency(
                    code = code,
                    name = it.name,
                    precision = it.precision.toIntOrNull() ?: 2,
                    rate = rates[code] ?: 1.0,
                    symbol = currenciesSymbolsMap[code],
                    enabled = enabledCurrencyCodes.contains(code),
                    affiliateIds = it.affilIds
                )
            }
            .associateBy { it.code }
    }

    companion object
}
