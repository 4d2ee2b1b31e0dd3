/*
 * Models the JSON body sent to update an unfinished booking: one top-level class holds route,
 * dates, contact, passengers and extras, and nested enums and data classes describe each part.
 * Data classes get Moshi-generated adapters, while the enums are marked generateAdapter = false.
 * Top-level dates are plain strings, so any date formatting happens before construction. Only
 * fromLocationId and the passengers list are non-null, though list entries may be null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Input object for update unfinished booking data query
 * @property arrival Arrival date
 * @property bookingToken Token identifying the booking
 * @property contact Contact details of booking client
 * @property created Creation timestamp
 * @property departure Departure date
 * @property fromLocationId Origin location
 * @property itineraryType Trip type
 * @property passengers List of passengers
 * @property toLocationId Destination location
 * @property ancillaries Ancillaries for booking
 */
@JsonClass(generateAdapter = true)
public data class UpdateUnfinishedBookingInput(
    val arrival: String?,
    val bookingToken: String?,
    val contact: UnfinishedBookingContactInput?,
    val created: String?,
    val departure: String?,
    val fromLocationId: String,
    val itineraryType: ItineraryType?,
    val passengers: List<Passenger?>,
    val toLocationId: String?,
    val ancillaries: Ancillaries?
) {
    /**
     * Only this enum and ItineraryType carry FallbackEnum, each naming one of its own constants,
     * here ADULT.
     */
    @FallbackEnum(name = "ADULT")
    @JsonClass(generateAdapter = false)
    public enum class AgeCategory { ADULT, CHILD, INFANT }

    @JsonClass(generateAdapter = false)
    public enum class TravelInsurance { NO_INSURANCE, TRAVEL_BASIC, TRAVEL_PLUS, TRAVEL_PLUS_US }

    @JsonClass(generateAdapter = false)
    public enum class AncillaryBundle { LIGHT, COMFORT, ALL_IN }

    @JsonClass(generateAdapter = false)
    public enum class TicketFare { SAVER, STANDARD, FLEXI }

    /**
     * The fallback named here is ONE_WAY, one of the four declared constants.
     */
    @FallbackEnum(name = "ONE_WAY")
    @JsonClass(generateAdapter = false)
    public enum class ItineraryType { MULTICITY, NOMAD, ONE_WAY, RETURN }

    @JsonClass(generateAdapter = false)
    public enum class CheckedBaggage { ONE_BAGGAGE, TWO_BAGGAGE, NO_BAGGAGE }

    @JsonClass(generateAdapter = false)
    public enum class CabinBag { CABIN_BAG, PERSONAL_ITEM, CABIN_BAG_WITH_PRIORITY }

    @JsonClass(generateAdapter = false)
    public enum class ServicePackage { BASIC, PLUS, PREMIUM }

    /**
     * Every field is nullable, so any subset of extras can be sent, including none.
     */
    @JsonClass(generateAdapter = true)
    public data class Ancillaries(
        val ticketFare: TicketFare?,
        val servicePackage: ServicePackage?,
        val ancillaryBundle: AncillaryBundle?,
        val guarantee: Boolean?,
        val airHelpPlus: Boolean?
    )

    @JsonClass(generateAdapter = true)
    public data class UnfinishedBookingContactInput(
        val email: String?,
        val phone: PhoneInput?
    )

    @JsonClass(generateAdapter = true)
    public data class PhoneInput(
        val country: String?,
        val phoneNumber: String?
    )

    /**
     * Every field is nullable, including category, so a passenger entry may carry only the choices
     * already made.
     */
    @JsonClass(generateAdapter = true)
    public data class Passenger(
        val category: AgeCategory?,
        val storedPassengerId: String?,
        val travelInsurance: TravelInsurance?,
        val travelInsuranceUsDetails: TravelInsuranceUsDetails?,
        val cabinBag: CabinBag?,
        val checkedBaggage: CheckedBaggage?,
        val blueRibbon: Boolean?
    )

    /**
     * documentNumber is non-null with no default, so a generated adapter fails to read JSON that
     * lacks it. expiration and hasNoExpiration are both optional.
     */
    @JsonClass(generateAdapter = true)
    public data class TravelDocument(
        val documentNumber: String,
        val expiration: Date?,
        val hasNoExpiration: Boolean?
    )

    /**
     * first and last are required and middle is optional, so reading JSON that lacks either
     * required part fails.
     */
    @JsonClass(generateAdapter = true)
    public data class PersonName(
        val first: String,
        val last: String,
        val middle: String?
    )

    /**
     * All four address parts are nullable free-form strings with no format checks.
     */
    @JsonClass(generateAdapter = true)
    public data class TravelInsuranceUsDetails(
        val street: String?,
        val city: String?,
        val state: String?,
        val zip: String?
    )
}
