/*
 * Holds two fixed text lambdas for the cabin class section: a note about applying mixed classes
 * and a note about saving money. Both read strings from this feature's own resources. Each is
 * built once with tracking off, so every use shares a single instance.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.passengersbagspicker.impl.R
import kiwi.orbit.compose.ui.controls.Text

// Shared composable lambdas used by the cabin classes section texts.
@Suppress("ktlint", "UNCHECKED_CAST")
internal object `ComposableSingletons$CabinClassesSectionKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      354774561,
      false
  ) @Composable {
    // This text and the one below hold no state, which is why one shared instance is enough.
    Text(
        stringResource(R.string.mobile_search_cabin_class_info_apply_mixed)
    )
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1302562085,
      false
  ) @Composable {
    Text(
        stringResource(R.string.mobile_search_cabin_class_info_save_money)
    )
  } as Function2<Composer, Int, Unit>
}
