/*
 * Small helpers for validation lists and nullable arrays. toListOrEmpty turns a null array into an
 * empty list for sectors.
 */
package com.draviria.android.booking.extension

import com.draviria.android.booking.model.logic.steps.FieldValidation

internal val List<FieldValidation>.hasErrors: Boolean get() = any { it.hasError }

internal val List<FieldValidation>.isValid: Boolean get() = all { it.isValid }

internal fun <T> Array<T>?.toListOrEmpty(): List<T> = this?.toList() ?: emptyList()
