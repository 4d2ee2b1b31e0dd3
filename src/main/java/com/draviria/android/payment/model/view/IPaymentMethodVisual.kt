/*
 * Common shape of payment option visuals: each one exposes one PaymentMethodVisual.
 */
package com.draviria.android.payment.model.view

interface IPaymentMethodVisual {

    val paymentMethod: PaymentMethodVisual
}
