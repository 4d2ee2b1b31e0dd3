/*
 * Runs the payment step for gateways that finish in a web view. It checks the step input and
 * returns a result at once when no payment is needed. Otherwise it maps the check-flights payment
 * gate to a web view page, opens that page with the payment URL and waits for the first outcome
 * published by the payment result observer. Every failure is returned as an error Single rather
 * than thrown.
 */
package com.draviria.android.booking.model.bookflight.logic.step.pay

import com.draviria.android.booking.model.bookflight.logic.step.PayStep
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.payment.model.logic.processing.step.IPayStep
import com.draviria.android.webview.connector.PaymentResultObserver
import com.draviria.android.webview.viewmodel.WebViewPage
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepNullCheckFlightsException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepProcessStoppedException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.PayStepException
import io.reactivex.Single
import timber.log.Timber

class AlternativePayStep(

    private val navigationHelper: () -> NavigationHelper,

    private val paymentResultObserver: PaymentResultObserver

) : IPayStep<PayStep.Input, PayStep.Result> {

    override fun execute(input: PayStep.Input): Single<PayStep.Result> {
        Timber.d("execute alternative pay step")
        val paymentMethods = input.paymentMethods
        // A stopped process wins over every other check, so it is reported even when the
        // check-flights response is also missing.
        if (input.stopProcess) return Single.error(CreateStepProcessStoppedException())

        val checkFlightsResponse = input.checkFlightsResponse ?: return Single.error(CreateStepNullCheckFlightsException())
        if (!input.paymentRequired) {
            // No web view is opened on this path, and both completion flags are false.
            return Single.just(PayStep.Result(checkFlightsResponse, paymentMethods, null, null, null, false, false, null, input.saveBookingParams))
        }
        val payment = checkFlightsResponse.payment
        if (payment == null) return Single.error(PayStepException("Payment is null."))

        // The gate is compared against the gateway values carried in this input's payment methods,
        // so only those two gateways are accepted.
        val page = when (payment.gate) {
            paymentMethods.alipay.gateway.value -> WebViewPage.ALIPAY
            paymentMethods.payPal.gateway.value -> WebViewPage.PAYPAL
            else -> return Single.error(PayStepException("Unknown payment gate ${payment.gate}."))
        }
        val url = payment.url ?: return Single.error(PayStepException("Unknown payment url for ${payment.gate}."))

        navigationHelper().showWebView(page, url)
        return paymentResultObserver.result
                .firstOrError()
                .map {
                    // Only the first result counts. A cancelled result sets the seventh argument
                    // true and the sixth false, and the reverse when it is not cancelled. A result
                    // stream that completes without a value makes firstOrError fail.
                    PayStep.Result(
                            checkFlightsResponse,
                            paymentMethods,
                            null,
                            null,
                            null,
                            !it.isCancelled,
                            it.isCancelled,
                            null,
                            input.saveBookingParams
                    )
                }
    }
}
