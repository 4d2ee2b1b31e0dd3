/*
 * Supplies the localized leave-button label as composable content for a button slot that lays out
 * its children in a row.
 */
package com.draviria.android.feature.webview.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.webview.impl.R

import kiwi.orbit.compose.ui.controls.Text

/**
 * As a top-level val, one lambda instance is created and reused.
 */
internal val leaveButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.mobile_web_view_leave_this_page_alert_leave_button))
}
