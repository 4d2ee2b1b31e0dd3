/*
 * Shows an itinerary's departure and arrival times as single-line, end-aligned bold text, each
 * with its own test tag. Both use the localized time format. The arrival time can carry a small
 * superscript day count.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.datetime.LocalTime

/**
 * Plain formatted time with no day suffix.
 */
@Composable
fun DepartureTime(time: LocalTime, modifier: Modifier = Modifier) {
    Text(
        text = time.formatLocalized(),
        modifier = modifier.testTag("DepartureTime"),
        textAlign = TextAlign.End,
        maxLines = 1,
        style = OrbitTheme.typography.bodyNormalBold
    )
}

/**
 * daysTraveled counts the days between departure and arrival. Only a positive count adds a suffix.
 */
@Composable
fun ArrivalTime(daysTraveled: Int, time: LocalTime, modifier: Modifier = Modifier) {
    val minorColor = OrbitTheme.colors.content.minor
    val formattedTime = time.formatLocalized()
    // The string is rebuilt when daysTraveled, formattedTime or minorColor changes, so it follows
    // the current theme and time format.
    val formattedTimeAnnotated = remember(daysTraveled, formattedTime, minorColor) {
        buildAnnotatedString {
            append(formattedTime)
            // With daysTraveled 1, the text is the formatted time followed by a smaller "+1"
            // raised as a superscript in the minor colour. With zero or a negative count, only the
            // time is shown.
            if (daysTraveled > 0) {
                withStyle(
                    style = SpanStyle(
                        color = minorColor,
                        fontSize = 11.sp,
                        baselineShift = BaselineShift.Superscript
                    )
                ) {
                    append("+$daysTraveled")
                }
            }
        }
    }

    // The annotated string keeps its suffix styling, while the base style, alignment and one-line
    // limit match DepartureTime.
    Text(
        text = formattedTimeAnnotated,
        modifier = modifier.testTag("ArrivalTime"),
        textAlign = TextAlign.End,
        maxLines = 1,
        style = OrbitTheme.typography.bodyNormalBold
    )
}
