/*
 * Renders the full-width "anywhere" row of the place picker: a list choice with a fixed icon,
 * localized title and description strings and a forward chevron, passing every tap to the caller.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

/**
 * Holds no state; the only input is the click callback, so the caller decides what choosing
 * anywhere does.
 */
@Composable
public fun Anywhere(
    onClick: () -> Unit
) {
    // Test tags AnywhereTag, TitleText and DescriptionText let UI tests find the row and its
    // texts; the chevron has no content description.
    ListChoice(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "AnywhereTag"),
        icon = ComposableSingletonsAnywhereKt.lambda1,
        description = {
            Text(
                text = stringResource(id = R.string.mobile_search_place_picker_anywhere_description),
                modifier = Modifier.testTag("DescriptionText")
            )
        },
        trailingIcon = { Icon(painter = Icons.ChevronForward, contentDescription = null) },
        title = {
            Text(
                text = stringResource(id = R.string.mobile_search_place_picker_anywhere_title),
                modifier = Modifier.testTag("TitleText")
            )
        }
    )
}
