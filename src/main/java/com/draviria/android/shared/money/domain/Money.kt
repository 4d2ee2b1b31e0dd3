package com.draviria.android.shared.money.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An amount in a currency. Amounts are compared by value only, so both sides should share one
 * currency.
 */
@Parcelize
data class Money(val value: Double, val currency: CurrencyCode) : Parcelable, Comparable<Money> {

    override fun compareTo(other: Money): Int = value.compareTo(other.value)

    operator fun div(divisor: Int): Money = Money(value / divisor, currency)

    companion object {
        val Zero: Money = fromEuro(0)

        fun fromEuro(value: Number): Money = Money(value.toDouble(), CurrencyCode("EUR"))

        fun fromUsd(value: Number): Money = Money(value.toDouble(), CurrencyCode("USD"))
    }
}
