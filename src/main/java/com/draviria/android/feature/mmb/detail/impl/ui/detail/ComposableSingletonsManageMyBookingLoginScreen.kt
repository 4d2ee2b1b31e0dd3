/*
 * Holds reusable composable lambdas for the booking login screen. Two are button-style labels read
 * from shared string resources. The third calls ManageMyBookingLoginScreen with fixed literal
 * values and empty callbacks.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
object `ComposableSingletons$ManageMyBookingLoginScreenKt` {
    /**
     * Because of the RowScope receiver, these labels can only be invoked inside a Row-scoped
     * content slot.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(id = com.draviria.android.shared.base.R.string.account_sign_in))
    }
    internal val lambda_2: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(id = com.draviria.android.shared.base.R.string.mobile_common_skip_for_now))
    }

    /**
     * Both callbacks are empty, so any interaction with this instance does nothing.
     */
    val lambda_3: @Composable (() -> Unit) = {
        ManageMyBookingLoginScreen(
            "#12345678",
            "user@mail.example",
            {},
            {}
        )
    }
}
