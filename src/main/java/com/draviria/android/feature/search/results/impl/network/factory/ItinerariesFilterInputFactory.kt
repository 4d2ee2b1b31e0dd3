/*
 * Turns TravelParams and its TravelFilters into the ItinerariesFilterInput request model. create
 * fills each request field from a private helper. Most helpers compare a filter against its
 * unrestricted value, such as a full 0 to 24 hour range, the default carrier or country list, or a
 * zero price floor, and return null when it matches, so the request carries only restrictions the
 * user set. A few flags are sent as constant true, and the content provider list is read from
 * FeatureConfig on every call.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.remoteconfig.featureflag.ItineraryProvidersForUiTestsFeature
import com.draviria.android.feature.search.results.impl.network.model.common.DayName
import com.draviria.android.feature.search.results.impl.network.model.request.ItinerariesFilterInput
import com.draviria.android.feature.search.results.impl.network.model.request.ItineraryContentProvider
import com.draviria.android.feature.search.results.impl.network.model.request.ItineraryFilterDateTimeInput
import com.draviria.android.feature.search.results.impl.network.model.request.RangeInput
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig

class ItinerariesFilterInputFactory(
    private val featureConfig: FeatureConfig
) {

    /**
     * limit defaults to null and flightsApiLimit defaults to FLIGHTS_API_LIMIT.
     * allowDifferentStationConnection, showNoCheckedBags and allowOvernightStopover are fixed to
     * true regardless of the filters, while enableSelfTransfer, enableTrueHiddenCity and
     * enableThrowAwayTicketing are copied straight from the filters.
     */
    fun create(
        travelParams: TravelParams,
        limit: Int? = null,
        flightsApiLimit: Int = Companion.FLIGHTS_API_LIMIT
    ): ItinerariesFilterInput = ItinerariesFilterInput(
        limit = limit,
        allowChangeInboundSource = getAllowChangeInboundSource(travelParams),
        allowDifferentStationConnection = true,
        allowChangeInboundDestination = getAllowChangeInboundDestination(travelParams),
        carriers = getIncludedCarriers(travelParams.filters),
        excludeCarriers = getExcludeCarriers(travelParams.filters),
        stopoverCountries = getIncludedStopoverCountries(travelParams.filters),
        excludeStopoverCountries = getExcludeStopoverCountries(travelParams.filters),
        outbound = getOutbound(travelParams.filters),
        inbound = getInbound(travelParams.filters),
        maxDuration = getMaxDuration(travelParams.filters),
        maxStopsCount = getMaxStopsCount(travelParams.filters),
        price = getPrice(travelParams.filters),
        showNoCheckedBags = true,
        stopoverTime = getStopoverTime(travelParams.filters),
        flightsApiLimit = flightsApiLimit,
        sectorIds = getLockedSectorIds(travelParams),
        allowOvernightStopover = true,
        contentProviders = getContentProviders(),
        enableSelfTransfer = travelParams.filters.enableSelfTransfer,
        enableTrueHiddenCity = travelParams.filters.enableTrueHiddenCity,
        enableThrowAwayTicketing = travelParams.filters.enableThrowawayTicketing
    )

    private fun getAllowChangeInboundSource(travelParams: TravelParams): Boolean {
        return travelParams.filters.returnFromDifferentAirport
    }

    private fun getAllowChangeInboundDestination(travelParams: TravelParams): Boolean {
        return travelParams.filters.returnToDifferentAirport
    }

    private fun getIncludedCarriers(travelFilters: TravelFilters): List<String>? {
        // The same selectedCarriers list goes to exactly one of carriers or excludeCarriers,
        // chosen by selectedCarriersExclude, and both are null when the list equals the default.
        // For example, two carrier codes with the exclude flag off are sent as carriers, and
        // excludeCarriers stays null.
        return if (travelFilters.selectedCarriers != TravelFilters.Default.SELECTED_CARRIERS && !travelFilters.selectedCarriersExclude) {
            travelFilters.selectedCarriers
        } else {
            null
        }
    }

    private fun getExcludeCarriers(travelFilters: TravelFilters): List<String>? {
        return if (travelFilters.selectedCarriers != TravelFilters.Default.SELECTED_CARRIERS && travelFilters.selectedCarriersExclude) {
            travelFilters.selectedCarriers
        } else {
            null
        }
    }

    private fun getIncludedStopoverCountries(travelFilters: TravelFilters): List<String>? {
        // Stopover countries use the same include and exclude split as the carrier helpers, driven
        // by selectedStopoverCountriesExclude.
        return if (travelFilters.selectedStopoverCountries != TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES && !travelFilters.selectedStopoverCountriesExclude) {
            travelFilters.selectedStopoverCountries
        } else {
            null
        }
    }

    private fun getExcludeStopoverCountries(travelFilters: TravelFilters): List<String>? {
        return if (travelFilters.selectedStopoverCountries != TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES && travelFilters.selectedStopoverCountriesExclude) {
            travelFilters.selectedStopoverCountries
        } else {
            null
        }
    }

    /**
     * Builds the outbound time filter from three optional parts. Each hour range becomes null when
     * it spans exactly 0 to 24, and the whole result is null only if both ranges and the days list
     * are null. For example, departure 6 to 12 with default arrival hours and no days gives only
     * departureHours 6 to 12.
     */
    private fun getOutbound(travelFilters: TravelFilters): ItineraryFilterDateTimeInput? {
        val departureInput = when {
            travelFilters.departureTimeFrom == 0 && travelFilters.departureTimeTo == 24 -> null
            else ->
                RangeInput(
                    start = travelFilters.departureTimeFrom,
                    end = travelFilters.departureTimeTo
                )
        }

        val arrivalInput = when {
            travelFilters.arrivalTimeFrom == 0 && travelFilters.arrivalTimeTo == 24 -> null
            else ->
                RangeInput(
                    start = travelFilters.arrivalTimeFrom,
                    end = travelFilters.arrivalTimeTo
                )
        }

        val daysInput = getDays(travelFilters.flyDays)

        return when {
            departureInput == null && arrivalInput == null && daysInput == null -> null
            else -> ItineraryFilterDateTimeInput(
                departureHours = departureInput,
                arrivalHours = arrivalInput,
                days = daysInput
            )
        }
    }

    /**
     * Mirrors getOutbound using the return-leg fields, so the same 0 to 24 and empty-days rules
     * apply.
     */
    private fun getInbound(travelFilters: TravelFilters): ItineraryFilterDateTimeInput? {
        val departureInput = when {
            travelFilters.returnDepartureTimeFrom == 0 && travelFilters.returnDepartureTimeTo == 24 -> null
            else ->
                RangeInput(
                    start = travelFilters.returnDepartureTimeFrom,
                    end = travelFilters.returnDepartureTimeTo
                )
        }

        val arrivalInput = when {
            travelFilters.returnArrivalTimeFrom == 0 && travelFilters.returnArrivalTimeTo == 24 -> null
            else ->
                RangeInput(
                    start = travelFilters.returnArrivalTimeFrom,
                    end = travelFilters.returnArrivalTimeTo
                )
        }

        val daysInput = getDays(travelFilters.returnFlyDays)

        return when {
            departureInput == null && arrivalInput == null && daysInput == null -> null
            else -> ItineraryFilterDateTimeInput(
                departureHours = departureInput,
                arrivalHours = arrivalInput,
                days = daysInput
            )
        }
    }

    /**
     * Reads flyDays one character at a time. Non-digits are dropped, digits 0 to 6 map to Sunday
     * through Saturday, and 7 to 9 are dropped. Order and duplicates are kept, so "135" gives
     * Monday, Wednesday and Friday, and "11" gives Monday twice. A null string, or one with no
     * valid digit, yields null, which lets the caller omit the days filter.
     */
    private fun getDays(flyDays: String?): List<DayName>? {
        return flyDays
            ?.chunked(1)
            ?.mapNotNull { day -> day.toIntOrNull() }
            ?.mapNotNull { day ->
                when (day) {
                    0 -> DayName.SUNDAY
                    1 -> DayName.MONDAY
                    2 -> DayName.TUESDAY
                    3 -> DayName.WEDNESDAY
                    4 -> DayName.THURSDAY
                    5 -> DayName.FRIDAY
                    6 -> DayName.SATURDAY
                    else -> null
                }
            }
            ?.takeIf { days -> days.isNotEmpty() }
    }

    private fun getMaxDuration(travelFilters: TravelFilters): Int? {
        // A value of 60 is treated as unrestricted and sent as null; any other value, including 0,
        // is sent as is.
        return if (travelFilters.maxFlyDuration == 60) {
            null
        } else {
            travelFilters.maxFlyDuration
        }
    }

    private fun getMaxStopsCount(travelFilters: TravelFilters): Int? {
        // A value of 3 is treated as unrestricted and sent as null; other values pass through.
        return if (travelFilters.maxStopovers == 3) {
            null
        } else {
            travelFilters.maxStopovers
        }
    }

    /**
     * priceFrom 0 and priceTo -1 each mark an open end and become null. The range is sent if
     * either end is set, so priceFrom 0 with priceTo 500 gives a range with a null start and an
     * end of 500; with both ends unset the result is null.
     */
    private fun getPrice(travelFilters: TravelFilters): RangeInput? {
        val from = when (travelFilters.priceFrom) {
            0 -> null
            else -> travelFilters.priceFrom
        }

        val to = when (travelFilters.priceTo) {
            -1 -> null
            else -> travelFilters.priceTo
        }

        return when {
            from != null || to != null -> RangeInput(
                start = from,
                end = to
            )

            else -> null
        }
    }

    private fun getStopoverTime(travelFilters: TravelFilters): RangeInput? {
        val from = travelFilters.stopoverFrom
        val to = travelFilters.stopoverTo

        // Unlike the price range, only the exact pair 0 and 24 is dropped; narrowing either end
        // sends both ends.
        return if (from == 0 && to == 24) {
            null
        } else {
            RangeInput(
                start = from,
                end = to
            )
        }
    }

    private fun getLockedSectorIds(travelParams: TravelParams): List<String>? {
        // A locked sector id becomes a one-element sectorIds list; without one the field is null.
        val lockedSectorId = travelParams.lockedSectorId ?: return null
        return listOf(lockedSectorId)
    }

    private fun isItineraryProvidersForUiTestsEnabled(): Boolean {
        return featureConfig.isEnabled(ItineraryProvidersForUiTestsFeature)
    }

    private fun getContentProviders(): List<ItineraryContentProvider> {
        // The flag is checked on each call, so a change in it takes effect on the next create.
        // When it is enabled, only the first of the three providers below is requested; otherwise
        // all three are requested in that order.
        return if (isItineraryProvidersForUiTestsEnabled()) {
            listOf(ItineraryContentProvider.KIWI)
        } else {
            listOf(
                ItineraryContentProvider.KIWI,
                ItineraryContentProvider.KAYAK,
                ItineraryContentProvider.FRESH
            )
        }
    }

    companion object {
        /**
         * Default passed as flightsApiLimit when create is called without one.
         */
        internal const val FLIGHTS_API_LIMIT = 25
    }
}
