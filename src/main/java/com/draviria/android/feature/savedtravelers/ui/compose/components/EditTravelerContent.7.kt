package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Switch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

/**
 * Row with a switch for whether the travel document expires, set 16dp below the content above it.
 */
@Composable
private fun TravelDocumentHasExpiration(
    value: ValidatedField<Boolean>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: (Boolean) -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the label all width the switch leaves, so long text wraps and the
            // switch stays at the row's end.
            Text(
                text = stringResource(R.string.mobile_saved_traveler_add_traveler_label_document_has_expiration),
                modifier = Modifier.weight(1f),
                style = OrbitTheme.typography.bodyNormalMedium,
            )
            // Focus is cleared before the change is reported, so a field being edited loses focus
            // before the caller updates state. The focus requester lets callers move focus onto
            // this switch.
            Switch(
                // An unset value shows the switch as on.
                checked = value.formField ?: true,
                onCheckedChange = {
                    focusManager.clearFocus()
                    onClick(it)
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .testTag("edit_traveler_has_expiration_switch")
            )
        }
    }
}

/**
 * Travel document section title, followed by the optional label only when isOptionalVisible is
 * true.
 */
@Composable
private fun TravelDocumentHeader(isOptionalVisible: Boolean) {
    Column {
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("travel_document_section"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both texts align by baseline, so the smaller optional label lines up with the
            // title's text rather than the row's top.
            Text(
                text = stringResource(R.string.mobile_saved_traveler_add_traveler_title_travel_document),
                modifier = Modifier.alignByBaseline(),
                style = OrbitTheme.typography.title2
            )
            if (isOptionalVisible) {
                Text(
                    text = stringResource(R.string.mobile_saved_traveler_label_document_is_optional),
                    modifier = Modifier.alignByBaseline(),
                    emphasis = ContentEmphasis.Minor
                )
            }
        }
    }
}
