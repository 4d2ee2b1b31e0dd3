/*
 * Shows a picker heading from a string resource id, using the theme's title2 text style with fixed
 * spacing.
 */
package com.draviria.android.feature.search.ui.picker

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun PickerTitle(
    @StringRes titleId: Int,
    modifier: Modifier = Modifier
) {
    // The two padding calls stack: 16 dp left and right, 8 dp on top, and no bottom padding.
    Text(
        text = stringResource(id = titleId),
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        style = OrbitTheme.typography.title2
    )
}
