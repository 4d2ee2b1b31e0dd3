/*
 * Header calendar button that passes taps to the caller's callback.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton

@Composable
fun Actions(
    onCalendarClick: () -> Unit
) {
    IconButton(
        onClick = onCalendarClick,
        modifier = Modifier.testTag("CalendarTag")
    ) {
        // The button's test tag, not this icon, identifies it in UI tests, and the icon itself has
        // no content description.
        Icon(
            painter = Icons.Calendar,
            contentDescription = null
        )
    }
}
