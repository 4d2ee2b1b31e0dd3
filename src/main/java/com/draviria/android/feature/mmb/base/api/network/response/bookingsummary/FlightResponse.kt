/*
 * Holds one flight as read from JSON. Every property but id is nullable, so a key that is absent
 * or null leaves that property null. The @Json names map the snake_case keys, including "return"
 * onto isReturn. FlightResponseJsonAdapter converts this class, and
 * FlightResponse_TransportJsonAdapter converts each nested Transport.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the dedicated adapter class. id is the only required
 * property, so parsing throws if it is missing or null.
 */
@JsonClass(generateAdapter = true)
data class FlightResponse(
    val airline: AirlineResponse?,
    val arrival: Transport?,
    @Json(name = "bags_recheck_required") val bagsRecheckRequired: Boolean?,
    @Json(name = "carrier_segment_code") val carrierSegmentCode: String?,
    @Json(name = "combination_id") val combinationId: Int?,
    val departure: Transport?,
    @Json(name = "fare_category") val fareCategory: String?,
    val id: String,
    @Json(name = "hiding_reason") val hidingReason: String?,
    @Json(name = "return") val isReturn: Int?,
    @Json(name = "is_self_transfer") val isSelfTransfer: Boolean?,
    @Json(name = "operating_airline") val operatingAirline: AirlineResponse?,
    @Json(name = "reservation_number") val reservationNumber: String?,
    val sector: Int?,
    val vehicle: VehicleResponse?
) {

    /**
     * Pairs the JSON key "when" with "where". Both are optional. "when" is a Kotlin keyword, so
     * the property is named time.
     */
    @JsonClass(generateAdapter = true)
    data class Transport(
        @Json(name = "when") val time: WhenResponse?,
        val where: WhereResponse?
    )
}
