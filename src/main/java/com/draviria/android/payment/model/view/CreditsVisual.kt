/*
 * Credits option state, which by default wraps a default-constructed PaymentMethodVisual.
 */
package com.draviria.android.payment.model.view

data class CreditsVisual(
    override val paymentMethod: PaymentMethodVisual = PaymentMethodVisual()
) : IPaymentMethodVisual
