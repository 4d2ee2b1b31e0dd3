/*
 * Formats calendar prices as short compact strings, optionally wrapped in the selected currency's
 * template. Each price is first rendered in US compact notation with at most 3 significant digits.
 * The K and M suffixes are then lowercased, and "." is swapped for the default locale's decimal
 * separator. For currency output, zero is formatted in the selected currency, and each "0" in that
 * result is replaced by the compact amount.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.text.CompactDecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import com.draviria.android.feature.currency.api.ICurrencyHelper
import java.math.RoundingMode
import java.util.Locale

internal class CalendarPriceFormatter(
    private val currencyHelper: ICurrencyHelper,
) {

    /**
     * Formats the price in compact form with at most 3 significant digits,
     * optionally placed into the selected currency template.
     */
    fun format(price: Float, priceWithCurrency: Boolean): String {
        val priceWithoutCurrency = priceWithoutCurrency(price)
        return if (priceWithCurrency) {
            replaceAmount(currencyHelper.getTemplate(), priceWithoutCurrency)
        } else {
            priceWithoutCurrency
        }
    }

    private fun priceWithoutCurrency(price: Float): String {
        // For example, 1234f becomes "1.23K", then "1.23k", then "1,23k" in a locale whose
        // separator is a comma.
        return modifyDecimalSeparator(modifyMillionsSuffix(modifyThousandSuffix(toSignificantDigits(price))))
    }

    private fun ICurrencyHelper.getTemplate(): String = formatInProvided(0.0, selectedCurrencyCode, 0, RoundingMode.DOWN)

    /**
     * replace substitutes every "0" in the template, not only the first.
     */
    private fun replaceAmount(template: String, priceWithoutCurrency: String) = template.replace("0", priceWithoutCurrency)

    private fun toSignificantDigits(value: Float): String {
        // Both branches use Locale.US, so the later replacements can rely on "." and uppercase
        // K/M. API 30 and above use NumberFormatter; older versions use CompactDecimalFormat.
        return if (Build.VERSION.SDK_INT >= 30) {
            NumberFormatter
                .with()
                .notation(Notation.compactShort())
                .decimal(NumberFormatter.DecimalSeparatorDisplay.AUTO)
                .precision(Precision.maxSignificantDigits(3))
                .locale(Locale.US)
                .format(value)
                .toString()
        } else {
            CompactDecimalFormat.getInstance(Locale.US, CompactDecimalFormat.CompactStyle.SHORT).apply { maximumSignificantDigits = 3 }.format(value)
        }
    }

    private fun modifyThousandSuffix(value: String) = value.replace("K", "k")

    private fun modifyMillionsSuffix(value: String) = value.replace("M", "m")

    private fun modifyDecimalSeparator(value: String) = value.replace(".", getDecimalSeparator())

    /**
     * This reads the default locale's symbols on every call.
     */
    private fun getDecimalSeparator() = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
}
