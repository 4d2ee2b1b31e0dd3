/*
 * Renders the current-location entry of the place picker as a list choice with the item's title, a
 * fixed closest-station description and, when allowed, a place button. Tapping the row passes the
 * item back through the same callback that the place button uses.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

@Composable
public fun CurrentLocation(
    item: IPlacePickerVisual.CurrentLocation,
    onClick: (IPlacePickerVisual.Place) -> Unit
) {
    // Passing item to a Place callback compiles only because CurrentLocation is a Place subtype,
    // so the caller handles it like any other place.
    ListChoice(
        onClick = { onClick(item) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "PlaceTag"),
        icon = ComposableSingletonsCurrentLocationKt.lambda1,
        description = {
            Text(
                text = stringResource(id = R.string.mobile_search_place_picker_text_closest_station),
                modifier = Modifier.testTag("DescriptionText")
            )
        },
        trailingIcon = {
            if (item.isAddable || item.isRemovable) {
                // Shown only when the item is addable or removable; otherwise the row has no
                // trailing icon.
                PlaceButton(item = item, onClick = onClick)
            }
        },
        title = {
            Text(
                text = item.title,
                modifier = Modifier.testTag("TitleText")
            )
        }
    )
}
