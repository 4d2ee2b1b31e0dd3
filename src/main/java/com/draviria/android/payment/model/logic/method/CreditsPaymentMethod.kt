/*
 * Credits payment method whose default deduction priority is 2, versus 1 for loyalty.
 */
package com.draviria.android.payment.model.logic.method

import com.draviria.android.payment.model.logic.method.base.PaymentMethod

class CreditsPaymentMethod(override val deductionFlowPriority: Int = 2) : PaymentMethod()
