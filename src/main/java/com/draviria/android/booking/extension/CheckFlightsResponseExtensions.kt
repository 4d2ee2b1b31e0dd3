/*
 * Derives booking facts from a CheckFlightsResponse: the fee breakdown, priority boarding flags,
 * the vehicle mix, the journey type and the grouping of flights into sectors. The sector split
 * feeds isMultiCityFlight, journeyTypeId and youAppiItemId, so they rely on segments holding start
 * indices into flights. The getters are recomputed on every access and keep no state. copyVehicles
 * is the only member that mutates: it writes vehicle values into this response's flights.
 */
package com.draviria.android.booking.extension

import com.draviria.android.booking.model.bookflight.logic.VehicleCombinationType
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.extension.containsIgnoreCase
import com.skypicker.main.R
import java.math.BigDecimal

val CheckFlightsResponse.hasPlaneExtension: Boolean
    get() = flights?.any { it.isAircraftVehicle() } ?: false

val CheckFlightsResponse.baseFare: Double
    get() = fees_dropdown?.base_fare ?: 0.0

val CheckFlightsResponse.serviceFee: Double
    get() {
        val dropdown = fees_dropdown ?: return 0.0
        // Service fee is total minus base fare minus merchant fee, with a missing part counted as
        // zero. Each value goes through BigDecimal of its string form, so total 120.5, base 100.0
        // and merchant 0.5 give exactly 20.0.
        return (BigDecimal(total.toString()) - (dropdown.base_fare?.let { BigDecimal(it.toString()) }
                ?: BigDecimal(0.0)) - (dropdown.merchant_fee?.let { BigDecimal(it.toString()) }
                ?: BigDecimal(0.0))).toDouble()
    }

val CheckFlightsResponse.otherFee: Double
    get() = fees_dropdown?.merchant_fee ?: 0.0


val CheckFlightsResponse.isPriorityBoardingExtension: Boolean
    get() = !isEmpty && additional_services?.priority_boarding != null || flightsWithForcedPriorityBoarding.isNotEmpty()

fun CheckFlightsResponse.hasThrowAwaySectors(resources: ResourcesHelper): Boolean {
    val throwAwayArray = resources.getStringArray(R.array.airline_throw_away_info)
    val flights = this.flights
    // An empty airline array skips the airline check, so any hidden flight then counts. A
    // non-empty array returns false unless at least one flight's IATA matches, ignoring case.
    return when {
        flights.isNullOrEmpty() -> {
            false
        }
        throwAwayArray.isNotEmpty() && flights.none { throwAwayArray.containsIgnoreCase(it.airline.iata) } -> {
            false
        }
        else -> {
            flights.any { it.is_hidden == true }
        }
    }
}

val CheckFlightsResponse.uniqueAirlines: List<String>
    get() = flights.mapNotNull { it.airline.iata }.distinct()

val CheckFlightsResponse.flightWithForcedPriorityBoardingExtension: List<CheckFlightsResponse.Flight>
    get() = flights.filter { it.forced_priority_boarding == true }

val CheckFlightsResponse.flightIdsWithForcedPriorityBoardingExtension: List<String>
    get() = flightWithForcedPriorityBoardingExtension.map { it.id }

/**
 * Keys are flight ids and values are airline IATA codes. If an id appears twice, the later pair
 * wins.
 */
fun CheckFlightsResponse.flightIdsWithForcedPriorityBoardingAndAirlinesExtension(airlineIds: List<String?>) =
        flightWithForcedPriorityBoardingExtension
                .filter { airlineIds.contains(it.airline.iata) }
                .map { Pair(it.id, it.airline.iata) }
                .toMap()

// Segments hold the start index of each sector within the flights list.
val CheckFlightsResponse.sectors: List<List<CheckFlightsResponse.Flight>>
    get() {
        val flightsList = flights.toListOrEmpty()
        if (flightsList.isEmpty()) {
            return emptyList()
        }

        // A null or empty segments list yields a single sector holding all flights.
        val segmentsList = segments?.asList() ?: return listOf(flightsList)
        return when (segmentsList.isEmpty()) {
            true -> listOf(flightsList)
            false -> {
                val first = segmentsList.first()
                // A 0 is prepended when absent, so flights before the first listed start still
                // form a sector.
                val starts = if (first == 0) {
                    segmentsList.toMutableList()
                } else {
                    listOf(0) + segmentsList
                }

                // Each sector runs up to the next start, and the last one runs to the end. Five
                // flights with segments [2, 4] give starts [0, 2, 4] and sectors 0..1, 2..3 and
                // 4..4.
                val ranges = starts.mapIndexed { index, start ->
                    if (index == starts.lastIndex) start..flightsList.lastIndex else start until starts[index + 1]
                }
                ranges.map { flightsList.slice(it) }
            }
        }
    }

val CheckFlightsResponse.isReturnFlight: Boolean
    get() = flights.count { it.is_return == 1 } > 0

val CheckFlightsResponse.isMultiCityFlight: Boolean
    get() = sectors.size > 1

val CheckFlightsResponse.journeyTypeId: String
    get() = when {
        // A return flight is reported as return even when it has several sectors.
        isReturnFlight -> "return"
        isMultiCityFlight -> "multicity"
        else -> "oneway"
    }

val CheckFlightsResponse.youAppiItemId: String
    get() {
        // Requires at least one flight. With no flights, sectors is empty and first() throws.
        val flightsGroup = sectors.first()
        val src = flightsGroup.first().src
        val dst = flightsGroup.last().dst
        return src + dst
    }

val CheckFlightsResponse.vehicleCombinationType: VehicleCombinationType
    get() {
        val hasPlane = hasPlaneExtension
        val hasTrain = flights.any { it.isTrainVehicle() }
        val hasBus = flights.any { it.isBusVehicle() }
        return VehicleCombinationType.forCombination(hasPlane, hasTrain, hasBus)
    }

val CheckFlightsResponse.shareUrlType: String
    get() = when (vehicleCombinationType) {
        VehicleCombinationType.TRAIN_ONLY -> "train"
        VehicleCombinationType.BUS_ONLY -> "bus"
        else -> "flight"
    }

val CheckFlightsResponse.routesWithPriorityBoarding: List<String>
    get() = if (!isPriorityBoarding()) ArrayList() else flightsWithForcedPriorityBoarding

fun CheckFlightsResponse.copyVehicles(inputFlights: CheckFlightsResponse) {
    if (flights.isNotEmpty()) {
        // Every result flight is compared with every input flight by id. When ids repeat in the
        // input, the last match sets the vehicle.
        flights.forEach { resultFlight ->
            inputFlights.flights.forEach {
                if (it.id == resultFlight.id) {
                    resultFlight.vehicle = it.vehicle
                }
            }
        }
    }
}

/**
 * True when the code appears as the origin or the destination of any flight.
 */
fun CheckFlightsResponse.containsIata(iata: String): Boolean = flights.any { it.src == iata || it.dst == iata }
