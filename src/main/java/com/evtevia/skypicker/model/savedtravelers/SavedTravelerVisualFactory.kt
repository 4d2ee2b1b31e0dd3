/*
 * Turns stored RTraveler records into display models for the traveler list and detail screen. It
 * also builds edit forms from records and display details from forms being edited. Both detail
 * paths split into personal details and an optional travel document. Stored dates are "yyyy-MM-dd"
 * strings that UnitsHelper parses and then formats as short localized dates. A missing or
 * unparsable date becomes "". Gender values other than exact "FEMALE" or "MALE" become an empty
 * label or a null form value.
 */
package com.evtevia.skypicker.model.savedtravelers

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual
import com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.skypicker.main.R
import org.joda.time.DateTime
import java.util.Locale

class SavedTravelerVisualFactory(
    private val resources: ResourcesHelper,
    private val localesHelper: LocalesHelper,
    private val unitsHelper: UnitsHelper
) {
    /**
     * Keeps the input order; a traveler counts as selected when its id appears in
     * selectedTravelerIds.
     */
    fun createSummariesFromTravelers(travelers: List<RTraveler>, isSearchActive: Boolean, selectedTravelerIds: List<String>): List<TravelerSummaryVisual> {
        return travelers.map { createSummaryFromTraveler(it, isSearchActive, selectedTravelerIds) }
    }

    fun createDetailFromEditForm(travelerEditForm: TravelerEditForm): TravelerDetailVisual {
        return TravelerDetailVisual(
            personalDetails = createPersonalDetailsFromEditForm(travelerEditForm.personalDetailsForm),
            travelDocument = createTravelDocumentFromEditForm(travelerEditForm.travelDocumentForm)
        )
    }

    fun createDetailFromTraveler(traveler: RTraveler): TravelerDetailVisual {
        return TravelerDetailVisual(
            personalDetails = createPersonalDetailsFromTraveler(traveler),
            travelDocument = createTravelDocumentFromTraveler(traveler)
        )
    }

    fun createEditFormFromTraveler(traveler: RTraveler?): TravelerEditForm {
        return TravelerEditForm(
            personalDetailsForm = createPersonalDetailsFormFromTraveler(traveler),
            travelDocumentForm = createTravelDocumentFormFromTraveler(traveler)
        )
    }

    private fun createSummaryFromTraveler(traveler: RTraveler, isSearchActive: Boolean, selectedTravelerIds: List<String>): TravelerSummaryVisual {
        // A list lookup, so every traveler costs a scan of the selected ids.
        val isSelected = selectedTravelerIds.contains(traveler.id)
        // isSelectable follows only isSearchActive, and flagUrl receives the nationality code;
        // both nationality fields fall back to "" when the traveler has none.
        return TravelerSummaryVisual(
            id = traveler.id,
            name = traveler.fullName,
            nationality = traveler.nationality?.name ?: "",
            flagUrl = traveler.nationality?.code ?: "",
            dateOfBirth = traveler.birthDate,
            isSelected = isSelected,
            isSelectable = isSearchActive,
            isOwner = traveler.isOwner,
            selectIcon = if (isSelected) R.drawable.orbit_icon_check_circle_medium_blue else R.drawable.icon_saved_travelers_selectable
        )
    }

    private fun createPersonalDetailsFromEditForm(personalDetailsForm: TravelerEditForm.PersonalDetailsForm): TravelerDetailVisual.PersonalDetails {
        val gender = when (personalDetailsForm.gender) {
            TravelerEditForm.Gender.FEMALE -> resources.getString(R.string.mobile_booking_passenger_gender_options_female)
            TravelerEditForm.Gender.MALE -> resources.getString(R.string.mobile_booking_passenger_gender_options_male)
            null -> ""
        }
        val dateOfBirth = personalDetailsForm.dateOfBirth?.let { formatAsLocalizedDate(it) } ?: ""
        // The country name is looked up with the code uppercased, and that name is what isRussia
        // is checked against below.
        val nationality = localesHelper.getCountryName(personalDetailsForm.nationalityCode.uppercase(Locale.ROOT))

        // In this form path the middle name shows only when it is also non-blank, and flagUrl
        // keeps the code as entered, without uppercasing.
        return TravelerDetailVisual.PersonalDetails(
            name = personalDetailsForm.name,
            surname = personalDetailsForm.surname,
            middleName = TravelerDetailVisual.PersonalDetails.MiddleName(
                value = personalDetailsForm.middleName,
                isVisible = localesHelper.isRussia(nationality) && personalDetailsForm.middleName.isNotBlank()
            ),
            gender = gender,
            dateOfBirth = dateOfBirth,
            nationality = nationality,
            flagUrl = personalDetailsForm.nationalityCode
        )
    }

    private fun createTravelDocumentFromEditForm(travelDocumentForm: TravelerEditForm.TravelDocumentForm): TravelerDetailVisual.TravelDocument? {
        // Whether the form is empty is decided by the form itself; an empty one yields no document
        // section at all.
        if (travelDocumentForm.isEmpty()) {
            return null
        }

        return TravelerDetailVisual.TravelDocument(
            number = travelDocumentForm.number,
            expiration = travelDocumentForm.expiration?.let { formatAsLocalizedDate(it) } ?: "",
            hasNoExpiration = travelDocumentForm.hasNoExpiration ?: false
        )
    }

    private fun createPersonalDetailsFromTraveler(traveler: RTraveler): TravelerDetailVisual.PersonalDetails {
        // The comparison is case-sensitive, so "female" gets an empty label.
        val gender = when (traveler.gender) {
            "FEMALE" -> resources.getString(R.string.mobile_booking_passenger_gender_options_female)
            "MALE" -> resources.getString(R.string.mobile_booking_passenger_gender_options_male)
            else -> ""
        }
        val nationality = traveler.nationality?.let { localesHelper.getCountryName(it.code.uppercase(Locale.ROOT)) } ?: ""
        val dateOfBirth = formatAsLocalizedDate(traveler.birthDate)

        // Inside run, firstName, lastName and middleName come from the traveler; the positional
        // arguments must stay in PersonalDetails constructor order. Unlike the form path, the
        // middle name's visibility ignores blankness.
        return traveler.run {
            TravelerDetailVisual.PersonalDetails(
                firstName, lastName,
                middleName = TravelerDetailVisual.PersonalDetails.MiddleName(
                    value = middleName,
                    isVisible = localesHelper.isRussia(nationality)
                ), gender, dateOfBirth, nationality, traveler.nationality?.code ?: ""
            )
        }
    }

    private fun createTravelDocumentFromTraveler(traveler: RTraveler): TravelerDetailVisual.TravelDocument? {
        return traveler.travelDocument?.let {
            // A document with a blank number is treated as absent, so the detail screen shows no
            // document.
            if (it.documentNumber.isNotBlank()) TravelerDetailVisual.TravelDocument(
                number = it.documentNumber,
                expiration = formatAsLocalizedDate(it.expiration),
                hasNoExpiration = it.hasNoExpiration
            )
            else null
        }
    }

    /**
     * A null traveler, as when adding a new one, gives blank text fields and null gender and date.
     */
    private fun createPersonalDetailsFormFromTraveler(traveler: RTraveler?): TravelerEditForm.PersonalDetailsForm {
        return TravelerEditForm.PersonalDetailsForm(
            name = traveler?.firstName ?: "",
            surname = traveler?.lastName ?: "",
            middleName = traveler?.middleName ?: "",
            gender = traveler?.gender?.let { convertToGender(it) },
            dateOfBirth = traveler?.birthDate?.let { convertToDateTime(it) },
            nationalityCode = traveler?.nationality?.code?.uppercase(Locale.ROOT) ?: ""
        )
    }

    /**
     * hasNoExpiration stays null when there is no document, unlike the display path that defaults
     * it to false.
     */
    private fun createTravelDocumentFormFromTraveler(traveler: RTraveler?): TravelerEditForm.TravelDocumentForm {
        return TravelerEditForm.TravelDocumentForm(
            number = traveler?.travelDocument?.documentNumber ?: "",
            hasNoExpiration = traveler?.travelDocument?.hasNoExpiration,
            expiration = traveler?.travelDocument?.expiration?.let { convertToDateTime(it) }
        )
    }

    private fun convertToGender(gender: String): TravelerEditForm.Gender? {
        return when (gender) {
            "FEMALE" -> TravelerEditForm.Gender.FEMALE
            "MALE" -> TravelerEditForm.Gender.MALE
            else -> null
        }
    }

    private fun convertToDateTime(date: String): DateTime? {
        // Returns the helper's nullable result, and callers treat null as "no date".
        return unitsHelper.convertTextToDateTime(date, "yyyy-MM-dd")
    }

    private fun formatAsLocalizedDate(dateTime: DateTime): String? {
        return unitsHelper.formatTime(dateTime, UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.SHORT)
    }

    /**
     * For example, "1990-05-17" is parsed and then short-formatted; a null from either the parse
     * or the format step gives "".
     */
    private fun formatAsLocalizedDate(dateTime: String): String {
        return convertToDateTime(dateTime)?.let { formatAsLocalizedDate(it) } ?: ""
    }
}
