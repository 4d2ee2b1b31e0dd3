/*
 * Lays out a form field's leading content as an icon followed by its label in one row, 8 dp apart,
 * with minor content emphasis provided to both.
 */
package com.draviria.android.feature.search.ui.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

@Composable
fun FormFieldLeadingContent(
    icon: Painter,
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        ProvideContentEmphasis(ContentEmphasis.Minor) {
            Icon(icon, contentDescription = null)
            Text(label)
        }
    }
}
