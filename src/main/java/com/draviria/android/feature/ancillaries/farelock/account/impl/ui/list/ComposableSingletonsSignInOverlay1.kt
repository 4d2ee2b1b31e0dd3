/*
 * Defines the label for the empty-state explore button as a shared RowScope composable.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Goes into a RowScope slot and renders only the explore string resource, read at composition
 * time.
 */
@Suppress("ktlint")
internal val `ComposableSingletons$SignInOverlayKt$1`:
    @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.mobile_ancillaries_farelock_account_empty_explore_button),
        )
    }
