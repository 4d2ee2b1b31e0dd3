/*
 * Shows a full-width, clickable list row offering the user's current location, and passes each tap
 * straight to the given callback. The row has a location image before it and a forward chevron
 * after it, with a title stacked above a smaller subtitle, both read from string resources.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import kiwi.orbit.compose.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun YourLocation(onClick: () -> Unit) {
    // Both images have a null content description, so screen readers read only the two texts.
    ListChoice(
        onClick = onClick,
        prefix = {
            Image(
                painter = painterResource(R.drawable.ic_your_loc),
                contentDescription = null
            )
        },
        suffix = {
            Icon(
                painter = Icons.ChevronForward,
                contentDescription = null
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("YourLocationTag")
    ) {
        Column {
            Text(text = stringResource(R.string.innovation23_picker_list_your_loc_title))
            // The subtitle uses the theme's small body style so it reads as secondary to the title
            // above it.
            Text(
                text = stringResource(R.string.innovation23_picker_list_your_loc_subtitle),
                style = OrbitTheme.typography.bodySmall
            )
        }
    }
}
