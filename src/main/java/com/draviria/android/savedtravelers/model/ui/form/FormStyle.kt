/*
 * Base for form styles. Subclasses decide error visibility and title formatting, while the default
 * error message maps EMPTY and ERROR to string resources.
 */
package com.draviria.android.savedtravelers.model.ui.form

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

/**
 * Basis for individual form styling
 */
abstract class FormStyle(protected val resources: ResourcesHelper) {
    abstract fun checkIfShouldShowError(fieldState: FieldState): Boolean
    abstract fun getFormattedFieldTitle(fieldState: FieldState, titleResource: Int): CharSequence

    open fun getErrorMessage(fieldState: FieldState) = getStandardErrorMessage(fieldState)

    /**
     * Every other state, including CHANGED and DISABLED, yields an empty message.
     */
    private fun getStandardErrorMessage(fieldState: FieldState) = when (fieldState) {
        FieldState.EMPTY -> resources.getString(R.string.forms_this_field_must_be_filled)
        FieldState.ERROR -> resources.getString(R.string.android_incorrect_value)
        else -> ""
    }
}
