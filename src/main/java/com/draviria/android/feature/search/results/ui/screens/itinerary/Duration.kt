/*
 * Shows a trip duration as one line of small, minor-emphasis text, formatted with the localized
 * itinerary duration style.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DurationStyle
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlin.time.Duration

@Composable
internal fun Duration(
    duration: Duration,
    modifier: Modifier = Modifier,
) {
    // End alignment with a single line keeps the value flush right; the "Duration" test tag is
    // added after the caller's modifier so tests can find it.
    Text(
        text = duration.formatLocalized(DurationStyle.Itinerary),
        modifier = modifier.testTag("Duration"),
        emphasis = ContentEmphasis.Minor,
        textAlign = TextAlign.End,
        style = OrbitTheme.typography.bodySmall,
        maxLines = 1,
    )
}
