/*
 * Draws the Orbit ChevronDown icon; the null content description leaves it unannounced by screen
 * readers.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

@Composable
internal fun EditTravelerCountryChevron() {
    Icon(painter = Icons.ChevronDown, contentDescription = null)
}
