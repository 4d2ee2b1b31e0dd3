package com.draviria.android.booking.model.bookflight.logic.step.confirm

import com.draviria.android.booking.model.bookflight.logic.step.ConfirmStep
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.processing.step.IConfirmStep
import com.draviria.android.payment.repository.network.PaymentStatusRequestService
import com.evtevia.skypicker.exceptions.payment.bookflight.WebViewCancelledException
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.ConfirmStepException
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.PaymentStatusConfirmationException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.AlipayWebViewCancelledException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.PayPalWebViewCancelledException

import io.reactivex.Single

import timber.log.Timber

class AlternativeConfirmStep(
        private val paymentStatusRequestService: PaymentStatusRequestService,
        private val paymentErrorsEngine: PaymentErrorsEngine
) : IConfirmStep<ConfirmStep.Input, ConfirmStep.Result> {

    override fun execute(input: ConfirmStep.Input): Single<ConfirmStep.Result> {
        Timber.d("execute alternative confirm step")

        val response = input.checkFlightsResponse
        val paymentMethods = input.paymentMethods

        // A null payment or gate fails here, before any request, so the gate used below is always
        // PayPal or Alipay.
        if (!isAlternativePaymentMethod(response.payment, paymentMethods)) {
            return Single.error(ConfirmStepException("Not an alternative payment method: ${response.payment}"))
        }

        // A cancelled web view never queries the payment status; the error type is picked from the
        // gate so callers can tell the gateways apart.
        return if (input.wasWebViewCancelled) {
            Single.error(when {
                response.payment?.gate == paymentMethods.alipay.gateway.value -> AlipayWebViewCancelledException()
                response.payment?.gate == paymentMethods.payPal.gateway.value -> PayPalWebViewCancelledException()
                else -> WebViewCancelledException()
            })
        } else {
            // The sandbox flag is sent as 1 or 0, and a missing token is sent as an empty string.
            paymentStatusRequestService.requestPaymentStatus(response.payment?.gate.orEmpty(), response.payment?.token.orEmpty(), if (response.isSandbox) 1 else 0, response.booking_id)
                    .doOnSuccess { Timber.d("onAlternativePaymentPaymentSuccess(): %s", it) }
                    .doOnError { Timber.e(it, "onAlternativePaymentPaymentError(): ") }
                    .flatMap {
                        if (it.isSuccessful()) {
                            Single.just(ConfirmStep.Result(response, input.saveBookingParams))
                        } else {
                            // This runs only when the service answered with an unsuccessful
                            // status; transport errors skip it and go straight to the retry.
                            paymentErrorsEngine.setErrors(true)
                            Single.error(PaymentStatusConfirmationException(it))
                        }
                    }
                    .retryWhen(PaymentStatusRequestService.RETRY_STRATEGY)
        }
    }

    // PayPal and Alipay gateways count as alternative payment methods
    private fun isAlternativePaymentMethod(payment: CheckFlightsResponse.Payment?, paymentMethods: PaymentMethods) =
            payment?.gate?.let {
                (it == paymentMethods.payPal.gateway.value) || (payment.gate == paymentMethods.alipay.gateway.value)
            } ?: false
}
