/*
 * Holds display-ready strings for a traveler detail screen. The travel document and contact info
 * may be null, and DetailValue pairs each string with a visibility flag.
 */
package com.draviria.android.feature.savedtravelers.ui.model

data class TravelerDetailVisual(
    val personalDetails: PersonalDetails,
    val travelDocument: TravelDocument?,
    val contactInfo: ContactInfo?
) {

    data class TravelDocument(
        val number: DetailValue,
        val expiration: DetailValue,
        private val hasExpiration: Boolean
    )

    /**
     * isVisible defaults from the value, so DetailValue("") is hidden and DetailValue("X1") is
     * visible unless a caller passes the flag explicitly.
     */
    data class DetailValue(
        val value: String,
        val isVisible: Boolean = value.isNotEmpty()
    )

    data class PersonalDetails(
        val name: String,
        val surname: String,
        val gender: String,
        val dateOfBirth: String,
        val nationality: String,
        val flagUrl: String
    )

    data class ContactInfo(
        val email: DetailValue,
        val phoneNumber: DetailValue,
        val flagPhoneUrl: String,
    )
}
