/*
 * Draws one place in the picker list as a selectable row. Nested places are indented, the
 * description shows only when it has text, and an action button shows only when the place can be
 * added or removed. Clicking the row passes the item to onClick.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import com.draviria.android.shared.ui.compose.extension.resolveToString

import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
fun Place(
    item: IPlacePickerVisual.DefaultPlace,
    onClick: (IPlacePickerVisual.Place) -> Unit,
) {
    // Nested places start 32dp in; other places get no indent.
    val isNestedStartPadding = if (item.isNested) 32.dp else 0.dp
    // Resolved once here so the description slot can leave out its Text when the result is empty.
    val placeDescription = item.description.resolveToString()
    // Despite its name, this is the row's whole modifier: full width, start indent and test tag.
    val testTag = Modifier.fillMaxWidth()
        .padding(start = isNestedStartPadding)
        .testTag("PlaceTag")
    ListChoice(
        title = {
            Text(
                text = item.title,
                modifier = Modifier.testTag("TitleText")
            )
        },
        icon = {
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                emphasis = ContentEmphasis.Minor
            )
        },
        description = {
            if (placeDescription.isNotEmpty()) {
                Text(placeDescription)
            }
        },
        modifier = testTag,
        button = {
            if (item.isAddable || item.isRemovable) {
                // Shown if either flag is set, and given the same onClick callback as the row.
                PlaceButton(item, onClick)
            }
        },
        onClick = { onClick.invoke(item) },
    )
}
