/*
 * Renders a section heading row for the place picker: the header's resolved title on the left and,
 * when allowed, a text-link button at the end. The isAddable and isRemovable flags pick both the
 * button label and its test tag, with add taking precedence when both are set. Tapping the button
 * hands the same header item back to the caller.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import com.draviria.android.shared.ui.compose.extension.resolveToString
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Text
import com.draviria.android.feature.search.base.R as BaseR

@Composable
internal fun Header(item: IPlacePickerVisual.Header, onClick: (IPlacePickerVisual.Header) -> Unit) {
    // The 0 id never reaches stringResource, because the button below is drawn only when isAddable
    // or isRemovable is true.
    val buttonTextId = if (item.isAddable) {
        R.string.mobile_search_place_picker_button_add_all
    } else if (item.isRemovable) {
        BaseR.string.mobile_global_clear_all
    } else {
        0
    }

    val tag = if (item.isAddable) {
        "AddAllTag"
    } else if (item.isRemovable) {
        "ClearAllTag"
    } else {
        ""
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            )
            .testTag("HeaderTag"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title the leftover width, keeping the button at the end; long
        // titles wrap rather than squeezing it.
        Text(
            text = item.title.resolveToString(),
            modifier = Modifier
                .weight(1f)
                .testTag("TitleText"),
        )

        if (item.isAddable || item.isRemovable) {
            ButtonTextLinkPrimary(
                text = stringResource(id = buttonTextId),
                onClick = { onClick(item) },
                modifier = Modifier.testTag(tag),
            )
        }
    }
}
