/*
 * Converts an Apollo itinerary price-calendar response into DownloadedPrices. The result is either
 * an Error, which can carry the server's app error code, or a Success holding a date-to-price map
 * and a price legend. The public createResponse screens out GraphQL errors, missing data and
 * app-error results. The private overload then casts the calendar and builds the prices and
 * legend. Per-day dates and prices are delegated to ApolloCalendarPricesResponseFactory, while
 * legend thresholds go through CalendarPriceFormatter directly.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices
import com.draviria.android.feature.search.calendar.impl.extension.toPriceLegendItem
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ItineraryPricesCalendarWrapperQuery
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendar.Companion.asAppError
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendar.Companion.asItineraryPricesCalendar
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import org.joda.time.LocalDate

internal class ApolloItineraryCalendarPricesResponseFactory(
    private val calendarPriceFormatter: CalendarPriceFormatter,
    private val responseFactory: ApolloCalendarPricesResponseFactory
) {

    /**
     * Order matters: GraphQL errors win even when partial data is present, and only an AppError
     * result passes its code on; the other failures yield Error with no code.
     */
    fun createResponse(
        response: ApolloResponse<ItineraryPricesCalendarWrapperQuery.Data>,
        priceWithCurrency: Boolean
    ): DownloadedPrices = when {
        response.hasErrors() -> DownloadedPrices.Error()
        response.data == null -> DownloadedPrices.Error()
        response.data?.itineraryPricesCalendar is ItineraryPricesCalendarWrapperQuery.Data.AppErrorItineraryPricesCalendar -> DownloadedPrices.Error(response.data?.itineraryPricesCalendar?.asAppError()?.code)
        else -> createResponse(response.data, priceWithCurrency)
    }

    private fun createResponse(
        data: ItineraryPricesCalendarWrapperQuery.Data?,
        priceWithCurrency: Boolean
    ): DownloadedPrices {
        val itineraryPricesCalendar = data?.itineraryPricesCalendar
        val itineraryCalendar = itineraryPricesCalendar?.asItineraryPricesCalendar()

        return when {
            // Success needs only the raw result to be non-null; if the cast gives null, prices
            // fall back to an empty map and the legend to Empty.
            itineraryPricesCalendar != null -> DownloadedPrices.Success(
                prices = createPrices(itineraryCalendar?.calendar.orEmpty(), priceWithCurrency),
                legend = createLegend(itineraryCalendar?.priceRatingLegend)
            )
            else -> DownloadedPrices.Error()
        }
    }

    /**
     * Null items, items with unparseable dates and items lacking a rating or a numeric amount are
     * dropped; if two items share a date, toMap keeps the later one.
     */
    private fun createPrices(
        calendarItems: List<ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar?>,
        priceWithCurrency: Boolean
    ): Map<LocalDate, TravelCalendarPrice> = calendarItems.filterNotNull().mapNotNull { calendarItem ->
        createLocalDate(calendarItem)?.let { localDate ->
            createCellPrice(calendarItem, priceWithCurrency)?.let { cellPrice ->
                localDate to cellPrice
            }
        }
    }.toMap()

    private fun createLegend(
        priceRatingLegend: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.PriceRatingLegend?
    ): PriceLegend = when {
        priceRatingLegend != null -> {
            // A missing or non-numeric threshold is passed on as 0f rather than hiding the whole
            // legend.
            val cheapThreshold = priceRatingLegend.cheapThreshold?.amount?.toFloatOrNull() ?: 0f
            val averageThreshold = priceRatingLegend.averageThreshold?.amount?.toFloatOrNull() ?: 0f
            val expensiveThreshold = priceRatingLegend.expensiveThreshold?.amount?.toFloatOrNull() ?: 0f

            PriceLegend.Loaded(
                cheap = cheapThreshold.toPriceLegendItem(calendarPriceFormatter),
                average = averageThreshold.toPriceLegendItem(calendarPriceFormatter),
                expensive = expensiveThreshold.toPriceLegendItem(calendarPriceFormatter)
            )
        }
        else -> PriceLegend.Empty
    }

    private fun createLocalDate(
        calendarItem: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar
    ): LocalDate? = responseFactory.getLocalDate(calendarItem.date)

    private fun createCellPrice(
        calendarItem: ItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarItineraryPricesCalendar.Calendar,
        priceWithCurrency: Boolean
    ): TravelCalendarPrice? = calendarItem.ratedPrice?.let { ratedPrice ->
        val rating = ratedPrice.rating
        // The amount arrives as text: "12.5" gives 12.5f, while "abc" or a missing price drops the
        // cell.
        val price = ratedPrice.price?.amount?.toFloatOrNull()
        if (rating != null && price != null) responseFactory.getPrice(rating, price, priceWithCurrency) else null
    }
}
