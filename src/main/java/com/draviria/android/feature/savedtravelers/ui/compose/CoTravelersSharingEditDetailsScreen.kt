/*
 * Shows the edit-details screen for a shared co-traveler, driven by TravelerEditViewModel state. A
 * scaffold holds a back top bar, a loading view or the edit form, and a bottom save button shown
 * only while the view model marks an update possible.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.CoTravelerTopAppBar
import com.draviria.android.feature.savedtravelers.ui.compose.components.EditTravelerContent
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel

import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text

@Composable
public fun CoTravelersSharingEditDetailsScreen(viewModel: TravelerEditViewModel) {
    // This is a StateFlow, so its current value is read at once with no initial value needed.
    val isLoading by viewModel.isContentLoading.collectAsStateWithLifecycle()
    // This is a plain Flow, so the button stays hidden until its first emission arrives.
    val showSaveAndShare by viewModel.isUpdateButtonVisible
        .collectAsStateWithLifecycle(initialValue = false)
    Scaffold(
        topBar = { CoTravelerTopAppBar(onNavigateUp = viewModel::onBack) },
        bottomBar = {
            SaveAndShareButton(
                canUpdate = showSaveAndShare,
                onSave = viewModel::onSave
            )
        }
    ) { contentPadding ->
        if (isLoading) {
            LoadingState()
        } else {
            // The form gets the scaffold padding so the top and bottom bars do not cover it.
            EditTravelerContent(contentPadding, viewModel)
        }
    }
}

@Composable
private fun SaveAndShareButton(
    canUpdate: Boolean,
    onSave: () -> Unit
) {
    // When false, nothing is drawn and the bottom bar is left empty.
    if (canUpdate) {
        ButtonPrimary(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.traveler_update))
        }
    }
}
