/*
 * Fetches a year of one-way calendar prices for one sector and turns them into formatted cell
 * prices keyed by start-of-day millis, with the cheapest days of each month flagged. load runs on
 * the default dispatcher and does its work in order. It builds request arguments from the form,
 * awaits the travel engine's price stream, and converts the segments to a day-to-price map with
 * extractPrices. It then formats those prices and marks the cheapest ones by walking the calendar
 * matrix in getLowestPrices. Any exception thrown by the request or by the processing becomes an
 * error result through graphQLErrorFactory.
 */
package com.draviria.android.search.calendar.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.search.calendar.viewmodel.CellPrice
import com.draviria.android.search.calendar.widget.CalendarMatrix
import com.draviria.android.search.extension.mapNotNullPair
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.network.request.AggregationFlightsArguments
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.network.response.aggregationflights.CalendarPricesResponseSegment
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime

class TravelCalendarPriceEngine(
    private val dispatchers: Dispatchers,
    private val currencyHelper: ICurrencyHelper,
    private val travelEngine: TravelEngine,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val requestsFactory: TravelRequestsFactory
) : Engine() {

    /**
     * The arguments are built before the try block, so an exception from getRequestArguments is
     * not turned into an error result. It propagates to the caller instead.
     */
    suspend fun load(travelParams: TravelParams, sector: TravelParamsSector, calendarMatrix: CalendarMatrix): EitherResult<Map<Long, CellPrice>> =
        withContext(dispatchers.default) {
            val arguments = getRequestArguments(travelParams, sector)
            try {
                // Only the first emission of the stream is used. An empty response produces an
                // empty map rather than an error.
                val response = travelEngine.getCalendarPrices(arguments).awaitFirst()
                val lowestPrices = if (response.isEmpty)
                    emptyMap<Long, CellPrice>()
                else
                    getLowestPrices(extractPrices(response.data.toList()), calendarMatrix)
                EitherResult.success(lowestPrices)
            } catch (exception: Exception) {
                graphQLErrorFactory.createRetrofit(exception)
            }
        }

    /**
     * The request ignores the form's trip type, passenger counts and sort order. It always asks
     * one-way for one adult, over a single sector departing between tomorrow and twelve months
     * from now. Both bounds keep the current time of day.
     */
    private fun getRequestArguments(displayedState: TravelParams, sector: TravelParamsSector): AggregationFlightsArguments {
        val now = LocalDateTime.now()
        val startDate = now.plusDays(1).millis
        val endDate = now.plusMonths(12).millis
        val dateRange = DateRange(startDate, endDate)
        return requestsFactory.createAggregationFlightsRequestFromParams(
            displayedState.copy(
                searchType = SearchType.ONE_WAY,
                adultsCount = 1,
                childrenCount = 0,
                infantsCount = 0,
                sortType = SortType.RECOMMENDED,
                sectors = listOf(
                    sector.copy(departureStatus = TravelStatus(dateRange), returnStatus = null)
                )
            )
        )
    }

    /**
     * Each segment's departure time is converted from seconds to millis and truncated to the start
     * of that day, so the key matches a calendar cell timestamp. If two segments fall on the same
     * day, toMap keeps the later one's price.
     */
    fun extractPrices(
        responses: Collection<CalendarPricesResponseSegment>
    ): Map<Long, Double> {
        return responses
            .mapNotNullPair { day -> day to day.departureTimeUtc }
            .map { it.first.price.toDouble() to it.second.convertSecondsToMillis().toLocalDateTime().withTimeAtStartOfDay().millis }
            .map { it.second to it.first }
            .toMap()
    }

    /**
     * Flags every day sharing the lowest price within each month, so ties are all marked. For
     * example, a month priced 120, 90 and 90 gets both 90 days flagged. Cells with no price never
     * affect the minimum.
     */
    private fun getLowestPrices(pricesMap: Map<Long, Double>, calendar: CalendarMatrix): Map<Long, CellPrice> {
        var cheapestPrice = Double.MAX_VALUE
        val cheapestDates = ArrayList<Long>()

        // Every priced day gets a formatted entry, whether or not a calendar cell later visits it.
        // The sorted map is copied so the entries stay in ascending day order.
        val formattedPrices: MutableMap<Long, CellPrice> = pricesMap.mapValues {
            CellPrice(currencyHelper.formatInSelected(it.value))
        }.toSortedMap().toMutableMap()

        // Marks the cheapest days of each month, evaluated when the month's last cell is reached
        calendar.forEachCell(
            callback = { cell, _ ->
                val key = cell.timestamp
                val value = pricesMap[key]

                if (value != null) {
                    // A strictly lower price discards the days collected so far and starts a new
                    // list.
                    if (value < cheapestPrice) {
                        cheapestPrice = value
                        cheapestDates.clear()
                        cheapestDates.add(key)
                    } else if (value == cheapestPrice)
                        cheapestDates.add(key)
                }

                if (cell.isLastInMonth()) {
                    // Resetting at each month's last cell keeps one month's minimum from carrying
                    // into the next.
                    cheapestPrice = Double.MAX_VALUE
                    cheapestDates.forEach { formattedPrices[it]?.isCheapest = true }
                    cheapestDates.clear()
                }
            },
            dateFilter = { cell, _ -> cell.isInCurrentMonth() }
        )

        return formattedPrices
    }
}
