/*
 * Supplies the localized leave-this-page alert message as composable content with no receiver
 * scope, unlike the row-scoped button labels.
 */
package com.draviria.android.feature.webview.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.webview.impl.R

import kiwi.orbit.compose.ui.controls.Text

internal val textLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.mobile_web_view_leave_this_page_alert_text)
    )
}
