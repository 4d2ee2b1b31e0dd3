/*
 * Shows a bottom sheet where the user picks a stops filter from four radio rows. The public entry
 * point gets the current selection from the view model and passes it, with the view model's click
 * handler, to a stateless overload. That overload draws the title, a spacer and the option list.
 * Each row checks the current value against its own constant to decide whether it is selected, and
 * on click it only reports that constant upward; nothing here changes the selection itself.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.filtertags.api.domain.StopsTag.Stops
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag.Stops.ANY
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag.Stops.NONSTOP
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag.Stops.UP_TO_1
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag.Stops.UP_TO_2
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.StopsTagPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout

import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Radio
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun StopsTagPickerScreen(viewModel: StopsTagPickerViewModel) {
    // This is a plain call made during composition, and this function keeps no state of its own,
    // so the row marked as selected is whatever this call returns when the screen composes.
    val stops = viewModel.getSelectedStops()
    StopsTagPickerScreen(stops, viewModel::onPickerOptionClick)
}

/**
 * Takes the selection and the click callback directly, so it can be composed without a view model.
 */
@Composable
internal fun StopsTagPickerScreen(
    stops: Stops,
    onPickerOptionClick: (Stops) -> Unit,
) {
    BottomSheetLayout(
        modifier = Modifier.testTag("search_stops_picker"),
        title = {
            Text(text = stringResource(id = R.string.mobile_search_tags_stops_title))
        }
    ) {
        // Adds 8dp of space between the sheet title and the first option row.
        Spacer(modifier = Modifier.height(8.dp))
        PickerOptions(
            stops = stops,
            onClick = onPickerOptionClick,
        )
    }
}

@Composable
private fun PickerOptions(
    stops: Stops,
    onClick: (Stops) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row compares against one constant, so a single value selects at most one row. For
        // example, NONSTOP marks the second row and leaves the other three unselected.
        StopTypeOption(
            titleId = R.string.mobile_search_tags_stops_any,
            onClick = { onClick(ANY) },
            isOptionSelected = stops == ANY,
            testTag = "search_stops_picker_any"
        )
        StopTypeOption(
            titleId = R.string.mobile_search_tags_stops_nonstop,
            onClick = { onClick(NONSTOP) },
            isOptionSelected = stops == NONSTOP,
            testTag = "search_stops_picker_nonstop"
        )
        StopTypeOption(
            titleId = R.string.mobile_search_tags_stops_up_to_one_stop,
            onClick = { onClick(UP_TO_1) },
            isOptionSelected = stops == UP_TO_1,
            testTag = "search_stops_picker_up_to_one"
        )
        // This is the only row that turns off the separator, so no divider is drawn under the last
        // option; the other rows keep the default of true.
        StopTypeOption(
            titleId = R.string.mobile_search_tags_stops_up_to_two_stops,
            onClick = { onClick(UP_TO_2) },
            isOptionSelected = stops == UP_TO_2,
            testTag = "search_stops_picker_up_to_two",
            withSeparator = false
        )
    }
}

@Composable
private fun StopTypeOption(
    @StringRes titleId: Int,
    onClick: () -> Unit,
    isOptionSelected: Boolean,
    testTag: String,
    withSeparator: Boolean = true,
) {
    // The radio gets a null onClick, so taps are handled by the whole row's onClick. The semantics
    // modifier puts the selected state on the row itself, where tests and accessibility tools read
    // it.
    ListChoice(
        choiceControl = {
            Radio(selected = isOptionSelected, onClick = null)
        },
        onClick = onClick,
        modifier = Modifier
            .testTag(testTag)
            .semantics { this.selected = isOptionSelected },
        withSeparator = withSeparator,
        primaryContent = {
            Text(text = stringResource(id = titleId))
        }
    )
}
