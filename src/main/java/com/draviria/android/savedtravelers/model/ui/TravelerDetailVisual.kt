/*
 * Describes one saved traveler for a detail view. It holds personal details, where the middle name
 * carries its own visibility flag, and an optional travel document. Every type here extends
 * JsonObject, and a companion object supplies one blank instance.
 */
package com.draviria.android.savedtravelers.model.ui

import com.draviria.mobile.util.model.JsonObject

data class TravelerDetailVisual(
    val personalDetails: PersonalDetails,
    val travelDocument: TravelDocument?
) : JsonObject() {

    data class PersonalDetails(
        val name: String,
        val surname: String,
        val middleName: MiddleName,
        val gender: String,
        val dateOfBirth: String,
        val nationality: String,
        val flagUrl: String,
    ) : JsonObject() {

        /**
         * The value and its isVisible flag are separate fields, and nothing here ties one to the
         * other.
         */
        data class MiddleName(
            val value: String,
            val isVisible: Boolean
        ) : JsonObject()
    }

    data class TravelDocument(
        val number: String,
        val expiration: String,
        val hasNoExpiration: Boolean
    ) : JsonObject()

    companion object {

        /**
         * Built once with the companion object and then shared. All fields are vals, so variants
         * come from copy(). The travel document is null here.
         */
        val emptyInstance: TravelerDetailVisual =
            TravelerDetailVisual(
                personalDetails = PersonalDetails(
                    name = "",
                    surname = "",
                    middleName = PersonalDetails.MiddleName(
                        value = "",
                        isVisible = false
                    ),
                    gender = "",
                    dateOfBirth = "",
                    nationality = "",
                    flagUrl = ""
                ),
                travelDocument = null
            )
    }
}
