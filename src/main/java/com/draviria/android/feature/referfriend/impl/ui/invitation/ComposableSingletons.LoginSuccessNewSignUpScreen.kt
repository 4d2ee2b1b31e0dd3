/*
 * Holds the new sign-up success screen's explore button label as RowScope content, plus a preview
 * that draws LoginSuccessNewSignUpScreen with a callback that does nothing.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Shares its string resource with the existing-account error label, so changing that text changes
 * both buttons.
 */
val `loginSuccessNewSignUpExploreKiwiButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_button_explore_kiwi))
}

// Preview content with a no-op callback.
val `loginSuccessNewSignUpScreenPreview`: @Composable () -> Unit = {
    LoginSuccessNewSignUpScreen({})
}
