/*
 * Loads calendar prices from the umbrella GraphQL service on the default dispatcher and maps them
 * to cell prices keyed by millis. load asks the request factory for a request, calls the service,
 * and hands the response to createResult. createResult picks the error or success path. Each
 * calendar item then becomes a cell price through createTimestamp and createCellPrice. The
 * cheapest flag comes straight from the server's rating rather than being computed here.
 */
package com.draviria.android.search.calendar.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.search.calendar.viewmodel.CellPrice
import com.draviria.android.search.calendar.widget.CalendarMatrix
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.network.request.ItineraryPricesCalendarRequestFactory
import com.draviria.android.search.network.response.ItineraryPricesCalendarResponse
import com.draviria.android.search.network.response.PriceCalendarItem
import com.draviria.android.search.network.response.RatedPrice
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.utils.Clock
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext

class UmbrellaCalendarPriceEngine(
    private val dispatchers: Dispatchers,
    private val clock: Clock,
    private val pricesCalendarRequestFactory: ItineraryPricesCalendarRequestFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val graphQLUmbrellaV2Service: GraphQLUmbrellaV2Service
) : Engine() {

    /**
     * The matrix is accepted but never read. The request is built outside the try block, so a
     * factory exception propagates to the caller instead of becoming an error result.
     */
    suspend fun load(travelParams: TravelParams, sector: TravelParamsSector, @Suppress("UNUSED_PARAMETER") calendarMatrix: CalendarMatrix): EitherResult<Map<Long, CellPrice>> =
        withContext(dispatchers.default) {
            val request = pricesCalendarRequestFactory.create(travelParams, sector)
            try {
                val response = graphQLUmbrellaV2Service.getItineraryPricesCalendar(request)
                createResult(response)
            } catch (exception: Exception) {
                graphQLErrorFactory.createRetrofit(exception)
            }
        }

    private fun createResult(response: Response<ItineraryPricesCalendarResponse>): EitherResult<Map<Long, CellPrice>> {
        val calendar = response.data?.itineraryPricesCalendar
        // GraphQL errors are checked first, so they win even when the response also carries
        // calendar data.
        return when {
            response.errors.isNotEmpty() -> graphQLErrorFactory.createRetrograph(response.errors)
            calendar is ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError ->
                graphQLErrorFactory.createUmbrella(calendar as GraphQLErrorFactory.AppError)
            calendar is ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar ->
                createPrices(calendar.calendar)
            else -> graphQLErrorFactory.createUnknown(calendar)
        }
    }

    private fun createPrices(calendar: List<PriceCalendarItem>): EitherResult<Map<Long, CellPrice>> {
        val prices = mutableMapOf<Long, CellPrice>()
        for (priceCalendarItem in calendar) {
            // An item missing a date, rated price, price or formatted value is skipped. The rest
            // of the calendar is still returned.
            val timestamp = createTimestamp(priceCalendarItem) ?: continue
            val price = createCellPrice(priceCalendarItem) ?: continue
            // If two items map to the same timestamp, the later item replaces the earlier one.
            prices[timestamp] = price
        }
        return EitherResult.success(prices)
    }

    private fun createTimestamp(item: PriceCalendarItem): Long? {
        val date = item.date ?: return null
        // The key depends entirely on how the clock parses the date string and converts it to
        // millis. It therefore only matches a calendar cell if that conversion lines up with the
        // cell timestamps.
        val localDateTime = clock.parseLocalDateTime(date)
        return clock.toMillis(localDateTime)
    }

    private fun createCellPrice(item: PriceCalendarItem): CellPrice? {
        val ratedPrice = item.ratedPrice ?: return null
        val price = ratedPrice.price ?: return null
        val formattedPrice = price.formattedValue ?: return null
        // Only a CHEAP rating sets the flag. Any other rating, or a null rating, leaves the day
        // unmarked.
        val isCheapest = ratedPrice.rating == RatedPrice.PriceRating.CHEAP
        return CellPrice(formattedPrice, isCheapest)
    }
}
