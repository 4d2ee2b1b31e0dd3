/*
 * Validates the contact email, phone number and phone code, giving one FieldValidation per field
 * with EMPTY, WRONG_VALUE or NO_ERROR. validate returns all three in the fixed order email, phone
 * number, phone code. The regexes default to Android's Patterns but can be passed in.
 */
package com.draviria.android.booking.model.logic

import android.util.Patterns
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.logic.steps.FieldValidation

class ContactInfoValidator(
    private val emailRegex: Regex = Patterns.EMAIL_ADDRESS.toRegex(),
    private val phoneNumberRegex: Regex = Patterns.PHONE.toRegex()
) {

    companion object {
        private val PHONE_NUMBER_LENGTH_RANGE = 5..14
    }

    fun validate(contactInfo: ContactInfo) = listOf(
            validateEmailField(contactInfo),
            validatePhoneNumberField(contactInfo),
            validatePhoneCodeField(contactInfo)
    )

    fun validateEmailField(contactInfo: ContactInfo) = contactInfo.email.run {
        FieldValidation(
                FieldValidation.FieldName.EMAIL,
                when {
                    // Blank strings are reported as EMPTY before the format is checked, so
                    // whitespace-only input never reaches the regex.
                    isBlank() -> FieldValidation.Type.EMPTY
                    !emailRegex.matches(contactInfo.email) -> FieldValidation.Type.WRONG_VALUE
                    else -> FieldValidation.Type.NO_ERROR
                }
        )
    }

    fun validatePhoneNumberField(contactInfo: ContactInfo) = FieldValidation(
            FieldValidation.FieldName.PHONE_NUMBER,
            when {
                contactInfo.phoneNumber.isBlank() -> FieldValidation.Type.EMPTY
                !isPhoneNumberValid(contactInfo.phoneNumber) -> FieldValidation.Type.WRONG_VALUE
                else -> FieldValidation.Type.NO_ERROR
            })

    fun validatePhoneCodeField(contactInfo: ContactInfo) = FieldValidation(
            FieldValidation.FieldName.PHONE_CODE,
            when {
                contactInfo.phoneCode.isBlank() -> FieldValidation.Type.EMPTY
                !isPhoneCodeValid(contactInfo.phoneCode) -> FieldValidation.Type.WRONG_VALUE
                else -> FieldValidation.Type.NO_ERROR
            }
    )

    /**
     * Rejects a leading plus, then requires 5 to 14 characters and a full match of the phone
     * pattern. For example, '12345' passes the length check, while '+4212345' fails on its first
     * character.
     */
    private fun isPhoneNumberValid(number: String?) = when {
        number == null || number.isEmpty() -> false
        number[0] == '+' -> false
        !PHONE_NUMBER_LENGTH_RANGE.contains(number.length) -> false
        !phoneNumberRegex.matches(number) -> false
        else -> true
    }

    /**
     * Any code of two or more characters passes and its content is not checked, so '+1' is
     * accepted and '1' is not.
     */
    private fun isPhoneCodeValid(phoneCode: String?) = when {
        phoneCode == null -> false
        phoneCode.length <= 1 -> false
        else -> true
    }
}
