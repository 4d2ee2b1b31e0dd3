/*
 * Keeps shared composable content for the signed-in screen: two localized text labels and one
 * rendering of the screen with fixed arguments.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsUserSignedInScreenKt {
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_mmb_magic_link_login_all_bookings_title))
    }

    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_continue))
    }

    /**
     * Passes a sample email and an empty callback, so invoking that callback does nothing.
     */
    val lambda3: @Composable () -> Unit = {
        UserSignedInScreen("test@test.com", {})
    }
}
