/*
 * Builds the bottom price bar text from the payment methods engine. The total comes from the
 * shared base-class getter. The original price is filled only when some discount is applied, so
 * the pre-discount amount appears struck through beside the total. Both getters read the engine
 * afresh on each access.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.treasury.model.extension.convertEuroToSelected

class BottomPriceVisualFactory(
    paymentMethodsEngine: PaymentMethodsEngine, currencyHelper: ICurrencyHelper
) : PriceVisualFactory<BottomPriceVisual>(paymentMethodsEngine, currencyHelper) {

    private val paymentMethods: PaymentMethods get() = paymentMethodsEngine.paymentMethods

    private val originalPrice: Spannable
        get() = if (paymentMethods.discounts.any { it.isApplied }) {
            // For a converted amount of 12.5 this yields " 12.50 ", and the spaces pad the strike
            // line on both sides.
            val registrationFeeAmount = " %.2f ".format(
                currencyHelper.convertEuroToSelected(paymentMethods.amountToPay)
            )
            SpannableString.valueOf(registrationFeeAmount).apply {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString.valueOf("")
        }

    fun from(): BottomPriceVisual {
        val totalPrice = totalPrice
        val originalPrice = originalPrice
        return BottomPriceVisual(originalPrice, totalPrice)
    }
}
