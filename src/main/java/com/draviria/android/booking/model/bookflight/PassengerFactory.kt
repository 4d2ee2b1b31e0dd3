package com.draviria.android.booking.model.bookflight

import com.draviria.android.booking.extension.deepCopy
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.AgeCategoryFactory
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.extension.seconds
import com.evtevia.skypicker.extension.toLocalDate

class PassengerFactory(
    private val moshi: Moshi,
    private val ageCategoryFactory: AgeCategoryFactory
) {

    /**
     * Copies values from a saved traveler to a new Passenger.
     *
     * @param traveler source traveler
     * @param tripInfo Trip info to retrieve departure date - used to compute age category of the traveler
     * @param checkFlights Flight data to retrieve adult threshold - used to compute age category of the traveler
     *
     * @return new Passenger with copied values
     */
    fun fromInstabookingTraveler(traveler: RTraveler, tripInfo: TripInfo, checkFlights: CheckFlightsResponse): Passenger {
        // A non-empty savedTravelerId makes isInstaPassenger return true.
        val passenger = Passenger()
        passenger.savedTravelerId = traveler.id
        // These flags are reset after copying, so a traveler-based passenger is never marked as
        // added from search or displayed.
        return passenger.copyFieldsFromTraveler(traveler, tripInfo, checkFlights).apply {
            addedFromSearch = false
            isDisplayed = false
        }
    }

    /**
     * Copies the passenger and overwrites its fields with values from the traveler.
     *
     * @param passenger source passenger
     * @param traveler  source traveler
     */
    fun merge(passenger: Passenger, traveler: RTraveler, tripInfo: TripInfo, checkFlights: CheckFlightsResponse): Passenger =
        (passenger.deepCopy(moshi) ?: Passenger()).copyFieldsFromTraveler(traveler, tripInfo, checkFlights)

    /**
     * Overwrites the receiver in place and returns it. Null traveler fields clear the matching
     * passenger values rather than keeping them.
     */
    private fun Passenger.copyFieldsFromTraveler(traveler: RTraveler, info: TripInfo, response: CheckFlightsResponse): Passenger {
        name = traveler.firstName
        surname = traveler.lastName
        middleName = traveler.middleName
        nationality = traveler.nationality?.code
        cardno = traveler.travelDocument?.documentNumber
        // Gender matching is case-sensitive, and any other value leaves the title null.
        title = when (traveler.gender) {
            "MALE" -> "mr"
            "FEMALE" -> "ms"
            else -> null
        }
        // The birthday must be set before the category, because the age category is computed from
        // this passenger together with the departure date and adult threshold.
        birthday = traveler.birthDate.toLocalDate(moshi)?.seconds
        category = ageCategoryFactory.from(this, info.departureDate, response.adult_threshold)

        // hasNoExpiration is set first because it decides expiration. Without a travel document it
        // is false.
        hasNoExpiration = traveler.travelDocument?.hasNoExpiration ?: false
        expiration = if (hasNoExpiration) {
            null
        } else {
            traveler.travelDocument?.expiration?.toLocalDate(moshi)?.seconds
        }
        return this
    }
}
