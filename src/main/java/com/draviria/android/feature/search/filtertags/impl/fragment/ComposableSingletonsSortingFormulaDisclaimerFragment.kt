/*
 * Holds two composable lambdas: the first draws the sorting formula disclaimer screen, and the
 * second hands that first lambda to AppTheme as its content.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.impl.screen.SortingFormulaDisclaimerScreen
import com.draviria.android.shared.ui.compose.AppTheme

/**
 * Reused as the theme content by the second lambda below.
 */
internal val sortingFormulaDisclaimerLambda1: @Composable () -> Unit = {
    SortingFormulaDisclaimerScreen()
}

// Disclaimer screen wrapped in the app theme
internal val sortingFormulaDisclaimerLambda2: @Composable () -> Unit = {
    AppTheme(sortingFormulaDisclaimerLambda1)
}
