package com.draviria.android.feature.savedtravelers.api.validation

import androidx.annotation.StringRes
import com.draviria.android.feature.savedtravelers.api.R
import java.io.Serializable

/**
 * The outcome of checking one field of the traveller form, with the text the form shows under a
 * field that failed it ([NoError] shows none).
 */
sealed class ValidationResult(@StringRes val errorStringResourceId: Int) : Serializable {
    data object NoError : ValidationResult(0)
    data object Empty : ValidationResult(R.string.forms_this_field_must_be_filled)
    data object TooShort : ValidationResult(R.string.mobile_booking_passenger_too_short)

    /** The text is formatted with [length], the limit the value reached. */
    data class TooLong(val length: String) : ValidationResult(R.string.mobile_booking_add_traveler_name_length_label_error)
    data object LatinOnly : ValidationResult(R.string.mobile_saved_traveler_add_traveler_label_latin_characters_only)
    data object WrongValue : ValidationResult(R.string.android_incorrect_value)
    data object DocumentIdTooLong : ValidationResult(R.string.mobile_passport_id_number_text_too_long)
    data object Expired : ValidationResult(R.string.mobile_booking_edit_traveler_label_passport_expired)
    data object ExpiredDuringTrip : ValidationResult(R.string.mobile_booking_my_booking_alert_text_passport_expired)
    data object InvalidPhoneNumber : ValidationResult(R.string.mobile_saved_traveler_edit_traveler_contact_details_label_invalid_number)
}
