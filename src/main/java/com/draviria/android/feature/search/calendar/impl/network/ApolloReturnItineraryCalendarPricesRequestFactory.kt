/*
 * Builds the return-trip calendar price query from the travel parameters and the calendar section
 * being shown. create rejects sectors whose departure or return interval is 90 or more. It then
 * takes the visible date window and one constraint on the dates or nights from getArguments, and
 * returns null if either is missing. ApolloRequestFactory supplies the place, passenger and cabin
 * inputs, and the filter and options factories add the rest of the query.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.graphql.umbrella.network.type.DateRangeInput
import com.draviria.android.feature.graphql.umbrella.network.type.RangeInput
import com.draviria.android.feature.graphql.umbrella.network.type.SearchReturnPricesCalendarInput
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.shared.utils.extension.toLocalDate

class ApolloReturnItineraryCalendarPricesRequestFactory(
    private val filterFactory: ApolloFilterRequestFactory,
    private val optionsFactory: ApolloOptionsRequestFactory,
    private val requestFactory: ApolloRequestFactory,
    private val visibleDatesIntervalFactory: VisibleDatesIntervalFactory
) {

    fun create(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
        partnerId: String
    ): ReturnItineraryPricesCalendarWrapperQuery? {
        // An interval of 90 or more on either leg means no query is built.
        if (isInvalidInputForRequest(sector)) {
            return null
        }

        val arguments = getArguments(sector, sectionType) ?: return null

        // visibleDates is passed unwrapped; the other fields are wrapped so that nulls become
        // absent.
        val searchPricesInput = SearchReturnPricesCalendarInput(
            Optional.presentIfNotNull(requestFactory.createIdsAndSlugs(sector.departure)),
            Optional.presentIfNotNull(requestFactory.createIdsAndSlugs(sector.destination)),
            Optional.presentIfNotNull(arguments.departureDates),
            Optional.presentIfNotNull(arguments.returnDates),
            arguments.visibleDates,
            Optional.presentIfNotNull(arguments.nightCounts),
            Optional.presentIfNotNull(requestFactory.createPassengers(travelParams)),
            Optional.presentIfNotNull(requestFactory.createCabinClass(travelParams))
        )
        return ReturnItineraryPricesCalendarWrapperQuery(
            searchPricesInput,
            filterFactory.create(travelParams),
            optionsFactory.create(partnerId)
        )
    }

    private fun getArguments(sector: TravelParamsSector, sectionType: CalendarSectionType): Arguments? {
        // At most one constraint is set, in priority order: return nights win in both sections. In
        // the departure section, return dates come before departure dates, and in the return
        // section, departure dates come before return dates. If none applies, or there is no
        // visible window, null is returned.
        val visibleDates = getVisibleDatesInput(sector, sectionType) ?: return null
        var nightCount: RangeInput? = null
        var returnDates: DateRangeInput? = null
        var departureDates: DateRangeInput? = null

        if (sector.returnNights != null) {
            nightCount = getNightsCountInput(dates = sector.returnNights)
        } else if (sectionType == CalendarSectionType.DEPARTURE && sector.returnDates != null) {
            returnDates = getDatesInput(dates = sector.returnDates)
        } else if (sectionType == CalendarSectionType.DEPARTURE && sector.departureDates != null) {
            departureDates = getDatesInput(dates = sector.departureDates)
        } else if (sectionType == CalendarSectionType.RETURN && sector.departureDates != null) {
            departureDates = getDatesInput(dates = sector.departureDates)
        } else if (sectionType == CalendarSectionType.RETURN && sector.returnDates != null) {
            returnDates = getDatesInput(dates = sector.returnDates)
        }

        return if (nightCount != null || returnDates != null || departureDates != null) {
            Arguments(visibleDates, nightCount, returnDates, departureDates)
        } else {
            null
        }
    }

    private fun isInvalidInputForRequest(sector: TravelParamsSector): Boolean {
        val returnStatus = sector.returnStatus
        val departureStatus = sector.departureStatus

        // Elvis binds tighter than >=, so a null return status counts as 0 and on its own never
        // makes the input invalid.
        return departureStatus.interval >= 90 || returnStatus?.interval ?: 0 >= 90
    }

    private fun getVisibleDatesInput(sector: TravelParamsSector, sectionType: CalendarSectionType): DateRangeInput? {
        val interval = visibleDatesIntervalFactory.getInterval(sector, sectionType) ?: return null
        val start = interval.start.toLocalDate()
        val end = interval.end.toLocalDate()

        // The start gets T00:00:00 and the end T23:59:59 appended to its string form, so both end
        // days are fully covered; getDatesInput builds its ranges the same way.
        return DateRangeInput(
            Optional.presentIfNotNull(
                value = "$start" + "T00:00:00"
            ),
            Optional.presentIfNotNull(
                value = "$end" + "T23:59:59"
            )
        )
    }

    /**
     * The pair's first and second values become the two bounds in that order; a null pair gives
     * null.
     */
    private fun getNightsCountInput(dates: Pair<Int, Int>?): RangeInput? =
        dates?.let {
            RangeInput(
                Optional.presentIfNotNull(
                    value = dates.first
                ),
                Optional.presentIfNotNull(
                    value = dates.second
                )
            )
        }

    private fun getDatesInput(dates: DateRange?): DateRangeInput? =
        dates?.let {
            val first = dates.firstDate.toLocalDate()
            val last = dates.lastDate.toLocalDate()

            DateRangeInput(
                Optional.presentIfNotNull(
                    value = "$first" + "T00:00:00"
                ),
                Optional.presentIfNotNull(
                    value = "$last" + "T23:59:59"
                )
            )
        }

    /**
     * Holds the visible window plus the single constraint that getArguments chose; the other two
     * stay null.
     */
    data class Arguments(
        val visibleDates: DateRangeInput,
        var nightCounts: RangeInput?,
        var returnDates: DateRangeInput?,
        var departureDates: DateRangeInput?
    )
}
