/*
 * Draws a clickable form field by passing its value and click handler to the Orbit ClickableField,
 * with the icon and label in the leading slot.
 */
package com.draviria.android.feature.search.ui.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.shared.ui.compose.extension.shimmer
import kiwi.orbit.compose.ui.controls.ClickableField
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun FormField(
    icon: Painter,
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    placeholder: String? = null,
) {
    ClickableField(
        value = value,
        leadingContent = { FormFieldLeadingContent(icon, label) },
        placeholderContent = {
            if (placeholder != null) {
                Text(placeholder)
            }
        },
        onClick = onClick,
        modifier = modifier.shimmer(isLoading),
    )
}
