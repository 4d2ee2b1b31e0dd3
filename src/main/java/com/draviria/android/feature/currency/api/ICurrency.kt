package com.draviria.android.feature.currency.api

import java.text.NumberFormat

/**
 * A currency the app can show prices in.
 */
interface ICurrency {

    /**
     * ISO 4217 code, upper case.
     */
    val code: String

    val name: String

    val symbol: String?

    /**
     * Formats an amount in this currency.
     */
    val numberFormat: NumberFormat

    /**
     * The line under the name in a currency list.
     */
    fun getSubtitle(): String
}
