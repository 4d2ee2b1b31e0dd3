/*
 * Holds composable lambdas for the required-update screen: two button labels loaded from string
 * resources, and a preview.
 */
package com.draviria.android.feature.splash.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

internal val requiredUpdateProceedButtonText: @Composable RowScope.() -> Unit = {
  Text(stringResource(id = R.string.mobile_forceupdate_youshallnotpass_button_proceed))
}

internal val requiredUpdateUpdateButtonText: @Composable RowScope.() -> Unit = {
  Text(stringResource(id = R.string.mobile_forceupdate_youshallnotpass_button_update_app))
}

/**
 * Calls the RequiredUpdateScreen overload that takes two lambdas rather than the view model, so
 * the preview needs no SplashViewModel.
 */
private val requiredUpdateScreenPreview: @Composable () -> Unit = {
  RequiredUpdateScreen({}, {})
}
