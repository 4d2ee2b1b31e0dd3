/*
 * Converts an Apollo response for the return itinerary price calendar into DownloadedPrices.
 * Transport errors, null data and the app-error variant each become an Error, and only the
 * app-error case carries a code. Any other calendar is turned into a Success holding a
 * date-to-price map and a price legend. ApolloCalendarPricesResponseFactory parses the dates and
 * builds each cell price, while CalendarPriceFormatter formats the legend thresholds. The class
 * keeps no state between calls.
 */
package com.draviria.android.feature.search.calendar.impl.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices
import com.draviria.android.feature.search.calendar.impl.extension.toPriceLegendItem
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.Calendar
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery.Data.ItineraryPricesCalendarReturnItineraryPricesCalendar.PriceRatingLegend
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery.Data.ReturnItineraryPricesCalendar.Companion.asAppError
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery.Data.ReturnItineraryPricesCalendar.Companion.asItineraryPricesCalendar
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import org.joda.time.LocalDate

internal class ApolloReturnItineraryCalendarPricesResponseFactory(
    private val calendarPriceFormatter: CalendarPriceFormatter,
    private val responseFactory: ApolloCalendarPricesResponseFactory,
) {

    /**
     * The checks run in a fixed order: GraphQL errors first, then null data, then the app-error
     * variant. A response with errors is reported as a plain Error even when it also carries data.
     */
    fun createResponse(
        response: ApolloResponse<ReturnItineraryPricesCalendarWrapperQuery.Data>,
        priceWithCurrency: Boolean,
    ): DownloadedPrices = if (response.hasErrors()) {
        DownloadedPrices.Error()
    } else {
        if (response.data == null) {
            DownloadedPrices.Error()
        } else if (response.data?.returnItineraryPricesCalendar is ReturnItineraryPricesCalendarWrapperQuery.Data.AppErrorReturnItineraryPricesCalendar) {
            // If asAppError or its code yields null, errorCode is null and Error(null) is
            // returned.
            val errorCode = response.data
                ?.returnItineraryPricesCalendar
                ?.asAppError()
                ?.code
                ?.toString()
            DownloadedPrices.Error(errorCode)
        } else {
            createResponse(response.data, priceWithCurrency)
        }
    }

    private fun createResponse(
        data: ReturnItineraryPricesCalendarWrapperQuery.Data?,
        priceWithCurrency: Boolean,
    ): DownloadedPrices {
        // A null calendar field becomes an Error, not an empty Success.
        val returnItineraryPricesCalendar = data?.returnItineraryPricesCalendar ?: return DownloadedPrices.Error()
        // A calendar of another type gives an empty result instead of an error
        val calendar = returnItineraryPricesCalendar.asItineraryPricesCalendar()
        // A missing list gives an empty price map. A missing legend gives PriceLegend.Empty.
        return DownloadedPrices.Success(createPrices(calendar?.calendar ?: emptyList(), priceWithCurrency), createLegend(calendar?.priceRatingLegend))
    }

    /**
     * An item is dropped if it is null, if its date does not parse, or if it has no usable price.
     * Two items with the same date both reach put, so the later one in the list replaces the
     * earlier. An empty input gives an empty map.
     */
    private fun createPrices(calendarItems: List<Calendar?>, priceWithCurrency: Boolean): Map<LocalDate, TravelCalendarPrice> {
        return buildMap {
            calendarItems
                .filterNotNull()
                .mapNotNull { data -> createLocalDate(data)?.let { data to it } }
                .mapNotNull { (data, date) -> createCellPrice(data, priceWithCurrency)?.let { date to it } }
                .forEach { (date, price) -> put(date, price) }
        }
    }

    private fun createLocalDate(calendarItem: Calendar): LocalDate? = responseFactory.getLocalDate(calendarItem.date)

    private fun createCellPrice(calendarItem: Calendar, priceWithCurrency: Boolean): TravelCalendarPrice? {
        val rating = calendarItem.ratedPrice?.rating
        // The amount is a string parsed to Float, so "12.5" becomes 12.5f. A non-numeric amount
        // becomes null, and the cell is skipped.
        val price = calendarItem.ratedPrice?.price?.amount?.toFloatOrNull()
        return if (rating != null && price != null) {
            responseFactory.getPrice(rating, price, priceWithCurrency)
        } else {
            null
        }
    }

    private fun createLegend(priceRatingLegend: PriceRatingLegend?): PriceLegend {
        return if (priceRatingLegend == null) {
            PriceLegend.Empty
        } else {
            // A missing or unparseable threshold falls back to 0f rather than dropping the legend.
            // For example, a null averageThreshold is formatted as 0f.
            val cheap = priceRatingLegend.cheapThreshold?.amount?.toFloatOrNull() ?: 0f
            val average = priceRatingLegend.averageThreshold?.amount?.toFloatOrNull() ?: 0f
            val expensive = priceRatingLegend.expensiveThreshold?.amount?.toFloatOrNull() ?: 0f
            PriceLegend.Loaded(cheap.toPriceLegendItem(calendarPriceFormatter), average.toPriceLegendItem(calendarPriceFormatter), expensive.toPriceLegendItem(calendarPriceFormatter))
        }
    }
}
