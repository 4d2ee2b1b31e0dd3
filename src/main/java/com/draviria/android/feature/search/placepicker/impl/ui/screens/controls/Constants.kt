/*
 * Holds a shared 12.dp padding value for place picker fields.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.ui.unit.dp

internal object Constants {
    val FieldPadding = 12.dp
}
