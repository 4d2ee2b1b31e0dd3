/*
 * Holds the fixed icon and title content for the cabin bags and extra bags rows. Each piece is a
 * lambda built once and kept in an object, so every composition reuses the same instance. Both
 * titles read their strings from the base search module's resources.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.base.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

// Shared composable lambdas used by the bags section rows (icons and titles).
@Suppress("ktlint", "UNCHECKED_CAST")
internal object `ComposableSingletons$BagsSectionKt` {
  /**
   * Tracking is off because the lambda captures nothing that changes, so one instance serves every
   * recomposition. The cast exposes it as a plain function of Composer and change flags.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -760432584,
      false
  ) @Composable {
    // With a null content description the icon has no label for screen readers, so the row's title
    // carries the meaning.
    Icon(Icons.BaggageCabin, null)
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1109808467,
      false
  ) @Composable {
    Text(
        stringResource(R.string.mobile_search_form_cabin_bags)
    )
  } as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1625756257,
      false
  ) @Composable {
    Icon(Icons.BaggageSet, null)
  } as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -663890756,
      false
  ) @Composable {
    Text(
        stringResource(R.string.form_search_extra_bags)
    )
  } as Function2<Composer, Int, Unit>
}
