/*
 * Keeps composable lambdas as object fields so each is built once and reused: one shows the
 * localized sign-in button label inside a row, the other renders SignInOverlay with zero padding.
 */
@file:Suppress("ObjectPropertyName", "ktlint:standard:property-naming", "ktlint:standard")

package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.ancillaries.farelock.account.impl.R

import kiwi.orbit.compose.ui.controls.Text

/**
 * As a singleton, every caller shares these lambdas, and since the fields are var, reassigning one
 * changes it for all callers.
 */
internal object ComposableSingletonsSignInOverlay {
    // Label of the sign-in link button.
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_account_empty_sign_in_button))
    }

    // Overlay with no padding and no-op callbacks.
    internal var lambda_3: @Composable () -> Unit = {
        SignInOverlay(PaddingValues(0.dp), { }, { })
    }
}
