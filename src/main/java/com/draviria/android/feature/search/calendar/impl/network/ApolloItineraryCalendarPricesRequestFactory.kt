/*
 * Builds the GraphQL query for the price calendar of one travel sector. Source, destination,
 * passengers and cabin class come from ApolloRequestFactory. Filters come from
 * ApolloFilterRequestFactory, built from the whole TravelParams, and options come from
 * ApolloOptionsRequestFactory using the partner id. The search dates are not taken from the params
 * but always span from today to nine months ahead.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.graphql.umbrella.network.type.DateRangeInput
import com.draviria.android.feature.graphql.umbrella.network.type.SearchPricesCalendarInput
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ItineraryPricesCalendarWrapperQuery
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import org.joda.time.LocalDateTime

class ApolloItineraryCalendarPricesRequestFactory(
    private val filerFactory: ApolloFilterRequestFactory,
    private val optionsFactory: ApolloOptionsRequestFactory,
    private val requestFactory: ApolloRequestFactory
) {

    private companion object

    /**
     * Only the given sector's departure and destination are searched, while passengers, cabin
     * class and filters come from the full travelParams.
     */
    fun create(travelParams: TravelParams, sector: TravelParamsSector, partnerId: String):
        ItineraryPricesCalendarWrapperQuery {
        val input = SearchPricesCalendarInput(
            source = Optional.presentIfNotNull(requestFactory.createIdsAndSlugs(sector.departure)),
            destination = Optional.presentIfNotNull(requestFactory.createIdsAndSlugs(sector.destination)),
            dates = Optional.presentIfNotNull(getDateRangeInput()),
            passengers = Optional.presentIfNotNull(requestFactory.createPassengers(travelParams)),
            cabinClass = Optional.presentIfNotNull(requestFactory.createCabinClass(travelParams))
        )
        return ItineraryPricesCalendarWrapperQuery(
            search = input,
            filter = filerFactory.create(travelParams),
            options = optionsFactory.create(partnerId)
        )
    }

    private fun getDateRangeInput(): DateRangeInput {
        // Joda's now() reads the clock in the device's default time zone.
        val start: LocalDateTime = LocalDateTime.now()
        // Joda clamps to the month's last valid day, so a start on the 31st can end on the 30th.
        val end: LocalDateTime = start.plusMonths(9)
        return createDateRange(start, end)
    }

    /**
     * Time of day is dropped so every request on the same day sends the same strings. toString
     * gives the ISO yyyy-MM-dd date; the start is padded to midnight and the end to 23:59:59, so
     * both edge days are covered in full.
     */
    private fun createDateRange(start: LocalDateTime, end: LocalDateTime): DateRangeInput {
        val stableStart = start.toLocalDate().toString()
        val stableEnd = end.toLocalDate().toString()
        return DateRangeInput(
            start = Optional.presentIfNotNull("${stableStart}T00:00:00"),
            end = Optional.presentIfNotNull("${stableEnd}T23:59:59")
        )
    }
}
