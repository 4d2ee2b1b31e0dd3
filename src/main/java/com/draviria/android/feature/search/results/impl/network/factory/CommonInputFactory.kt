/*
 * Builds shared request fragments for itinerary search: place id lists from Departure and
 * Destination, whole-day date ranges and night ranges. Each nullable builder returns null when
 * there is nothing to send, such as a missing range, a default or unresolved place, or a radius
 * with no position.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.DateRangeInput
import com.draviria.android.feature.search.results.impl.network.model.request.IdsAndSlugsInput
import com.draviria.android.feature.search.results.impl.network.model.request.RangeInput
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination

import java.util.Locale

import kotlinx.datetime.LocalDate

class CommonInputFactory {
    fun createIdsAndSlugs(departure: Departure): IdsAndSlugsInput? = when (departure) {
        is Departure.Places -> IdsAndSlugsInput(ids = departure.places.map { it.id })
        is Departure.Radius -> departure
            .place
            .position
            ?.let {
                // A radius search is encoded as one id joining latitude, longitude and radius with
                // hyphens. Coordinates use three decimals under Locale.ROOT, so the decimal
                // separator is always a dot; for example 50.1, 14.42 and 250000 cm give
                // "50.100-14.420-2km".
                IdsAndSlugsInput(
                    listOf(
                        "${String.format(Locale.ROOT, "%.3f", it.latitude)}-${String.format(Locale.ROOT, "%.3f", it.longitude)}-${departure.toKilometers()}"
                    )
                )
            }
        is Departure.Default,
        is Departure.NotSet,
        is Departure.RequiresNormalization -> null
    }

    fun createIdsAndSlugs(destination: Destination): IdsAndSlugsInput? = when (destination) {
        is Destination.Places -> IdsAndSlugsInput(ids = destination.places.map { it.id })
        is Destination.Anywhere,
        is Destination.RequiresNormalization -> null
    }

    fun createDateRange(dateRange: DateRange?): DateRangeInput? {
        return if (dateRange == null) {
            null
        } else {
            createDateRange(dateRange.firstDateKotlin, dateRange.lastDateKotlin)
        }
    }

    fun createDateRange(start: LocalDate, end: LocalDate): DateRangeInput {
        // Appends times to the ISO dates so the range runs from the first second of start to the
        // last second of end, including both days.
        return DateRangeInput("${start}T00:00:00", "${end}T23:59:59")
    }

    fun createNightRange(nights: Pair<Int, Int>?): RangeInput? {
        return if (nights == null) {
            null
        } else {
            RangeInput(nights.first, nights.second)
        }
    }

    /**
     * Integer division truncates, so 250000 cm becomes "2km" and anything under 100000 becomes
     * "0km".
     */
    private fun Departure.Radius.toKilometers(): String = (radius.centimeters / 100_000).toString() + "km"

    private companion object
}
