/*
 * Adapts Money and Price to the currency helper and sums lists of nullable Money. Each helper
 * unwraps the amount as a Double, or a Price's total, and passes it to the ICurrencyHelper
 * overload that takes a Double.
 */
package com.draviria.android.treasury.model.extension

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.treasury.model.logic.Price

/**
 * Null entries count as zero, so an empty or all-null list gives Money.zero.
 */
fun Iterable<Money?>.sum(): Money = fold(Money.zero) { acc, money ->
    acc + (money ?: Money.zero)
}

infix fun ICurrencyHelper.convertEuroToSelected(money: Money): Double = convertEuroToSelected(money.value)

infix fun ICurrencyHelper.convertSelectedToEuro(money: Money): Double = convertSelectedToEuro(money.value)

infix fun ICurrencyHelper.formatInSelected(money: Money): String = formatInSelected(money.value)

fun ICurrencyHelper.formatInProvided(money: Money, currency: ICurrency): String =
    formatInProvided(money.value, currency)

/**
 * Formats only the summed total, so the breakdown and Price.currency play no part.
 */
infix fun ICurrencyHelper.formatInSelected(price: Price): String = formatInSelected(price.total)
