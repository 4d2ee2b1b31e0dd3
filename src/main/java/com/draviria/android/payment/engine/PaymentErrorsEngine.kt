package com.draviria.android.payment.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse.Errors
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.payment.engine.base.IPaymentEngine
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

// Takes care of all the errors returned from the payment process
class PaymentErrorsEngine(private val featureConfig: FeatureConfig) : Engine(), IPaymentEngine {

    /**
     * Holds errors from the payment process.
     * First is the list of errors from the confirm-payment response.
     * Second is the flag passed to [setErrors] without a list of errors.
     */
    private val paymentProcessErrorsSubject = BehaviorSubject.createDefault<Pair<List<Errors>, Boolean>>(emptyList<Errors>() to false)

    val paymentErrorsObserver: Observable<Pair<List<Errors>, Boolean>>
        get() = paymentProcessErrorsSubject

    /**
     * Empty after a flag-only update, since that replaces the stored list with an empty one.
     */
    val paymentRespondErrors: List<Errors>
        get() = paymentProcessErrorsSubject.value?.first ?: emptyList()

    fun setErrors(listOfErrors: List<Errors>) {
        Timber.d("setErrors()")
        // With the feature disabled, both setErrors overloads do nothing, and the subject keeps
        // its previous value.
        if (featureConfig.isBookingUnifiedPaymentErrorsEnabled) {
            paymentProcessErrorsSubject.onNext(listOfErrors to false)
        }
    }

    fun setErrors(bool: Boolean) {
        if (featureConfig.isBookingUnifiedPaymentErrorsEnabled) {
            paymentProcessErrorsSubject.onNext(emptyList<Errors>() to bool)
        }
    }

    /**
     * The BehaviorSubject replays its latest value, so it is reset here to keep a previous
     * payment's errors from reaching new subscribers.
     */
    override fun onNewPayment() {
        super<IPaymentEngine>.onNewPayment()
        Timber.v("clearPaymentErrors(): paymentProcessSubject: %s", paymentProcessErrorsSubject)
        paymentProcessErrorsSubject.onNext(emptyList<Errors>() to false)
    }
}
