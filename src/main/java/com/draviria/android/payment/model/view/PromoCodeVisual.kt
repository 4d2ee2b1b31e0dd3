/*
 * Display state of the promo code section, wrapping a generic payment method visual and deriving
 * which widgets show from it. Once the code is applied, the input field, apply button and error
 * are hidden and the message is shown, whatever isOpened is.
 */
package com.draviria.android.payment.model.view

import com.skypicker.main.R

data class PromoCodeVisual(
    val isOpened: Boolean = false,
    val isChecking: Boolean = false,
    val promoCode: String = "",
    val message: String = "",
    val errorMessageColor: Int? = null,
    val error: String = "",
    override val paymentMethod: PaymentMethodVisual = PaymentMethodVisual()
) : IPaymentMethodVisual {

    val isInputFieldVisible: Boolean
        get() = isOpened && !paymentMethod.isApplied

    /**
     * Same rule as isInputFieldVisible, but the field is also disabled while a check is running.
     */
    val isInputFieldEnable: Boolean
        get() = isOpened && !paymentMethod.isApplied && !isChecking

    val isApplyButtonVisible: Boolean
        get() = isOpened && !paymentMethod.isApplied

    val isMessageVisible: Boolean
        get() = paymentMethod.isApplied

    /**
     * Needs non-empty error text, and an error stays hidden while isChecking is true even if its
     * text is set.
     */
    val isErrorVisible: Boolean
        get() = error.isNotEmpty() && isOpened && !paymentMethod.isApplied && !isChecking

    /**
     * Open sections show a close icon and collapsed sections show a chevron.
     */
    val collapseExpandIcon: Int
        get() =
            if (isOpened) R.drawable.orbit_icon_close_medium_secondary
            else R.drawable.orbit_icon_chevron_down_medium_secondary
}
