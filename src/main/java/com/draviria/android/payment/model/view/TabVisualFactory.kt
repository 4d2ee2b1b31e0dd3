/*
 * Builds the TabVisual for a gateway payment method, pairing a per-gateway logo layout with its
 * content layout and carrying over the applied flag.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.skypicker.main.R

class TabVisualFactory {

    fun from(gatewayMethod: GatewayPaymentMethod): TabVisual {
        val gateway = gatewayMethod.gateway
        // As an expression, this when must cover every gateway, so a new gateway fails to compile
        // until it is given a pair here.
        val (logo, layout) = when (gateway) {
            GatewayPaymentMethod.Gateway.CARD -> R.layout.payment_tab_card_logo to R.layout.widget_payment_card
            GatewayPaymentMethod.Gateway.PAYPAL -> R.layout.payment_tab_paypal_logo to R.layout.layout_payment_method_paypal
            GatewayPaymentMethod.Gateway.ALIPAY -> R.layout.payment_tab_alipay_logo to R.layout.layout_payment_method_alipay
        }
        return TabVisual(
            gateway,
            gatewayMethod.isApplied,
            logo,
            layout
        )
    }
}
