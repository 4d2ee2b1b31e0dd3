/*
 * Holds one top-level composable lambda, built once, that shows the localized text about receiving
 * a password.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.ui.controls.Text

@JvmField
internal val lambda4: @Composable () -> Unit = {
    Text(
        stringResource(R.string.account_you_will_recieve_password)
    )
}
