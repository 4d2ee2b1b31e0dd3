/*
 * Renders the times picker for a one-way search: both boundaries are 0..24, the departure range is
 * narrowed to 16..20 and the return range covers its whole boundary.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel

@JvmField
@Suppress("unused")
internal val ComposableSingletons_TimesTagPickerScreenKt_2: @Composable () -> Unit = {
  TimesTagPickerScreen(
      state = TimesTagPickerViewModel.UiState(
          departDepartureTimeBoundary = 0..24,
          departDepartureTimeRange = 16..20,
          returnDepartureTimeBoundary = 0..24,
          returnDepartureTimeRange = 0..24,
          isReturnJourneySelected = false,
      ),
      onBackClick = ComposableSingletons_TimesTagPickerScreenKt_2_1,
      onEventHandle = ComposableSingletons_TimesTagPickerScreenKt_2_2,
  )
}
