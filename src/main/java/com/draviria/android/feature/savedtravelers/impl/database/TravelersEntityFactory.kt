/*
 * Builds SavedTravelerEntity rows for the local database from two sources. One is a network
 * Traveler, optionally overlaid with a travel-document form; the other is a complete
 * TravelerEditForm. Missing text values become empty strings, while in the network path the dates
 * stay null when absent.
 */
package com.draviria.android.feature.savedtravelers.impl.database

import com.draviria.android.feature.database.savedtravelers.SavedTravelerEntity
import com.draviria.android.feature.database.savedtravelers.TravelCountry
import com.draviria.android.feature.database.savedtravelers.TravelDocument
import com.draviria.android.feature.savedtravelers.api.ITravelersEntityFactory
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.Traveler
import com.draviria.android.shared.utils.extension.getLocalMillis
import com.draviria.android.shared.utils.extension.toLocalDate
import org.joda.time.LocalDate

class TravelersEntityFactory : ITravelersEntityFactory {

    /**
     * Nullable network fields collapse to empty strings. Birthdate and the stored expiration are
     * parsed with Joda LocalDate.parse, which throws on text it cannot read as a date. The form is
     * checked field by field: an empty form number falls back to the stored number, and a form
     * whose hasExpiration is null falls back to the stored hasNoExpiration. For example,
     * hasExpiration true gives isExpirationDateUnknown false, and no form together with no stored
     * document also gives false.
     */
    fun fromTravelerToEntity(traveler: Traveler, documentForm: TravelerEditForm.TravelDocumentForm?): SavedTravelerEntity {
        with(traveler) {
            return SavedTravelerEntity(
                id = id,
                userId = userId.orEmpty(),
                firstName = name?.first.orEmpty(),
                lastName = name?.last.orEmpty(),
                birthdate = birthdate?.let { LocalDate.parse(it) },
                gender = getGender(),
                phoneNumber = contacts?.phone?.phoneNumber,
                phoneCountryCode = contacts?.phone?.country?.code,
                email = contacts?.email.orEmpty(),
                isMe = isOwner,
                nationality = TravelCountry(
                    nationality?.name.orEmpty(),
                    nationality?.code.orEmpty(),
                    nationality?.slug.orEmpty(),
                    nationality?.callingCode.orEmpty()
                ),
                // Values from the form win; otherwise fall back to the stored travel document
                travelDocument = TravelDocument(
                    documentNumber = (documentForm?.number?.takeIf { it.isNotEmpty() } ?: traveler.travelDocument?.documentNumber).orEmpty(),
                    expiration = documentForm?.expiration ?: traveler.travelDocument?.expiration?.let { LocalDate.parse(it) },
                    isExpirationDateUnknown = documentForm?.hasExpiration?.not() ?: traveler.travelDocument?.hasNoExpiration ?: false
                )
            )
        }
    }

    /**
     * Maps each field from the edit form. Email is left empty, isMe is false, and the nationality
     * keeps only its code, lowercased, so "ES" is stored as "es". A null hasExpiration counts as
     * having an expiration, which gives isExpirationDateUnknown false; only an explicit false
     * makes it true.
     */
    override fun fromEditForm(travelerForm: TravelerEditForm, id: String, userId: String?): SavedTravelerEntity {
        return SavedTravelerEntity(
            id = id,
            userId = userId.orEmpty(),
            firstName = travelerForm.personalDetailsForm.name,
            lastName = travelerForm.personalDetailsForm.surname,
            birthdate = travelerForm.personalDetailsForm.dateOfBirth,
            gender = travelerForm.personalDetailsForm.gender,
            email = "",
            isMe = false,
            phoneNumber = travelerForm.contactForm.phoneNumber,
            phoneCountryCode = travelerForm.contactForm.stateCode,
            nationality = TravelCountry(
                name = "",
                code = travelerForm.personalDetailsForm.nationalityCode.lowercase(),
                slug = "",
                callingCode = ""
            ),
            travelDocument = TravelDocument(
                documentNumber = travelerForm.travelDocumentForm.number,
                expiration = travelerForm.travelDocumentForm.expiration,
                isExpirationDateUnknown = !(travelerForm.travelDocumentForm.hasExpiration ?: true)
            )
        )
    }
}
