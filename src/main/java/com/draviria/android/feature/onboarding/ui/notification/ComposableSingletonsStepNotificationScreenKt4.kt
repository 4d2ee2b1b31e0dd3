/*
 * Defines the fourth shared lambda, RowScope content that shows the localized no-thanks label. The
 * body does not use the receiver; it only limits where the lambda can be called.
 */
package com.draviria.android.feature.onboarding.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import kiwi.orbit.compose.ui.controls.Text

internal val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
  Text(text = stringResource(id = R.string.mobile_core_onboarding_alert_button_no_thanks))
}
