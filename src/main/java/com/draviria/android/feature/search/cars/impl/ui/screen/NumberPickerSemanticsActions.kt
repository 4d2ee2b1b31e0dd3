/*
 * Declares the semantics key for an action that sets a picker's integer value.
 */
package com.draviria.android.feature.search.cars.impl.ui.screen

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey

internal object NumberPickerSemanticsActions {
    val SetValue = SemanticsPropertyKey<AccessibilityAction<(Int) -> Boolean>>("SetValue")
}
