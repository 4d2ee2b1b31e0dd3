/*
 * Draws the results-count line for search results in two forms: a shimmering placeholder bar while
 * the count is loading, and the count text once it is known. Both accept the same bottomPadding so
 * the caller can space either form the same way. The text picks a destinations or trips wording
 * from the aggregated flag and animates whenever the count changes.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.shared.ui.compose.extension.shimmer
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
fun NumberOfResultsLoadingBanner(bottomPadding: Dp = 0.dp) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding comes before size, so the 220 by 16 dp bar keeps its size and the bottom gap is
        // added outside it; shimmer comes last, so it covers only the bar and not the gap.
        Spacer(
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .size(
                    width = 220.dp,
                    height = 16.dp,
                ).shimmer()
        )
    }
}

@Composable
fun NumberOfResultsBanner(aggregated: Boolean, number: Int, bottomPadding: Dp = 0.dp) {
    // The animation is keyed only on the count; the lambda's number is the target state being
    // shown, while aggregated is read from the enclosing call, so changing aggregated alone
    // switches the wording without a transition.
    AnimatedContent(number) { number ->
        val text = if (aggregated) {
            stringResource(R.string.mobile_search_results_showing_destinations, number)
        } else {
            stringResource(R.string.mobile_search_results_showing_trips, number)
        }

        // The bottom padding sits on the text inside the animated content, so the gap moves with
        // each transition.
        Text(
            text = formatAnnotatedString(text),
            modifier = Modifier.padding(bottom = bottomPadding),
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodySmall,
        )
    }
}
