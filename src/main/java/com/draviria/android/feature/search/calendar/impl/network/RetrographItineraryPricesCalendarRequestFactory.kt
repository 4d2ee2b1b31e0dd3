/*
 * Builds the GraphQL QUERY request for the itinerary prices calendar of a single travel sector.
 * create fills the query arguments from the injected input factories: route ids, a date window,
 * passengers, cabin class, filters and options. It then hands those arguments to a RequestBuilder,
 * which selects the fields of the response type. The date window is read from the injected clock
 * on every call, so it moves with the current day, and a fixed Clock gives a fixed window.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarArguments
import com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarResponse
import com.draviria.android.feature.search.calendar.impl.network.model.SearchPricesCalendarInput
import com.draviria.android.feature.search.results.api.network.ICabinClassInputFactory
import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.IPassengersInputFactory
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * The class holds no mutable state of its own, so one instance can serve repeated create calls,
 * each reading the clock afresh.
 */
class RetrographItineraryPricesCalendarRequestFactory(
    private val clock: Clock,
    private val cabinClassInputFactory: ICabinClassInputFactory,
    private val commonInputFactory: ICommonInputFactory,
    private val itinerariesFilterInputFactory: IItinerariesFilterInputFactory,
    private val itinerariesOptionsInputFactory: IItinerariesOptionsInputFactory,
    private val passengersInputFactory: IPassengersInputFactory,
) {

    /**
     * Only departure and destination come from the sector, while passengers, cabin class and
     * filters are read from the whole TravelParams, and partnerId is passed into the options
     * unchanged.
     */
    fun create(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        partnerId: String,
    ): Request {
        // The options are fixed to cheapest-first sorting with the INCREASED price-difference
        // merge rule, so no caller can change ordering or merging per request.
        val input = ItineraryPricesCalendarArguments.ItineraryPricesCalendar(
            search = SearchPricesCalendarInput(
                source = commonInputFactory.createIdsAndSlugs(sector.departure),
                destination = commonInputFactory.createIdsAndSlugs(sector.destination),
                dates = getDateRangeInput(),
                passengers = passengersInputFactory.create(travelParams),
                cabinClass = cabinClassInputFactory.create(travelParams),
            ),
            filter = itinerariesFilterInputFactory.create(travelParams),
            options = itinerariesOptionsInputFactory.create(
                sortBy = SortType.CHEAPEST,
                mergePriceDiffRule = IItinerariesOptionsInputFactory.MergePriceDiffRule.INCREASED,
                partnerId = partnerId,
            ),
        )

        // fieldsOf derives the requested fields from ItineraryPricesCalendarResponse and attaches
        // the arguments, and the chain closes with finish and then build to yield the Request.
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(ItineraryPricesCalendarResponse::class, ItineraryPricesCalendarArguments(input))
            .finish()
            .build()
    }

    /**
     * The window runs from today in the device's default zone to nine months later; kotlinx plus
     * clamps to the month end, so a today of 31 May ends on 28 or 29 February, and a null from
     * createDateRange is passed through as is.
     */
    private fun getDateRangeInput(): ICommonInputFactory.IDateRangeInput? {
        val today = clock.todayIn(TimeZone.currentSystemDefault())
        val nineMonthsLater = today.plus(DatePeriod(months = 9))
        return commonInputFactory.createDateRange(today, nineMonthsLater)
    }
}
