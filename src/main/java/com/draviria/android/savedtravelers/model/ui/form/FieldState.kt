/*
 * Lists the states a field can report. Only ERROR and EMPTY are invalid, and only HIDDEN is
 * invisible.
 */
package com.draviria.android.savedtravelers.model.ui.form

enum class FieldState {
    DEFAULT,
    CHANGED,
    ERROR,
    EMPTY,
    DISABLED,
    HIDDEN
}

fun FieldState.isError() = this == FieldState.ERROR

fun FieldState.isEmpty() = this == FieldState.EMPTY

fun FieldState.isValid() = isError().not() && isEmpty().not()

fun FieldState.isVisible() = this != FieldState.HIDDEN
