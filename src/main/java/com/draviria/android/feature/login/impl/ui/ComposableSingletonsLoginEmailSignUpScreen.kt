/*
 * Keeps composable lambdas as fields of one object so each is created once and shared. Two show
 * localized text in a ColumnScope, a weak-password title and an uncommon-words hint; the third
 * renders LoginEmailSignUpScreen with fixed values.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$LoginEmailSignUpScreenKt` {
    /**
     * Declared var, so reassigning it changes what getLambda_1 returns afterwards.
     */
    @JvmField
    var lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.mobile_core_new_login_register_an_account_title_weak_password)
        )
    }

    @JvmField
    var lambda_2: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.mobile_core_new_login_register_an_account_banner_use_uncommon_words)
        )
    }

    // Sample screen content with fixed input and no-op callbacks
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        LoginEmailSignUpScreen(
            "test@test.com",
            "hello",
            {},
            0,
            null,
            true,
            false,
            {},
            {},
            {},
            {}
        )
    }

    /**
     * Reads the field at call time instead of capturing it once.
     */
    internal fun getLambda_1(): @Composable ColumnScope.() -> Unit = lambda_1

    internal fun getLambda_2(): @Composable ColumnScope.() -> Unit = lambda_2
}
