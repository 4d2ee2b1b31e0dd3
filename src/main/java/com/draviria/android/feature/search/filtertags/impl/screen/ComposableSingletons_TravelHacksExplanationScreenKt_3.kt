/*
 * Renders the travel hacks explanation screen, calling it with no arguments.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

@JvmField
@Suppress("unused")
internal val ComposableSingletons_TravelHacksExplanationScreenKt_3: @Composable () -> Unit = {
  TravelHacksExplanationScreen()
}
