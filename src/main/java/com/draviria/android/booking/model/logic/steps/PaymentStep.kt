/*
 * Defines the payment booking step. Its output check validates the payment methods, the current
 * card and the selected billing details together. When the validator reports errors, the step
 * tracks a required-fields-missing error before returning MissingFields; otherwise it returns
 * IsValid. Output has no fields, so it is persisted as an empty object.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.extension.hasErrors
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.validation.PaymentInfoValidator
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import io.reactivex.Single

class PaymentStep(
    private val paymentInfoValidator: PaymentInfoValidator,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val bookingEventTracker: BookingEventTracker,
    private val paymentBillingDetailsEngine: PaymentBillingDetailsEngine,
    private val paymentCardEngine: PaymentCardEngine
) : BookingStep<Any, PaymentStep.Output>(StepsEngine.IStepTag.Tag.Payment) {

    override fun validateOutput(): Single<ValidationResult> {
        // fromCallable defers the work, so engine values are read when the Single is subscribed,
        // not when validateOutput is called.
        return Single.fromCallable {
            val paymentInfoValidatorResult = paymentInfoValidator.validate(
                paymentMethodsEngine.paymentMethods,
                paymentCardEngine.paymentCard.value,
                paymentBillingDetailsEngine.selectedBillingDetails.value
            )
            return@fromCallable when {
                paymentInfoValidatorResult.hasErrors -> {
                    // Tracking is a side effect inside the callable, so every subscription that
                    // finds errors records one more event.
                    bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.REQUIRED_FIELDS_MISSING)
                    ValidationResult.PaymentStep.MissingFields
                }
                else -> ValidationResult.IsValid
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class Output : PersistentData()
}
