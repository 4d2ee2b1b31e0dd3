/*
 * Each validator tests its rules in when order and returns only the first failure, so a value
 * breaking several rules gets one message.
 */
package com.evtevia.skypicker.utils

import android.util.Patterns
import androidx.annotation.StringRes
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

/**
 * Form field checks. The ones given resources return the error text to show, or null when the
 * value is valid; validateTravelDocumentNumber returns the error's string resource id, or 0.
 */
object FormValidator {

    /**
     * Also matches the empty string, so the null-or-empty branch before it is what rejects empty
     * input.
     */
    private val DOCUMENT_NUMBER_CHARACTERS = Regex("^[a-zA-Z0-9 ]*$")
    private const val DOCUMENT_NUMBER_MIN_LENGTH = 6
    private const val DOCUMENT_NUMBER_MAX_LENGTH = 20

    fun validateEmail(resources: ResourcesHelper, email: String?): String? = when {
        email.isNullOrBlank() -> resources.getString(R.string.forms_this_field_must_be_filled)
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> resources.getString(R.string.mobile_account_invalid_email_address_provided)
        else -> null
    }

    fun validateTextNotEmpty(resources: ResourcesHelper, text: String?): String? =
        if (text.isNullOrBlank()) resources.getString(R.string.forms_this_field_must_be_filled) else null

    fun validateTextNotEmptyWithMinLengthCheck(resources: ResourcesHelper, text: String?, minLength: Int): String? = when {
        // Only empty text fails here; "   " with minLength 3 has length 3 and returns null.
        text.isNullOrEmpty() -> resources.getString(R.string.forms_this_field_must_be_filled)
        text.length < minLength -> resources.getString(R.string.account_password_too_short)
        else -> null
    }

    @StringRes
    fun validateTravelDocumentNumber(documentNumber: String?): Int = when {
        documentNumber.isNullOrEmpty() -> R.string.forms_this_field_must_be_filled
        !DOCUMENT_NUMBER_CHARACTERS.matches(documentNumber) -> R.string.android_incorrect_value
        // Spaces count toward the 6 to 20 inclusive range, e.g. "AB 12 3" is 7 characters and
        // passes.
        documentNumber.length < DOCUMENT_NUMBER_MIN_LENGTH -> R.string.mobile_booking_passenger_too_short
        documentNumber.length > DOCUMENT_NUMBER_MAX_LENGTH -> R.string.mobile_passport_id_number_text_too_long
        else -> 0
    }
}
