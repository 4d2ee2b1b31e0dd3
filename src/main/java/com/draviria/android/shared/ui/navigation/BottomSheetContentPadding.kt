package com.draviria.android.shared.ui.navigation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The padding of a bottom sheet's content: clear of the navigation bar, then 16dp on every side.
 */
fun Modifier.bottomSheetContentPadding(): Modifier =
    navigationBarsPadding()
        .padding(16.dp)
