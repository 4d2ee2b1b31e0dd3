/*
 * Renders the co-traveler detail screen in two layers. A stateful entry point collects the
 * traveler and loading flags from the view model and forwards them, with the view model's click
 * handlers, to a stateless overload that holds the layout. The stateless screen shows traveler
 * content only when a visual exists and loading is false, and shows a loading indicator otherwise.
 * The bottom action area holds edit and share buttons of equal width.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.CoTravelerTopAppBar
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.compose.components.TravelerDetailContent
import com.draviria.android.feature.savedtravelers.ui.model.TravelerDetailVisual
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun CoTravelerSharingDetailScreen(viewModel: CoTravelerSharingDetailViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so background emissions are not
    // collected until the screen is visible again.
    val traveler by viewModel.traveler.collectAsStateWithLifecycle()
    val isContentLoading by viewModel.isContentLoading.collectAsStateWithLifecycle()

    // Passing plain values and callbacks keeps the layout overload free of any view model
    // dependency.
    CoTravelerSharingDetailScreen(
        visual = traveler,
        isContentLoading = isContentLoading,
        onEditClick = viewModel::onEditClick,
        onShareClick = viewModel::onShareClick,
        onCloseClick = viewModel::onCloseClick,
    )
}

@Composable
internal fun CoTravelerSharingDetailScreen(
    visual: TravelerDetailVisual?,
    isContentLoading: Boolean,
    onEditClick: () -> Unit,
    onShareClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Scaffold(
        topBar = { CoTravelerTopAppBar(onCloseClick) },
        action = { Actions(onEditClick, onShareClick) },
    ) { contentPadding ->
        if (visual != null && isContentLoading.not()) {
            TravelerDetailContent(
                contentPadding = contentPadding,
                isCoTravelerContent = true,
                visual = visual,
            )
        } else {
            LoadingState()
        }
    }
}

@Composable
private fun Actions(
    onEditClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // Each button's weight(1f) splits the width left after the 8 dp gap equally between the two.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ButtonSecondary(
            modifier = Modifier.weight(1f),
            onClick = onEditClick,
        ) {
            // A single line keeps long translations from growing one button taller than the other.
            Text(
                text = stringResource(R.string.traveler_details_edit_button),
                maxLines = 1,
            )
        }
        ButtonPrimary(
            modifier = Modifier.weight(1f),
            onClick = onShareClick,
        ) {
            Text(
                text = stringResource(R.string.traveler_list_click_email_button),
                maxLines = 1,
            )
        }
    }
}
