/*
 * Holds shared composable lambdas for the email input screen: two text slots drawn from login
 * string resources and one sample render of the screen.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$LoginEmailInputScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.mobile_account_login_email_label_email))
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.mobile_account_login_email_placeholder_email))
    }
    /**
     * Sample render with a fixed address, four no-op callbacks, null and false, so it needs no
     * real state.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        LoginEmailInputScreen(
            "test@mail.example",
            {},
            {},
            {},
            {},
            null,
            false,
        )
    }
}
