/*
 * Draws the settings icon for fare lock screens, marked decorative by its missing content
 * description.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

@Composable
internal fun FareLockSettingsIcon() {
    Icon(painter = Icons.Settings, contentDescription = null)
}
