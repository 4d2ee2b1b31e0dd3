/*
 * Fetches the payment configuration from the launchpad service, retrying on failure, and publishes
 * it as state that lives as long as the app. Each successful response goes into a private mutable
 * flow. The public flow skips the initial null, converts each response through
 * PaymentConfigFactory and keeps the latest result. Loading is triggered through safeFetch, so
 * paymentConfig stays null until some attempt succeeds.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.draviria.android.feature.savedcards.api.model.PaymentConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.coroutines.stateInWhileAppAlive
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class PaymentConfigEngine(
    dispatchers: Dispatchers,
    private val launchpadService: LaunchpadPaymentConfigService,
    private val paymentConfigFactory: PaymentConfigFactory
) {

    /**
     * Holds the latest raw response; it is null only until the first successful fetch and is never
     * reset afterwards.
     */
    private val _paymentConfigResponse = MutableStateFlow<PaymentConfigResponse?>(null)

    val paymentConfig: StateFlow<PaymentConfig?> = _paymentConfigResponse
        .filterNotNull()
        .map { paymentConfigFactory.from(it) }
        .stateInWhileAppAlive(dispatchers, null)

    // Retries the request, waiting between failed attempts; rethrows the last failure.
    private suspend fun fetch(): PaymentConfigResponse {
        val retryInterval = 1.seconds
        var lastException: Throwable? = null

        repeat(MAX_RETRIES) {
            try {
                // The response is stored before returning, so collectors of paymentConfig see it
                // as soon as any attempt succeeds.
                return launchpadService.fetchPaymentConfig().also { _paymentConfigResponse.value = it }
            } catch (e: CancellationException) {
                // Cancellation is passed straight through, so a cancelled caller is not retried.
                throw e
            } catch (e: Throwable) {
                lastException = e
            }

            // The pause also follows the last failed attempt, so three failures cost about three
            // seconds of waiting before the throw.
            delay(retryInterval)
        }

        // This is non-null here, because reaching this line means every attempt failed and set it.
        throw lastException!!
    }

    suspend fun safeFetch() {
        // The result is discarded, so callers observe the outcome only through paymentConfig.
        runCatching { fetch() }
            .getOrNullWithLog()
    }

    private companion object {
        private const val MAX_RETRIES = 3
    }
}
