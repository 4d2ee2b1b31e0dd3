/*
 * Adds a title, an error message and error visibility to a bound field, each recomputed from the
 * current fieldState through the optional formStyle. Without a style, the title and message are
 * empty and errors stay hidden.
 */
package com.draviria.android.savedtravelers.model.ui.form

import androidx.databinding.Bindable

/**
 * Basic two-way binding implementation with title and error management
 */
abstract class CompoundFormField<TValue>(
        titleResource: Int,
        var formStyle: FormStyle? = null
) : BaseFormField<TValue>() {

    @get:Bindable
    open var titleResource: Int = titleResource
        set(value) {
            field = value
            // notifyChange refreshes the title derived from this resource as well.
            notifyChange()
        }

    @get:Bindable
    open val title: CharSequence
        get() {
            val field = fieldState
            return formStyle?.getFormattedFieldTitle(field, titleResource) ?: ""
        }

    @get:Bindable
    open val errorMessage: String
        get() {
            val field = fieldState
            return formStyle?.getErrorMessage(field) ?: ""
        }

    @get:Bindable
    open val showError: Boolean
        get() = formStyle?.checkIfShouldShowError(fieldState) ?: false
}
