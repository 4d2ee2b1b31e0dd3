package com.draviria.android.feature.search.results.impl.extensions

import android.annotation.SuppressLint

import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import kotlin.math.abs
import com.draviria.android.feature.search.results.impl.network.model.response.Money as ResponseMoney

@SuppressLint("ExtensionFunctionOnNullableType")
fun ResponseMoney?.getAmount() = (this?.amount?.toDoubleOrNull()?.getAmount(this.currency?.code))
    ?: Money.Zero

/**
 * Unlike the other two, this yields null rather than Money.Zero when the field is missing or
 * unparsable.
 */
@SuppressLint("ExtensionFunctionOnNullableType")
fun ResponseMoney?.getPriceBeforeDiscount(): Money? = this?.priceBeforeDiscount
    ?.toDoubleOrNull()?.getAmount(currencyCode = this.currency?.code)

@SuppressLint("ExtensionFunctionOnNullableType")
fun ResponseMoney?.getRoundedAmount() =
    ((this?.roundedAmount?.toDoubleOrNull()?.getAmount(this.currency?.code)) ?: Money.Zero)

/**
 * A missing currency code gives Money.Zero even for a valid amount; the sign is dropped, so -12.5
 * becomes 12.5.
 */
private fun Double.getAmount(currencyCode: String?) =
    if (currencyCode == null) Money.Zero else Money(abs(this), CurrencyCode(currencyCode))
