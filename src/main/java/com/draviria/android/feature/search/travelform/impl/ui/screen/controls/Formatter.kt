/*
 * Turns departure and destination choices into the text shown in the form fields. The "anywhere"
 * choices come from a string resource, which is why these functions are composable and only
 * callable during composition.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination

@Composable
fun Departure.format(): String {
    // joinToString uses ", " by default, so places A and B give "A, B", and an empty list gives
    // "". Radius shows only its centre place's name, and any other subtype gives "".
    return when (this) {
        is Departure.NotSet -> stringResource(R.string.form_search_anywhere)
        is Departure.Places -> places.joinToString { place -> place.name }
        is Departure.Radius -> place.name
        else -> ""
    }
}

@Composable
fun Destination.format(): String {
    // With no else branch, this when expression must cover every Destination subtype.
    // RequiresNormalization shows as empty text.
    return when (this) {
        is Destination.Anywhere -> stringResource(R.string.form_search_anywhere)
        is Destination.Places -> places.joinToString { place -> place.name }
        is Destination.RequiresNormalization -> ""
    }
}
