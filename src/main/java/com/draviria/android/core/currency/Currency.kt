/*
 * Holds a currency's display data and its rate against the euro, and builds a NumberFormat for
 * showing amounts. With a rate of 0.5, fromEuro(10.0) gives 20.0 and toEuro(20.0) gives 10.0.
 * numberFormat is created on first access using the currency's precision and HALF_EVEN rounding,
 * and its delegate is excluded from Java serialization.
 */
package com.draviria.android.core.currency

import android.os.Build
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency as JavaCurrency

/**
 * Represents a currency with optional instrumental properties to help perform output formatting.
 */
data class Currency(
        val code: String,
        val name: String = code,
        val precision: Int = 2,
        private val rate: Double = 1.0,
        private val symbol: String? = code,
        val enabled: Boolean = true,
        private val affiliateIds: List<String> = emptyList()
) {
    /**
     * Computed once at construction from rate, so callers can check it before using fromEuro,
     * which divides by rate.
     */
    val hasRate: Boolean = rate != 0.0

    @delegate:Transient
    val numberFormat: NumberFormat by lazy { getCustomNumberFormat(precision, RoundingMode.HALF_EVEN) }

    /**
     * A symbol "€" with code "EUR" gives "€ · EUR". Because symbol defaults to code, "USD" gives
     * "USD · USD", and a null symbol leaves only the code.
     */
    val subtitle: String get() = listOfNotNull(symbol, code).joinToString(" · ")

    fun fromEuro(amount: Double) = amount / rate

    fun toEuro(amount: Double) = amount * rate


    fun getCustomNumberFormat(precision: Int, roundingMode: RoundingMode): NumberFormat {

        // BYN needs a hand-made formatter on API levels below 24
        if (code == "BYN" && Build.VERSION.SDK_INT < 24) {
            return getFallbackNumberFormatter(precision)
        }

        // Separators and symbol placement follow the device's default locale.
        // JavaCurrency.getInstance throws for codes that are not ISO 4217.
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = JavaCurrency.getInstance(code)
        formatter.minimumFractionDigits = precision
        formatter.maximumFractionDigits = precision
        formatter.roundingMode = roundingMode
        return formatter
    }

    private fun getFallbackNumberFormatter(precision: Int): NumberFormat {
        // Shows the code itself as the symbol and sets only the maximum number of fraction digits.
        val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
        formatter.maximumFractionDigits = precision
        val symbols = formatter.decimalFormatSymbols
        symbols.currencySymbol = code
        formatter.decimalFormatSymbols = symbols
        return formatter
    }
}
