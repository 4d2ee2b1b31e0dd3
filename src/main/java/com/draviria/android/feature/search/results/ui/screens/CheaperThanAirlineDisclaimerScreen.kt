/*
 * Shows the cheaper-than-airline disclaimer as a bottom sheet with empty content.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout

@Composable
fun CheaperThanAirlineDisclaimerScreen() {
    BottomSheetLayout { }
}
