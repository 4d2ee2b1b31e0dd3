/*
 * Loyalty redemption option state, which wraps one required PaymentMethodVisual.
 */
package com.draviria.android.payment.model.view

data class LoyaltyRedemptionVisual(
    override val paymentMethod: PaymentMethodVisual
) : IPaymentMethodVisual
