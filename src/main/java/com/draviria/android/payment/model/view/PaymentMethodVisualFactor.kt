/*
 * Base for factories that turn a payment method into its visual state. Subclasses call isVisible,
 * which combines the method's support flag with the engine's current applied gateway amount.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.base.PaymentMethod

abstract class PaymentMethodVisualFactor<T : PaymentMethod>(protected val resources: ResourcesHelper,
                                                            private val paymentMethodsEngine: PaymentMethodsEngine) {

    protected fun isVisible(paymentMethod: T) =
            paymentMethod.isSupported && !hideOnHigherPriorityPaymentMethodHasCoveredAmountToPay(paymentMethod)

    /**
     * True only when this method is not applied and the applied gateway's applied amount is zero,
     * so an already applied method stays visible whatever that amount is.
     */
    private fun hideOnHigherPriorityPaymentMethodHasCoveredAmountToPay(method: T) =
            !method.isApplied && paymentMethodsEngine.paymentMethods.appliedGateway.applied.isZero
}
