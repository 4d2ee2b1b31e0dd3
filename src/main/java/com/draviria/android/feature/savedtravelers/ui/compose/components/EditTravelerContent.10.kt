package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.shared.ui.compose.PreviewTheme
import kiwi.orbit.compose.ui.controls.AlertInfo
import kiwi.orbit.compose.ui.controls.Text
import org.joda.time.LocalDate

@Composable
private fun CoTravelerCanBeEditedOnlyForThisBookingBanner(isVisible: Boolean) {
    // When isVisible is false nothing is composed, so the banner takes no space.
    if (isVisible) {
        AlertInfo(
            title = {
                Text(stringResource(R.string.sharedtravelers_contact_details_only_booking_title))
            },
            icon = null,
        ) {
            Text(stringResource(R.string.sharedtravelers_contact_details_only_booking_message))
        }
    }
}

/*
* Error text of the field's validation result, empty when the field is valid
*/
private val <T> ValidatedField<T>.errorText: String
    @Composable get() = if (!isValid) {
        // TooLong is the only result whose message is formatted with an argument, its length;
        // every other result resolves its string with no arguments.
        when (val validationError = this.validationResult.validationResult) {
            is ValidationResult.TooLong -> stringResource(validationError.errorStringResourceId, validationError.length)
            else -> stringResource(validationError.errorStringResourceId)
        }
    } else {
        ""
    }

@Preview
@Composable
fun EditTravelerContentPreview() {
    val name = ValidatedField("Marilyn", FieldValidationResult(SavedTravelersEditField.Name, ValidationResult.NoError))
    val surname = ValidatedField("Monroe", FieldValidationResult(SavedTravelersEditField.Surname, ValidationResult.NoError))
    // Nationality keeps the code "sk" as the value, with "Slovakia" passed as the extra argument.
    val nationality = ValidatedField("sk", FieldValidationResult(SavedTravelersEditField.Nationality, ValidationResult.NoError), "Slovakia")
    val gender = ValidatedField(Gender.FEMALE, FieldValidationResult(SavedTravelersEditField.Gender, ValidationResult.NoError))
    // Dates carry a LocalDate value plus separate text, here "1.1.1990" for 1990-01-01.
    val dateOfBirth = ValidatedField(LocalDate(1990, 1, 1), FieldValidationResult(SavedTravelersEditField.BirthDate, ValidationResult.NoError), "1.1.1990")
    val documentNumber = ValidatedField("EX09890809", FieldValidationResult(SavedTravelersEditField.IdNumber, ValidationResult.NoError))
    val hasExpiration = ValidatedField(true, FieldValidationResult(SavedTravelersEditField.NoExpiration, ValidationResult.NoError))
    val expiration = ValidatedField(LocalDate(2029, 3, 3), FieldValidationResult(SavedTravelersEditField.ExpirationDate, ValidationResult.NoError), "3.3.2029")
    val phoneCode = ValidatedField("sk", FieldValidationResult(SavedTravelersEditField.PhoneCode, ValidationResult.NoError), "+421")
    val phoneNumber = ValidatedField("123456789", FieldValidationResult(SavedTravelersEditField.PhoneNumber, ValidationResult.NoError))

    PreviewTheme {
        // This edit state has filled fields, all without errors, isBooking set and every editable
        // flag true.
        EditTravelerContent(
            paddingValues = PaddingValues(0.dp),
            isLoading = false,
            isBooking = true,
            email = "marilyn.monroe@rip.com",
            firstName = name,
            lastName = surname,
            gender = gender,
            nationality = nationality,
            birthDate = dateOfBirth,
            isPartOfBooking = false,
            canBeEdited = true,
            isNonSavedTraveler = false,
            isBirthdateEditable = true,
            idNumber = documentNumber,
            validityNoDate = hasExpiration,
            documentExpirationDate = expiration,
            noEmailNeeded = true,
            isEmailEditable = true,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            onAddressAutocompleteAction = {}
        )
    }
}

@Preview
@Composable
fun AddTravelerContentPreview() {
    val name = ValidatedField("", FieldValidationResult(SavedTravelersEditField.Name, ValidationResult.NoError))
    val surname = ValidatedField("", FieldValidationResult(SavedTravelersEditField.Surname, ValidationResult.NoError))
    val nationality = ValidatedField("", FieldValidationResult(SavedTravelersEditField.Nationality, ValidationResult.NoError))
    val gender = ValidatedField(Gender.FEMALE, FieldValidationResult(SavedTravelersEditField.Gender, ValidationResult.NoError))
    // The type is given as LocalDate? so null can stand for a birth date not yet chosen; no text
    // argument is passed.
    val dateOfBirth = ValidatedField<LocalDate?>(null, FieldValidationResult(SavedTravelersEditField.BirthDate, ValidationResult.NoError))
    val documentNumber = ValidatedField("", FieldValidationResult(SavedTravelersEditField.IdNumber, ValidationResult.NoError))
    val hasExpiration = ValidatedField(true, FieldValidationResult(SavedTravelersEditField.NoExpiration, ValidationResult.NoError))
    val expiration = ValidatedField<LocalDate?>(null, FieldValidationResult(SavedTravelersEditField.ExpirationDate, ValidationResult.NoError))
    // The phone code value is blank while its text is still "+421".
    val phoneCode = ValidatedField("", FieldValidationResult(SavedTravelersEditField.PhoneCode, ValidationResult.NoError), "+421")
    val phoneNumber = ValidatedField("", FieldValidationResult(SavedTravelersEditField.PhoneNumber, ValidationResult.NoError))

    PreviewTheme {
        // This add state has blank fields. isPartOfBooking is true with canBeEdited false, the
        // traveler is non-saved, and the email is not editable.
        EditTravelerContent(
            paddingValues = PaddingValues(0.dp),
            isLoading = false,
            isBooking = false,
            email = "",
            firstName = name,
            lastName = surname,
            gender = gender,
            nationality = nationality,
            birthDate = dateOfBirth,
            isPartOfBooking = true,
            canBeEdited = false,
            isNonSavedTraveler = true,
            isBirthdateEditable = true,
            idNumber = documentNumber,
            validityNoDate = hasExpiration,
            documentExpirationDate = expiration,
            noEmailNeeded = true,
            isEmailEditable = false,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            onAddressAutocompleteAction = {}
        )
    }
}
