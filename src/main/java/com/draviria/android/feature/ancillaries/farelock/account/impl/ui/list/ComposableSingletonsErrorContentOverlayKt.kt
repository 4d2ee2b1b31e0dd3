/*
 * Holds two composable lambdas in a singleton: the try-again button label, and an
 * ErrorContentOverlay drawn with zero padding.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsErrorContentOverlayKt {

    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_ancillaries_farelock_account_error_try_again_button))
    }

    /**
     * Zero padding and an empty lambda give the overlay fixed inputs, so drawing it triggers no
     * action.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        ErrorContentOverlay(PaddingValues(0.dp), {})
    }
}
