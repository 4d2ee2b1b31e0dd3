/*
 * Keeps ready-made composable lambdas: a row-scoped label that renders the sign-in string
 * resource, and two calls that render SignInBanner with different arguments.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.profile.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$SignInBannerKt` {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_core_profile_button_sign_in))
    }

    val lambda_2: @Composable () -> Unit = {
        SignInBanner(true, null, null, {})
    }

    /**
     * Differs from lambda_2 only in its second argument, which is a sample address string instead
     * of null.
     */
    val lambda_3: @Composable () -> Unit = {
        SignInBanner(true, "test.user@mail.example", null, {})
    }
}
