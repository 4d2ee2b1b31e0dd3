package com.draviria.android.savedtravelers.model.ui.form

import androidx.databinding.Bindable

/**
 * Form field with strictly one direction formatting (from the value to the UI) using the value formatter {@link #formatValue}
 */
abstract class FormattedOneWayFormField<TValue>(titleResource: Int) : CompoundFormField<TValue>(titleResource) {

    /**
     * Recomputed on each read with no setter, so UI edits never flow back into value.
     */
    @get:Bindable
    val formattedValue: String
        get() = formatValue(value)

    abstract fun formatValue(value: TValue): String
}
