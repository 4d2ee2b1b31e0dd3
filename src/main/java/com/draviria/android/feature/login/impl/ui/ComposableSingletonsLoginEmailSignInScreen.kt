package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$LoginEmailSignInScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.mobile_core_new_login_enter_the_password_title))
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.mobile_core_new_login_enter_the_password_input_password))
    }
    /**
     * Only callable where a RowScope receiver is in scope, unlike the other lambdas here.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.mobile_core_new_login_enter_the_password_button_forgot_password))
    }
    /**
     * Sample sign-in screen: fixed address, empty second string, no-op callbacks, both flags false
     * and null last.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        LoginEmailSignInScreen(
            "test@mail.example",
            "",
            {},
            {},
            {},
            {},
            {},
            false,
            false,
            null,
        )
    }
}
