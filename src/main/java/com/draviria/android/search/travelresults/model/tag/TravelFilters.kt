/*
 * Holds the travel search filter values, which Moshi reads and writes through a generated adapter.
 * Every property has a default, so a no-argument instance is the baseline that isEmpty compares
 * against. Default supplies the shared list and day values for those defaults, and isDirectFlights
 * looks only at maxStopovers.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.DayTag
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelFilters(
    val arrivalTimeFrom: Int = 0, // standard value is 0
    val arrivalTimeTo: Int = 24, // standard value is 24
    val connectionsOnDifferentAirport: Boolean? = null,
    val departureTimeFrom: Int = 0, // standard value is 0
    val departureTimeTo: Int = 24, // standard value is 24
    val flyDays: String? = Default.FLY_DAYS,
    val maxFlyDuration: Int? = 60,
    val maxStopovers: Int? = 3, // standard value is 3.
    val priceFrom: Int = 0,
    val priceTo: Int = 3000,
    val returnArrivalTimeFrom: Int? = 0, // standard value is 0
    val returnArrivalTimeTo: Int? = 24, // standard value is 24
    val returnDepartureTimeFrom: Int? = 0, // standard value is 0
    val returnDepartureTimeTo: Int? = 24, // standard value is 24
    val returnFlyDays: String? = Default.RETURN_FLY_DAYS,
    val returnFromDifferentAirport: Boolean? = true,
    val returnToDifferentAirport: Boolean? = true,
    val selectedAirlines: List<String>? = Default.SELECTED_CARRIERS,
    val selectedAirlinesExclude: Boolean? = false,
    val selectedStopoverAirports: List<String>? = Default.SELECTED_STOPOVER_AIRPORTS,
    val selectedStopoverAirportsExclude: Boolean? = false,
    val selectedStopoverCountries: List<String>? = Default.SELECTED_STOPOVER_COUNTRIES,
    val selectedStopoverCountriesExclude: Boolean? = false,
    val stopoverFrom: Int? = 0, // standard value is 0.
    val stopoverTo: Int? = 25, // standard value is 25.
    val vehicleTypes: List<FlightParameters.VehicleType> = Default.VEHICLE_TYPES,
    val thingsToDo: List<ThingToDo>? = Default.THINGS_TO_DO
) : JsonObject() {

    // Returns true only when maxStopovers is exactly 0. The inner return exits the function from
    // inside let, so the elvis false is reached only when maxStopovers is null. For example, 3
    // gives false and null gives false.
    fun isDirectFlights(): Boolean {
        return this.maxStopovers?.let { maxStopOvers ->
            return maxStopOvers == 0
        } ?: false
    }

    object Default {
        val SELECTED_CARRIERS: List<String>? = null
        @JvmField
        val FLY_DAYS = DayTag.defaultFlyDays
        /**
         * Uses the same DayTag.defaultFlyDays value as FLY_DAYS, so outbound and return day
         * defaults start equal.
         */
        @JvmField
        val RETURN_FLY_DAYS = DayTag.defaultFlyDays
        val SELECTED_STOPOVER_COUNTRIES: List<String>? = null
        val SELECTED_STOPOVER_AIRPORTS: List<String>? = null
        val VEHICLE_TYPES = listOf(FlightParameters.VehicleType.AIRCRAFT, FlightParameters.VehicleType.TRAIN, FlightParameters.VehicleType.BUS)
        val THINGS_TO_DO: List<ThingToDo>? = null
    }

    fun isEmpty(): Boolean {
        // Filters count as empty when every value equals its default
        val default = TravelFilters()
        // Data class equality compares every constructor property, and lists compare by content.
        // So TravelFilters(priceTo = 3000) counts as empty, while priceTo = 2000 does not.
        return this == default
    }
}
