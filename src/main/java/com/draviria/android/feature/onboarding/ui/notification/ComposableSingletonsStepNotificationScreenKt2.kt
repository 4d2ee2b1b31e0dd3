/*
 * Defines the second shared lambda, which shows the localized price-alerts question with the Orbit
 * Text control.
 */
package com.draviria.android.feature.onboarding.ui.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import kiwi.orbit.compose.ui.controls.Text

internal val `lambda-2`: @Composable () -> Unit = @Composable {
  Text(text = stringResource(id = R.string.mobile_core_onboarding_alert_text_want_price_alerts))
}
