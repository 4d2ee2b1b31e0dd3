/*
 * Pairs a payment gateway with its tab selection state and the layout resources used to draw it.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod

data class TabVisual(val gateway: GatewayPaymentMethod.Gateway,
                     val isSelected: Boolean,
                     val logoLayout: Int,
                     private val layout: Int)
