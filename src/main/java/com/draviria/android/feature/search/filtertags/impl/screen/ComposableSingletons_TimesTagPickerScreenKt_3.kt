/*
 * Renders the times picker with a return journey selected and ranges that fall outside their
 * boundaries, such as 2..18 against 3..24 and the single point 24..24 against 0..10.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel

@JvmField
@Suppress("unused")
internal val ComposableSingletons_TimesTagPickerScreenKt_3: @Composable () -> Unit = {
  TimesTagPickerScreen(
      state = TimesTagPickerViewModel.UiState(
          departDepartureTimeBoundary = 3..24,
          departDepartureTimeRange = 2..18,
          returnDepartureTimeBoundary = 0..10,
          returnDepartureTimeRange = 24..24,
          isReturnJourneySelected = true,
      ),
      onBackClick = ComposableSingletons_TimesTagPickerScreenKt_3_1,
      onEventHandle = ComposableSingletons_TimesTagPickerScreenKt_3_2,
  )
}
