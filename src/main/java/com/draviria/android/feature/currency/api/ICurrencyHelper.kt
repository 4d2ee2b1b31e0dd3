package com.draviria.android.feature.currency.api

/**
 * The currency the user picked for showing prices.
 */
interface ICurrencyHelper {
    val selectedCurrency: ICurrency

    /** ISO 4217 code of [selectedCurrency], upper case. */
    val selectedCurrencyCode: String
}
