/*
 * Holds the parameters for a flight search as a JsonObject. Only flyFrom and flyTo must be given;
 * passengers, partner, sort, vehicle types and feature flags all have defaults. A list of Via
 * entries describes intermediate stops.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.util.model.JsonObject

@IgnoreNulls
data class NomadParameters(
    val adults: Int? = 1,
    val affilid: String? = "example-partner",
    val asc: Int = DEFAULT_ASC,
    val children: Int? = 0,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val flightType: String = "salesman",
    val flyFrom: String,
    val flyTo: String,
    val infants: Int? = 0,
    val locale: String? = null,
    @field:Alias(name = "oneforcity") val oneForCity: Int = 0,
    val partner: String? = "example-partner",
    val returnFrom: String? = null,
    val returnTo: String? = null,
    val departureMaxStopovers: Int? = null,
    val arrivalMaxStopovers: Int? = null,
    val sort: Sort? = Sort.QUALITY,
    @field:Alias(name = "v") val apiVersion: Int = DEFAULT_API_VERSION,
    val vehicleType: List<FlightParameters.VehicleType>? = listOf(FlightParameters.VehicleType.AIRCRAFT, FlightParameters.VehicleType.BUS, FlightParameters.VehicleType.TRAIN),
    val via: List<Via> = emptyList(),
    val features: List<String> = listOf("ENABLE_TRAVELING_SALESMAN_MULTISORT")
) : JsonObject() {

    /**
     * One intermediate stop with its own candidate locations; the date and nights ranges and the
     * stopover limits are nullable, so a stop can leave any of them unset.
     */
    @IgnoreNulls
    data class Via(
        val locations: List<String>,
        val dateRange: List<String>?,
        val nightsRange: List<Int>?,
        val arrivalMaxStopovers: Int?,
        val departureMaxStopovers: Int?
    ) : JsonObject()

    companion object {
        /**
         * The minimum counts equal the defaults above: one adult, and zero children and infants.
         * DEFAULT_ASC and DEFAULT_API_VERSION back the asc and apiVersion defaults.
         */
        const val MIN_ADULTS = 1
        const val MIN_CHILDREN = 0
        const val MIN_INFANTS = 0
        const val DEFAULT_API_VERSION = 3
        const val DEFAULT_ASC = 1
    }
}
