/*
 * Checks the form's name and surname and returns a read-only map from each failing field to a
 * single error. A missing key means that field passed, so an empty map means the form passed. The
 * email is never checked.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.containsNameValidCharactersOnly
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.InformationScreenViewModel
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

internal class ReviewInformationScreenFormValidator {
    fun validateForm(formData: ReviewInformationScreenFormData):
        ImmutableMap<InformationScreenViewModel.Field, FieldError> {

        // The map keeps one error per field, so a later assignment for the same field replaces an
        // earlier one.
        val invalidFields = mutableMapOf<InformationScreenViewModel.Field, FieldError>()

        if (formData.name.isBlank()) {
            invalidFields[InformationScreenViewModel.Field.Name] = FieldError.Empty
        }

        // If a name is both blank and rejected by the character check, NonLatin replaces Empty
        // because it is assigned second.
        if (!formData.name.containsNameValidCharactersOnly()) {
            invalidFields[InformationScreenViewModel.Field.Name] = FieldError.NonLatin
        }

        if (formData.surname.isBlank()) {
            invalidFields[InformationScreenViewModel.Field.Surname] = FieldError.Empty
        }

        // This follows the same order as the name checks, so NonLatin wins over Empty for the
        // surname as well.
        if (!formData.surname.containsNameValidCharactersOnly()) {
            invalidFields[InformationScreenViewModel.Field.Surname] = FieldError.NonLatin
        }

        return invalidFields.toImmutableMap()
    }

    enum class FieldError {
        Empty,
        NonLatin
    }
}
