/*
 * Renders the saved-traveler detail screen. The public entry point collects the view model's
 * visual state, pausing collection when the lifecycle stops, and passes it with the back and
 * delete callbacks to a private overload. That overload shows a loading indicator while the visual
 * is null and the read-only detail content once it arrives. The top bar holds the title, up
 * navigation and a delete action.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.compose.components.TravelerDetailContent
import com.draviria.android.feature.savedtravelers.ui.model.TravelerDetailVisual
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerDetailViewModel

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

@Composable
fun TravelerDetailScreen(viewModel: TravelerDetailViewModel) {
    // Passing only plain values and lambdas means the private overload does not depend on the view
    // model.
    TravelerDetailScreen(
        visual = viewModel.visual.collectAsStateWithLifecycle().value,
        onNavigateUp = viewModel::onBack,
        onDelete = viewModel::onDeleteClick
    )
}

@Composable
private fun TravelerDetailScreen(
    visual: TravelerDetailVisual?,
    onNavigateUp: () -> Unit,
    onDelete: () -> Unit
) {
    Scaffold(
        topBar = { TopBar(onDelete, onNavigateUp) },
        content = { contentPadding ->
            if (visual == null) {
                // A null visual means no state has been produced yet, so a placeholder takes the
                // content's place.
                LoadingState()
            } else {
                // The detail screen always shows the content in its non-editable form.
                TravelerDetailContent(
                    contentPadding = contentPadding,
                    false,
                    visual = visual
                )
            }
        }
    )
}

@Composable
internal fun TopBar(onDelete: () -> Unit, onNavigateUp: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.saved_travelers_detail_title)) },
        onNavigateUp = onNavigateUp,
        actions = {
            IconButton(
                onClick = onDelete
            ) {
                // The content description makes the icon-only delete button readable to
                // accessibility services.
                Icon(
                    painter = Icons.Remove,
                    contentDescription = stringResource(R.string.saved_travelers_menu_delete)
                )
            }
        }
    )
}
