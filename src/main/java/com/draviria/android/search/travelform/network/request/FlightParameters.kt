/*
 * Models the parameters of a flight search request as one immutable value that extends JsonObject,
 * together with the enums its fields take. Only dateFrom, dateTo and flyFrom are required, and
 * every other field has a default. Annotations on the fields attach alias names and flags for the
 * retrograph library. The Refresh, TypeFlight and VehicleType enums override toString to return a
 * lowercase string, while CabinClass exposes its string as a property and offers a reverse lookup.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.retrograph.annotation.StringEnum
import com.draviria.mobile.util.model.JsonObject

/**
 * Nullable fields that have defaults, such as adults = 1 or sort = QUALITY, still accept an
 * explicit null, which replaces the default rather than falling back to it. Being a data class,
 * copy() can change a single field, and equality compares every constructor field. The vehicleType
 * default lists AIRCRAFT, BUS and TRAIN in that order.
 */
@IgnoreNulls
data class FlightParameters(
        val dateFrom: String,
        val dateTo: String,
        val flyFrom: String,
        val adults: Int? = 1,
        val affilid: String? = "example-android",
        @field:Alias(name = "atimefrom")
        val arrivalTimeFrom: String? = null,
        @field:Alias(name = "atimeto")
        val arrivalTimeTo: String? = null,
        val asc: Int = DEFAULT_ASC,
        @field:Alias(name = "booking_token")
        val bookingToken: String? = null,
        val children: Int? = 0,
        val connectionsOnDifferentAirport: Boolean? = null,
        @field:StringEnum
        @field:Alias(name = "curr")
        val currency: String? = null,
        val daysInDestinationFrom: Int? = null,
        val daysInDestinationTo: Int? = null,
        @field:Alias(name = "dtimefrom")
        val departureTimeFrom: String? = null,
        @field:Alias(name = "dtimeto")
        val departureTimeTo: String? = null,
        val device: Device? = null,
        val featureName: String? = null,
        val flyDays: List<FlyDay>? = null,
        val infants: Int? = 0,
        val latitudeFrom: Float? = null,
        val latitudeTo: Float? = null,
        val locale: String? = null,
        val longitudeFrom: Float? = null,
        val longitudeTo: Float? = null,
        val maxFlyDuration: Int? = null,
        @field:Alias(name = "maxstopovers")
        val maxStopovers: Int? = null,
        @field:Alias(name = "one_per_date")
        val onePerDate: Boolean? = false,
        @field:Alias(name = "oneforcity")
        val oneForCity: Boolean? = false,
        val only_blue_flights: Boolean? = null,
        val partner: String? = "example-android",
        @field:Alias(name = "price_from")
        val priceFrom: Int? = null,
        @field:Alias(name = "price_to")
        val priceTo: Int? = null,
        val radiusFrom: Int? = null,
        val radiusTo: Int? = null,
        val refresh: Refresh? = null,
        @field:Alias(name = "returnatimefrom")
        val returnArrivalTimeFrom: String? = null,
        @field:Alias(name = "returnatimeto")
        val returnArrivalTimeTo: String? = null,
        @field:Alias(name = "returndtimefrom")
        val returnDepartureTimeFrom: String? = null,
        @field:Alias(name = "returndtimeto")
        val returnDepartureTimeTo: String? = null,
        val returnFlyDays: List<FlyDay>? = null,
        val returnFrom: String? = null,
        val returnFromDifferentAirport: Boolean? = null,
        val returnTo: String? = null,
        val returnToDifferentAirport: Boolean? = null,
        val sectorIds: List<String>? = null,
        val selectedAirlines: String? = null,
        val selectedAirlinesExclude: Boolean? = null,
        val selectedStopoverAirports: String? = null,
        val selectedStopoverAirportsExclude: Boolean? = null,
        @field:Alias(name = "stopoverfrom")
        val stopoverFrom: String? = null,
        @field:Alias(name = "stopoverto")
        val stopoverTo: String? = null,
        val sort: Sort? = Sort.QUALITY,
        val to: String? = null,
        val typeFlight: TypeFlight? = TypeFlight.ONEWAY,
        @field:Alias(name = "v")
        val apiVersion: Int = DEFAULT_API_VERSION,
        @field:Alias(name = "vehicle_type")
        val vehicleType: List<VehicleType>? = listOf(VehicleType.AIRCRAFT, VehicleType.BUS, VehicleType.TRAIN),
        @field:Alias(name = "adult_hold_bag")
        val adultHoldBag: List<Int>? = null,
        @field:Alias(name = "adult_hand_bag")
        val adultHandBag: List<Int>? = null,
        @field:Alias(name = "child_hold_bag")
        val childHoldBag: List<Int>? = null,
        @field:Alias(name = "child_hand_bag")
        val childHandBag: List<Int>? = null,
        val selectedCabins: List<CabinClass>? = null,
        val mixWithCabins: List<CabinClass>? = null
) : JsonObject() {

    // The constructor defaults for asc and apiVersion read DEFAULT_ASC and DEFAULT_API_VERSION, so
    // changing these constants changes every instance built without those arguments.
    companion object {
        const val MIN_ADULTS = 1
        const val MIN_CHILDREN = 0
        const val MIN_INFANTS = 0
        const val DEFAULT_API_VERSION = 3
        const val DEFAULT_ASC = 1
        /**
         * This is a date pattern with a two-digit day, a two-digit month and a four-digit year,
         * separated by slashes.
         */
        const val DATE_FORMAT = "dd/MM/yyyy"
    }

    // CabinClass does not override toString, so converting a constant to a string gives its
    // constant name, such as "FIRST", not the lowercase apiRepresentation.
    enum class CabinClass(val apiRepresentation: String) {
        ECONOMY("economy"),
        BUSINESS("business"),
        FIRST("first"),
        PREMIUM("premium");

        companion object {
            /**
             * Scans every constant in declaration order and compares strings exactly, so the match
             * is case-sensitive. For example, "business" returns BUSINESS, while "Business" or an
             * empty string returns null.
             */
            fun fromApiRepresentation(value: String): CabinClass? {
                return CabinClass.values().find { it.apiRepresentation == value }
            }
        }
    }

    enum class Refresh(private val apiRepresentation: String) {
        FAST("fast"),
        FULL("full"),
        PARALLEL("parallel");

        /**
         * With this override, string conversion of FULL yields "full" instead of "FULL".
         */
        override fun toString(): String = apiRepresentation
    }

    // Without an override, each constant converts to its uppercase name, such as "ANDROID".
    enum class Device {
        DESKTOP, TABLET, MOBILE, IOS, ANDROID
    }

    // Declaration begins at SUNDAY, so SUNDAY has ordinal 0 and SATURDAY has ordinal 6. Reordering
    // these constants changes those ordinals.
    enum class FlyDay {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
    }

    // ROUND converts to the string "round" through the toString override below.
    enum class TypeFlight(private val apiRepresentation: String) {
        ONEWAY("oneway"), ROUND("round");

        override fun toString(): String = apiRepresentation
    }

    // The string form is lowercase, so the default vehicleType list converts to "aircraft", "bus"
    // and "train".
    enum class VehicleType(private val apiRepresentation: String) {
        AIRCRAFT("aircraft"),
        TRAIN("train"),
        BUS("bus");

        override fun toString(): String = apiRepresentation
    }
}
