/*
 * Turns a payment card into a tokenization response by building request parameters and sending
 * them to a tokenization service. The suspend entry point runs on the IO dispatcher and uses the
 * logged-in email. The RxJava entry point can target a sandbox service and adds flight, contact
 * and selected billing details.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.network.CardTokenizationParamsFactory
import com.draviria.android.payment.model.network.CardTokenizationResponse
import com.draviria.android.payment.repository.network.PaymentCardTokenizationService
import com.evtevia.skypicker.exceptions.payment.PaymentCardTokenizationException
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PaymentCardTokenizationEngine(
    private val tokenizationService: PaymentCardTokenizationService,
    private val tokenizationSandboxService: PaymentCardTokenizationService,
    private val dispatchers: Dispatchers,
    private val cardTokenizationParamsFactory: CardTokenizationParamsFactory,
    private val paymentBillingDetailsEngine: PaymentBillingDetailsEngine,
    private val loginEngine: LoginEngine,
) : Engine(), IPaymentEngine {

    /**
     * Only IOException and HttpException are wrapped in PaymentCardTokenizationException; any
     * other exception, including cancellation, propagates unchanged.
     */
    @Throws(PaymentCardTokenizationException::class)
    suspend fun requestToken(card: PaymentCard): CardTokenizationResponse =
        withContext(dispatchers.io) {
            // Without a logged-in email an empty string is passed to the factory rather than
            // failing.
            val params = cardTokenizationParamsFactory.from(card, loginEngine.email ?: "")
            try {
                return@withContext tokenizationService.requestToken(params)
            } catch (exception: Exception) {
                throw when (exception is IOException || exception is HttpException) {
                    true -> PaymentCardTokenizationException(exception)
                    else -> exception
                }
            }
        }

    fun requestToken(
        checkFlights: CheckFlightsResponse,
        contactInfo: ContactInfo,
        paymentCard: PaymentCard,
        isSandbox: Boolean,
    ): Single<CardTokenizationResponse> = rxSingle {
        // isSandbox only chooses the service; both services receive parameters built the same way.
        val service = if (isSandbox) tokenizationSandboxService else tokenizationService
        // The billing details value is read when the Single is subscribed, not when this method is
        // called, because the rxSingle block runs on subscription.
        val params =
            cardTokenizationParamsFactory.from(
                checkFlights,
                contactInfo,
                paymentCard,
                paymentBillingDetailsEngine.selectedBillingDetails.value
            )
        // Every failure in this Single, from the factory or the service, is wrapped in
        // PaymentCardTokenizationException, unlike the suspend variant above.
        service.requestToken(params)
    }.onErrorResumeNext { Single.error<CardTokenizationResponse>(PaymentCardTokenizationException(it)) }
}
