/*
 * Holds one composable lambda, built once and then shared, which shows the localized continue-as
 * text inside a row scope.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsReplaceUserScreenKt {
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_new_onboarding_sign_in_button_continue_as))
    }
}
