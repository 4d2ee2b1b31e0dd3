/*
 * Builds the loyalty-redemption UI model from PaymentMethods.loyalty each time
 * PaymentMethodsEngine's observable emits, and exposes it as LiveData through the project's
 * asLiveData extension. The visual's callback records the redemption event and then asks the
 * engine to toggle compass application.
 */
package com.draviria.android.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.view.LoyaltyRedemptionVisual
import com.draviria.android.payment.model.view.LoyaltyRedemptionVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker

class LoyaltyRedemptionViewModel(
    state: SavedStateHandle,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val loyaltyRedemptionVisualFactory: LoyaltyRedemptionVisualFactory,
    private val paymentEventTracker: PaymentEventTracker,
) : BaseViewModel<EmptyArguments>(state = state) {

    /**
     * Lazy, so the mapping chain is only built when visual is first read.
     */
    val visual: LiveData<LoyaltyRedemptionVisual> by lazy {
        paymentMethodsEngine.paymentMethodsObservable.map(::mapLoyaltyToVisual).asLiveData()
    }

    private fun mapLoyaltyToVisual(paymentMethods: PaymentMethods): LoyaltyRedemptionVisual {
        return loyaltyRedemptionVisualFactory.from(paymentMethods.loyalty) {
            // The event is sent before the engine toggle on every invocation of the callback.
            paymentEventTracker.trackCompassPointsRedeemed()
            paymentMethodsEngine.onCompassAppliedToggle()
        }
    }

    override fun createDefaultArguments() = EmptyArguments()
}
