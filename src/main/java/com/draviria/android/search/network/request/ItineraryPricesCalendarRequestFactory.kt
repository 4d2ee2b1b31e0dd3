/*
 * Builds the query request for a nine-month prices calendar between a sector's origin and
 * destination places. create takes place ids from the sector and passenger counts, bags and cabin
 * class from the travel params. It adds a date range from the clock and currency and locale from
 * the helpers, wraps them in ItineraryPricesCalendarArguments and hands them to RequestBuilder as
 * a query on ItineraryPricesCalendarResponse's fields. The class keeps no state of its own, and
 * each call reads the clock and helpers afresh.
 */
package com.draviria.android.search.network.request

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.network.request.ItineraryPricesCalendarArguments.ItineraryPricesCalendar
import com.draviria.android.search.network.response.ItineraryPricesCalendarResponse
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.utils.Clock
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min

class ItineraryPricesCalendarRequestFactory(
    private val clock: Clock,
    private val currencyHelper: ICurrencyHelper,
    private val localesHelper: LocalesHelper,
    private val unitsHelper: UnitsHelper
) {

    /**
     * The search and options parts are wrapped twice, first in ItineraryPricesCalendar and then in
     * the arguments class, before the builder turns them and the response type into the query.
     */
    fun create(
        travelParams: TravelParams,
        sector: TravelParamsSector
    ): Request {
        val itineraryCalendarRequestInput = ItineraryPricesCalendar(
            search = SearchPricesCalendarInput(
                source = getPlaceIds(sector.fromPlaces),
                destination = getPlaceIds(sector.toPlaces),
                dates = getDateRangeInput(),
                passengers = getPassengersInput(travelParams),
                cabinClass = getCabinClassInput(travelParams)
            ),
            options = getItinerariesOptionsInput()
        )
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(ItineraryPricesCalendarResponse::class, ItineraryPricesCalendarArguments(itineraryCalendarRequestInput))
            .finish()
            .build()
    }

    /**
     * Only the ids of the places are sent, in the order of the sector's items; an empty place list
     * gives an empty id list.
     */
    private fun getPlaceIds(places: TravelPlaces) = IdsAndSlugsInput(places.items.map { it.id })

    /**
     * Spans from today to nine months on, as the clock computes it; both dates use a fixed pattern
     * with Locale.ROOT and are padded so the range covers the whole first and last day.
     */
    private fun getDateRangeInput(): DateRangeInput {
        val today = clock.nowLocalDateTime()
        val future = clock.plusMonths(today, 9)
        return DateRangeInput(
            start = unitsHelper.formatTimeWithPattern(today, "yyyy-MM-dd", Locale.ROOT) + "T00:00:00",
            end = unitsHelper.formatTimeWithPattern(future, "yyyy-MM-dd", Locale.ROOT) + "T23:59:59"
        )
    }

    /**
     * Bags are spread over adults and children together, then each list is cut at adultCount:
     * adults take the first entries and children the rest, so adults get any extra bag first.
     * Infants get no bag entries.
     */
    private fun getPassengersInput(params: TravelParams): PassengersInput {
        val adultCount = params.adultsCount
        val childrenCount = params.childrenCount
        val passengerCount = adultCount + childrenCount
        val handBagsInfo = calculateBags(passengerCount, params.cabinBagsCount)
        val holdBagsInfo = calculateBags(passengerCount, params.checkedBagsCount)
        return PassengersInput(
            adults = adultCount,
            children = childrenCount,
            infants = params.infantsCount,
            adultsHandBags = handBagsInfo.subList(0, adultCount),
            adultsHoldBags = holdBagsInfo.subList(0, adultCount),
            childrenHandBags = handBagsInfo.subList(adultCount, handBagsInfo.size),
            childrenHoldBags = holdBagsInfo.subList(adultCount, holdBagsInfo.size)
        )
    }

    // Spreads the bags over the passengers round by round, one bag per passenger, starting with the first one.
    @Suppress("MagicNumber")
    private fun calculateBags(passengers: Int, bags: Int): List<Int> {
        val bagsPerPassengers = MutableList(passengers) { 0 }
        // The round count is bags divided by the smaller of passengers and bags, rounded up. For 3
        // passengers and 5 bags that is ceil(5/3) = 2: round one gives [1,1,1] and round two hands
        // out the 2 remaining bags, giving [2,2,1]. With zero bags the division is NaN, which
        // toInt turns into 0 rounds, leaving all zeros.
        val repeatation = ceil((bags.toFloat() / min(passengers, bags))).toInt()

        repeat(repeatation) {
            // Caps each round at the bags not yet handed out, so the last round only reaches the
            // first passengers.
            val passengersWithBags = min(passengers, bags - bagsPerPassengers.sum())
            repeat(passengersWithBags) {
                bagsPerPassengers[it] = bagsPerPassengers[it].inc()
            }
        }
        return bagsPerPassengers
    }

    /**
     * Maps each cabin class one to one; mixed classes are requested whenever mixWithCabins is set,
     * whatever it holds.
     */
    private fun getCabinClassInput(params: TravelParams): CabinClassInput = CabinClassInput(
        cabinClass = when (params.cabinClass) {
            CabinClass.ECONOMY -> CabinClassInput.CabinClassType.ECONOMY
            CabinClass.PREMIUM_ECONOMY -> CabinClassInput.CabinClassType.PREMIUM_ECONOMY
            CabinClass.BUSINESS -> CabinClassInput.CabinClassType.BUSINESS
            CabinClass.FIRST_CLASS -> CabinClassInput.CabinClassType.FIRST_CLASS
        },
        applyMixedClasses = params.mixWithCabins != null
    )

    /**
     * Currency and locale are the helpers' values at call time; the partner is a fixed string.
     */
    private fun getItinerariesOptionsInput(): ItinerariesOptionsInput = ItinerariesOptionsInput(
        currency = currencyHelper.selectedCurrencyCode,
        locale = localesHelper.flightsApiLocaleCode,
        partner = "skypicker"
    )
}
