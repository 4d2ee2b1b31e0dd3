/*
 * Defines shared composable lambdas for the traveler detail screen and the bodies they forward to:
 * a top bar title, a delete icon, and a preview that places a TopBar with empty callbacks and
 * TravelerDetailScreenPreview inside a Scaffold. Each lambda is created once in the singleton
 * object and the same instance is reused on every use. Every body follows the same order: skip
 * when allowed, otherwise open a trace section, emit its UI, and close the trace. lambda-5 depends
 * on lambda-3 and lambda-4, so those two must keep the slot types Scaffold expects.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.TravelerDetailScreenPreview
import com.draviria.android.shared.base.R as BaseR
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$TravelerDetailScreenKt` {
  internal val `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1858192169,
      false,
      { composer: Composer, changed: Int ->
        travelerDetailScreenLambda1(composer, changed)
      }
    ) as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -516275557,
      false,
      { composer: Composer, changed: Int ->
        travelerDetailScreenLambda2(composer, changed)
      }
    ) as Function2<Composer, Int, Unit>

  internal val `lambda-3`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1300269142,
      false,
      { composer: Composer, changed: Int ->
        travelerDetailScreenLambda3(composer, changed)
      }
    ) as Function2<Composer, Int, Unit>

  /**
   * This is the content slot lambda, so unlike the other four it also receives the PaddingValues
   * that Scaffold passes in.
   */
  internal val `lambda-4`: Function3<PaddingValues, Composer, Int, Unit> =
    composableLambdaInstance(
      307550847,
      false,
      { paddingValues: PaddingValues, composer: Composer, changed: Int ->
        travelerDetailScreenLambda4(paddingValues, composer, changed)
      }
    ) as Function3<PaddingValues, Composer, Int, Unit>

  /**
   * Builds the whole preview and is the only lambda here that refers to other singleton lambdas.
   */
  internal val `lambda-5`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -2030837522,
      false,
      { composer: Composer, changed: Int ->
        travelerDetailScreenLambda5(composer, changed)
      }
    ) as Function2<Composer, Int, Unit>
}

// Title text of the traveler detail top bar.
internal fun travelerDetailScreenLambda1(composer: Composer, changed: Int) {
  // The body is skipped only when the masked flags equal 2 and the composer reports skipping. For
  // example, changed = 2 gives 2 and 11 = 2, so it may skip, while changed = 3 gives 3 and 11 = 3,
  // so the body runs.
  if ((changed and 11) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    // traceEventStart is called only while a trace is in progress, and the matching traceEventEnd
    // after the UI checks the same condition.
    if (isTraceInProgress()) {
      traceEventStart(
        1858192169,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelerDetailScreenKt.lambda-1.<anonymous> (TravelerDetailScreen.kt:65)"
      )
    }
    Text(text = stringResource(R.string.mobile_saved_traveler_co_traveler_detail_title))
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

// Delete icon of the traveler detail top bar.
internal fun travelerDetailScreenLambda2(composer: Composer, changed: Int) {
  if ((changed and 11) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    if (isTraceInProgress()) {
      traceEventStart(
        -516275557,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelerDetailScreenKt.lambda-2.<anonymous> (TravelerDetailScreen.kt:73)"
      )
    }
    // The content description comes from the shared base module's delete string, not from a
    // feature string.
    Icon(Icons.Remove, stringResource(BaseR.string.common_delete))
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

// Top bar with no-op callbacks, used by the preview scaffold.
internal fun travelerDetailScreenLambda3(composer: Composer, changed: Int) {
  if ((changed and 11) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    if (isTraceInProgress()) {
      traceEventStart(
        -1300269142,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelerDetailScreenKt.lambda-3.<anonymous> (TravelerDetailScreen.kt:90)"
      )
    }
    // Both TopBar callbacks are empty lambdas, so taps in the preview do nothing.
    TopBar({}, {})
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

// Scaffold content of the preview.
internal fun travelerDetailScreenLambda4(paddingValues: PaddingValues, composer: Composer, changed: Int) {
  // With the extra PaddingValues parameter, the check uses mask 81 against 16 instead of 11
  // against 2. For example, changed = 16 gives 16 and 81 = 16, and the body is skipped while the
  // composer is skipping.
  if ((changed and 81) == 16 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    if (isTraceInProgress()) {
      traceEventStart(
        307550847,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelerDetailScreenKt.lambda-4.<anonymous> (TravelerDetailScreen.kt:93)"
      )
    }
    TravelerDetailScreenPreview()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

// Preview scaffold combining the top bar and the detail content.
internal fun travelerDetailScreenLambda5(composer: Composer, changed: Int) {
  if ((changed and 11) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    if (isTraceInProgress()) {
      traceEventStart(
        -2030837522,
        changed,
        -1,
        "com.draviria.android.feature.savedtravelers.ui.compose.ComposableSingletons\$TravelerDetailScreenKt.lambda-5.<anonymous> (TravelerDetailScreen.kt:88)"
      )
    }
    // Scaffold receives the same singleton instances of lambda-3 and lambda-4 on every call, not
    // new lambdas.
    Scaffold(
      topBar = `ComposableSingletons$TravelerDetailScreenKt`.`lambda-3`,
      content = `ComposableSingletons$TravelerDetailScreenKt`.`lambda-4`
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
