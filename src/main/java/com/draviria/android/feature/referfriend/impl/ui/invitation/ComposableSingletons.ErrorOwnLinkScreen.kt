/*
 * Holds the share-invitation button label as RowScope content, plus a preview that draws
 * ErrorOwnLinkScreen with a callback that does nothing.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Reads the string during composition, so the label is localized to the active configuration.
 */
val `errorOwnLinkShareInvitationButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_error_button_share_invitation))
}

// Preview content with a no-op callback.
val `errorOwnLinkScreenPreview`: @Composable () -> Unit = {
    ErrorOwnLinkScreen({})
}
