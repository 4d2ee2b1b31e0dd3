/*
 * Drives the promo code section of a payment screen. The visual state is rebuilt whenever the
 * payment methods' promo code entry, the entered code or the local loading flag changes. User
 * actions are forwarded to the two engines and the event tracker. On creation, a stored pending
 * code is filled in, shown and applied if promo codes are supported and the code has not expired.
 */
package com.draviria.android.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.model.logic.PendingPromocode
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.engine.PromoCodeEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.view.PromoCodeVisual
import com.draviria.android.payment.model.view.PromoCodeVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import org.joda.time.LocalDate

class PromoCodeViewModel(
    state: SavedStateHandle,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val promoCodeEngine: PromoCodeEngine,
    private val paymentEventTracker: PaymentEventTracker,
    private val promoCodeFactory: PromoCodeVisualFactory,
    private val preferencesHelper: PreferencesHelper,
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * True only while applyPromoCode waits for the engine. It is declared above init because
     * initializers and init blocks run in declaration order, and init can start applyPromoCode.
     */
    private val isPromoCodeLoading = MutableStateFlow(false)

    /**
     * This is lazy, so the combined flow is built on first read; combine emits nothing until each
     * of its three sources has produced a value.
     */
    val visual: LiveData<PromoCodeVisual> by lazy {
        combine(
            paymentMethodsEngine.paymentMethodsObservable.map { it.promoCode }.asFlow(),
            promoCodeEngine.promoCode,
            isPromoCodeLoading,
        ) { promoCodeMethod, promoCode, isLoading ->
            promoCodeFactory.from(promoCodeMethod, promoCode, isLoading)
        }.asLiveData()
    }

    init {
        applyPendingPromocode()
    }

    private val paymentMethods: PaymentMethods
        get() = paymentMethodsEngine.paymentMethods

    fun onCodeChange(code: String) {
        promoCodeEngine.onCodeChange(code)
        paymentEventTracker.trackPromoCodeEdited(code)
    }

    /** Will apply promocode, or send tracking if promocode was already applied */
    fun onApply() {
        // An already applied code only records a clear event here. Otherwise the apply is launched
        // and onPromocodeApplied(false) is called at once, without waiting for the launched
        // request.
        paymentMethods.promoCode.let { promoCodeMethod ->
            if (promoCodeMethod.isApplied) {
                paymentEventTracker.trackPromoCodeCleared()
            } else {
                applyPromoCode()
                paymentMethodsEngine.onPromocodeApplied(false)
                paymentEventTracker.trackPromoCodeSubmitted()
            }
        }
    }

    fun onValidationEmailChange(validationEmail: String) {
        promoCodeEngine.onValidationEmailChange(validationEmail)
    }

    fun onToggle() {
        val promoCode = promoCodeEngine.promoCode.value
        // Presence is set to the opposite of its current value, while the tracker receives the
        // promo code as it was before the toggle.
        paymentMethodsEngine.onPromoCodePresentToggle(!promoCode.isPresent)
        paymentEventTracker.trackPromoCodeToggle(promoCode)
    }

    override fun createDefaultArguments() = EmptyArguments()

    private fun applyPromoCode() {
        viewModelScope.launch {
            isPromoCodeLoading.value = true
            paymentMethodsEngine.applyPromoCode()
            isPromoCodeLoading.value = false
            paymentEventTracker.trackPromoCodeResponseReceived()
        }
    }

    private fun applyPendingPromocode() {
        if (!paymentMethods.promoCode.isSupported) return
        val pendingPromocode = preferencesHelper.pendingPromoCode
        if (pendingPromocode.isEmpty) return
        val expiration: LocalDate = pendingPromocode.promocodeExpiration
        // A code whose expiration equals the no-expiration marker is always kept. Any other code
        // stays usable through its expiration day and is removed from storage once today is later
        // than that day.
        if (!expiration.isEqual(PendingPromocode.getNoExpiration()) && LocalDate.now().isAfter(expiration)) {
            preferencesHelper.removePendingPromoCode()
            return
        }
        promoCodeEngine.onCodeChange(pendingPromocode.promocode)
        paymentMethodsEngine.onPromoCodePresentToggle(true)
        applyPromoCode()
    }
}
