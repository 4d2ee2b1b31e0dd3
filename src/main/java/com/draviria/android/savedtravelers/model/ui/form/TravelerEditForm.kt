/*
 * Holds a traveler's editable input in two mutable sub-forms, personal details and travel
 * document, whose fields default to blank or null and which each report whether they are still
 * blank.
 */
package com.draviria.android.savedtravelers.model.ui.form

import com.draviria.mobile.util.model.JsonObject

import org.joda.time.DateTime

data class TravelerEditForm(
    val personalDetailsForm: PersonalDetailsForm = PersonalDetailsForm(),
    val travelDocumentForm: TravelDocumentForm = TravelDocumentForm(),
) : JsonObject() {

    data class PersonalDetailsForm(
        var name: String = "",
        var surname: String = "",
        var middleName: String = "",
        var gender: Gender? = null,
        var dateOfBirth: DateTime? = null,
        var nationalityCode: String = ""
    ) : JsonObject() {

        /**
         * True only while all six fields keep their defaults.
         */
        fun isEmpty() = name.isEmpty()
            && surname.isEmpty()
            && middleName.isEmpty()
            && gender == null
            && dateOfBirth == null
            && nationalityCode.isEmpty()
    }

    data class TravelDocumentForm(
        var number: String = "",
        var expiration: DateTime? = null,
        var hasNoExpiration: Boolean? = null,
    ) : JsonObject() {

        /**
         * Only the number counts, so expiration fields alone leave the form empty.
         */
        fun isEmpty() = number.isEmpty()
    }

    enum class Gender {
        MALE,
        FEMALE
    }
}
