/*
 * Holds four composable lambdas for the invite traveler screen as single shared instances, each
 * built once when the object is first used and forwarding to the inviteTravelerLambda function
 * with the same number. lambda-1 and lambda-4 take only a composer and the changed flags, while
 * lambda-2 and lambda-3 also receive a RowScope, so they fit slots that provide one.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$InviteTravelerScreenKt` {
  /**
   * The first argument is the key that composableLambdaInstance stores for the group, and false is
   * passed as its tracked flag.
   */
  internal val `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -910135729,
      false,
      { composer: Composer, changed: Int ->
        inviteTravelerLambda1(composer, changed)
      }
    ) as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      1869139906,
      false,
      { rowScope: RowScope, composer: Composer, changed: Int ->
        inviteTravelerLambda2(rowScope, composer, changed)
      }
    ) as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-3`: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -1013680548,
      false,
      { rowScope: RowScope, composer: Composer, changed: Int ->
        inviteTravelerLambda3(rowScope, composer, changed)
      }
    ) as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-4`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -94726588,
      false,
      { composer: Composer, changed: Int ->
        inviteTravelerLambda4(composer, changed)
      }
    ) as Function2<Composer, Int, Unit>
}
