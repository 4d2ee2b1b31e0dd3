/*
 * Models the JSON payload of an unfinished booking for Moshi: the outer class holds trip dates,
 * stations, contact, passengers and ancillaries, and each nested type mirrors one JSON object or
 * enum value. Data classes get generated adapters. The enums opt out of code generation, so their
 * adapters come from Moshi's adapter lookup. Almost every property is nullable, so readers of this
 * model must handle missing values at each level.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

/**
 * The one non-nullable property is ancillaries, so the generated adapter fails the whole parse
 * when that key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class UnfinishedBookingResponse(
    val arrival: TripDateTime?,
    val bookingToken: String?,
    val contact: UnfinishedBookingContact?,
    val departure: TripDateTime?,
    val from: Station?,
    val itineraryType: UnfinishedBookingItineraryType?,
    val passengers: UnfinishedBookingPassengerConnection?,
    val to: Station?,
    val ancillaries: Ancillaries
) {

    /**
     * Each ancillary choice is nullable, so a missing key leaves it null rather than failing the
     * parse.
     */
    @JsonClass(generateAdapter = true)
    data class Ancillaries(
        val ticketFare: TicketFare?,
        val servicePackage: ServicePackage?,
        val ancillaryBundle: AncillaryBundle?,
        val guarantee: Boolean?,
        val airHelpPlus: Boolean?
    )

    /**
     * Enums here have no generated adapter and are read by the adapter Moshi resolves for enum
     * types.
     */
    @JsonClass(generateAdapter = false)
    enum class TicketFare {
        SAVER,
        STANDARD,
        FLEXI
    }

    @JsonClass(generateAdapter = false)
    enum class ServicePackage {
        BASIC,
        PLUS,
        PREMIUM
    }

    @JsonClass(generateAdapter = false)
    enum class AncillaryBundle {
        LIGHT,
        COMFORT,
        ALL_IN
    }

    /**
     * The name given to FallbackEnum, ONE_WAY, must match one of the constants declared below.
     */
    @FallbackEnum(name = "ONE_WAY")
    @JsonClass(generateAdapter = false)
    enum class UnfinishedBookingItineraryType {
        MULTICITY,
        NOMAD,
        ONE_WAY,
        RETURN
    }

    /**
     * Passengers arrive as a connection of edges wrapping nodes, and the list, each edge and each
     * node may be null.
     */
    @JsonClass(generateAdapter = true)
    data class UnfinishedBookingPassengerConnection(
        val edges: List<UnfinishedBookingPassengerEdge?>?
    )

    @JsonClass(generateAdapter = true)
    data class UnfinishedBookingPassengerEdge(
        val node: UnfinishedBookingPassenger?
    )

    @JsonClass(generateAdapter = true)
    data class UnfinishedBookingPassenger(
        val category: AgeCategory?,
        val storedPassengerId: String?,
        val travelInsurance: TravelInsurance?,
        val travelInsuranceUsDetails: TravelInsuranceUsDetails?,
        val cabinBag: CabinBag?,
        val checkedBaggage: CheckedBaggage?,
        val blueRibbon: Boolean?
    )

    @JsonClass(generateAdapter = false)
    enum class CabinBag {
        CABIN_BAG,
        PERSONAL_ITEM,
        CABIN_BAG_WITH_PRIORITY
    }

    @JsonClass(generateAdapter = false)
    enum class CheckedBaggage {
        ONE_BAGGAGE,
        TWO_BAGGAGE,
        NO_BAGGAGE
    }

    @JsonClass(generateAdapter = false)
    enum class TravelInsurance {
        NO_INSURANCE,
        TRAVEL_BASIC,
        TRAVEL_PLUS,
        TRAVEL_PLUS_US
    }

    @JsonClass(generateAdapter = true)
    data class TravelInsuranceUsDetails(
        val street: String?,
        val city: String?,
        val state: String?,
        val zip: String?
    )

    /**
     * ADULT, named in FallbackEnum, is one of this enum's own constants.
     */
    @FallbackEnum(name = "ADULT")
    @JsonClass(generateAdapter = false)
    enum class AgeCategory {
        ADULT,
        CHILD,
        INFANT
    }

    @JsonClass(generateAdapter = true)
    data class UnfinishedBookingContact(
        val email: String?,
        val phone: Phone?
    )

    @JsonClass(generateAdapter = true)
    data class Phone(
        val country: Country?,
        val phoneNumber: String?
    )

    @JsonClass(generateAdapter = true)
    data class Country(
        val callingCode: String?
    )

    /**
     * Both times stay raw strings and are not parsed here.
     */
    @JsonClass(generateAdapter = true)
    data class TripDateTime(
        val local: String?,
        val utc: String?
    )

    @JsonClass(generateAdapter = true)
    data class Station(
        val city: City?
    )

    @JsonClass(generateAdapter = true)
    data class City(
        val name: String?
    )
}
