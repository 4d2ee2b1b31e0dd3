/*
 * Composable body with a RowScope parameter that emits no UI at all; it only records trace events
 * while a trace is running.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty badge content.
internal fun travelersListScreenLambda10(rowScope: RowScope, composer: Composer, changed: Int) {
  // For changed = 16, 16 and 81 = 16, so the body may be skipped while the composer is skipping.
  // Either path produces nothing visible.
  if ((changed and 81) == 16 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    if (isTraceInProgress()) {
      traceEventStart(
        -1543301919,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelersListScreenKt.lambda-8.<anonymous> (TravelersListScreen.kt:421)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
