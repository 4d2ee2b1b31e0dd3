/*
 * Holds the continue-to-account button label for the login-success screen, plus a preview that
 * draws LoginSuccessScreen with a callback that does nothing.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Reads the string during composition, so the label follows the current locale and configuration.
 */
val `loginSuccessContinueToAccountButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_button_continue_to_account))
}

// Preview content with a no-op callback.
val `loginSuccessScreenPreview`: @Composable () -> Unit = {
    LoginSuccessScreen({})
}
