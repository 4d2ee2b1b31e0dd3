/*
 * Validates a traveler form edited from the profile, where the travel document and the phone
 * contact are each treated as an optional group. A group's results are dropped when the group is
 * untouched or fully valid, and kept whole otherwise. Personal detail results are always returned,
 * followed by any document results and then any contact results.
 */
package com.draviria.android.feature.savedtravelers.impl.validator

import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFormValidator
import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.joda.time.LocalDate

internal class ProfileTravelerFormValidator(
    private val travelerFieldValidator: TravelerFieldValidator,
    private val localeProvider: ILocaleProvider,
) : ITravelerFormValidator {
    override fun validate(
        form: TravelerEditForm,
        minDocumentExpireDate: LocalDate?,
    ): List<FieldValidationResult> {
        val personalDetailsValidationResults = listOf(
            travelerFieldValidator.validateName(firstName = form.personalDetailsForm.name),
            travelerFieldValidator.validateSurname(surname = form.personalDetailsForm.surname),
            travelerFieldValidator.validateDateOfBirth(birthday = form.personalDetailsForm.dateOfBirth),
            travelerFieldValidator.validateNationality(nationality = form.personalDetailsForm.nationalityCode),
        )
        val travelDocumentValidationResults = buildList {
            this += travelerFieldValidator.validateDocumentNumber(
                documentNumber = form.travelDocumentForm.number,
            )

            if (form.travelDocumentForm.hasExpiration == true) {
                this += travelerFieldValidator.validateDocumentExpirationDate(
                    expirationDate = form.travelDocumentForm.expiration,
                    minDocumentExpireDate = minDocumentExpireDate,
                )
            }
        }.run {
            // The document group is dropped when every result is Empty or every result is NoError,
            // unless hasExpiration is false. For example, number Empty with hasExpiration null
            // gives [Empty], which is dropped. With hasExpiration true, number NoError and
            // expiration Empty, the results are mixed, so both stay. With hasExpiration false,
            // even a valid number is kept.
            if ((all { it.validationResult == ValidationResult.Empty } ||
                all { it.validationResult == ValidationResult.NoError })
                && form.travelDocumentForm.hasExpiration != false
            ) {
                emptyList()
            } else {
                this
            }
        }
        val contactFormValidationResults = travelerFieldValidator
            .validatePhoneCode(nationalityCode = form.contactForm.stateCode)
            .run {
                // The nationality for the phone number check is looked up from the same stateCode
                // that the phone-code check used.
                travelerFieldValidator.validatePhoneNumber(
                    nationality = localeProvider.getNationalityByCode(form.contactForm.stateCode),
                    phoneNumber = form.contactForm.phoneNumber,
                ).let { phoneNumberValidationResult -> this to phoneNumberValidationResult }
            }.run {
                // Because && binds tighter than ||, the pair is dropped in three cases: code and
                // number both Empty, both NoError, or code NoError with number Empty. Any other
                // mix, such as code Empty with number NoError, returns both results, and the null
                // from a dropped pair becomes an empty list.
                if (first.validationResult == ValidationResult.Empty && second.validationResult == ValidationResult.Empty ||
                    first.validationResult == ValidationResult.NoError && second.validationResult == ValidationResult.NoError ||
                    first.validationResult == ValidationResult.NoError && second.validationResult == ValidationResult.Empty
                ) null else this
            }?.toList().orEmpty()

        return personalDetailsValidationResults + travelDocumentValidationResults + contactFormValidationResults
    }
}
