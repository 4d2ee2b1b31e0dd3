/*
 * Keeps the user's credits in a state flow and refreshes them from the network only when the
 * payment config enables credits and a user is logged in. fetchCredits reads the latest config
 * value, tries the request up to twice, and writes whatever the factory builds from the outcome
 * into the flow. onNewPayment first resets the flow to an empty Credits, then launches a fetch, so
 * stale credits are cleared before any new value arrives.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.Credits
import com.draviria.android.payment.model.logic.CreditsFactory
import com.draviria.android.payment.repository.network.CreditsRequestService
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

@Suppress("unused")
class CreditsEngine(
    dispatchers: Dispatchers,
    private val creditsRequestService: CreditsRequestService,
    private val loginEngine: LoginEngine,
    private val paymentConfigEngine: PaymentConfigEngine,
    private val factory: CreditsFactory
) : Engine(), IPaymentEngine {

    /**
     * Starts as a default Credits. Only fetchCredits and onNewPayment write it.
     */
    private val _credits = MutableStateFlow(Credits())
    val credits: StateFlow<Credits> get() = _credits.asStateFlow()
    /**
     * GlobalScope is not tied to this engine, so fetches launched here keep running regardless of
     * the engine's lifetime.
     */
    private val engineScope = GlobalScope + dispatchers.default

    /**
     * The caller suspends until the body finishes on the default dispatcher. A null config,
     * disabled credits or no login returns without touching _credits.
     */
    suspend fun fetchCredits(): Unit = withContext(engineScope.coroutineContext) {
        paymentConfigEngine.paymentConfig.value
            ?.takeIf { it.credits.isEnabled && loginEngine.isLoggedInAny }
            ?.let { _ ->
                // Up to two attempts one second apart; the last request failure ends up in the result
                val response = run retry@{
                    var error: Throwable? = null
                    repeat(2) {
                        try {
                            return@retry Result.success(
                                creditsRequestService.getCredits(loginEngine.token)
                            )
                        } catch (e: Throwable) {
                            // Rethrowing lets the caller's cancellation stop the retry loop
                            // instead of counting as a failed attempt.
                            if (e is CancellationException) throw e
                            error = e
                            // The delay also follows the second failure, so two failed requests
                            // take about two seconds before the failure result is returned.
                            delay(1.seconds)
                        }
                    }
                    // Reached only if both attempts threw. The last such error is returned as the
                    // result.
                    Result.failure(error!!)
                }
                // A failed result still overwrites the flow with whatever the factory builds from
                // the value extracted from it.
                _credits.value = factory.from(response.getOrNullWithLog())
            }
    }

    override fun onNewPayment() {
        super.onNewPayment()
        // Resetting first means a previous payment's credits never outlive it, even when the fetch
        // below is skipped.
        _credits.value = Credits()
        engineScope.launch {
            fetchCredits()
        }
    }
}
