package com.draviria.android.shared.ui.navigation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape of the app's modal bottom sheets: rounded top corners only.
 */
val modalBottomSheetShape: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
