/*
 * Supplies shared composable lambdas for the password sign-in screen: text slots read from string
 * resources, row-scoped button labels and one sample render of the screen. The lambda_N vars can
 * be reassigned, and their getters read the current value.
 */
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
     * The RowScope receiver means this label fits only slots invoked inside a Row, such as button
     * content.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.mobile_core_new_login_enter_the_password_button_forgot_password))
    }
    /**
     * Sample render with a fixed address, an empty string, no-op callbacks, false flags and null.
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

    /**
     * These are public mutable Java fields, unlike the vals above.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(R.string.mobile_core_login_welcome_back_title)
        )
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.mobile_core_login_welcome_to_back_subtitle)
        )
    }

    /**
     * This is literal text rather than a resource, so it shows the same in every locale.
     */
    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            "Continue"
        )
    }

    @JvmField
    var lambda_4: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_forgot_password)
        )
    }

    /**
     * Reads the field at call time, so later reassignments show up.
     */
    internal fun getLambda_1(): @Composable () -> Unit = lambda_1

    internal fun getLambda_2(): @Composable () -> Unit = lambda_2

    internal fun getLambda_3(): @Composable RowScope.() -> Unit = lambda_3
}
