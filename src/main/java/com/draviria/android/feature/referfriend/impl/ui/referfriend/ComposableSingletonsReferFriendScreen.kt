/*
 * Holds reusable composable lambdas as mutable internal properties, each drawing one piece of
 * content for the refer-a-friend screen: four render a localized string through Text, and one
 * draws an icon. The three label lambdas take RowScope as receiver, so they fit button content
 * slots. The two plain lambdas fit slots that expect no scope. stringResource resolves each text
 * from the current configuration every time a lambda composes.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.referfriend.impl.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

// Static composable lambdas shared by the refer-a-friend screen.
internal object `ComposableSingletons$ReferFriendScreenKt` {
    // Sign-in button content.
    internal var `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.mobile_mmb_refer_a_friend_button_sign_in,
                ),
            )
        }

    // Learn-more link content.
    internal var `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.mobile_mmb_refer_a_friend_button_learn_more,
                ),
            )
        }

    // Reload button content on the error state.
    internal var `lambda-3`: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.mobile_mmb_refer_a_friend_error_button_reload_page,
                ),
            )
        }

    // Top bar title.
    internal var `lambda-4`: @Composable () -> Unit =
        {
            Text(
                stringResource(
                    R.string.mobile_mmb_refer_a_friend_title,
                ),
            )
        }

    /**
     * Question-circle icon with a null contentDescription, so accessibility services read no label
     * for it.
     */
    internal var `lambda-5`: @Composable () -> Unit =
        { Icon(Icons.QuestionCircle, contentDescription = null) }
}
