package com.draviria.android.feature.settings.impl.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.ui.controls.Text

/**
 * RowScope receiver fits a button's content slot; a top-level val keeps one lambda instance across
 * recompositions.
 */
private val restartDialogTerminateLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Terminate")
}

private val restartDialogNoLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = com.draviria.android.shared.base.R.string.common_no))
}

/**
 * No RowScope receiver, so it fits a content slot outside a row.
 */
private val restartDialogWarningText: @Composable () -> Unit = {
    Text(
        text = stringResource(
            id = com.draviria.android.feature.settings.impl.R.string.mobile_settings_debug_custom_endpoints_options_restart_warning
        )
    )
}
