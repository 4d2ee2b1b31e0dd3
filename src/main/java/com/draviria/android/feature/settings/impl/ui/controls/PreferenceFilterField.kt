/*
 * Draws a search text field whose text is held by the caller, so each edit and the clear action go
 * back through onSearchTermChange.
 */
package com.draviria.android.feature.settings.impl.ui.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField

@Composable
fun PreferenceFilterField(
    searchTerm: String,
    onSearchTermChange: (String) -> Unit
) {
    // The padding comes before fillMaxWidth, so the field fills the width left after the 16dp side
    // insets.
    TextField(
        value = searchTerm,
        onValueChange = onSearchTermChange,
        modifier = Modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        placeholder = {
            Text("Search by title")
        },
        leadingIcon = {
            Icon(
                painter = Icons.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (!searchTerm.isBlank()) {
                // Whitespace-only input such as "   " counts as blank, so it shows no clear icon.
                Icon(
                    painter = Icons.CloseCircle,
                    contentDescription = "Clear"
                )
            }
        },
        onTrailingIconClick = if (!searchTerm.isBlank()) {
            { onSearchTermChange("") }
        } else {
            // This uses the same isBlank test as the icon, so the click handler is present exactly
            // when the icon is shown.
            null
        }
    )
}
