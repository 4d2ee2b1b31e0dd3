/*
 * Groups a form's fields: the form is valid when no field is ERROR or EMPTY, and one call
 * refreshes every binding.
 */
package com.draviria.android.savedtravelers.model.ui.form

abstract class BaseFormWrapper {

    abstract val fields: List<IFormField<*>>

    private fun getFieldStates() = fields.map { it.fieldState }

    fun getAreAllFieldsValid() = getFieldStates().all { it.isValid() }

    fun notifyFieldsChanged() {
        fields.forEach { it.notifyChange() }
    }
}
