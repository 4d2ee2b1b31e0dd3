/*
 * Builds the card currency warning. It is visible only when a currency validation exists and is
 * invalid. The text is always built from the selected currency code and the provider's required
 * currencies.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.model.logic.PaymentConfig
import com.skypicker.main.R

class CardCurrencyWarningVisualFactory(private val currencyHelper: ICurrencyHelper,
                                       private val resources: ResourcesHelper) {
    fun from(
            cardProvider: PaymentConfig.Card.Provider?,
            currencyValidation: FieldValidation?,
            onOpenSettingsClick: () -> Unit
    ): CardCurrencyWarningVisual {
        // A null validation hides the warning.
        val warningVisible = (currencyValidation != null && !currencyValidation.isValid)
        return CardCurrencyWarningVisual(
                isVisible = warningVisible,
                warningText = resources.getString(
                        R.string.mobile_booking_payment_credit_card_supported_card_currency_info,
                        currencyHelper.selectedCurrency.code,
                        cardProvider?.constrains?.requiredCurrencies?.joinToString { it.code }),
                onOpenSettingsClick = onOpenSettingsClick)
    }
}
