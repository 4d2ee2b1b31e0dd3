/*
 * Draws the detail screen's top bar. The public overload reads the share flag from the view model,
 * hands sharing straight to its onShare, and wraps the up action so the view model is told before
 * the caller's callback runs. The private overload lays out a fixed title, the up action and an
 * optional share icon.
 */
package com.draviria.android.feature.search.detail.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.detail.impl.R
import com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import com.draviria.android.shared.base.R as BaseR

@Composable
internal fun DetailHeaderWidget(viewModel: TravelResultDetailViewModel, onNavigateUp: () -> Unit) {
    DetailHeaderWidget(
        viewModel.showShareButton,
        {
            // The view model's handler always runs before the caller navigates away.
            viewModel.onNavigateUp()
            onNavigateUp.invoke()
        },
        viewModel::onShare
    )
}

@Composable
private fun DetailHeaderWidget(showShareButton: Boolean, onNavigateUp: () -> Unit, onShare: () -> Unit) {
    TopAppBar(
        title = {
            val titleRes = R.string.mobile_ancillaries_checkin_trip_toolbar_title
            Text(text = stringResource(titleRes))
        },
        onNavigateUp = onNavigateUp,
        actions = {
            if (showShareButton) {
                // When the flag is false the button is left out of the composition, so tests can
                // find the "ShareTag" node only while sharing is shown.
                IconButton(
                    onClick = onShare,
                    modifier = Modifier.testTag("ShareTag")
                ) {
                    // The share prompt string also serves as the icon's content description.
                    Icon(Icons.ShareAndroid, stringResource(BaseR.string.mobile_share_prompt))
                }
            }
        }
    )
}
