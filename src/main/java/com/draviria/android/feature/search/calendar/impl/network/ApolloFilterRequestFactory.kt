/*
 * Translates the user's TravelFilters and TravelParams into the Apollo ItinerariesFilterInput sent
 * with the calendar prices query. create calls one private getter per field. Each getter compares
 * the filter with its default value and returns null when nothing was changed, and
 * Optional.presentIfNotNull turns that null into Optional.Absent so the field is left out of the
 * request. The outbound and inbound time windows share getDays. The content-provider list is the
 * only part that depends on a remote feature flag, read through featureConfig at every call.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.graphql.umbrella.network.type.DayName
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesFilterInput
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryContentProvider
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryFilterDateTimeInput
import com.draviria.android.feature.graphql.umbrella.network.type.RangeInput
import com.draviria.android.feature.search.remoteconfig.featureflag.ItineraryProvidersForUiTestsFeature
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig

class ApolloFilterRequestFactory(
    private val featureConfig: FeatureConfig
) {

    /**
     * The first positional argument is always Absent. Self-transfers are always requested as
     * true, whatever the filters say.
     */
    fun create(travelParams: TravelParams): ItinerariesFilterInput = ItinerariesFilterInput(
        Optional.Absent,
        allowChangeInboundDestination = Optional.presentIfNotNull(getAllowChangeInboundDestination(travelParams.filters)),
        allowChangeInboundSource = Optional.presentIfNotNull(getAllowChangeInboundSource(travelParams.filters)),
        carriers = Optional.presentIfNotNull(getIncludedCarriers(travelParams.filters)),
        excludeCarriers = Optional.presentIfNotNull(getExcludeCarriers(travelParams.filters)),
        stopoverCountries = Optional.presentIfNotNull(
            getIncludedStopoverCountries(travelParams.filters)
        ),
        excludeStopoverCountries = Optional.presentIfNotNull(
            getExcludeStopoverCountries(travelParams.filters)
        ),
        outbound = Optional.presentIfNotNull(getOutbound(travelParams.filters)),
        inbound = Optional.presentIfNotNull(getInbound(travelParams.filters)),
        maxDuration = Optional.presentIfNotNull(getMaxDuration(travelParams.filters)),
        maxStopsCount = Optional.presentIfNotNull(getMaxStopsCount(travelParams.filters)),
        price = Optional.presentIfNotNull(getPrice(travelParams.filters)),
        stopoverTime = Optional.presentIfNotNull(
            getStopoverTime((travelParams.filters))
        ),
        sectorIds = Optional.presentIfNotNull(getLockedSectorIds(travelParams)),
        enableSelfTransfer = Optional.presentIfNotNull(true),
        contentProviders = Optional.presentIfNotNull(getContentProviders())
    )

    /**
     * Note the crossing: returnFromDifferentAirport feeds allowChangeInboundSource, while
     * returnToDifferentAirport, below, feeds allowChangeInboundDestination.
     */
    private fun getAllowChangeInboundSource(travelFilters: TravelFilters) =
        travelFilters.returnFromDifferentAirport

    private fun getAllowChangeInboundDestination(travelFilters: TravelFilters) =
        travelFilters.returnToDifferentAirport

    /**
     * The selected carriers list goes through exactly one of two fields: here when
     * selectedCarriersExclude is false, and in getExcludeCarriers when it is true. A list equal to
     * the default, compared with equals, is sent in neither.
     */
    private fun getIncludedCarriers(travelFilters: TravelFilters): List<String>? =
        if (travelFilters.selectedCarriers != TravelFilters.Default.SELECTED_CARRIERS &&
            !travelFilters.selectedCarriersExclude
        ) {
            travelFilters.selectedCarriers
        } else {
            null
        }

    /**
     * Mirror of getIncludedCarriers with the flag inverted, so for a non-default list exactly one
     * of the two returns it.
     */
    private fun getExcludeCarriers(travelFilters: TravelFilters): List<String>? =
        if (travelFilters.selectedCarriers != TravelFilters.Default.SELECTED_CARRIERS &&
            travelFilters.selectedCarriersExclude
        ) {
            travelFilters.selectedCarriers
        } else {
            null
        }

    /**
     * Same include/exclude split as the carriers, driven by selectedStopoverCountriesExclude.
     */
    private fun getIncludedStopoverCountries(travelFilters: TravelFilters): List<String>? =
        if (travelFilters.selectedStopoverCountries != TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES &&
            !travelFilters.selectedStopoverCountriesExclude
        ) {
            travelFilters.selectedStopoverCountries
        } else {
            null
        }

    private fun getExcludeStopoverCountries(travelFilters: TravelFilters): List<String>? =
        if (travelFilters.selectedStopoverCountries != TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES &&
            travelFilters.selectedStopoverCountriesExclude
        ) {
            travelFilters.selectedStopoverCountries
        } else {
            null
        }

    /**
     * Builds the outbound window from the departure and arrival hour filters plus the outbound fly
     * days.
     */
    private fun getOutbound(travelFilters: TravelFilters): ItineraryFilterDateTimeInput? {
        // The range 0..24 covers the whole day and counts as no restriction. If either end moved,
        // both ends are sent, so from 6 to 24 gives RangeInput(6, 24).
        val hoursRange = if (travelFilters.departureTimeFrom == 0 && travelFilters.departureTimeTo == 24) {
            null
        } else {
            RangeInput(
                Optional.presentIfNotNull(travelFilters.departureTimeFrom),
                Optional.presentIfNotNull(travelFilters.departureTimeTo)
            )
        }
        // Despite its name, this range carries the arrival hours, arrivalTimeFrom to
        // arrivalTimeTo, with the same 0..24 rule.
        val minutesRange =
            if (travelFilters.arrivalTimeFrom == 0 && travelFilters.arrivalTimeTo == 24) {
                null
            } else {
                RangeInput(
                    Optional.presentIfNotNull(travelFilters.arrivalTimeFrom),
                    Optional.presentIfNotNull(travelFilters.arrivalTimeTo)
                )
            }
        val days = getDays(travelFilters.flyDays)

        // The whole input is dropped only when all three parts are unrestricted; otherwise the
        // unrestricted parts go as Absent inside it.
        return if (!(hoursRange == null && minutesRange == null && days == null)) {
            ItineraryFilterDateTimeInput(
                Optional.presentIfNotNull(hoursRange),
                Optional.presentIfNotNull(minutesRange),
                Optional.presentIfNotNull(days)
            )
        } else {
            null
        }
    }

    /**
     * Same construction as getOutbound, but for the return leg's departure, arrival and fly-day
     * filters.
     */
    private fun getInbound(travelFilters: TravelFilters): ItineraryFilterDateTimeInput? {
        val hoursRange =
            if (travelFilters.returnDepartureTimeFrom == 0 && travelFilters.returnDepartureTimeTo == 24) {
                null
            } else {
                RangeInput(
                    Optional.presentIfNotNull(travelFilters.returnDepartureTimeFrom),
                    Optional.presentIfNotNull(travelFilters.returnDepartureTimeTo)
                )
            }
        val minutesRange =
            if (travelFilters.returnArrivalTimeFrom == 0 && travelFilters.returnArrivalTimeTo == 24) {
                null
            } else {
                RangeInput(
                    Optional.presentIfNotNull(travelFilters.returnArrivalTimeFrom),
                    Optional.presentIfNotNull(travelFilters.returnArrivalTimeTo)
                )
            }
        val days = getDays(travelFilters.returnFlyDays)

        return if (!(hoursRange == null && minutesRange == null && days == null)) {
            ItineraryFilterDateTimeInput(
                Optional.presentIfNotNull(hoursRange),
                Optional.presentIfNotNull(minutesRange),
                Optional.presentIfNotNull(days)
            )
        } else {
            null
        }
    }

    // Each digit of flyDays is a day index, 0 being Sunday.
    private fun getDays(flyDays: String?): List<DayName>? {
        return if (!flyDays.isNullOrEmpty()) {
            // chunked(1) splits the string into one-character strings, and toIntOrNull drops any
            // non-digit character, so "0,5" yields [0, 5].
            val numbers = flyDays.chunked(1).mapNotNull { string -> string.toIntOrNull() }
            // Digits 7 to 9 have no day and are dropped. Duplicates are kept, so "115" maps to
            // MONDAY, MONDAY, FRIDAY.
            val days = numbers.mapNotNull { day ->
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
            // A string with no usable digit, such as "9x", ends up empty and is sent as no filter
            // rather than as an empty list.
            if (days.isNotEmpty()) days else null
        } else {
            null
        }
    }

    /**
     * A value of 60 is treated as the default and omitted; any other value, including 0, is sent.
     */
    private fun getMaxDuration(travelFilters: TravelFilters): Int? =
        if (travelFilters.maxFlyDuration == 60) null else travelFilters.maxFlyDuration

    /**
     * Likewise, a value of 3 counts as the default and is omitted.
     */
    private fun getMaxStopsCount(travelFilters: TravelFilters): Int? =
        if (travelFilters.maxStopovers == 3) null else travelFilters.maxStopovers

    /**
     * Each price bound is dropped on its own, with 0 meaning no lower bound and -1 meaning no
     * upper bound. So priceFrom 0 with priceTo 500 gives RangeInput(Absent, 500), and 0 with -1
     * gives null.
     */
    private fun getPrice(travelFilters: TravelFilters): RangeInput? {
        val priceFrom = if (travelFilters.priceFrom == 0) {
            null
        } else {
            travelFilters.priceFrom
        }
        val priceTo = if (travelFilters.priceTo == -1) {
            null
        } else {
            travelFilters.priceTo
        }
        return if (priceFrom == null && priceTo == null) {
            null
        } else {
            RangeInput(
                Optional.presentIfNotNull(priceFrom),
                Optional.presentIfNotNull(priceTo)
            )
        }
    }

    private fun getStopoverTime(travelFilters: TravelFilters): RangeInput? {
        val stopoverFrom = travelFilters.stopoverFrom
        val stopoverTo = travelFilters.stopoverTo

        // Unlike price, the stopover bounds are all-or-nothing. Only the full 0..24 range is
        // omitted; otherwise both ends are sent, even if one is still at its default.
        return if (stopoverFrom == 0 && stopoverTo == 24) {
            null
        } else {
            RangeInput(
                Optional.presentIfNotNull(stopoverFrom),
                Optional.presentIfNotNull(stopoverTo)
            )
        }
    }

    /**
     * No locked sector means no sectorIds field; a locked sector is sent as a single-element list.
     */
    private fun getLockedSectorIds(travelParams: TravelParams): List<String>? =
        travelParams.lockedSectorId?.let { listOf(it) }

    /**
     * Never returns null, so contentProviders is present in every request.
     */
    private fun getContentProviders(): List<ItineraryContentProvider> =
        if (isItineraryProvidersForUiTestsEnabled) {
            // With the flag on, only the KIWI provider is queried.
            listOf(
                ItineraryContentProvider.KIWI
            )
        } else {
            listOf(
                ItineraryContentProvider.KIWI,
                ItineraryContentProvider.KAYAK,
                ItineraryContentProvider.FRESH
            )
        }

    /**
     * A getter, so the flag is read again on each create call and a remote config change applies
     * to the next request.
     */
    private val isItineraryProvidersForUiTestsEnabled: Boolean
        get() = featureConfig.isEnabled(ItineraryProvidersForUiTestsFeature)

}
