package com.draviria.android.feature.savedtravelers.api.model

import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import java.io.Serializable

/**
 * One traveller form field: the value as kept in the form ([formField]), its check, and the text the
 * screen shows for it ([formattedValue], empty when the field shows its value as typed).
 */
data class ValidatedField<T>(
    val formField: T,
    val validationResult: FieldValidationResult,
    val formattedValue: String = "",
) : Serializable {
    val isValid: Boolean
        get() = validationResult.isValid()
}
