/*
 * Shows a bottom sheet listing two explanation entries, each with an icon beside a title and a
 * description taken from string resources. TravelHacksExplanationScreen supplies the icon and
 * resource IDs for each entry, and ExplanationItem builds each row. Because ExplanationItem
 * extends ListScope, it can only be called inside a List block.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.core.ui.icons.R as coreUiIconsR
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.List
import kiwi.orbit.compose.ui.controls.ListItem
import kiwi.orbit.compose.ui.controls.ListScope
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun TravelHacksExplanationScreen() {
    // UI tests find the sheet by this tag, so renaming it breaks any test that looks it up.
    BottomSheetLayout(
        modifier = Modifier.testTag("TravelHacksExplanationScreenTag")
    ) {
        List {
            ExplanationItem(
                icon = painterResource(coreUiIconsR.drawable.orbit_ic_returnable_ticket_24),
                title = R.string.mobile_search_tags_traveler_hacks_explanation_ryan_air_cabin_bag_title,
                description = R.string.mobile_search_tags_traveler_hacks_explanation_ryan_air_cabin_bag_desc,
            )

            // Both entries use the same icon and differ only in their title and description
            // strings.
            ExplanationItem(
                icon = painterResource(coreUiIconsR.drawable.orbit_ic_returnable_ticket_24),
                title = R.string.mobile_search_tags_traveler_hacks_explanation_hacked_ticket_title,
                description = R.string.mobile_search_tags_traveler_hacks_explanation_hacked_ticket_desc,
            )
        }
    }
}

/**
 * Title and description are resource IDs that are resolved during composition, so the text follows
 * the current locale.
 */
@Composable
internal fun ListScope.ExplanationItem(
    icon: Painter,
    @StringRes title: Int,
    @StringRes description: Int
) {
    ListItem(
        startContent = { Icon(painter = icon, contentDescription = null) },
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    text = stringResource(id = title),
                    style = OrbitTheme.typography.bodyNormalMedium
                )

                Text(
                    text = stringResource(id = description)
                )
            }
        }
    )
}
