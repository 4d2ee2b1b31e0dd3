package com.draviria.android.treasury.model.extension

import com.draviria.android.core.currency.Currency
import com.draviria.android.core.helper.CurrencyHelper
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.treasury.model.logic.Price

/**
 * Null entries count as zero, and an empty iterable yields Money.zero.
 */
fun Iterable<Money?>.sum(): Money = fold(Money.zero) { acc, money ->
    acc + (money ?: Money.zero)
}

infix fun CurrencyHelper.convertEuroToSelected(money: Money): Double = convertEuroToSelected(money.value)

infix fun CurrencyHelper.convertSelectedToEuro(money: Money): Double = convertSelectedToEuro(money.value)

infix fun CurrencyHelper.formatInSelected(money: Money): String = formatInSelected(money.value)

fun CurrencyHelper.formatInProvided(money: Money, currency: Currency): String =
    formatInProvided(money.value, currency)

/**
 * Formats the sum of all compound parts, not only the base.
 */
infix fun CurrencyHelper.formatInSelected(price: Price): String = formatInSelected(price.total)
