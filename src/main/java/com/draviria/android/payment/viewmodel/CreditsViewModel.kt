/*
 * Builds the credits UI model from two streams: the RxJava payment-methods observable bridged to a
 * Flow, and the credits flow from CreditsEngine. Once both have emitted, each new value from
 * either side maps the latest pair into a CreditsVisual through the factory, and the result is
 * exposed as LiveData. The visual carries a callback that first applies credits in
 * PaymentMethodsEngine and then tracks the credits payment method.
 */
package com.draviria.android.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.Credits
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.view.CreditsVisual
import com.draviria.android.payment.model.view.CreditsVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow

class CreditsViewModel(
    state: SavedStateHandle,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val creditsEngine: CreditsEngine,
    private val creditsVisualFactory: CreditsVisualFactory,
    private val paymentEventTracker: PaymentEventTracker,
) : BaseViewModel<EmptyArguments>(state = state) {

    /**
     * Lazy, so the combined stream is only assembled on first read; with asLiveData, collection
     * follows whether the LiveData has active observers.
     */
    val visual: LiveData<CreditsVisual> by lazy {
        paymentMethodsEngine.paymentMethodsObservable.asFlow().combine(
            creditsEngine.credits,
            ::mapCreditsToVisual
        ).asLiveData()
    }

    private suspend fun mapCreditsToVisual(
        paymentMethods: PaymentMethods,
        credits: Credits
    ): CreditsVisual {
        val creditsPaymentMethod = paymentMethods.credits

        return creditsVisualFactory.from(creditsPaymentMethod, credits) {
            paymentMethodsEngine.onCreditsApplied()
            // Tracks the creditsPaymentMethod captured when this visual was mapped, not one
            // re-read after onCreditsApplied.
            paymentEventTracker.trackCredits(creditsPaymentMethod)
        }
    }

    override fun createDefaultArguments() = EmptyArguments()
}
