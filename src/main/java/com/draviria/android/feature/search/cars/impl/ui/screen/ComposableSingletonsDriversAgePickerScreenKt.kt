/*
 * Holds two composable lambdas for the driver-age picker: a row-scoped label showing the shared
 * save string, and a DriversAgePickerScreen started at age 30 with an onSave that does nothing.
 * Each is built once when the object initialises, under its own key, and shared through a static
 * field. Both bodies skip when their changed flags and the composer allow it, and otherwise wrap
 * the UI in a trace section only while tracing is active.
 */
package com.draviria.android.feature.search.cars.impl.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ClassNaming", "UNCHECKED_CAST")
object ComposableSingletonsDriversAgePickerScreenKt {
  @JvmField
  var lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          1504158465, false,
          {
            it: RowScope,
            composer: Composer,
            changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (isTraceInProgress()) {
                traceEventStart(
                    1504158465, changed, -1,
                    "com.draviria.android.feature.search.cars.impl.ui.screen.ComposableSingletons\$DriversAgePickerScreenKt.lambda-1.<anonymous> (DriversAgePickerScreen.kt:92)"
                )
              }
              // The label comes from the shared base module's resources, not this feature's,
              // through the R import above.
              Text(stringResource(R.string.mobile_search_button_save))
              if (isTraceInProgress()) {
                traceEventEnd()
              }
            }
          }
      ) as Function3<RowScope, Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -2055684628, false, object : Function2<Composer, Int, Unit> {
        @Composable
        override fun invoke(composer: Composer, changed: Int) {
          if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
          } else {
            if (isTraceInProgress()) {
              traceEventStart(
                  -2055684628, changed, -1,
                  "com.draviria.android.feature.search.cars.impl.ui.screen.ComposableSingletons\$DriversAgePickerScreenKt.lambda-2.<anonymous> (DriversAgePickerScreen.kt:113)"
              )
            }
            // Starts the picker at 30, and the empty onSave throws away whatever age is chosen.
            DriversAgePickerScreen(
                initDriversAge = 30,
                onSave = {}
            )
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          }
        }
      }
  ) as Function2<Composer, Int, Unit>
}
