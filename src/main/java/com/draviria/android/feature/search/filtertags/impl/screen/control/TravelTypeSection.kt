/*
 * Renders a filter section with two hour-range sliders, one for departure and one for arrival,
 * both built from the private TimeControl. Hour ranges arrive from the caller as IntRange and are
 * turned into Float ranges for RangeSlider. Slider moves are rounded back to whole hours before
 * they reach onDepartureChange or onArrivalChange. Labels format hours as localized times, and
 * both the upper bound and hour 24 are shown as the minute before the next hour.
 */
package com.draviria.android.feature.search.filtertags.impl.screen.control

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.shared.utils.datetime.formatLocalized
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.RangeSlider
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import org.joda.time.LocalTime
import kotlin.math.roundToInt

@Composable
fun TravelTypeSection(
    @StringRes sectionTitle: Int,
    departureValue: IntRange,
    departureValueRange: IntRange,
    arrivalValue: IntRange,
    arrivalValueRange: IntRange,
    onDepartureChange: (IntRange) -> Unit,
    onArrivalChange: (IntRange) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(
                top = 16.dp,
                bottom = 24.dp
            )
    ) {
        Text(
            text = stringResource(sectionTitle),
            modifier = Modifier.padding(bottom = 12.dp),
            style = OrbitTheme.typography.title3
        )
        TimeControl(
            title = R.string.mobile_search_tags_time_departure_time,
            value = departureValue,
            valueRange = departureValueRange,
            onValueChange = { onDepartureChange(it.toIntRange()) },
            modifier = Modifier.testTag("TravelTypeSectionDepartureControlTag")
        )
        Separator(modifier = Modifier.padding(vertical = 16.dp))
        TimeControl(
            title = R.string.mobile_search_tags_time_arrival_time,
            value = arrivalValue,
            valueRange = arrivalValueRange,
            onValueChange = { onArrivalChange(it.toIntRange()) },
            modifier = Modifier.testTag("TravelTypeSectionArrivalControlTag")
        )
    }
}

@Composable
private fun TimeControl(
    @StringRes title: Int,
    value: IntRange,
    valueRange: IntRange,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Each bound label is remembered against its own bound, so formatting runs again only when
        // that bound changes.
        val minBoundLabel =
            remember(valueRange.first) { LocalTime(valueRange.first, 0).formatLocalized() }
        // The upper label shows the last minute before valueRange.last, since LocalTime cannot
        // hold hour 24; for example, a range ending at 24 is labelled as 23:59.
        val maxBoundLabel =
            remember(valueRange.last) { LocalTime(valueRange.last - 1, 59).formatLocalized() }
        // The Float form is rebuilt only when value changes, which keeps the slider's value object
        // stable across recompositions.
        val floatValue = remember(value) { value.toFloatingPointRange() }
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = OrbitTheme.typography.bodyNormalMedium
        )
        // The popup text comes from the IntRange value passed in, not from the slider's live float
        // position, so it changes once the caller feeds the rounded range back.
        RangeSlider(
            value = floatValue,
            onValueChange = onValueChange,
            labelPopup = { Text(text = value.toLabel(), modifier = Modifier.testTag("value_label")) },
            labelMin = { Text(text = minBoundLabel) },
            labelMax = { Text(text = maxBoundLabel) },
            modifier = Modifier.testTag("rage_slider"),
            valueRange = valueRange.toFloatingPointRange()
        )
    }
}

// Hour 24 is shown as 23:59.
@Composable
private fun IntRange.toLabel(): String {
    // LocalTime only accepts hours 0 to 23, so 24 is mapped to 23:59; for example, 6..24 formats
    // 6:00 and 23:59.
    val startTime = if (first == 24) LocalTime(23, 59) else LocalTime(first, 0)
    val endTime = if (last == 24) LocalTime(23, 59) else LocalTime(last, 0)
    return stringResource(
        R.string.mobile_search_tags_time_range,
        startTime.formatLocalized(),
        endTime.formatLocalized()
    )
}

private fun ClosedFloatingPointRange<Float>.toIntRange(): IntRange {
    // roundToInt rounds a .5 tie upward, so 7.5 becomes 8.
    return IntRange(start.roundToInt(), endInclusive.roundToInt())
}

private fun IntRange.toFloatingPointRange(): ClosedFloatingPointRange<Float> {
    // Whole hours convert exactly, so 8..18 becomes 8.0..18.0.
    return first.toFloat()..last.toFloat()
}
