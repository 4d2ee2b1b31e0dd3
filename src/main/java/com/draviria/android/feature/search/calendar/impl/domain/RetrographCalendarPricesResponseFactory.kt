/*
 * Converts a successful itinerary price calendar payload into DownloadedPrices.Success, made of a
 * date-to-price map and a price legend. Both parts are built independently from the same payload.
 * Prices go through date parsing by the clock, amount parsing, formatting by
 * calendarPriceFormatter and rating mapping. Legend thresholds go through the same formatter.
 * Items without a usable date or price are dropped rather than failing the whole result.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import com.draviria.android.feature.search.base.utils.Clock
import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices
import com.draviria.android.feature.search.calendar.impl.extension.toPriceLegendItem
import com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult
import com.draviria.android.feature.search.calendar.impl.network.model.PriceCalendarItem
import com.draviria.android.feature.search.calendar.impl.network.model.PriceRatingLegend
import com.draviria.android.feature.search.calendar.impl.network.model.RatedPrice.PriceRating
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import org.joda.time.LocalDate

internal class RetrographCalendarPricesResponseFactory(
    private val calendarPriceFormatter: CalendarPriceFormatter,
    private val clock: Clock
) {

    fun createDownloadedPrices(
        itineraryPricesCalendar: ItineraryPricesCalendarResult.ItineraryPricesCalendar,
        priceWithCurrency: Boolean
    ): DownloadedPrices = DownloadedPrices.Success(
        prices = createPrices(itineraryPricesCalendar.calendar, priceWithCurrency),
        legend = createLegend(itineraryPricesCalendar.priceRatingLegend)
    )

    /**
     * A null calendar yields an empty map. associate keeps the last pair for a key, so if two
     * items fall on one day priced 100 then 120, that day shows 120.
     */
    private fun createPrices(
        calendar: List<PriceCalendarItem>?,
        priceWithCurrency: Boolean
    ) = calendar
        ?.mapNotNull { calendarItem ->
            val date = createLocalDate(calendarItem)
            if (date != null) {
                val price = createCellPrice(calendarItem, priceWithCurrency)
                if (price != null) {
                    return@mapNotNull date to price
                }
            }
            return@mapNotNull null
        }
        ?.associate { it.first to it.second }
        ?: mapOf()

    /**
     * The server date is parsed by the clock and then stripped of its time, so items at different
     * times of one day share a key.
     */
    private fun createLocalDate(calendarItem: PriceCalendarItem): LocalDate? {
        return calendarItem
            .date
            ?.let { serverDate ->
                clock.parseLocalDateTime(serverDate)
            }
            ?.toLocalDate()
    }

    private fun createCellPrice(
        calendarItem: PriceCalendarItem,
        priceWithCurrency: Boolean
    ): TravelCalendarPrice? {
        return calendarItem.ratedPrice?.let { ratedPrice ->
            val price = ratedPrice.price?.amount?.toFloatOrNull() ?: return null
            TravelCalendarPrice.Price(
                amount = price,
                price = calendarPriceFormatter.format(price, priceWithCurrency),
                range = ratedPrice.rating.toPriceRange()
            )
        }
    }

    /**
     * Exhaustive over the three ratings, so a new PriceRating constant stops compilation until it
     * is mapped here.
     */
    private fun PriceRating.toPriceRange() = when (this) {
        PriceRating.CHEAP -> TravelCalendarPrice.Range.Cheap
        PriceRating.AVERAGE -> TravelCalendarPrice.Range.Average
        PriceRating.EXPENSIVE -> TravelCalendarPrice.Range.Expensive
    }

    private fun createLegend(priceRatingLegend: PriceRatingLegend?): PriceLegend {
        if (priceRatingLegend == null) {
            return PriceLegend.Empty
        }
        // A missing or unparsable threshold becomes 0F instead of making the legend Empty. For
        // example, a legend with only a cheap threshold of "30" is still Loaded, with average and
        // expensive formatted from 0.
        val cheap = priceRatingLegend.cheapThreshold?.amount?.toFloatOrNull() ?: 0F
        val average = priceRatingLegend.averageThreshold?.amount?.toFloatOrNull() ?: 0F
        val expensive = priceRatingLegend.expensiveThreshold?.amount?.toFloatOrNull() ?: 0F
        return PriceLegend.Loaded(
            cheap = cheap.toPriceLegendItem(calendarPriceFormatter),
            average = average.toPriceLegendItem(calendarPriceFormatter),
            expensive = expensive.toPriceLegendItem(calendarPriceFormatter)
        )
    }
}
