/*
 * Turns a search departure or destination into the label shown in the form: the anywhere cases use
 * a string resource, and place cases use place names.
 */
package com.draviria.android.feature.search.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.shared.units.compose.formatWithUnits
import com.draviria.android.shared.units.length.LengthFormatter

@Composable
fun Departure.format(): String {
    // Several places are joined with the default comma-and-space separator, so two places read "A,
    // B". A radius shows the place name, then a plus sign, then the distance from formatWithUnits.
    // Default and RequiresNormalization render as an empty string.
    return when (this) {
        is Departure.NotSet -> stringResource(id = R.string.form_search_anywhere)
        is Departure.Places -> places.joinToString { it.name }
        is Departure.Radius -> "${place.name} +${formatWithUnits(radius.centimeters, LengthFormatter.Unit.Distance)}"
        is Departure.Default, is Departure.RequiresNormalization -> ""
    }
}

@Composable
fun Destination.format(): String {
    // Destination has no radius case, and RequiresNormalization also renders as empty here.
    return when (this) {
        is Destination.Anywhere -> stringResource(id = R.string.form_search_anywhere)
        is Destination.Places -> places.joinToString { it.name }
        is Destination.RequiresNormalization -> ""
    }
}
