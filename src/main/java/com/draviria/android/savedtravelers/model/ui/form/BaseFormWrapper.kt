package com.draviria.android.savedtravelers.model.ui.form

abstract class BaseFormWrapper {

    abstract fun getFields(): List<IFormField<*>>

    private fun getFieldStates() = getFields().map { it.fieldState }

    /**
     * Only EMPTY or ERROR fails; a form with no fields is valid.
     */
    fun getAreAllFieldsValid() = getFieldStates().all { it.isValid() }

    fun notifyFieldsChanged() {
        getFields().forEach { it.notifyChange() }
    }
}
