/*
 * Base for the card, PayPal and Alipay methods, each pairing a Gateway with its logging
 * PaymentMethod value. Gateways take Int.MAX_VALUE deduction priority and an effectively unlimited
 * available amount, which reset restores. Equality needs the exact same class, the same gateway
 * and event value, and base equality.
 */
package com.draviria.android.payment.model.logic.method.base

import com.draviria.android.treasury.model.logic.Money
import com.draviria.mobile.util.extension.hash
import com.evtevia.skypicker.logging.event.model.enums.PaymentMethod

/**
 * The private constructor limits subclasses to the three nested classes below.
 */
abstract class GatewayPaymentMethod private constructor(
        val gateway: Gateway,
        val eventLog: PaymentMethod
) : com.draviria.android.payment.model.logic.method.base.PaymentMethod() {

    override val deductionFlowPriority = Int.MAX_VALUE

    init {
        available = Money.from(Double.MAX_VALUE)
    }

    /**
     * Unlike init, reset also clears applied back to Money.zero.
     */
    override fun reset() {
        applied = Money.zero
        available = Money.from(Double.MAX_VALUE)
    }

    /**
     * Comparing javaClass keeps two different subclasses unequal even when every compared field
     * matches.
     */
    override fun equals(other: Any?) = this === other
            || (other is GatewayPaymentMethod
            && other.javaClass == javaClass
            && super.equals(other)
            && gateway == other.gateway
            && eventLog == other.eventLog)

    override fun hashCode() = hash(super.hashCode(), gateway, eventLog)

    override fun toString() = "GatewayPaymentMethod(${super.toString()}, gateway=$gateway, eventLog=$eventLog, deductionFlowPriority=$deductionFlowPriority)"

    enum class Gateway(val value: String) {
        ALIPAY("alipay"),
        PAYPAL("paypal"),
        CARD("payu")
    }

    class CardPaymentMethod : GatewayPaymentMethod(Gateway.CARD, PaymentMethod.CREDIT_CARD)

    class AlipayPaymentMethod : GatewayPaymentMethod(Gateway.ALIPAY, PaymentMethod.ALIPAY)

    class PayPalPaymentMethod : GatewayPaymentMethod(Gateway.PAYPAL, PaymentMethod.PAYPAL)
}
