package com.draviria.android.shared.money.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.draviria.android.shared.money.domain.Money
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats [Money] for the screen: [format] shows it in the user's selected currency,
 * [formatWithoutConversion] in its own.
 */
interface CurrencyFormatter {

    fun format(
        money: Money,
        rounded: Boolean = false,
        withGrouping: Boolean = false,
        signed: Boolean = false,
        withSymbol: Boolean = true,
        pronounceSymbol: Boolean = false,
    ): String

    fun formatWithoutConversion(money: Money, removeMarginalZeros: Boolean = false, withSpace: Boolean = false): String
}

/**
 * The formatter of the screens; AppTheme and PreviewTheme provide it.
 */
val LocalCurrencyFormatter = staticCompositionLocalOf<CurrencyFormatter> {
    error("No CurrencyFormatter provided")
}

@Composable
fun Money.format(
    rounded: Boolean = false,
    withGrouping: Boolean = false,
    signed: Boolean = false,
    withSymbol: Boolean = true,
    pronounceSymbol: Boolean = false,
): String = LocalCurrencyFormatter.current.format(this, rounded, withGrouping, signed, withSymbol, pronounceSymbol)

@Composable
fun Money.formatWithoutConversion(removeMarginalZeros: Boolean = false, withSpace: Boolean = false): String =
    LocalCurrencyFormatter.current.formatWithoutConversion(this, removeMarginalZeros, withSpace)

/**
 * The rules both formatters share. [value] is in the currency [currencyCode]; [precision] is its
 * number of fraction digits, or null for the code's default ([Currency.getDefaultFractionDigits]).
 * [rounded] drops the fraction (half up); [signed] puts "+" before a positive amount and a minus
 * sign before a negative one; [withSymbol] false leaves the symbol out; [pronounceSymbol] writes
 * the currency's name after the amount instead of its symbol, for screen readers;
 * [removeMarginalZeros] drops a fraction that is all zeros; [withSpace] keeps a (non-breaking)
 * space between the symbol and the amount.
 */
fun formatMoney(
    value: Double,
    currencyCode: String,
    locale: Locale,
    precision: Int? = null,
    rounded: Boolean = false,
    withGrouping: Boolean = true,
    signed: Boolean = false,
    withSymbol: Boolean = true,
    pronounceSymbol: Boolean = false,
    removeMarginalZeros: Boolean = false,
    withSpace: Boolean = false,
): String {
    val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
    val digits = when {
        rounded -> 0
        removeMarginalZeros && value % 1.0 == 0.0 -> 0
        else -> precision ?: currency?.defaultFractionDigits?.takeIf { it >= 0 } ?: 2
    }
    val numberFormat = (if (withSymbol && !pronounceSymbol) NumberFormat.getCurrencyInstance(locale) else NumberFormat.getNumberInstance(locale)).apply {
        if (currency != null) this.currency = currency
        minimumFractionDigits = digits
        maximumFractionDigits = digits
        roundingMode = if (rounded) RoundingMode.HALF_UP else RoundingMode.HALF_EVEN
        isGroupingUsed = withGrouping
    }
    if (withSymbol && !pronounceSymbol && currency == null && numberFormat is DecimalFormat) {
        // A code Java does not know is shown as it is.
        numberFormat.decimalFormatSymbols = numberFormat.decimalFormatSymbols.apply { currencySymbol = currencyCode }
    }
    var text = numberFormat.format(kotlin.math.abs(value))
    if (withSpace && withSymbol && !pronounceSymbol) {
        val symbol = (numberFormat as? DecimalFormat)?.decimalFormatSymbols?.currencySymbol
        if (symbol != null) {
            text = when {
                text.startsWith(symbol) && !text.removePrefix(symbol).first().isWhitespace() ->
                    symbol + "\u00A0" + text.removePrefix(symbol)
                text.endsWith(symbol) && !text.removeSuffix(symbol).last().isWhitespace() ->
                    text.removeSuffix(symbol) + "\u00A0" + symbol
                else -> text
            }
        }
    }
    if (withSymbol && pronounceSymbol) {
        text += " " + (currency?.getDisplayName(locale) ?: currencyCode)
    }
    val sign = when {
        value < 0 && text.any { it in '1'..'9' } -> "\u2212"
        signed && value > 0 -> "+"
        else -> ""
    }
    return sign + text
}

/**
 * For previews: shows amounts in their own currency, without conversion.
 */
class PreviewCurrencyFormatter(private val locale: Locale) : CurrencyFormatter {

    override fun format(
        money: Money,
        rounded: Boolean,
        withGrouping: Boolean,
        signed: Boolean,
        withSymbol: Boolean,
        pronounceSymbol: Boolean,
    ): String = formatMoney(
        money.value,
        money.currency.code,
        locale,
        rounded = rounded,
        withGrouping = withGrouping,
        signed = signed,
        withSymbol = withSymbol,
        pronounceSymbol = pronounceSymbol,
    )

    override fun formatWithoutConversion(money: Money, removeMarginalZeros: Boolean, withSpace: Boolean): String =
        formatMoney(money.value, money.currency.code, locale, removeMarginalZeros = removeMarginalZeros, withSpace = withSpace)
}
