/*
 * Holds one top-level composable lambda, built once, that renders the localized email placeholder
 * string as a text element.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.ui.controls.Text

@JvmField
internal val lambda2: @Composable () -> Unit = {
    Text(
        stringResource(R.string.mobile_account_login_email_placeholder_email)
    )
}
