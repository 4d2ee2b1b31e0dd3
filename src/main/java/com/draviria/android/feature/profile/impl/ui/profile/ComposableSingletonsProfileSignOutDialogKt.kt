/*
 * Supplies fixed composable lambdas for the sign-out confirmation dialog. lambda1 and lambda2
 * render the shared yes and no labels inside a RowScope, lambda3 renders the confirmation message,
 * and lambda4 shows ProfileSignOutDialog.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.profile.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletonsProfileSignOutDialogKt {
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(id = com.draviria.android.shared.base.R.string.common_yes)) }

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(id = com.draviria.android.shared.base.R.string.common_no)) }

    @JvmField
    val lambda3: @Composable () -> Unit = { Text(stringResource(id = R.string.account_log_out_confirmation_message)) }

    /**
     * Both callbacks are empty, so choosing either answer changes nothing.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = { ProfileSignOutDialog({}, {}) }
}
