/*
 * Composes a BottomSheetLayout with a bare Modifier and an empty content block.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout

@Composable
fun ScarcityLegalDisclaimerScreen() {
    BottomSheetLayout(
        Modifier
    ) {
    }
}
