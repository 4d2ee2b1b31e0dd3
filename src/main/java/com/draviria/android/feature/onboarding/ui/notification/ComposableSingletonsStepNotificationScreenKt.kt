/*
 * Exposes the shared notification-screen lambdas as object members. Each field only points at the
 * top-level value of the same name in this package.
 */
package com.draviria.android.feature.onboarding.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsStepNotificationScreenKt {
  // Fully qualified so the top-level lambdas are used instead of these members.
  internal val `lambda-1`: @Composable () -> Unit =
      com.draviria.android.feature.onboarding.ui.notification.`lambda-1`

  internal val `lambda-2`: @Composable () -> Unit =
      com.draviria.android.feature.onboarding.ui.notification.`lambda-2`

  /**
   * The third and fourth take a RowScope receiver, so they can only be invoked where a RowScope is
   * in scope.
   */
  internal val `lambda-3`: @Composable RowScope.() -> Unit =
      com.draviria.android.feature.onboarding.ui.notification.`lambda-3`

  internal val `lambda-4`: @Composable RowScope.() -> Unit =
      com.draviria.android.feature.onboarding.ui.notification.`lambda-4`
}
