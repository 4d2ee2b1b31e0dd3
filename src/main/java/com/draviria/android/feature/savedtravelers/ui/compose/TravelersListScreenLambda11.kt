/*
 * Draws a 16 dp lock icon in a slot that supplies a RowScope, tags it for UI tests and records
 * trace events around it when tracing is active.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal fun travelersListScreenLambda11(rowScope: RowScope, composer: Composer, changed: Int) {
  // The body runs unless the masked flags equal 16 and the composer is skipping. For example,
  // changed = 17 gives 17 and 81 = 17, so the icon is emitted.
  if ((changed and 81) != 16 || !composer.skipping) {
    if (isTraceInProgress()) {
      traceEventStart(
        -414704479,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelersListScreenKt.lambda-9.<anonymous> (TravelersListScreen.kt:427)"
      )
    }
    // contentDescription is null, so the icon gives accessibility services no label, and the
    // co_traveler_badge test tag is the handle for finding it in UI tests.
    Icon(
      Icons.Lock,
      contentDescription = null,
      modifier = Modifier.size(size = 16.dp).testTag("co_traveler_badge")
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    composer.skipToGroupEnd()
  }
}
