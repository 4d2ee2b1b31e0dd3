/*
 * Declares a composable on ColumnScope that emits no UI when called.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.TravelerDetailAlertInfoPlaceholder() {
}
