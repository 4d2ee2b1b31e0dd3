/*
 * Renders a small flight icon for an itinerary travel type. The public composable chooses the
 * painter and description string for each type, and the private overload of the same name draws it
 * at a fixed size with minor emphasis.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.travelitinerary.domain.TravelType

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
fun TravelTypeIcon(travelType: TravelType) {
    // Each branch only picks a painter and a string resource; all layout and styling live in the
    // private overload, so changes there affect every type.
    when (travelType) {
        TravelType.ONE_WAY -> TravelTypeIcon(
            painter = Icons.FlightDirect,
            contentDescriptionStringRes = R.string.mobile_search_travel_picker_type_of_travel_oneway
        )

        TravelType.RETURN -> TravelTypeIcon(
            painter = Icons.FlightReturn,
            contentDescriptionStringRes = R.string.mobile_search_travel_picker_type_of_travel_return
        )

        TravelType.MULTI_CITY -> TravelTypeIcon(
            painter = Icons.FlightMulticity,
            contentDescriptionStringRes = R.string.mobile_search_travel_picker_type_of_travel_multicity
        )

        TravelType.NOMAD -> TravelTypeIcon(
            painter = Icons.FlightNomad,
            contentDescriptionStringRes = R.string.mobile_search_travel_picker_type_of_travel_nomad
        )
    }
}

/**
 * Kotlin selects this overload over the public one by its Painter and Int parameters.
 */
@Composable
private fun TravelTypeIcon(
    painter: Painter,
    @StringRes contentDescriptionStringRes: Int
) {
    // A size of 16dp plus 2dp horizontal padding on each side takes 20dp of width per icon.
    Icon(
        painter = painter,
        contentDescription = stringResource(contentDescriptionStringRes),
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .size(16.dp),
        emphasis = ContentEmphasis.Minor
    )
}
