/*
 * Shows a profile banner that invites the user to measure their bags and opens the bags measuring
 * screen when its link is tapped. The stateful overload gets its view model from Koin and collects
 * the availability flow in a lifecycle-aware way to drive visibility. It also passes clicks to the
 * view model. The view model emits navigation through navigationAction, and
 * NavigationActionHandler turns a MeasureBagsAction into an intent with Source.PROFILE and starts
 * it. The stateless overload only draws the animated card.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.bagsmeasuring.api.navigation.IBagsMeasuringNavContracts
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.controls.VerticalAnimatedVisibility
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import com.draviria.android.shared.base.R as KiwiBaseR

@Composable
fun MeasureBagsBanner(
    modifier: Modifier = Modifier,
) {
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so recomposition
    // reuses the same instance and its state.
    val viewModel = koinViewModel<MeasureBagsViewModel>()
    // The handler is composed outside the visibility animation, so it keeps listening for
    // navigation events whether or not the banner is shown.
    NavigationActionHandler(viewModel)
    // isVisible comes from a lifecycle-aware collection, so the value updates only while the
    // lifecycle is active enough to collect.
    MeasureBagsBanner(
        isVisible = viewModel.isBagsMeasuringAvailable.collectAsStateWithLifecycle().value,
        onMeasureBagsClick = viewModel::onMeasureBagsClick,
        modifier = modifier,
    )
}

@Composable
private fun NavigationActionHandler(viewModel: MeasureBagsViewModel) {
    val context = LocalContext.current
    val contracts = koinInject<IBagsMeasuringNavContracts>()
    // Only MeasureBagsAction leads to navigation, and every other action is ignored.
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is MeasureBagsViewModel.NavigationAction.MeasureBagsAction -> {
                // The intent is tagged with Source.PROFILE so the launched flow knows it was
                // opened from the profile.
                val intent = contracts.createBagsMeasuring(Source.PROFILE)
                context.startActivity(intent)
            }
            else -> Unit
        }
    }
}

@Composable
fun MeasureBagsBanner(
    isVisible: Boolean,
    onMeasureBagsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When isVisible changes, the card slides in or out vertically instead of appearing or
    // vanishing at once.
    VerticalAnimatedVisibility(visible = isVisible) {
        // Modifier order matters here. The first paddings act as an outer margin around the
        // background and border, and the last vertical padding sits inside them.
        Row(
            modifier = modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(
                    color = OrbitTheme.colors.surface.subtle,
                    shape = OrbitTheme.shapes.normal,
                )
                .border(
                    width = 1.dp,
                    color = OrbitTheme.colors.surface.normal,
                    shape = OrbitTheme.shapes.normal,
                )
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The illustration is decorative, so a null contentDescription keeps screen readers
            // from announcing it.
            Image(
                painter = Illustrations.CabinBaggage,
                modifier = Modifier.height(38.dp),
                contentDescription = null,
            )
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            ) {
                Text(
                    text = stringResource(
                        id = R.string.mobile_core_profile_button_scan_your_bags,
                    ),
                    modifier = Modifier.padding(bottom = 4.dp),
                )
                // A tap only calls back to the caller; navigation happens later, when the view
                // model emits an action to the handler.
                ButtonTextLinkPrimary(
                    text = stringResource(
                        id = KiwiBaseR.string.mobile_mmb_trip_info_measure_your_bags_button_name,
                    ),
                    onClick = onMeasureBagsClick,
                )
            }
        }
    }
}
