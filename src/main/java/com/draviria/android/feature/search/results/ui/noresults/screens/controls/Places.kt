/*
 * Shows one row that reads departure, then a travel-type icon, then destination, with exactly one
 * of the two place names in bold.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import com.draviria.android.feature.search.results.ui.screens.controls.TravelTypeIcon
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.ui.extensions.format
import com.draviria.android.feature.travelitinerary.domain.TravelType
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun Places(
    changeDeparture: Boolean,
    travelType: TravelType,
    departure: Departure,
    destination: Destination
) {
    // Names and icon are centred vertically, so a taller icon does not misalign the text
    // baselines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = departure.format(),
            style = getTextStyle(changeDeparture)
        )

        // The icon sits between the two names, and its look follows the given TravelType.
        TravelTypeIcon(travelType = travelType)

        // The style uses the negated flag, so changeDeparture = false gives departure bodyNormal
        // and destination bodyNormalBold.
        Text(
            text = destination.format(),
            style = getTextStyle(!changeDeparture)
        )
    }
}

@Composable
private fun getTextStyle(bold: Boolean): TextStyle = when (bold) {
    true -> OrbitTheme.typography.bodyNormalBold
    false -> OrbitTheme.typography.bodyNormal
}
