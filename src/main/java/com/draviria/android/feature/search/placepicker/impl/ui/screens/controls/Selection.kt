/*
 * Draws the place picker's one-row search header: a mode label, the chips of already selected
 * places, a query text field and a clear button. Selection wires the caller's state and callbacks
 * into four slots, and SelectionLayout measures and places them side by side. One FocusRequester,
 * attached to the query field, keeps keyboard focus there when the screen first opens and again
 * while a selected place is checked. A Backspace key release in the field goes to the caller, who
 * decides whether it was handled.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerVisual

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds no state of its own apart from the focus requester. The query text, the selection and the
 * list scroll state all come from the caller and go back out through the callbacks.
 */
@Composable
internal fun Selection(
    mode: IPlacePickerNavContracts.Mode,
    selectedPlaces: ImmutableList<PlacePickerVisual.SelectedPlace>,
    query: String,
    hint: String,
    state: LazyListState,
    onSelectedClick: (PlacePickerVisual.SelectedPlace) -> Unit,
    onQueryChanged: (String) -> Unit,
    onBackspace: () -> Boolean,
    onClearClick: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }

    // This effect is in the composition only while at least one place is checked. Keyed on the
    // list, it asks for focus again each time the list changes while a place is checked. When no
    // place is checked, the effect leaves the composition.
    if (selectedPlaces.any { it.isChecked }) {
        LaunchedEffect(selectedPlaces) {
            focusRequester.requestFocus()
        }
    }

    // A Unit key makes this run once, when Selection enters the composition, so the query field
    // gets focus as soon as the header appears.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }

    SelectionLayout(
        label = {
            Text(
                style = OrbitTheme.typography.title4,
                text = stringResource(mode.getStringRes())
            )
        },
        selection = {
            if (selectedPlaces.isNotEmpty()) {
                // An empty list leaves this Box empty with zero width. SelectionLayout then gives
                // its width to the query field.
                SelectedList(state, selectedPlaces, onSelectedClick)
            }
        },
        query = {
            SimpleTextField(
                hint = hint,
                query = query,
                onQueryChanged = onQueryChanged,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onBackspace(onBackspace)
                    .testTag("QueryTag")
            )
        },
        clearButton = {
            if (query.isNotEmpty() || selectedPlaces.isNotEmpty()) {
                // Shown only when there is something to clear. With an empty query and no
                // selection this slot is zero width.
                IconButton(
                    onClick = onClearClick,
                    content = {
                        Icon(Icons.Close, contentDescription = null)
                    }
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(start = 16.dp)
    )
}

/**
 * Chooses the label string for the mode. The when covers the three modes FROM, TO and AT.
 */
private fun IPlacePickerNavContracts.Mode.getStringRes(): Int =
    when (this) {
        IPlacePickerNavContracts.Mode.FROM -> R.string.form_search_from
        IPlacePickerNavContracts.Mode.TO -> R.string.form_search_to
        IPlacePickerNavContracts.Mode.AT -> R.string.mobile_search_rooms_at
    }

/**
 * Only a Backspace KeyUp reaches the callback, and its Boolean tells onKeyEvent whether the event
 * was consumed. KeyDown events and all other keys return false, so they pass on to the text field.
 */
private fun Modifier.onBackspace(onBackspace: () -> Boolean) =
    onKeyEvent {
        return@onKeyEvent if (it.key == Key.Backspace && it.type == KeyEventType.KeyUp) {
            onBackspace()
        } else {
            false
        }
    }

@Composable
private fun SelectionLayout(
    label: @Composable () -> Unit,
    selection: @Composable () -> Unit,
    query: @Composable () -> Unit,
    clearButton: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier) {
        // The label and clear button are measured first at their natural size. The selection may
        // then take at most half of the width they leave. The query field gets exactly the rest.
        // For example, with maxWidth 400, label 60 and clear 48, the selection is capped at (400 −
        // 108) / 2 = 146. If it uses all of that, the query is 400 − 254 = 146 wide; with no
        // selection, the query is 292. Every child is centred vertically. The clear button is
        // pinned to the right edge, and the other children run left to right.
        Layout(
            content = {
                Box { label() }
                Box { selection() }
                Box { query() }
                Box { clearButton() }
            },
            measurePolicy = { measurables, constraints ->

                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight

                val looseConstraints = constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )

                val labelPlaceable = measurables[0].measure(looseConstraints)
                val clearPlaceable = measurables[3].measure(looseConstraints)

                val selectionConstraints = looseConstraints.copy(
                    maxWidth = (maxWidth - (labelPlaceable.width + clearPlaceable.width)) / 2
                )
                val selectionPlaceable = measurables[1].measure(selectionConstraints)

                val queryWidth = maxWidth - (labelPlaceable.width + clearPlaceable.width + selectionPlaceable.width)

                val queryConstraints = looseConstraints.copy(
                    minWidth = queryWidth,
                    maxWidth = queryWidth
                )
                val queryPlaceable = measurables[2].measure(queryConstraints)

                layout(maxWidth, maxHeight) {
                    // Place the label at the start, vertically centered
                    labelPlaceable.place(
                        x = 0,
                        y = (maxHeight - labelPlaceable.height) / 2
                    )

                    // Place the selection right after the label
                    selectionPlaceable.place(
                        x = labelPlaceable.width,
                        y = (maxHeight - selectionPlaceable.height) / 2
                    )

                    // Place the search query field after the selection
                    queryPlaceable.place(
                        x = labelPlaceable.width + selectionPlaceable.width,
                        y = (maxHeight - queryPlaceable.height) / 2
                    )

                    // Place the clear button at the end of the row
                    clearPlaceable.place(
                        x = maxWidth - clearPlaceable.width,
                        y = (maxHeight - clearPlaceable.height) / 2
                    )
                }
            }
        )
    }
}
