/*
 * Holds ready-made composable lambdas for the tracking consent step. They supply the header, the
 * accept and customize button labels read from string resources, and a sample screen. That sample
 * screen pairs the header with a footer whose two callbacks do nothing.
 */
package com.draviria.android.feature.onboarding.ui.trackingconsent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.trackingconsent.controls.StepTrackingHeader
import kiwi.orbit.compose.ui.controls.Text

/**
 * Composable lambdas shared by the tracking consent step screen and its preview.
 */
object ComposableSingletonsStepTrackingScreenKt {
  internal val lambda_1: @Composable () -> Unit = {
    StepTrackingHeader()
  }

  /**
   * The RowScope receiver places the label as row content of whichever control invokes it.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_onboarding_button_accept))
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_onboarding_button_customize))
  }

  internal val lambda_4: @Composable () -> Unit = {
    StepTrackingHeader()
  }

  internal val lambda_5: @Composable () -> Unit = {
    StepTrackingFooter({
    }, {
    })
  }

  /**
   * Passes lambda_4 and lambda_5 along with an empty third lambda, so this instance performs no
   * action.
   */
  internal val lambda_6: @Composable () -> Unit = {
    StepTrackingScreen(lambda_4, lambda_5, {
    })
  }
}
