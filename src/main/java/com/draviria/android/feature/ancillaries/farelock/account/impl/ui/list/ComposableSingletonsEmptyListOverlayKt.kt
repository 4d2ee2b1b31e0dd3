/*
 * Keeps composable lambdas as var fields of one object, so each read returns the same instance
 * until it is reassigned. One draws the explore button label, and the other two draw the
 * empty-state composables with empty callbacks.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsEmptyListOverlayKt {

    /**
     * The RowScope receiver means this can only be invoked where a row scope is supplied.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_account_empty_explore_button))
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        EmptyListOverlay(PaddingValues(0.dp), {})
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        EmptyActiveLocksList({})
    }
}
