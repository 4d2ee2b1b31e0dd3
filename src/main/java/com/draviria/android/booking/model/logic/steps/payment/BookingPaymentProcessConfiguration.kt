/*
 * Adapts the generic payment processor to bookings by supplying three Rx transformers that turn
 * each step's result into the next step's input, as their types chain: create to pay, pay to
 * confirm. The gateway comes from the supplied payment method, and the navigation and 3DS helpers
 * are passed on as suppliers. Work specific to the screen is delegated to the BookingPaymentEvents
 * callback. On confirmation the class clears stored promo and click-id state, then either
 * refreshes booking details or starts the signed-out flow.
 */
package com.draviria.android.booking.model.logic.steps.payment

import com.draviria.android.booking.helper.Forter3ds2Helper
import com.draviria.android.booking.model.bookflight.logic.PaymentProcessor
import com.draviria.android.booking.model.bookflight.logic.step.ConfirmStep
import com.draviria.android.booking.model.bookflight.logic.step.CreateStep
import com.draviria.android.booking.model.bookflight.logic.step.PayStep
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.payment.engine.PromoCodeEngine
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.evtevia.skypicker.extension.applyIfTrue
import io.reactivex.SingleTransformer
import org.koin.core.component.inject

class BookingPaymentProcessConfiguration(
    gatewayPaymentMethod: GatewayPaymentMethod,
    navigationHelper: () -> NavigationHelper,
    forter3Ds2Helper: () -> Forter3ds2Helper,
    private val bookingPaymentEvents: BookingPaymentEvents
) : PaymentProcessor.Configuration(gatewayPaymentMethod.gateway, navigationHelper, forter3Ds2Helper) {

    /**
     * These inject delegates resolve lazily, so each dependency is fetched only when a transformer
     * first touches it.
     */
    private val bookingEngine by inject<BookingEngine>()
    private val preferencesHelper by inject<PreferencesHelper>()
    private val loginEngine by inject<LoginEngine>()
    private val promoCodeEngine by inject<PromoCodeEngine>()

    override fun handleCreate(): SingleTransformer<CreateStep.Result, PayStep.Input> {
        // The events callback alone builds the pay input, and anything it throws becomes an error
        // of the Single.
        return SingleTransformer { upstream -> upstream.map { result -> bookingPaymentEvents.onCreateStepFinished(result) } }
    }

    override fun handlePay(): SingleTransformer<PayStep.Result, ConfirmStep.Input> {
        return SingleTransformer { upstream ->
            upstream.map { result ->
                if (result.wasPaymentMade) {
                    bookingPaymentEvents.trackHandlePay()
                }
                ConfirmStep.Input(result, preferencesHelper.visitorId)
            }
        }
    }

    override fun handleConfirm(): SingleTransformer<ConfirmStep.Result, ConfirmStep.Result> {
        // doOnSuccess passes the result through unchanged, and these side effects are skipped when
        // confirmation errors.
        return SingleTransformer { upstream ->
            upstream.doOnSuccess { result ->
                preferencesHelper.apply {
                    // The pending promo code is removed only when wasUsed returns true for the
                    // engine's current promo code.
                    pendingPromoCode.wasUsed(promoCodeEngine.promoCode.value).applyIfTrue { removePendingPromoCode() }
                    // The stored click id is consumed once the booking that carried it is confirmed
                    if (result.saveBookingParams.externalClickId == bookingExternalClickId.id) {
                        removeBookingExternalClickId()
                    }
                }
                bookingPaymentEvents.trackHandleConfirm()
                // Logged-in users get booking details downloaded, while signed-out users go
                // through the NSU sign-in callback instead.
                if (loginEngine.isLoggedIn) {
                    bookingEngine.downloadBookingDetailsInService()
                } else {
                    bookingPaymentEvents.onSignInAsNsuAndCreateBooking()
                }
            }
        }
    }

    /**
     * onCreateStepFinished must return the pay input, while the other callbacks are side effects
     * with no return value.
     */
    interface BookingPaymentEvents {
        fun onCreateStepFinished(result: CreateStep.Result): PayStep.Input
        fun onSignInAsNsuAndCreateBooking()
        fun trackHandleConfirm()
        fun trackHandlePay()
    }
}
