/*
 * Holds the fixed content for three passenger rows, adults, children and infants, as lambdas built
 * once and reused on every composition. Each row gets three lambdas in the same order: an icon, a
 * subtext and a title. Subtexts come from this feature's resources, while titles come from the
 * base search module under the BaseR alias.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.passengersbagspicker.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import com.draviria.android.feature.search.base.R as BaseR

// Shared composable lambdas used by the passenger rows (icons, titles and subtitles).
@Suppress("ktlint", "UNCHECKED_CAST")
internal object `ComposableSingletons$PassengersSectionKt` {
  /**
   * Tracking is off because the lambda captures nothing that changes, so one instance serves every
   * recomposition. The null content description leaves the icon unlabelled for screen readers.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      986994209,
      false
  ) @Composable {
    Icon(Icons.Passenger, null)
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      102258402,
      false
  ) @Composable {
    // The subtext key lives in this feature's own R, but the adults title below uses BaseR, so the
    // two keys belong to different modules.
    Text(
        stringResource(R.string.mobile_search_form_adults_subtext)
    )
  } as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      858282470,
      false
  ) @Composable {
    Text(
        stringResource(BaseR.string.form_search_adults)
    )
  } as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      999506331,
      false
  ) @Composable {
    // The children group starts here and keeps the same icon, subtext, title order as adults.
    Icon(Icons.Child, null)
  } as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1171920412,
      false
  ) @Composable {
    Text(
        stringResource(R.string.mobile_search_form_children_subtext)
    )
  } as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1861576736,
      false
  ) @Composable {
    Text(
        stringResource(BaseR.string.mobile_search_form_children)
    )
  } as Function2<Composer, Int, Unit>

  /**
   * The infants group is the last of the three and uses the child-friendly icon.
   */
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
      788227631,
      false
  ) @Composable {
    Icon(Icons.ChildFriendly, null)
  } as Function2<Composer, Int, Unit>

  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -868778610,
      false
  ) @Composable {
    Text(
        stringResource(R.string.mobile_search_form_infants_subtext)
    )
  } as Function2<Composer, Int, Unit>

  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1093131018,
      false
  ) @Composable {
    Text(
        stringResource(BaseR.string.form_search_infants)
    )
  } as Function2<Composer, Int, Unit>
}
