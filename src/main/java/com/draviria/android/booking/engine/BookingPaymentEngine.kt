/*
 * Runs a booking payment and caches its single result in a subject, so screens that subscribe
 * later through paymentSubscription still get the outcome. startPayment builds a payment
 * configuration from the input's applied gateway, the helper factories and the event callbacks. It
 * then starts a PaymentProcessor and hands the result chain and the subject to
 * subscribeOnIoThread. onNewPayment drops the subject, so the getter returns null until the next
 * startPayment creates a fresh one.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.helper.Forter3ds2Helper
import com.draviria.android.booking.model.bookflight.logic.PaymentProcessor
import com.draviria.android.booking.model.bookflight.logic.step.ConfirmStep
import com.draviria.android.booking.model.bookflight.logic.step.CreateStep
import com.draviria.android.booking.model.logic.steps.payment.BookingPaymentProcessConfiguration
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.SingleSubject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import timber.log.Timber

class BookingPaymentEngine(
    dispatchers: Dispatchers,
    private val creditsEngine: CreditsEngine
) : Engine(), IPaymentEngine {

    private var paymentProcessSubject: SingleSubject<ConfirmStep.Result>? = null

    /**
     * Coroutines launched here are not tied to any screen or lifecycle, so a credits refresh keeps
     * running after its caller is gone.
     */
    private val engineScope = GlobalScope + dispatchers.default

    /**
     * Null before the first startPayment and after onNewPayment.
     */
    val paymentSubscription: Single<ConfirmStep.Result>?
        get() {
            Timber.v("getPaymentSubscription(): paymentProcessSubject: %s", paymentProcessSubject)
            return paymentProcessSubject
        }

    fun startPayment(
        bookingPaymentEvents: BookingPaymentProcessConfiguration.BookingPaymentEvents,
        navigationHelper: () -> NavigationHelper,
        forter3Ds2Helper: () -> Forter3ds2Helper,
        input: CreateStep.Input
    ) {
        Timber.d("startPayment()")
        // Skips a restart only while someone is listening. With no subject (null) or an unobserved
        // one, a new process starts and replaces the old subject.
        if (paymentProcessSubject?.hasObservers() == true) return
        paymentProcessSubject = SingleSubject.create()
        val configuration = BookingPaymentProcessConfiguration(
            input.paymentMethods.appliedGateway,
            navigationHelper,
            forter3Ds2Helper,
            bookingPaymentEvents
        )
        PaymentProcessor(configuration)
            .start(input)
            .doOnError { refreshCredits() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(paymentProcessSubject!!)
    }

    override fun onNewPayment() {
        super.onNewPayment()
        Timber.v("clearPayment(): paymentProcessSubject: %s", paymentProcessSubject)
        paymentProcessSubject = null
    }

    private fun refreshCredits() {
        engineScope.launch { creditsEngine.fetchCredits() }
    }
}
