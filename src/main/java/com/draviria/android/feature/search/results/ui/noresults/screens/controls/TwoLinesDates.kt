/*
 * Shows departure and return dates on two stacked lines, both formatted with one calendar-range
 * style. The second line puts a minor-emphasis preposition before the return text, and the return
 * status's isTts flag picks which preposition.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.ui.extensions.format
import com.draviria.android.shared.utils.datetime.DateStyle
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
internal fun TwoLinesDates(departureStatus: TravelStatus, returnStatus: TravelStatus) {
    // Sharing one style keeps both lines formatted alike.
    val style = DateStyle.CalendarRange
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = departureStatus.format(style))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // When isTts is true, a time-of-stay phrase comes from this module's resources;
            // otherwise a to-date phrase comes from the shared base resources.
            val preposition = if (returnStatus.isTts) {
                R.string.mobile_search_travel_for_time_of_stay
            } else {
                com.draviria.android.shared.base.R.string.mobile_search_travel_to_date
            }
            Text(
                text = stringResource(id = preposition),
                emphasis = ContentEmphasis.Minor
            )
            // Padding on both sides separates the return text from the preposition.
            Text(text = returnStatus.format(style), modifier = Modifier.padding(horizontal = 4.dp))
        }
    }
}
