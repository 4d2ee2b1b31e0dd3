/*
 * Turns raw calendar fields from the GraphQL response into calendar UI values: a date value
 * becomes a LocalDate, and an amount with its rating becomes a formatted
 * TravelCalendarPrice.Price.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import com.draviria.android.feature.graphql.umbrella.network.type.PriceRating
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

internal class ApolloCalendarPricesResponseFactory(
    private val calendarPriceFormatter: CalendarPriceFormatter
) {

    /**
     * Takes Any? because the date field arrives untyped; a non-String or unparseable date-time
     * string yields null instead of throwing, so callers can drop that cell.
     */
    fun getLocalDate(date: Any?): LocalDate? {
        return if (date is String) {
            try {
                LocalDateTime.parse(date).toLocalDate()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun getPrice(rating: PriceRating, amount: Float, priceWithCurrency: Boolean): TravelCalendarPrice.Price =
        TravelCalendarPrice.Price(amount, calendarPriceFormatter.format(amount, priceWithCurrency), toTravelCalendarPriceRange(rating))

    /**
     * UNKNOWN__ is Apollo's fallback for enum values the client does not know; such ratings are
     * shown as Expensive.
     */
    private fun toTravelCalendarPriceRange(rating: PriceRating): TravelCalendarPrice.Range = when (rating) {
        PriceRating.CHEAP -> TravelCalendarPrice.Range.Cheap
        PriceRating.AVERAGE -> TravelCalendarPrice.Range.Average
        PriceRating.EXPENSIVE -> TravelCalendarPrice.Range.Expensive
        PriceRating.UNKNOWN__ -> TravelCalendarPrice.Range.Expensive
    }
}
