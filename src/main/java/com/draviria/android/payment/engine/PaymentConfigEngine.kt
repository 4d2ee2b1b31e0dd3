/*
 * Loads the payment configuration from the launchpad service and exposes it as a state flow
 * combined with the selected currency. fetch stores each successful response in a private state
 * flow. paymentConfig skips that flow's initial null, rebuilds the config through the factory
 * whenever a new response or currency arrives, and does that work on the default dispatcher. Until
 * fetch first succeeds, paymentConfig holds null.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.PaymentConfig
import com.draviria.android.payment.model.logic.PaymentConfigFactory
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse
import com.draviria.android.payment.repository.network.LaunchpadRequestService
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class PaymentConfigEngine(
    private val dispatchers: Dispatchers,
    private val launchpadService: LaunchpadRequestService,
    private val paymentConfigFactory: PaymentConfigFactory,
    private val currencyHelper: ICurrencyHelper,
) : Engine(), IPaymentEngine {

    /**
     * Null until the first successful fetch; only fetch writes it.
     */
    private val _paymentConfigResponse = MutableStateFlow<PaymentRemoteConfigResponse?>(null)

    /**
     * Holds the payment configuration fetched from the network,
     * combined with the currently selected currency.
     */
    val paymentConfig: StateFlow<PaymentConfig?> = _paymentConfigResponse
        .filterNotNull()
        .combine(currencyHelper.selectedCurrencyFlow) { paymentConfigResponse, selectedCurrency ->
            paymentConfigFactory.from(paymentConfigResponse, currencyHelper.currenciesMap, selectedCurrency)
        }
        .flowOn(dispatchers.default)
        .stateIn(null)

    /**
     * Makes up to three attempts on the IO dispatcher, returns on the first success and throws the
     * last error if all three fail.
     */
    suspend fun fetch() = withContext(dispatchers.io) {
        var lastException: Throwable? = null

        repeat(3) {
            try {
                val response = launchpadService.requestPaymentConfig()
                // A failed request throws and is handled below. The previously published
                // config stays in place until a response is stored.
                _paymentConfigResponse.value = response

                return@withContext
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so that a cancelled caller stops instead of being
                // retried.
                throw cancellation
            } catch (throwable: Throwable) {
                lastException = throwable
                // The pause also follows the third failure, so three failures take about three
                // seconds before the throw.
                delay(1.seconds)
            }
        }

        // Reached only after three failed attempts, each of which set lastException, so it is not
        // null here.
        throw lastException!!
    }
}
