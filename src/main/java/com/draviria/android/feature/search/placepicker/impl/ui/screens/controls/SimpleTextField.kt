package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

/**
 * A one-line text field with no frame; [hint] shows under it while [query] is empty. [modifier]
 * goes to the field itself, so focus, key handling and tags reach the editable text.
 */
@Composable
internal fun SimpleTextField(
    hint: String,
    query: String,
    onQueryChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
) {
    Box(modifier = Modifier.padding(horizontal = Constants.FieldPadding), contentAlignment = Alignment.CenterStart) {
        if (query.isEmpty()) {
            Text(text = hint, emphasis = ContentEmphasis.Subtle)
        }
        BasicTextField(
            value = query,
            onValueChange = onQueryChanged,
            modifier = modifier,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            textStyle = OrbitTheme.typography.bodyNormal.copy(color = OrbitTheme.colors.content.normal),
            cursorBrush = SolidColor(OrbitTheme.colors.info.normal),
        )
    }
}
