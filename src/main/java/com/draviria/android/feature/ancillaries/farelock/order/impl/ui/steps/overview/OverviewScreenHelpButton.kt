/*
 * Builds a composable RowScope slot holding an icon button whose click calls the given help
 * callback and whose content is OverviewScreenHelpButtonContent.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import kiwi.orbit.compose.ui.controls.IconButton

private fun overviewScreenHelpButton(
    onShowHelp: () -> Unit
): @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = onShowHelp,
        content = { OverviewScreenHelpButtonContent() }
    )
}
