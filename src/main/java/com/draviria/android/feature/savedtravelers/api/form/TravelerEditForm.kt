package com.draviria.android.feature.savedtravelers.api.form

import com.draviria.android.feature.database.savedtravelers.Gender
import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * A traveller as typed into the form: personal details, travel document and contact.
 */
data class TravelerEditForm(
    val personalDetailsForm: PersonalDetailsForm = PersonalDetailsForm(),
    val travelDocumentForm: TravelDocumentForm = TravelDocumentForm(),
    val contactForm: ContactForm = ContactForm(),
) : Serializable {

    data class PersonalDetailsForm(
        val name: String = "",
        val surname: String = "",
        val dateOfBirth: LocalDate? = null,
        val gender: Gender? = null,
        val nationalityCode: String = "",
    ) : Serializable {
        /** Younger than 15 whole years on the given birth date; false without one. */
        val isChild: Boolean
            get() = dateOfBirth?.let { Period(it, LocalDate.now()).years in CHILD_AGE_PERIOD } ?: false

        fun isEmpty(): Boolean =
            name.isEmpty() && surname.isEmpty() && dateOfBirth == null && gender == null && nationalityCode.isEmpty()

        private companion object {
            val CHILD_AGE_PERIOD = 0 until 15
        }
    }

    /**
     * [hasExpiration] is null while not chosen.
     */
    data class TravelDocumentForm(
        val number: String = "",
        val expiration: LocalDate? = null,
        val hasExpiration: Boolean? = null,
    ) : Serializable {
        fun isEmpty(): Boolean =
            number.isEmpty() && expiration == null
    }

    /**
     * [stateCode]: the country whose calling code goes before [phoneNumber].
     */
    data class ContactForm(
        val stateCode: String = "",
        val phoneNumber: String = "",
    ) : Serializable {
        fun isEmpty(): Boolean =
            phoneNumber.isEmpty()
    }
}
