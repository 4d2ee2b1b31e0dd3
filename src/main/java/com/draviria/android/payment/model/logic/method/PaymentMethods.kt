/*
 * Holds one instance of each of the six payment methods and iterates them in a fixed order, card
 * first and loyalty last. Gateways and discounts are split from that order and cached on first
 * access. appliedGateway chooses the gateway in use and may set its flags. amountToPay totals what
 * every method has applied.
 */
package com.draviria.android.payment.model.logic.method

import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod.AlipayPaymentMethod
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod.CardPaymentMethod
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod.PayPalPaymentMethod
import com.draviria.android.payment.model.logic.method.base.PaymentMethod
import com.draviria.android.treasury.model.logic.Money
import com.draviria.mobile.util.model.JsonObject

data class PaymentMethods(
        val card: CardPaymentMethod = CardPaymentMethod(),
        val payPal: PayPalPaymentMethod = PayPalPaymentMethod(),
        val alipay: AlipayPaymentMethod = AlipayPaymentMethod(),
        val promoCode: PromoCodePaymentMethod = PromoCodePaymentMethod(),
        val credits: CreditsPaymentMethod = CreditsPaymentMethod(),
        val loyalty: LoyaltyPaymentMethod = LoyaltyPaymentMethod()
) : JsonObject(), Iterable<PaymentMethod> {

    /**
     * Both lists are built once and keep pointing at the same method instances, so later flag
     * changes on them stay visible.
     */
    val gateways by lazy { filterIsInstance<GatewayPaymentMethod>() }
    val discounts by lazy { filter { it !is GatewayPaymentMethod } }

    val appliedGateway: GatewayPaymentMethod
        get() {
            val gateways = gateways
            // Prefers an already applied gateway, then the first supported one, which it marks
            // applied. Otherwise it forces card, the first gateway in iteration, to be supported
            // and applied.
            return (gateways.find { it.isApplied }
                    ?: gateways.find { it.isSupported }?.apply { isApplied = true }
                    ?: gateways.first().apply { isSupported = true; isApplied = true })
        }

    val amountToPay: Money
        get() {
            // Adds applied.value as Double across all six methods; card 40.0 plus credits 10.0
            // gives Money.from(50.0).
            val payment = this.fold(0.0) { acc, it -> acc + it.applied.value }
            return Money.from(payment)
        }

    /**
     * This order sets the order of gateways and discounts, and decides appliedGateway's fallback.
     */
    override fun iterator(): Iterator<PaymentMethod> = listOf(card, payPal, alipay, promoCode, credits, loyalty).iterator()
}
