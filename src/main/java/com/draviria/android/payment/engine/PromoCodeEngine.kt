/*
 * Keeps the promo-code form state in one StateFlow and moves it through user edits, applying the
 * code on the server, and payment resets. Every change replaces the whole PromoCode with a copy,
 * so collectors of promoCode see one complete state at a time. Hiding the form, starting a new
 * payment or submitting an empty code each discard the earlier fields and start from a new
 * PromoCode.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.PromoCode
import com.draviria.android.payment.model.logic.PromoCodeFactory
import com.draviria.android.payment.repository.network.PromoCodesRequestService
import com.draviria.android.treasury.model.logic.Money
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PromoCodeEngine(
        private val promoCodesRequestService: PromoCodesRequestService,
        private val promoCodeFactory: PromoCodeFactory
) : Engine(), IPaymentEngine {

    private val _promoCode = MutableStateFlow(PromoCode())
    /**
     * Read-only view of the same flow, so callers can observe the state but only this engine can
     * change it.
     */
    val promoCode: StateFlow<PromoCode> by lazy { _promoCode }

    override fun onNewPayment() {
        // Runs the interface default first, which clears disposables, before the state is reset.
        super<IPaymentEngine>.onNewPayment()
        _promoCode.value = PromoCode()
    }

    fun onPresentToggle(shouldPresent: Boolean) {
        _promoCode.value = if (shouldPresent.not()) {
            PromoCode()
        } else {
            promoCode.value.copy(isPresent = true)
        }
    }

    fun onCodeChange(code: String) {
        _promoCode.value = _promoCode.value.copy(code = code)
    }

    fun onValidationEmailChange(validationEmail: String) {
        val oldState = _promoCode.value
        val newState = oldState.copy(
                email = oldState.email.copy(validationEmail = validationEmail)
        )
        _promoCode.value = newState
    }

    suspend fun applyPromoCode(money: Money) {
        val promoCodeState = _promoCode.value

        // An empty code is rejected locally with no request; the new PromoCode drops any email
        // entered so far.
        if (promoCodeState.code.isEmpty()) {
            _promoCode.value = PromoCode(
                    message = PromoCode.Message.DOES_NOT_EXIST,
                    status = PromoCode.Status.ERROR,
                    isPresent = true
            )
        } else {
            // runCatching keeps a failing request from throwing out of this method. The entered
            // code is stamped onto the response, which may be null, before the factory builds the
            // new state from it, the money and the previous state.
            val result = runCatching { promoCodesRequestService.applyPromoCode(promoCodeState.code) }
                    .getOrNullWithLog()?.also { it.code = promoCodeState.code }
            _promoCode.value = promoCodeFactory.from(result, money, promoCodeState)
        }
    }


    fun onSupportChange(isSupported: Boolean) {
        // Passing true leaves the state unchanged.
        if (!isSupported) {
            // Reset the status when the promo code is not supported.
            _promoCode.value = _promoCode.value.copy(status = PromoCode.Status.NONE)
        }
    }
}
