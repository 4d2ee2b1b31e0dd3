/*
 * Composable helpers that turn Money values or plain amounts into currency strings through the
 * ICurrencyHelper registered in Koin. Each helper is looked up once per composition with remember.
 * The formatIn variants fall back to a JDK NumberFormat when Koin is not started. The
 * selected-currency variants need Koin.
 */
package com.draviria.android.feature.currency.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.Money

import java.text.NumberFormat

import org.koin.core.context.GlobalContext

@Composable
fun Money.formatIn(currency: ICurrency): String {
    // getOrNull yields null when no Koin application is started, so the elvis below switches to
    // formatWithoutKoin.
    val helper = remember { GlobalContext.getOrNull()?.get<ICurrencyHelper>() }
    return helper?.formatInProvided(value, currency)
        ?: formatWithoutKoin(currency.code)
}

@Composable
fun Money.formatIn(currencyCode: String): String {
    val helper = remember { GlobalContext.getOrNull()?.get<ICurrencyHelper>() }
    return helper?.formatInProvided(value, currencyCode)
        ?: formatWithoutKoin(currencyCode)
}

/**
 * Takes the first available locale whose currency format uses the requested code. If none matches,
 * it uses the default locale's currency format, showing that locale's currency instead.
 */
private fun Money.formatWithoutKoin(currencyCode: String): String {
    val nf = NumberFormat.getAvailableLocales().asSequence()
        .map { NumberFormat.getCurrencyInstance(it) }
        .firstOrNull { it.currency?.currencyCode == currencyCode }
        ?: NumberFormat.getCurrencyInstance()
    return nf.format(value)
}

/**
 * An amount in euros, shown in the user's selected currency.
 */
@Composable
fun formatInSelectedCurrency(absolutePrice: Double): String {
    // GlobalContext.get() throws when Koin is not started, so unlike formatIn there is no fallback
    // here.
    val helper = remember { GlobalContext.get().get<ICurrencyHelper>() }
    return helper.formatInSelected(absolutePrice)
}

/**
 * value is treated as a euro amount and converted.
 */
@Composable
fun Money.formatInSelectedCurrency(): String = formatInSelectedCurrency(value)

/**
 * An amount already in the user's selected currency.
 */
@Composable
fun formatInSelectedCurrencyWithoutConversion(amount: Int): String {
    val helper = remember { GlobalContext.get().get<ICurrencyHelper>() }
    // The Int is widened to Double and paired with the selected code, so no conversion happens.
    return helper.formatInProvided(amount.toDouble(), helper.selectedCurrencyCode)
}
