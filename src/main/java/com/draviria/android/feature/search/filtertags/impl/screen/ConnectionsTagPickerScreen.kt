/*
 * Shows a bottom sheet where the user switches two return-airport options for a connections filter
 * and then saves. The public composable reads both flags from the view model and passes them down,
 * along with method references for the two clicks and for save, to a stateless overload. That
 * overload lays out the title, the options and the save button, and PickerOptions draws the two
 * rows. Checked state flows down as plain booleans and clicks flow back up to the view model, so
 * the screen keeps no state of its own and redraws whenever either flow emits.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.filtertags.impl.viewmodel.ConnectionsTagPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.search.ui.picker.PickerSaveButton
import com.draviria.android.shared.resources.LocalizedStrings
import com.draviria.android.shared.resources.stringKiwi

import kiwi.orbit.compose.ui.controls.Checkbox
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun ConnectionsTagPickerScreen(
    viewModel: ConnectionsTagPickerViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // flags stop updating while the screen is in the background.
    val isReturnFromDifferentAirportChecked by viewModel.isReturnFromDifferentAirportChecked.collectAsStateWithLifecycle()
    val isReturnToDifferentAirportChecked by viewModel.isReturnToDifferentAirportChecked.collectAsStateWithLifecycle()
    ConnectionsTagPickerScreen(
        isReturnFromDifferentAirportChecked = isReturnFromDifferentAirportChecked,
        isReturnToDifferentAirportChecked = isReturnToDifferentAirportChecked,
        onReturnFromDifferentAirportClick = viewModel::onReturnFromDifferentAirportClick,
        onReturnToDifferentAirportClick = viewModel::onReturnToDifferentAirportClick,
        onSaveClick = viewModel::onSave
    )
}

/**
 * Takes plain values and lambdas instead of the view model, so it can be rendered with any
 * combination of the two flags.
 */
@Composable
internal fun ConnectionsTagPickerScreen(
    isReturnFromDifferentAirportChecked: Boolean,
    isReturnToDifferentAirportChecked: Boolean,
    onReturnFromDifferentAirportClick: () -> Unit,
    onReturnToDifferentAirportClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    // The 8dp spacer separates the title from the options, and the 16dp spacer separates the
    // options from the save button.
    BottomSheetLayout(
        modifier = Modifier.testTag("search_connections_picker"),
        title = {
            Text(stringKiwi(id = LocalizedStrings.search_filter_connection_tags_arrive_different_airports))
        },
        content = {
            Spacer(modifier = Modifier.height(8.dp))
            PickerOptions(
                isReturnFromDifferentAirportChecked = isReturnFromDifferentAirportChecked,
                isReturnToDifferentAirportChecked = isReturnToDifferentAirportChecked,
                onReturnFromDifferentAirportClick = onReturnFromDifferentAirportClick,
                onReturnToDifferentAirportClick = onReturnToDifferentAirportClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            PickerSaveButton(
                onClick = onSaveClick
            )
        }
    )
}

@Composable
private fun PickerOptions(
    isReturnFromDifferentAirportChecked: Boolean,
    isReturnToDifferentAirportChecked: Boolean,
    onReturnFromDifferentAirportClick: () -> Unit,
    onReturnToDifferentAirportClick: () -> Unit
) {
    Column {
        // The whole row handles the tap, and the checkbox gets a null onCheckedChange so it only
        // displays state and does not take clicks of its own.
        ListChoice(
            modifier = Modifier
                .testTag("return_from_different_airport")
                .semantics {
                    // Because the checkbox does not handle clicks, the row itself exposes the
                    // checked state through Selected, so accessibility services and tests that
                    // find the row by its tag can read it.
                    this[SemanticsProperties.Selected] = isReturnFromDifferentAirportChecked
                },
            title = {
                Text(stringKiwi(id = LocalizedStrings.search_filter_connection_tags_arrive_different_airports_tag_return_from))
            },
            trailingContent = {
                Checkbox(checked = isReturnFromDifferentAirportChecked, onCheckedChange = null)
            },
            onClick = onReturnFromDifferentAirportClick
        )
        // This is the last row, so withSeparator is false and no divider is drawn under it, while
        // the first row keeps ListChoice's default.
        ListChoice(
            modifier = Modifier
                .testTag("return_to_different_airport")
                .semantics {
                    // Mirrors the checkbox state for the same reason as the first row.
                    this[SemanticsProperties.Selected] = isReturnToDifferentAirportChecked
                },
            title = {
                Text(
                    text = stringKiwi(id = LocalizedStrings.search_filter_connection_tags_arrive_different_airports_tag_return_to),
                )
            },
            trailingContent = {
                Checkbox(checked = isReturnToDifferentAirportChecked, onCheckedChange = null)
            },
            withSeparator = false,
            onClick = onReturnToDifferentAirportClick
        )
    }
}
