/*
 * Describes a day's price: still loading, absent, or an amount with display text and a cheapness
 * range.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

sealed class TravelCalendarPrice(val value: String = "") {

    data object Loading : TravelCalendarPrice()

    data object Empty : TravelCalendarPrice()

    data class Price(val amount: Float, private val price: String, val range: Range) : TravelCalendarPrice(price)

    enum class Range { Cheap, Average, Expensive }
}
