/*
 * Models a currency whose rate converts amounts against euro values: fromEuro divides by rate and
 * toEuro multiplies, so with rate 2.0 a euro value of 10 becomes 5 and back again. The display
 * NumberFormat is built lazily on first use and kept out of serialization.
 */
package com.draviria.android.feature.currency.impl.domain

import com.draviria.android.feature.currency.api.ICurrency
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency as JavaCurrency

internal data class Currency(
    override val code: String,
    override val name: String = code,
    val precision: Int = 2,
    val rate: Double = 1.0,
    override val symbol: String? = code,
    val enabled: Boolean = true,
    private val affiliateIds: List<String> = emptyList(),
) : ICurrency {

    /**
     * False only when rate is exactly 0.0, where fromEuro would divide by zero.
     */
    val hasRate: Boolean = rate != 0.0

    @delegate:Transient
    override val numberFormat: NumberFormat by lazy {
        getCustomNumberFormat(precision, RoundingMode.HALF_EVEN)
    }

    fun fromEuro(euro: Double): Double = (euro / rate)
    fun toEuro(amount: Double): Double = (amount * rate)

    fun getCustomNumberFormat(precision: Int, roundingMode: RoundingMode): NumberFormat {
        return NumberFormat.getCurrencyInstance().apply {
            currency = JavaCurrency.getInstance(code)
            minimumFractionDigits = precision
            maximumFractionDigits = precision
            this.roundingMode = roundingMode
        }
    }

    /**
     * A null symbol is dropped; with the defaults symbol equals code, giving "USD · USD".
     */
    override fun getSubtitle(): String = this.run { listOfNotNull(symbol, code) }.joinToString(" · ")
}
