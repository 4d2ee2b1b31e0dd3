/*
 * Shows a from–to pair as one row: origin text, then a 16dp icon for the search type, then
 * destination text, both texts in the same medium body style. The loading shimmer is applied to
 * the whole row rather than to each child.
 */
package com.draviria.android.feature.unfinishedbooking.impl.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.icon
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun Locations(isLoading: Boolean, searchType: IUnfinishedBookingEngine.SearchType, from: String, to: String) {
    Row(
        modifier = Modifier.shimmer(isLoading),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = from,
            style = OrbitTheme.typography.bodyNormalMedium
        )
        // The icon comes from the icon() extension on the search type. Its accessibility
        // description is the type's name property rather than a string resource. Horizontal
        // padding of 4dp sets the gap on each side of the icon.
        Icon(
            painter = searchType.icon(),
            contentDescription = searchType.name,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp).size(16.dp)
        )
        Text(
            text = to,
            style = OrbitTheme.typography.bodyNormalMedium
        )
    }
}
