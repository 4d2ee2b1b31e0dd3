/*
 * Renders a travel's dates as a wrapping row of text, with a shimmering placeholder for the
 * loading state. Dates walks the list in order: the first entry is tagged as departure, and every
 * later one is tagged as arrival and preceded by a minor-emphasis connecting word. That word's
 * string depends on the entry's isTts flag. All texts inherit the merged text style provided
 * around the row.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.ui.extensions.format
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.shared.base.R as BaseR
import com.draviria.android.shared.ui.compose.extension.shimmer
import com.draviria.android.shared.utils.datetime.DateStyle
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.LocalDate

private val APRIL_04 = LocalDate.parse("2023-04-04")
val MAY_08 = LocalDate.parse("2023-05-08")
private val JUNE_12 = LocalDate.parse("2023-06-12")

@Composable
fun LoadingDates() {
    // Fixed 200 by 16 dp placeholder that shimmers and reports loading through semantics.
    Spacer(Modifier
        .size(width = 200.dp, height = 16.dp)
        .shimmer()
        .loadingSemantics(isLoading = true)
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Dates(
    dates: ImmutableList<TravelStatus>,
    dateStyle: DateStyle = DateStyle.Itinerary,
    textStyle: TextStyle = OrbitTheme.typography.bodyNormalMedium
) {
    // Merges textStyle into the ambient style, so each Text below inherits it without taking it as
    // a parameter.
    ProvideMergedTextStyle(textStyle) {
        // Wraps onto a new line when the dates and conjunctions don't fit the available width.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            dates.forEachIndexed { idx, status ->
                // Every date after the first is preceded by a connecting word
                if (idx > 0) {
                    Text(
                        stringResource(
                            if (status.isTts) {
                                R.string.mobile_search_travel_for_time_of_stay
                            } else {
                                BaseR.string.mobile_search_travel_to_date
                            }
                        ),
                        modifier = Modifier.padding(horizontal = 4.dp).testTag("ConjunctionTag"),
                        emphasis = ContentEmphasis.Minor
                    )
                }
                // Only index 0 is tagged as departure; with three dates, two nodes share the
                // arrival tag. An empty list renders nothing.
                val tag = if (idx == 0) {
                    "DepartureDateTag"
                } else {
                    "ArrivalDateTag"
                }
                Text(status.format(dateStyle), modifier = Modifier.testTag(tag))
            }
        }
    }
}
