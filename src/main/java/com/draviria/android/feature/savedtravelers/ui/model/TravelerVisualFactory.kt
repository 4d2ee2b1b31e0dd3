/*
 * Turns ITraveler records into three shapes: summary rows for the list, a read-only detail visual,
 * and an edit form. Each public method hands off to private builders, one for each section. The
 * detail builder returns null for a null traveler. The edit-form builder accepts null and fills in
 * defaults for a new traveler. Labels come from ResourcesHelper, and nationality names and the
 * fallback phone country come from ILocaleProvider, so the factory keeps no state beyond these two
 * helpers.
 */
package com.draviria.android.feature.savedtravelers.ui.model

import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.TravelerType
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.model.TravelerDetailVisual.DetailValue
import com.draviria.android.shared.base.R as BaseR
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized

import org.joda.time.LocalDate
import org.joda.time.Period

class TravelerVisualFactory(
    private val resources: ResourcesHelper,
    private val localeProvider: ILocaleProvider
) {

    companion object {
        /**
         * This covers ages 0 to 14, because until leaves out 15. A traveler who has just turned 15
         * is no longer a child.
         */
        private val CHILD_AGE_PERIOD = 0 until 15
    }

    fun createSummariesFromTravelers(
        savedTravelers: List<ITraveler>,
        isSelectable: Boolean = false,
        selectedTravelerIds: List<String> = emptyList()
    ): List<TravelerSummaryVisual> {
        // A new list is returned on every call, and an empty input gives an empty list.
        val summaries = mutableListOf<TravelerSummaryVisual>()
        if (savedTravelers.isNotEmpty()) {
            savedTravelers.mapTo(summaries) {
                createSummaryFromTraveler(
                    savedTraveler = it,
                    isSelectable = isSelectable,
                    selectedTravelerIds = selectedTravelerIds
                )
            }
        }
        return summaries
    }

    /**
     * A null traveler gives null, and none of the sections are built.
     */
    fun createDetailFromTraveler(traveler: ITraveler?): TravelerDetailVisual? {
        traveler ?: return null
        return TravelerDetailVisual(
            createPersonalDetailsFromTraveler(traveler),
            createTravelDocumentFromTraveler(traveler),
            createContactInfoFromTraveler(traveler)
        )
    }

    /**
     * A null traveler gives a blank form for creating a new traveler, with the defaults set in the
     * private builders below.
     */
    fun createEditFormFromTraveler(traveler: ITraveler?, isTravelDocumentMandatory: Boolean): TravelerEditForm {
        return TravelerEditForm(
            personalDetailsForm = createPersonalDetailsFormFromTraveler(traveler),
            travelDocumentForm = createTravelDocumentFormFromTraveler(traveler, isTravelDocumentMandatory),
            contactForm = createContactFormFromTraveler(traveler)
        )
    }

    private fun createSummaryFromTraveler(
        savedTraveler: ITraveler,
        isSelectable: Boolean,
        selectedTravelerIds: List<String>
    ): TravelerSummaryVisual {
        // Selection is a plain check that the id appears in the list, so an id listed twice
        // changes nothing.
        val isSelected = selectedTravelerIds.contains(savedTraveler.id)

        return TravelerSummaryVisual(
            id = savedTraveler.id,
            name = savedTraveler.fullName,
            nationality = savedTraveler.nationality.name,
            flagUrl = savedTraveler.nationality.code,
            dateOfBirth = savedTraveler.birthDate?.formatLocalized(DateStyle.Birthday).orEmpty(),
            isSelected = isSelected,
            isSelectable = isSelectable,
            isOwner = savedTraveler.travelerType == TravelerType.OWNER,
            selectIcon = if (isSelected) {
                R.drawable.orbit_icon_check_circle_blue
            } else {
                R.drawable.icon_saved_travelers_selectable
            },
            isCoTraveler = savedTraveler.travelerType == TravelerType.CO_TRAVELER,
            isChild = isChildTraveler(savedTraveler.birthDate)
        )
    }

    private fun createPersonalDetailsFromTraveler(savedTraveler: ITraveler): TravelerDetailVisual.PersonalDetails {
        // A traveler with no gender gets an empty label rather than a default.
        val genderName = when (savedTraveler.gender) {
            Gender.MALE -> resources.getString(BaseR.string.mobile_booking_passenger_gender_options_male)
            Gender.FEMALE -> resources.getString(BaseR.string.mobile_booking_passenger_gender_options_female)
            null -> ""
        }

        // The code is lowercased before the lookup. An unknown code gives an empty country name,
        // but flagUrl still receives the code.
        val countryCode = savedTraveler.nationality.code.lowercase()
        val country = localeProvider.getNationalityByCode(countryCode)?.name.orEmpty()

        return TravelerDetailVisual.PersonalDetails(
            name = savedTraveler.firstName,
            surname = savedTraveler.lastName,
            gender = genderName,
            dateOfBirth = savedTraveler.birthDate?.formatLocalized(DateStyle.Birthday).orEmpty(),
            nationality = country,
            flagUrl = countryCode
        )
    }

    private fun createContactInfoFromTraveler(savedTraveler: ITraveler): TravelerDetailVisual.ContactInfo? {
        // The section is left out only when there is no email and no phone at all. If just one of
        // them is present, the other is shown as an empty value.
        return if (savedTraveler.email.isEmpty() && savedTraveler.phoneNumber.isNullOrEmpty()) {
            null
        } else TravelerDetailVisual.ContactInfo(
            email = DetailValue(savedTraveler.email),
            phoneNumber = DetailValue(savedTraveler.phoneNumber.orEmpty()),
            flagPhoneUrl = savedTraveler.phoneNumberFlag.orEmpty()
        )
    }

    private fun createTravelDocumentFromTraveler(traveler: ITraveler): TravelerDetailVisual.TravelDocument? {
        // A document whose number is blank, such as spaces only, counts as no document, so the
        // section is null.
        return traveler.travelDocument?.takeIf { it.documentNumber.isNotBlank() }?.let { document ->
            TravelerDetailVisual.TravelDocument(
                number = DetailValue(document.documentNumber),
                expiration = DetailValue(
                    when {
                        // If hasExpiration is true but no date is stored, the text is empty. If
                        // hasExpiration is false, the "no expiration" label is shown instead.
                        document.hasExpiration -> {
                            document.expiration?.formatLocalized(DateStyle.DocumentExpiration).orEmpty()
                        }

                        else -> {
                            resources.getString(R.string.mobile_saved_traveler_co_traveler_detail_label_no_expiration)
                        }
                    }
                ),
                hasExpiration = document.hasExpiration
            )
        }
    }

    private fun createPersonalDetailsFormFromTraveler(savedTraveler: ITraveler?): TravelerEditForm.PersonalDetailsForm {
        return TravelerEditForm.PersonalDetailsForm(
            name = savedTraveler?.firstName.orEmpty(),
            surname = savedTraveler?.lastName.orEmpty(),
            gender = savedTraveler?.gender ?: Gender.MALE,
            dateOfBirth = savedTraveler?.birthDate,
            nationalityCode = savedTraveler?.nationality?.code?.lowercase().orEmpty()
        )
    }

    private fun createTravelDocumentFormFromTraveler(
        savedTraveler: ITraveler?,
        isTravelDocumentMandatory: Boolean
    ): TravelerEditForm.TravelDocumentForm {
        return TravelerEditForm.TravelDocumentForm(
            number = savedTraveler?.travelDocument?.documentNumber.orEmpty(),
            expiration = savedTraveler?.travelDocument?.expiration,
            hasExpiration = getHasExpiration(savedTraveler, isTravelDocumentMandatory)
        )
    }

    /**
     * A new traveler with a mandatory document gives true. A saved traveler with a document gives
     * that document's flag. Any other case, such as a saved traveler without a document or a new
     * traveler where the document is optional, gives null.
     */
    private fun getHasExpiration(savedTraveler: ITraveler?, isTravelDocumentMandatory: Boolean): Boolean? {
        return when {
            savedTraveler == null && isTravelDocumentMandatory -> true
            savedTraveler?.travelDocument != null -> savedTraveler.travelDocument?.hasExpiration
            else -> null
        }
    }

    private fun createContactFormFromTraveler(savedTraveler: ITraveler?): TravelerEditForm.ContactForm {
        return TravelerEditForm.ContactForm(
            stateCode = savedTraveler?.phoneNumberFlag ?: localeProvider.countryCode.lowercase(),
            phoneNumber = savedTraveler?.phoneNumber.orEmpty()
        )
    }

    private fun isChildTraveler(birthDate: LocalDate?): Boolean {
        // Period counts whole years up to today. Someone aged 14 years and 11 months gives 14 and
        // is a child, while exactly 15 years gives 15 and is not. A null birth date gives false.
        return birthDate?.let { Period(it, LocalDate.now()).years in CHILD_AGE_PERIOD } ?: false
    }
}
