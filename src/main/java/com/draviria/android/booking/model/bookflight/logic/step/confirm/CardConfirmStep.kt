/*
 * Confirms a card payment for a flight booking as an RxJava Single. It sends a confirm-payment
 * request built from the step input and retries failures where the backend gave no answer. It then
 * branches on the response into a 3D Secure 1 web-view flow, a 3D Secure 2 challenge flow, a
 * payment-status poll, or immediate success. The 3D Secure 2 branch sets afterChallenge and
 * challengeResult on the shared input and calls execute again, so the next request carries the
 * challenge result. The navigation and 3D Secure 2 helpers are passed as factories and invoked
 * only when their flows run.
 */
package com.draviria.android.booking.model.bookflight.logic.step.confirm

import com.draviria.android.booking.engine.BookingReservationEngine
import com.draviria.android.booking.exceptions.bookflight.ConfirmPaymentException
import com.draviria.android.booking.helper.Forter3ds2Helper
import com.draviria.android.booking.model.bookflight.logic.step.ConfirmStep
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentParams
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.booking.tracking.CardConfirmStepEventTracker
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.payment.model.logic.processing.step.IConfirmStep
import com.draviria.android.payment.model.network.CardTokenizationResponse
import com.draviria.android.payment.repository.network.PaymentStatusRequestService
import com.draviria.android.webview.connector.PaymentResultConnector
import com.draviria.android.webview.connector.PaymentResultObserver
import com.draviria.android.webview.viewmodel.WebViewPage
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.ConfirmStepException
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.Invalid3dSecureRedirectionUrl
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.PaymentStatusConfirmationException
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.ThreeDSecureWebViewCancelledException

import io.reactivex.Single

import timber.log.Timber

class CardConfirmStep(
    private val paymentStatusRequestService: PaymentStatusRequestService,
    private val cardConfirmStepEventTracker: CardConfirmStepEventTracker,
    private val navigationHelper: () -> NavigationHelper,
    private val bookingReservationEngine: BookingReservationEngine,
    private val forter3Ds2Helper: () -> Forter3ds2Helper,
    private val paymentResultObserver: PaymentResultObserver,
    private val localesHelper: LocalesHelper,
    private val paymentErrorsEngine: PaymentErrorsEngine
) : IConfirmStep<ConfirmStep.Input, ConfirmStep.Result> {

    companion object {
        /**
         * The retry predicate receives a count that starts at 1 on the first failure, so attempt <
         * 3 allows retries after failures 1 and 2: at most three requests in total.
         */
        private const val MAX_CONFIRM_RETRIES = 3
    }

    override fun execute(input: ConfirmStep.Input): Single<ConfirmStep.Result> {
        Timber.d("execute card confirm step")
        with(input) {
            val response = checkFlightsResponse
            val paymentMethodToken = paymentMethodToken
            val paymentToken = paymentToken
            val assessment = cardTokenizationResponse?.riskAssessment

            // When payment was already made, createConfirmPaymentParams copies both tokens into
            // the request, so a missing or empty token fails the step here before any network
            // call.
            if (wasPaymentMade && (paymentMethodToken.isNullOrEmpty() || paymentToken.isNullOrEmpty())) {
                return Single.error(ConfirmStepException("Payment made, but token(s) are missing"))
            }

            // The params are built once, and each retry re-subscribes to the same Single, so every
            // attempt sends the same request.
            return bookingReservationEngine.requestConfirmPayment(createConfirmPaymentParams(input))
                .retry { attempt, throwable ->
                    val isForterBlocked = hasBackendResponded(throwable)
                    // A ConfirmPaymentException carrying a non-null response means the backend
                    // decided. Its orderState errors (an empty list if orderState or errors is
                    // null) are recorded, and the error propagates without a retry.
                    if (isForterBlocked) {
                        if (throwable is ConfirmPaymentException) {
                            paymentErrorsEngine.setErrors(throwable.confirmPaymentResponse?.orderState?.errors ?: emptyList())
                        }
                        // the backend answered, so retrying would not change the outcome
                        return@retry false
                    }
                    // Other failures, such as one without a backend response, are retried until
                    // the third attempt fails, and then that last error is emitted.
                    return@retry attempt < MAX_CONFIRM_RETRIES
                }
                .flatMap {
                    // Checks run in this order, so a response that needs both 3DS1 and 3DS2 takes
                    // the 3DS1 branch. When no check matches, the step succeeds with the original
                    // checkFlightsResponse and saveBookingParams.
                    when {
                        it.is3ds1VerificationNeeded() -> {
                            Timber.d("3D Secure verification needed")
                            perform3ds1Verification(it, response, input)
                        }
                        it.is3ds2VerificationNeeded() -> {
                            Timber.d("3DS2 verification needed")
                            perform3ds2Verification(it, assessment, response, input)
                        }
                        it.isAsyncPaymentVerificationNeeded() -> {
                            Timber.d("Async Payment verification needed")
                            checkPaymentStatus(response, input)
                        }
                        else -> Single.just(ConfirmStep.Result(response, saveBookingParams))
                    }
                }
        }
    }

    private fun createConfirmPaymentParams(input: ConfirmStep.Input): ConfirmPaymentParams {
        input.apply {
            val response = checkFlightsResponse

            val requestResult = ConfirmPaymentParams(
                sandbox = response.isSandbox,
                bookingId = checkFlightsResponse.booking_id,
                threeDsAttributes = cardTokenizationResponse?.riskAssessment,
                afterChallenge = afterChallenge,
                challengeResult = challengeResult,
                language = localesHelper.deviceLocalization().joinToString(",")
            )

            val responseTransactionId = checkFlightsResponse.transactionId

            // The request carries either the payment tokens (payment made) or the transaction id,
            // never both. When no payment was made and transactionId is null, it carries neither.
            if (wasPaymentMade) {
                requestResult.paymentMethodToken = paymentMethodToken
                requestResult.paymentToken = paymentToken
            } else if (responseTransactionId != null) {
                requestResult.transactionId = responseTransactionId
            }

            // Card details are attached only when a tokenization response exists; its type field
            // goes into cardType.
            cardTokenizationResponse?.apply {
                requestResult.paymentDetails = ConfirmPaymentParams.PaymentDetails(
                    status = status,
                    token = token,
                    encryptedCvv = encryptedCvv,
                    binNumber = binNumber,
                    last4Digits = last4Digits,
                    holderName = holderName,
                    expiration = expiration,
                    vendor = vendor,
                    issuer = issuer,
                    countryCode = countryCode,
                    level = level,
                    passLuhnValidation = passLuhnValidation,
                    cardType = type
                )
            }
            return requestResult
        }
    }

    /**
     * 3D Secure 1 flow: get redirect URL to 3D secure web view as @param response
     * and after confirm payment status
     */
    private fun perform3ds1Verification(
        response: ConfirmPaymentResponse,
        checkFlightsResponse: CheckFlightsResponse,
        input: ConfirmStep.Input
    ): Single<ConfirmStep.Result> {
        // The tracker fires on subscription. A cancelled web view becomes an error, and any other
        // result moves on to polling the payment status, which must succeed before the success
        // event is tracked.
        return show3dSecureWebView(response)
            .doOnSubscribe { cardConfirmStepEventTracker.on3dSecureInitialized(checkFlightsResponse, input.contactInfo) }
            .flatMap { webViewResult ->
                if (webViewResult.isCancelled) {
                    Single.error(ThreeDSecureWebViewCancelledException())
                } else {
                    checkPaymentStatus(checkFlightsResponse, input)
                        .doOnSuccess { cardConfirmStepEventTracker.on3dSecurePaymentCheckSuccessful(checkFlightsResponse, input.contactInfo) }
                }
            }
    }

    private fun show3dSecureWebView(response: ConfirmPaymentResponse): Single<PaymentResultConnector.WebViewResult> {
        val redirectionUrl = response.redirection?.url
        return if (redirectionUrl != null && isValid3dSecureRedirectionUrl(redirectionUrl)) {
            // The web view opens when this method is called, not when the Single is subscribed.
            // firstOrError takes the first result the observer emits to this subscription and
            // fails with NoSuchElementException if the observer completes first.
            navigationHelper.invoke().showWebView(WebViewPage.PAGE_3D_SECURE, redirectionUrl)
            paymentResultObserver.result
                .firstOrError()
        } else {
            Single.error(Invalid3dSecureRedirectionUrl())
        }
    }

    private fun isValid3dSecureRedirectionUrl(redirectionUrl: String): Boolean {
        // matches requires the whole string to match, hence the leading and trailing .*; [.] is a
        // literal dot and \\? a literal question mark. A URL containing the host path without a
        // following "?" is rejected.
        return redirectionUrl.matches(".*secure[.]payu[.]com/cpm/threeds/proxy\\?.*".toRegex())
    }

    /**
     * 3D Secure 2 flow: request the 3DS check for @param response and, after the challenge,
     * run the confirm step again with the challenge result
     */
    private fun perform3ds2Verification(
        response: ConfirmPaymentResponse,
        assessment: CardTokenizationResponse.RiskAssessment?,
        checkFlightsResponse: CheckFlightsResponse,
        input: ConfirmStep.Input
    ): Single<ConfirmStep.Result> {
        // The helper is resolved only here. On failure the error is tracked, the error flag is
        // set, and the error propagates. On success the loop re-enters execute with the challenge
        // result.
        return forter3Ds2Helper.invoke()
            .request3DsCheck(response, assessment)
            .doOnSubscribe { cardConfirmStepEventTracker.on3dSecureInitialized(checkFlightsResponse, input.contactInfo) }
            .doOnSuccess { cardConfirmStepEventTracker.on3dSecurePaymentCheckSuccessful(checkFlightsResponse, input.contactInfo) }
            .doOnError {
                cardConfirmStepEventTracker.onSecurePaymentFailed(checkFlightsResponse, input.contactInfo, it)
                paymentErrorsEngine.setErrors(true)
            }
            .flatMap {
                input.apply {
                    // This mutates the caller's input object, so any later use of it sees
                    // afterChallenge = true. If the backend asks for 3DS2 again, this branch runs
                    // again.
                    afterChallenge = true
                    challengeResult = it
                }
                execute(input)
            }
    }

    internal fun checkPaymentStatus(
        checkFlightsResponse: CheckFlightsResponse,
        input: ConfirmStep.Input
    ): Single<ConfirmStep.Result> {
        // The query passes the card gateway value and the token (each empty if null), the sandbox
        // flag as 1 or 0, and the booking id.
        return paymentStatusRequestService.requestPaymentStatus(
            GatewayPaymentMethod.Gateway.CARD.value.orEmpty(),
            checkFlightsResponse.payu_token.orEmpty(),
            (if (checkFlightsResponse.isSandbox) 1 else 0),
            checkFlightsResponse.booking_id
        )
            .flatMap { paymentStatusResponse ->
                if (paymentStatusResponse.isSuccessful()) {
                    Single.just(ConfirmStep.Result(checkFlightsResponse, input.saveBookingParams))
                } else {
                    // The error flag is set before the exception reaches retryWhen, so it is set
                    // again on every failed poll that the service's retry strategy repeats.
                    paymentErrorsEngine.setErrors(true)
                    Single.error(PaymentStatusConfirmationException(paymentStatusResponse))
                }
            }
            .retryWhen(PaymentStatusRequestService.getRETRY_STRATEGY())
    }

    /**
     * Only a confirm-payment error that carries a parsed backend response counts as answered;
     * anything else counts as retryable.
     */
    private fun hasBackendResponded(it: Throwable) = it is ConfirmPaymentException && it.confirmPaymentResponse != null
}
