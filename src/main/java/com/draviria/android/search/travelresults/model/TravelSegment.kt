/*
 * Describes one travel segment as data: carrier, vehicle, cabin, local and UTC times, places,
 * terminals, gates and transfer details. Two enums map response strings to constants. List
 * extensions split segments by the throw-away ticket flag into visible and hidden ones. Only
 * amenities is mutable after construction.
 */
package com.draviria.android.search.travelresults.model

import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.model.amenities.Amenities

data class TravelSegment(

    val id: String,
    val carrierName: String,
    val carrierId: String,
    val vehicleType: VehicleType,
    val cabinClass: CabinClass,
    val flyFrom: String,
    val flyTo: String,
    val departureTime: Long,
    val departureTimeUtc: Long,
    val arrivalTime: Long,
    val arrivalTimeUtc: Long,
    val flightNumber: String,

    val cityFrom: String,
    val cityTo: String,

    val placeFrom: String,
    val placeFromForResultDetail: String,

    val placeTo: String,
    val placeToForResultDetail: String,

    val isBagsRecheckRequired: Boolean,
    val hasPriorityBoarding: Boolean = false,

    val paidGuarantee: PaidGuarantee,

    val isThrowAwayTicket: Boolean = false,

    val departureTerminal: String? = null,
    val departureGate: String? = null,
    val arrivalTerminal: String? = null,
    val arrivalGate: String? = null,

    val operatingCarrierName: String? = null,
    val operatingCarrierId: String? = null,

    var amenities: Amenities? = null,

    val isWalkingDistance: Boolean? = null,
    val isStationChange: Boolean? = null,
    val transferDuration: Int? = null,
    val transferType: TransferType? = null

) : JsonObject() {

    /**
     * Only AIRCRAFT has a nonzero travelTypePenalty, 90; TRAIN and BUS both carry 0.
     */
    enum class VehicleType(val description: String, val travelTypePenalty: Int) {
        AIRCRAFT("aircraft", 90),
        TRAIN("train", 0),
        BUS("bus", 0);

        companion object {
            /**
             * Matching is exact and case-sensitive, so an unknown string such as "Bus" returns
             * null instead of throwing.
             */
            fun fromDescription(description: String) = values().find { it.description == description }
        }

    }

    enum class TransferType(val responseValue: String) {
        PUBLIC("public"),
        PUBLIC_DIRECT("public_direct");

        companion object {
            /**
             * A null or unmatched value returns null, because no constant has a null
             * responseValue.
             */
            fun fromResponseValue(value: String?) = values().find { it.responseValue == value }
        }
    }
}

/**
 * Keeps the segments whose isThrowAwayTicket is false, in list order; getHiddenOnly is the exact
 * complement, so the two split the list between them.
 */
val List<TravelSegment>.getNotHidden: List<TravelSegment>
    get() = filterNot { it.isThrowAwayTicket }

val List<TravelSegment>.getHiddenOnly: List<TravelSegment>
    get() = filter { it.isThrowAwayTicket }
