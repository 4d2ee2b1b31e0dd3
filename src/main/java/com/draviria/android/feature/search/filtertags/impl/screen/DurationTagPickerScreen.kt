/*
 * Renders a bottom-sheet picker with a single slider for maximum travel time, a range slider for
 * stopover time and a save button. The first overload collects the view model's UiState in a
 * lifecycle-aware way and passes it, with the view model's onEvent, to the stateless overload,
 * which draws only from the given state. Each user action is reported as a DurationEvent. Slider
 * floats are rounded to whole hours before being sent, and the sliders and labels are redrawn from
 * the rounded state values.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.event.DurationEvent
import com.draviria.android.feature.search.filtertags.impl.screen.control.SliderComponent
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DurationTagPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.search.ui.picker.PickerSaveButton

import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Slider
import kiwi.orbit.compose.ui.controls.RangeSlider
import kiwi.orbit.compose.ui.controls.Text

import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.IntRange

/**
 * The duration slider runs from 1 to 60 hours. At 60 the value label switches to the "any" text.
 */
private val durationSliderRange = 1f..60f
/**
 * The stopover range slider runs from 0 to 24 hours.
 */
private val stopoverSliderRange = 0f..24f

@Composable
internal fun DurationTagPickerScreen(viewModel: DurationTagPickerViewModel) {
    // Collecting with lifecycle awareness stops updates while the screen is below the started
    // state, and this overload recomposes on each new UiState.
    DurationTagPickerScreen(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        onEvent = viewModel::onEvent,
    )
}

@SuppressWarnings("LongMethod")
@Composable
internal fun DurationTagPickerScreen(
    state: DurationTagPickerViewModel.UiState,
    onEvent: (DurationEvent) -> Unit,
) {
    BottomSheetLayout(
        modifier = Modifier.testTag("duration_tag_picker"),
        title = { Text(stringResource(R.string.mobile_search_tags_duration_title)) },
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DurationSection(
                duration = state.duration,
                modifier = Modifier.testTag("duration"),
                onValueChange = { onEvent(DurationEvent.OnDurationChange(it)) },
            )
            Separator(modifier = Modifier.padding(vertical = 16.dp))
            // The range slider reports floats, so each end is rounded on its own into an IntRange.
            // For example, 2.4..7.6 becomes 2..8.
            StopoverSection(
                range = state.stopover,
                modifier = Modifier.testTag("stopover"),
                onValueChange = { onEvent(DurationEvent.OnStopoverChange(it.start.roundToInt()..it.endInclusive.roundToInt())) },
            )
            Spacer(Modifier.height(20.dp))
            // Slider moves only send change events. Saving is a separate event sent by this
            // button.
            PickerSaveButton(Modifier, 0.dp) {
                onEvent(DurationEvent.OnSaveClick)
            }
        }
    }
}

@Composable
private fun DurationSection(
    duration: Int,
    modifier: Modifier = Modifier,
    onValueChange: (Int) -> Unit,
) {
    // Rounding happens before the callback, so a drag to 12.6 sends 13. The label reads duration
    // from state rather than the raw float, so it always shows a whole hour.
    SliderComponent(stringResource(R.string.mobile_search_tags_duration_max_travel_time), modifier) {
        Slider(
            value = duration.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            valueLabel = {
                Text(duration.toDurationValueLabel(), Modifier.testTag("value_label"))
            },
            startLabel = { Text(1.formatLimitHours()) },
            endLabel = { Text(60.formatLimitHours()) },
            valueRange = durationSliderRange,
        )
    }
}

@Composable
private fun StopoverSection(
    range: IntRange,
    modifier: Modifier = Modifier,
    @Suppress("CUSTOM_LINT_COMPOSE_PARAM_ORDER") onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    SliderComponent(
        stringResource(R.string.mobile_search_tags_duration_stopover_time),
        modifier,
    ) {
        RangeSlider(
            value = range.first.toFloat()..range.last.toFloat(),
            onValueChange = onValueChange,
            valueLabel = {
                Text(range.toStopoverValueLabel(), Modifier.testTag("value_label"))
            },
            startLabel = { Text(0.formatLimitHours()) },
            endLabel = { Text(24.formatLimitHours()) },
            valueRange = stopoverSliderRange,
        )
    }
}

@Composable
internal fun Int.toDurationValueLabel() = when {
    // Values below 2 take the singular text, 2 through 59 the plural text, and 60 or more the
    // "any" text. For example, 1 gives the singular, 30 the plural and 60 "any".
    this < 2 -> stringResource(R.string.mobile_search_tags_duration_hour, this)
    this < 60 -> stringResource(R.string.mobile_search_tags_duration_hours, this)
    else -> stringResource(R.string.mobile_search_tags_duration_any)
}

/**
 * Both ends go into one formatted string, so 2..8 passes 2 and 8.
 */
@Composable
internal fun IntRange.toStopoverValueLabel() = stringResource(
    R.string.mobile_search_tags_duration_range_hours,
    first,
    last,
)

/**
 * Only exactly 1 uses the singular text, so the limit labels 0, 24 and 60 all use the plural form.
 */
@Composable
internal fun Int.formatLimitHours(): String = when (this) {
    1 -> stringResource(R.string.mobile_search_tags_duration_hour_value, this)
    else -> stringResource(R.string.mobile_search_tags_duration_hours_value, this)
}
