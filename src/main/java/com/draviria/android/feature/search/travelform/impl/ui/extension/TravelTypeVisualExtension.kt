/*
 * Maps each TravelType to its icon painter and localized picker title for the travel form. Both
 * functions are marked @Composable, so they can be called only during composition, and toTitle
 * reads its text through stringResource. Each when expression lists ONE_WAY, RETURN, MULTI_CITY
 * and NOMAD with no else branch.
 */
package com.draviria.android.feature.search.travelform.impl.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.travelitinerary.domain.TravelType

import kiwi.orbit.compose.icons.Icons

@Composable
fun TravelType.toIcon(): Painter = when (this) {
    TravelType.ONE_WAY -> Icons.FlightDirect
    TravelType.RETURN -> Icons.FlightReturn
    TravelType.MULTI_CITY -> Icons.FlightMulticity
    TravelType.NOMAD -> Icons.FlightNomad
}

@Composable
fun TravelType.toTitle(): String = when (this) {
    TravelType.ONE_WAY -> stringResource(R.string.mobile_search_travel_picker_type_of_travel_oneway)
    TravelType.RETURN -> stringResource(R.string.mobile_search_travel_picker_type_of_travel_return)
    TravelType.MULTI_CITY -> stringResource(R.string.mobile_search_travel_picker_type_of_travel_multicity)
    TravelType.NOMAD -> stringResource(R.string.mobile_search_travel_picker_type_of_travel_nomad)
}
