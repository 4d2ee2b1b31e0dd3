/*
 * Derives a field's state from its backing object and its enabled and visible flags, and notifies
 * data binding observers when any of them changes. Subclasses supply the backing object, its
 * update, and the empty, valid and changed checks.
 */
package com.draviria.android.savedtravelers.model.ui.form

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Basic two-way binding implementation
 */
abstract class BaseFormField<TValue> : BaseObservable(), IFormField<TValue> {

    @get:Bindable
    override val fieldState: FieldState
        get() {
            // The checks run in priority order. A disabled field reports DISABLED even when hidden
            // or empty, and an empty value reports EMPTY before validity is tested, so an invalid
            // empty value never reads as ERROR.
            return when {
                !isEnabled -> FieldState.DISABLED
                !isVisible -> FieldState.HIDDEN
                !isNotEmpty(backingObject) -> FieldState.EMPTY
                !isValid(backingObject) -> FieldState.ERROR
                isChanged(backingObject) -> FieldState.CHANGED
                else -> FieldState.DEFAULT
            }
        }

    @get:Bindable
    open var value: TValue
        get() = backingObject
        set(newValue) {
            // Writing an equal value is dropped, so it causes no update and no notification.
            if (backingObject != newValue) {
                updateBackingObject(newValue)
                // binding id of the value property
                notifyPropertyChanged(95)
            }
        }

    @get:Bindable
    open var isEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                // notifyChange refreshes all bound properties, because fieldState depends on this
                // flag.
                notifyChange()
            }
        }

    @get:Bindable
    open var isVisible = true
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }
}
