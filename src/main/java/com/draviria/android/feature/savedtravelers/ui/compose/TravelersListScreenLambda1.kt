/*
 * Renders the saved travelers title text as a composable body and records trace events around it
 * when a trace is running.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

internal fun travelersListScreenLambda1(composer: Composer, changed: Int) {
  // This is the inverted form of the skip check. The body runs when the masked flags differ from 2
  // or the composer is not skipping, so changed = 3 runs it. Otherwise the else branch calls
  // skipToGroupEnd.
  if ((changed and 11) != 2 || !composer.skipping) {
    if (isTraceInProgress()) {
      traceEventStart(
        -251624226,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelersListScreenKt.lambda-1.<anonymous> (TravelersListScreen.kt:212)"
      )
    }
    Text(text = stringResource(R.string.mobile_booking_co_traveler_saved_travelers_title))
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    composer.skipToGroupEnd()
  }
}
