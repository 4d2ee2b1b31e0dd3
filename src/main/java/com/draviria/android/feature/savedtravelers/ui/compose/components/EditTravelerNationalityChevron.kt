/*
 * Draws the Orbit ChevronDown icon with a null content description, marking it as decorative.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

@Composable
internal fun EditTravelerNationalityChevron() {
    Icon(painter = Icons.ChevronDown, contentDescription = null)
}
