/*
 * An ICurrency made from a code alone; its name, symbol and subtitle all default to that code.
 */
package com.draviria.android.feature.currency.api

import java.text.NumberFormat
import java.util.Currency

/**
 * A currency known only by its code, for previews.
 */
data class DummyCurrency(
    override val code: String,
    override val name: String = code,
    override val symbol: String? = code,
) : ICurrency {

    /**
     * Builds a new format on each read, and a code that Currency.getInstance does not know makes
     * it throw.
     */
    override val numberFormat: NumberFormat
        get() = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(code) }

    override fun getSubtitle(): String = code
}
