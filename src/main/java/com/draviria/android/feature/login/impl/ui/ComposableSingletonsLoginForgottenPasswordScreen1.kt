/*
 * Holds one top-level composable lambda, built once, that shows the localized email label string
 * as text.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.ui.controls.Text

@JvmField
internal val lambda1: @Composable () -> Unit = {
    Text(
        stringResource(R.string.mobile_account_login_email_label_email)
    )
}
