/*
 * Chooses the form validator for a traveler form from the Source it was opened from. Booking
 * sources get BookingTravelerFormValidator with the isTravelDocumentMandatory flag, while
 * profile-type sources get ProfileTravelerFormValidator with the locale provider; both share the
 * one injected TravelerFieldValidator.
 */
package com.draviria.android.feature.savedtravelers.impl.validator

import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFormValidator
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerValidatorFactory
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.ILocaleProvider

internal class TravelerValidatorFactory(
    private val travelerFieldValidator: TravelerFieldValidator,
    private val localeProvider: ILocaleProvider
) : ITravelerValidatorFactory {

    /**
     * Any Source not listed in either branch throws IllegalStateException rather than falling back
     * to a default validator.
     */
    override fun create(source: Source, isTravelDocumentMandatory: Boolean): ITravelerFormValidator {
        return when (source) {
            Source.BOOKING_PAGE,
            Source.BOOKING_LIST -> createBookingTravelerValidator(isTravelDocumentMandatory)
            // isTravelDocumentMandatory is ignored for these sources.
            Source.PROFILE,
            Source.PERSONAL_DETAILS,
            Source.CO_TRAVELER,
            Source.DEEPLINK -> createProfileTravelerValidator()
            else -> throw IllegalStateException("Unexpected $source source value")
        }
    }

    private fun createProfileTravelerValidator(): ITravelerFormValidator {
        return ProfileTravelerFormValidator(travelerFieldValidator, localeProvider)
    }

    private fun createBookingTravelerValidator(isTravelDocumentMandatory: Boolean): ITravelerFormValidator {
        return BookingTravelerFormValidator(travelerFieldValidator, isTravelDocumentMandatory)
    }
}
