/*
 * Shows a bottom sheet where the user ticks any of three travel hack options and then saves. The
 * public composable collects the view model's UI state and hands it, together with the view
 * model's onEvent, to a private stateless overload. Each click becomes a TravelHacksEvent, so a
 * checkbox changes only when the view model publishes new state. Header draws the title with a
 * help icon, and TravelHackOption draws one checkbox row. Test tags on the sheet, rows and icon
 * give UI tests fixed handles.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.event.TravelHacksEvent
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksTagPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.search.ui.picker.PickerSaveButton

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Checkbox
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.layout.expand

@Composable
fun TravelHacksTagPickerScreen(viewModel: TravelHacksTagPickerViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background and resume with the latest value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    TravelHacksTagPickerScreen(
        state = state,
        onEvent = viewModel::onEvent
    )
}

/**
 * Takes only a state snapshot and an event callback and keeps no state of its own, so every row
 * shows exactly what state says.
 */
@Composable
private fun TravelHacksTagPickerScreen(
    state: TravelHacksTagPickerViewModel.UiState,
    onEvent: (TravelHacksEvent) -> Unit,
) {
    // Only the hidden cities row passes withSeparator = false, so no divider is drawn between the
    // last option and the spacer above the save button.
    BottomSheetLayout(
        modifier = Modifier.testTag("TravelHacksTagPickerScreenTag"),
        title = {
            Header(
                onQuestionMarkClick = { onEvent(TravelHacksEvent.OnQuestionMarkClick) }
            )
        },
        content = {
            Text(
                text = stringResource(R.string.mobile_search_tags_travel_hacks_subtitle),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp)
            )
            TravelHackOption(
                selected = state.selfTransferSelected,
                titleResId = R.string.mobile_search_tags_travel_hacks_self_transfer,
                onClick = { onEvent(TravelHacksEvent.OnSelfTransferClick) },
                modifier = Modifier.testTag("SelfTransferTag")
            )
            TravelHackOption(
                selected = state.throwawayTicketingSelected,
                titleResId = R.string.mobile_search_tags_travel_hacks_throwaway_ticketing,
                onClick = { onEvent(TravelHacksEvent.OnThrowawayTicketingClick) },
                modifier = Modifier.testTag("ThrowawayTicketingTag")
            )
            TravelHackOption(
                selected = state.hiddenCitiesSelected,
                titleResId = R.string.mobile_search_tags_travel_hacks_hidden_cities,
                onClick = { onEvent(TravelHacksEvent.OnHiddenCitiesClick) },
                modifier = Modifier.testTag("HiddenCitiesTag"),
                withSeparator = false
            )
            Spacer(modifier = Modifier.height(16.dp))
            PickerSaveButton(onClick = { onEvent(TravelHacksEvent.OnSaveClick) })
        }
    )
}

@Composable
private fun Header(
    onQuestionMarkClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the icon button leaves, so a long title wraps
        // instead of pushing the icon out. The end padding keeps a 16dp gap before the icon.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = stringResource(R.string.mobile_search_tags_travel_hacks),
            style = OrbitTheme.typography.title2
        )
        IconButton(
            modifier = Modifier
                .testTag("QuestionMarkTag")
                .size(24.dp)
                .expand(12.dp),
            onClick = onQuestionMarkClick,
            content = { Icon(painter = Icons.QuestionCircle, contentDescription = null) }
        )
    }
}

/**
 * selected drives both the checkbox and the row's semantics. This composable never flips it; it
 * only reports the click.
 */
@Composable
private fun TravelHackOption(
    selected: Boolean,
    titleResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    withSeparator: Boolean = true
) {
    // The selected semantics repeat the checkbox state on the whole row, where accessibility
    // services and tests can read it. Because onCheckedChange is null, the checkbox only shows the
    // state and the row's onClick is the one toggle path, so a tap sends a single event.
    ListChoice(
        modifier = modifier.semantics { this.selected = selected },
        onClick = onClick,
        control = {
            Checkbox(checked = selected, onCheckedChange = null)
        },
        withSeparator = withSeparator,
        title = {
            Text(stringResource(titleResId))
        }
    )
}
