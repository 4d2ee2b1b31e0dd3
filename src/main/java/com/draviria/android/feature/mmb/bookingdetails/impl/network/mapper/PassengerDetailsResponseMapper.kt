/*
 * Maps the passengers section of a booking response into PassengerDetails, with one Passenger per
 * network passenger, kept in the same order. Raw strings for gender and insurance type become
 * enums, and values that are not recognized are logged via Timber and mapped to Unknown. Date
 * strings are parsed into LocalDate. Optional nested blocks for contact, insurance and travel
 * document stay null when absent, and baggage is delegated to the injected BaggageResponseMapper.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.ContactDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.Gender
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.Insurance
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.Passenger
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.PassengerDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.TravelDocument
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import kotlinx.datetime.LocalDate
import timber.log.Timber

class PassengerDetailsResponseMapper(
    private val baggageMapper: BaggageResponseMapper
) {

    fun from(response: BookingDetailsResponse.PassengerDetails) = PassengerDetails(
        passengers = mapPassengers(response)
    )

    /**
     * dateOfBirth is required and parsed with LocalDate.parse, which expects an ISO date such as
     * 1990-05-21 and throws on malformed input, so one bad date fails the whole mapping rather
     * than only that passenger.
     */
    private fun mapPassengers(details: BookingDetailsResponse.PassengerDetails) = details.passengers.map { passenger ->
        Passenger(
            id = passenger.id,
            gender = mapGender(passenger),
            dateOfBirth = LocalDate.parse(passenger.dateOfBirth),
            nationality = passenger.nationality,
            firstName = passenger.firstName,
            middleName = passenger.middleName,
            lastName = passenger.lastName,
            contactDetails = mapContactDetails(passenger),
            insurance = mapInsurance(passenger),
            travelDocument = mapTravelDocument(passenger),
            baggage = baggageMapper.from(passenger.baggage),
            isChangeEnabled = passenger.isChangeEnabled,
            isChangeInProgress = passenger.isChangeInProgress
        )
    }

    /**
     * Matching is exact and case-sensitive: "Male" falls to the else branch, is logged and becomes
     * Gender.Unknown.
     */
    private fun mapGender(passenger: com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Passenger) = when (passenger.gender) {
        "male" -> Gender.Male
        "female" -> Gender.Female
        else -> {
            Timber.wtf(IllegalStateException("unknown gender: ${passenger.gender}"))
            Gender.Unknown
        }
    }

    /**
     * Null when the passenger has no contact block; email and phone number are copied unchanged.
     */
    private fun mapContactDetails(passenger: com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Passenger) =
        passenger.contactDetails?.let { contact ->
            ContactDetails(
                email = contact.email,
                phoneNumber = contact.phoneNumber
            )
        }

    private fun mapInsurance(passenger: com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Passenger) =
        passenger.insurance?.let { insurance ->
            Insurance(
                type = mapType(insurance),
                isChangeAvailable = insurance.isChangeAvailable
            )
        }

    /**
     * The result is nullable: a missing type stays null, which is distinct from the explicit
     * "none" string that maps to Insurance.Type.None.
     */
    private fun mapType(insurance: com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Insurance) =
        when (insurance.type) {
            "none" -> Insurance.Type.None
            "axa_basic" -> Insurance.Type.AxaBasic
            "axa_us" -> Insurance.Type.AxaUs
            "axa_plus" -> Insurance.Type.AxaPlus
            // Null is matched before else, so an absent type is not reported as unknown.
            null -> null
            else -> {
                Timber.wtf(IllegalStateException("unknown insurance type: ${insurance.type}"))
                Insurance.Type.Unknown
            }
        }

    /**
     * Only a present expirationDate is parsed as an ISO date; identificationNumber is copied as
     * is.
     */
    private fun mapTravelDocument(passenger: com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Passenger) =
        passenger.travelDocument?.let { document ->
            TravelDocument(
                identificationNumber = document.identificationNumber,
                expirationDate = document.expirationDate?.let(LocalDate::parse)
            )
        }
}
