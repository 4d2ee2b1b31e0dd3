/*
 * Runs the pay step that turns card details into a payment token through the tokenization engine.
 * It first checks that the process has not been stopped and that flight data is present. When no
 * payment is needed, it returns a result with no token. Otherwise it requires PayU parameters and
 * maps the engine's response into a PayStep.Result.
 */
package com.draviria.android.payment.model.logic.step.pay

import com.draviria.android.booking.model.bookflight.logic.step.PayStep
import com.draviria.android.payment.engine.PaymentCardTokenizationEngine
import com.draviria.android.payment.model.logic.processing.step.IPayStep
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepNullCheckFlightsException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepProcessStoppedException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.PayUParamsAreMissingException
import io.reactivex.Single
import timber.log.Timber

class TokenizationStep(
    private val paymentCardTokenizationEngine: PaymentCardTokenizationEngine
) : IPayStep<PayStep.Input, PayStep.Result> {

    override fun execute(input: PayStep.Input): Single<PayStep.Result> {
        Timber.d("execute tokenization step")

        val paymentMethods = input.paymentMethods

        // This check comes before the flight-data check, so a stopped process fails with the stop
        // error even when the flight data is also null.
        if (input.stopProcess) {
            return Single.error(CreateStepProcessStoppedException())
        }

        val checkFlightsResponse = input.checkFlightsResponse
                ?: return Single.error(CreateStepNullCheckFlightsException())

        // When no payment is required, tokenization is skipped: the token, PayU token and contact
        // info stay null, and the payment flag is false.
        if (!input.paymentRequired) {
            return Single.just(
                PayStep.Result(
                    checkFlightsResponse, paymentMethods, null,
                    null, null, false,
                    cardTokenizationResponse = null,
                    saveBookingParams = input.saveBookingParams
                )
            )
        }

        // validation
        if (!checkFlightsResponse.hasPayuParams()) {
            return Single.error(PayUParamsAreMissingException())
        }

        // On success, the result carries the card token from the engine, the PayU token from the
        // flight response, and a payment flag of true.
        return paymentCardTokenizationEngine.requestToken(
            checkFlightsResponse, input.contactInfo,
            input.paymentCard, input.isSandbox
        ).doOnSuccess { response ->
            Timber.d("onExecutePaymentTokenizationSuccess(): response: %s", response)
        }
                .map { response ->
                    PayStep.Result(
                        checkFlightsResponse, paymentMethods, response.token,
                        checkFlightsResponse.payu_token, input.contactInfo, true,
                        cardTokenizationResponse = response,
                        saveBookingParams = input.saveBookingParams
                    )
                }
    }
}
