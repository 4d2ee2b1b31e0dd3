package com.draviria.android.shared.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The inset of a bottom sheet's content from the sheet's edges (the sheet itself keeps clear of
 * the navigation bar).
 */
fun Modifier.bottomSheetContentPadding(): Modifier = padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
