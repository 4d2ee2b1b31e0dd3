/*
 * Holds two composable lambdas: the first draws the travel hacks explanation screen, and the
 * second passes it to AppTheme as content.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.impl.screen.TravelHacksExplanationScreen
import com.draviria.android.shared.ui.compose.AppTheme

/**
 * Reused as the theme content by the second lambda below.
 */
internal val travelHacksExplanationLambda1: @Composable () -> Unit = {
    TravelHacksExplanationScreen()
}

// Explanation screen wrapped in the app theme
internal val travelHacksExplanationLambda2: @Composable () -> Unit = {
    AppTheme(travelHacksExplanationLambda1)
}
