/*
 * Holds composable lambdas as top-level values: two localized button labels typed as RowScope
 * content, and a preview that draws ErrorExistingAccountScreen with both callbacks doing nothing.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Reads the string during composition, so the label follows the current locale.
 */
val `errorExistingAccountReferAFriendButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_error_button_refer_a_friend))
}

/**
 * Uses the login-success explore string, not the error-screen string that the link-expired label
 * uses.
 */
val `errorExistingAccountExploreKiwiButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_button_explore_kiwi))
}

// Preview content with no-op callbacks.
val `errorExistingAccountScreenPreview`: @Composable () -> Unit = {
    ErrorExistingAccountScreen({}, {})
}
