/*
 * Renders the stops picker with the up-to-two-stops tag chosen; its trailing callback is empty, so
 * it reacts to nothing.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag

@JvmField
@Suppress("unused")
internal val ComposableSingletons_StopsTagPickerScreenKt_5: @Composable () -> Unit = {
  StopsTagPickerScreen(stopsTag = StopsTag.Stops.UP_TO_2) { }
}
