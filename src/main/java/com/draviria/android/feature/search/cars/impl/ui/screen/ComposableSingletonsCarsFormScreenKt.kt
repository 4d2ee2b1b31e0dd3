/*
 * Holds three composable lambdas for the cars search form: a row-scoped label with the search
 * text, a leading block pairing an account icon with the driver-age text, and the whole
 * CarsFormScreen filled with fixed sample values. Each field is built once when the object
 * initialises, wrapped by composableLambdaInstance under its own integer key, and then shared by
 * every reader of the field. All three bodies follow one order: skip when the changed flags allow
 * it and the composer is skipping, otherwise open a trace section if tracing is on, emit the UI,
 * then close the trace.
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
import com.draviria.android.feature.search.cars.impl.R
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormViewModel
import com.draviria.android.feature.search.ui.forms.FormFieldLeadingContent
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ClassNaming", "UNCHECKED_CAST")
object ComposableSingletonsCarsFormScreenKt {
  /**
   * A plain static field hands out the one shared instance, and the cast back to Function3 matches
   * the declared type, which is why UNCHECKED_CAST is suppressed.
   */
  @JvmField
  var lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          2131275492, false,
          {
            it: RowScope,
            composer: Composer,
            changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              if (isTraceInProgress()) {
                // The start event reuses the lambda's key so the trace section lines up with this
                // group, and it must stay paired with the traceEventEnd below, which sits behind
                // the same check.
                traceEventStart(
                    2131275492, changed, -1,
                    "com.draviria.android.feature.search.cars.impl.ui.screen.ComposableSingletons\$CarsFormScreenKt.lambda-1.<anonymous> (CarsFormScreen.kt:112)"
                )
              }
              Text(stringResource(R.string.mobile_car_rent_search_search))
              if (isTraceInProgress()) {
                traceEventEnd()
              }
            }
          }
      ) as Function3<RowScope, Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1689524034, false, object : Function2<Composer, Int, Unit> {
        @Composable
        override fun invoke(composer: Composer, changed: Int) {
          if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
          } else {
            if (isTraceInProgress()) {
              traceEventStart(
                  1689524034, changed, -1,
                  "com.draviria.android.feature.search.cars.impl.ui.screen.ComposableSingletons\$CarsFormScreenKt.lambda-2.<anonymous> (CarsFormScreen.kt:246)"
              )
            }
            // Shows the account icon beside the driver-age string as a field's leading content.
            FormFieldLeadingContent(
                icon = Icons.AccountCircle,
                text = stringResource(R.string.mobile_car_rent_search_search_form_driver_age)
            )
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          }
        }
      }
      ) as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1812366028, false, object : Function2<Composer, Int, Unit> {
        @Composable
        override fun invoke(composer: Composer, changed: Int) {
          if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
          } else {
            if (isTraceInProgress()) {
              traceEventStart(
                  1812366028, changed, -1,
                  "com.draviria.android.feature.search.cars.impl.ui.screen.ComposableSingletons\$CarsFormScreenKt.lambda-3.<anonymous> (CarsFormScreen.kt:390)"
              )
            }
            // Fills the form with fixed text values and a handler that drops every event, so
            // clicks here change nothing.
            CarsFormScreen(
                viewModel = CarsFormViewModel.Visual(from = "Ostrava", until = "Brno", pickUpDate =
                "24 Dec 2023", dropOffDate = "26 Dec 2023", pickUpTime = "8:00 am", dropOffTime =
                "6:00 pm", driversAge = "30"),
                onCarsFormClickEvent = {}
            )
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          }
        }
      }
  ) as Function2<Composer, Int, Unit>
}
