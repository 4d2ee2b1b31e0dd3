/*
 * Renders a full-width primary save button for picker screens, showing a localized save label and
 * passing taps straight to onClick.
 */
package com.draviria.android.feature.search.ui.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun PickerSaveButton(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    onClick: () -> Unit
) {
    ButtonPrimary(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .testTag("PickerSaveButtonTag")
            .padding(horizontal = horizontalPadding),
        content = {
            Text(text = stringResource(id = R.string.mobile_search_button_save))
        }
    )
}
