/*
 * Keeps ready-made composable lambdas: a row-scoped label that renders the sign-out string
 * resource, and a SignOutButton call.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.profile.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$SignOutButtonKt` {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_core_profile_button_sign_out))
    }

    /**
     * Passes true and an empty click handler, so tapping the button does nothing.
     */
    val lambda_2: @Composable () -> Unit = {
        SignOutButton(true, {})
    }
}
