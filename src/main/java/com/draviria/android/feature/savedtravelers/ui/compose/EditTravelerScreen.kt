/*
 * Builds the add-or-edit traveller screen from the view model's flows. The loading flow chooses
 * between a loading indicator and the form, and two visibility flows show the save and remove
 * buttons. An empty traveller id picks the add title. Each button calls back into the view model,
 * which holds all the state.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.EditTravelerContent
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import kiwi.orbit.compose.ui.controls.ButtonCriticalSubtle
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

/**
 * The form that adds a saved traveller (no id) or edits one: save shows once the form differs
 * from what is stored, and an existing traveller other than the account's owner can be removed.
 */
@Composable
internal fun EditTravelerScreen(viewModel: TravelerEditViewModel) {
    val isLoading by viewModel.isContentLoading.collectAsStateWithLifecycle()
    // Unlike the other two flows, this one is collected with an explicit initial value, so save
    // stays hidden until the flow first emits.
    val canSave by viewModel.isUpdateButtonVisible.collectAsStateWithLifecycle(initialValue = false)
    val canRemove by viewModel.isRemoveButtonVisible.collectAsStateWithLifecycle()
    // An empty id means a new traveller. For example, id "" shows the add title and any other id
    // shows the edit title.
    val isAdding = viewModel.arguments.id.isEmpty()
    Scaffold(
        modifier = Modifier.testTag("edit_traveler_screen"),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(
                            if (isAdding) {
                                R.string.mobile_traveler_list_add_button_text
                            } else {
                                R.string.mobile_saved_traveler_traveler_profile_action_edit_traveler
                            }
                        )
                    )
                },
                onNavigateUp = { viewModel.onBack() },
                actions = {
                    if (canRemove) RemoveButton(viewModel::onDeleteClick)
                },
            )
        },
        bottomBar = {
            if (canSave) SaveButton(viewModel::onSave)
        },
    ) { contentPadding ->
        if (isLoading) {
            // While loading, the form is not composed at all, so its fields appear only once
            // loading ends.
            LoadingState()
        } else {
            // The content gets the scaffold's padding so it stays clear of the top bar and the
            // save button.
            EditTravelerContent(contentPadding, viewModel)
        }
    }
}

@Composable
internal fun RemoveButton(onClick: () -> Unit) {
    // The test tag lets UI tests find this button, as with the screen and save button tags.
    ButtonCriticalSubtle(onClick = onClick, modifier = Modifier.testTag("remove_traveler_button")) {
        Text(stringResource(R.string.mobile_saved_traveler_traveler_profile_action_remove_traveler))
    }
}

@Composable
internal fun SaveButton(onClick: () -> Unit) {
    // The button is full width with 16dp padding on every side, and the screen places it in the
    // bottom bar.
    ButtonPrimary(
        onClick = onClick,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .testTag("save_traveler_button"),
    ) {
        Text(stringResource(R.string.mobile_booking_screen_edit_checkout_traveler_edit))
    }
}
