/*
 * Shared base for price visual factories, giving subclasses the engine, the currency helper and a
 * formatted total.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.treasury.model.extension.formatInSelected

abstract class PriceVisualFactory<PriceVisual>(
    protected val paymentMethodsEngine: PaymentMethodsEngine,
    protected val currencyHelper: ICurrencyHelper
) {

    /**
     * Recomputed on every read from the applied gateway's amount, formatted in the user's selected
     * currency.
     */
    protected val totalPrice: String
        get() = currencyHelper.formatInSelected(
            paymentMethodsEngine
                .paymentMethods
                .appliedGateway
                .applied
        )
}
