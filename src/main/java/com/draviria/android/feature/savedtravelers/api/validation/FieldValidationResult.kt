/*
 * Pairs one form field with the outcome of checking it, and tells whether a field or a whole list
 * of results passed.
 */
package com.draviria.android.feature.savedtravelers.api.validation

import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import java.io.Serializable

/**
 * The check of one [field].
 */
data class FieldValidationResult(
    val field: SavedTravelersEditField,
    val validationResult: ValidationResult,
) : Serializable {
    /**
     * Any result other than NoError fails, including TooLong whatever its length.
     */
    fun isValid(): Boolean = validationResult == ValidationResult.NoError
}

/** Every field passed. */
fun List<FieldValidationResult>.isValid(): Boolean = all { it.isValid() }
