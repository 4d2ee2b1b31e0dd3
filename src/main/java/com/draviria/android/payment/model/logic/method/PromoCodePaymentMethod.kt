/*
 * Declares a non-gateway payment method whose deduction flow priority defaults to 0.
 */
package com.draviria.android.payment.model.logic.method

import com.draviria.android.payment.model.logic.method.base.PaymentMethod

class PromoCodePaymentMethod(override val deductionFlowPriority: Int = 0) : PaymentMethod()
