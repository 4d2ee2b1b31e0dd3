/*
 * Describes one leg of a trip as a Moshi-parsed data class, where the Alias annotations pair
 * properties with differently named keys. Direction flags are derived from the nullable isReturn
 * integer.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, a missing bagsRecheckRequired or guarantee key takes its default of
 * false instead of failing.
 */
@JsonClass(generateAdapter = true)
data class FlightSegment(
    val id: String?,
    val airline: String,
    @Alias(name = "aTime") val arrivalTime: Int,
    @Alias(name = "aTimeUTC") val arrivalTimeUtc: Int,
    @Alias(name = "bags_recheck_required") val bagsRecheckRequired: Boolean = false,
    val cityFrom: String,
    val cityTo: String,
    @Alias(name = "dTime") val departureTime: Int,
    @Alias(name = "dTimeUTC") val departureTimeUtc: Int,
    @Alias(name = "flight_no") val flightNumber: String?,
    val flyTo: String?,
    val flyFrom: String?,
    val guarantee: Boolean = false,
    @Alias(name = "_return") val isReturn: Int?,
    val operatingAirline: OperatingAirline?,
    val travelRestriction: TravelRestriction?,
    @Alias(name = "vehicle_type") val vehicleType: String,
    val cabinClass: String?,
    val stationTo: String?,
    val stationFrom: String?,
    val isWalkingDistance: Boolean?,
    val isStationChange: Boolean?,
    val transferDuration: Int?,
    val transferType: String?
) : JsonObject() {

    /**
     * True only when isReturn is exactly 0, so a null or any other value makes both direction
     * flags false.
     */
    val isOutbound: Boolean
        get() = isReturn == 0

    /**
     * Only a value of 1 counts as inbound.
     */
    val isInbound: Boolean
        get() = isReturn == 1

    @JsonClass(generateAdapter = true)
    data class OperatingAirline(
        val iata: String?
    ) : JsonObject()

    companion object {
        /**
         * This is the vehicleType string for an aircraft leg.
         */
        const val VEHICLE_TYPE_PLANE = "aircraft"
    }
}
