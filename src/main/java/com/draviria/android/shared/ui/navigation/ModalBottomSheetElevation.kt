package com.draviria.android.shared.ui.navigation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The elevation of the app's modal bottom sheets.
 */
val modalBottomSheetElevation: Dp = 16.dp
