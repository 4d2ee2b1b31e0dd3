/*
 * Holds one localized button label typed as RowScope content, plus a preview that draws
 * ErrorLinkExpiredScreen with a callback that does nothing.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Uses the error-screen explore string, which is a different resource from the one the
 * existing-account and new-sign-up labels use.
 */
val `errorLinkExpiredExploreKiwiButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_error_button_explore_kiwi))
}

// Preview content with a no-op callback.
val `errorLinkExpiredScreenPreview`: @Composable () -> Unit = {
    ErrorLinkExpiredScreen({})
}
