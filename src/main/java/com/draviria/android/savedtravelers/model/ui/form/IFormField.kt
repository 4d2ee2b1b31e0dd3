package com.draviria.android.savedtravelers.model.ui.form

import androidx.databinding.Observable

/**
 * General form-field backed by backing property value and state
 * Basic management of observers should be done, for now, by data binding library
 */
interface IFormField<TValue> : Observable {
    val backingObject: TValue
    val fieldState: FieldState
    fun updateBackingObject(newValue: TValue)
    fun isValid(value: TValue): Boolean
    /**
     * BaseFormField calls isNotEmpty, then isValid, then isChanged, so isValid only sees non-empty
     * values.
     */
    fun isNotEmpty(value: TValue): Boolean
    fun isChanged(value: TValue): Boolean
    fun notifyChange()
}
