/*
 * Field-level checks for passenger booking forms: names, birth date, travel document number and
 * document expiry. It also decides which fields apply to Russian nationals, depending on whether
 * the trip is domestic to Russia. Timestamps arrive in epoch seconds and are converted to millis
 * before they are compared as Joda LocalDateTime values.
 */
package com.draviria.android.booking.model.logic

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.isDomesticFlightTo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions
import com.evtevia.skypicker.utils.FormValidator
import org.joda.time.LocalDateTime

class BookingValidator {

    companion object {

        private val ALLOWED_NAME_CHARACTERS = listOf(' ', '-', '\'')

        private val MAX_BAGS_PER_PASSENGER_RANGE = 1..10
    }

    /** Validates a name obtained from user input.
     *
     * Only letters and the allowed separator characters are accepted.
     *
     * @param name A first name, a middle name or a last name.
     * */
    fun isNameValid(name: String?) =
            when {
                name == null || name.isEmpty() -> false
                else -> name.all { it.isLetter() || ALLOWED_NAME_CHARACTERS.contains(it) }
            }

    fun isDateOfBirthValid(timestamp: Long?) = timestamp != null && dateOfBirthBeforeToday(timestamp)

    /**
     * FormValidator signals a valid number with a zero result, and any other code counts as
     * invalid.
     */
    fun isTravelDocumentNumberValid(travelDocumentNumber: String?) = FormValidator.validateTravelDocumentNumber(travelDocumentNumber) == 0

    fun isDocumentExpirationValid(
        expiration: Long?,
        isExpirationFieldAvailable: Boolean,
        tripInfo: TripInfo
    ): Boolean {
        return when {
            isExpirationFieldAvailable -> expiration == null || expiration == 0L
            // Otherwise a null expiration fails outright.
            expiration == null -> false
            else -> {
                // Without a last trip time, the expiry is compared with now. Because isAfter is
                // strict, an expiration exactly equal to the travel time fails.
                val latestTravelTimestamp =
                        tripInfo.lastTime ?: System.currentTimeMillis() / 1000L
                val travelDateTime = LocalDateTime(latestTravelTimestamp.convertSecondsToMillis())
                val documentExpirationDateTime = LocalDateTime(expiration.convertSecondsToMillis())
                return documentExpirationDateTime.isAfter(travelDateTime)
            }
        }
    }

    /**
     * For Russian nationals, middle name and expiry never apply together: the middle name applies
     * on trips domestic to Russia and the expiry on all other trips. Both are off for other
     * nationalities.
     */
    fun isMiddleNameEnabled(passenger: Passenger, tripInfo: TripInfo) = passenger.isRussianNationality()
            && isDomesticFlightTo(tripInfo, "RU")

    fun isExpirationEnabled(passenger: Passenger, tripInfo: TripInfo) = passenger.isRussianNationality()
            && !isDomesticFlightTo(tripInfo, "RU")

    fun isTravelDocumentNeeded(checkFlightsResponse: CheckFlightsResponse) =
            checkFlightsResponse.isDocumentNeeded(IDocumentOptions.DocumentNeedPhase.BOOKING)

    fun isTravelDomesticToRussian(tripInfo: TripInfo) = isDomesticFlightTo(tripInfo, "RU")

    /**
     * The birth date must be strictly before the current moment, so a timestamp equal to or later
     * than now fails.
     */
    private fun dateOfBirthBeforeToday(timestamp: Long): Boolean {

        val convertedBirthDate = LocalDateTime(timestamp.convertSecondsToMillis())
        return convertedBirthDate.isBefore(LocalDateTime.now())
    }
}
