/*
 * Shows a bottom sheet that invites the user to create a price alert or to dismiss it. The
 * module-internal composable reads the loading flag from PriceAlertPickerViewModel and passes it,
 * with the view model's click handler and the caller's dismiss callback, to a private stateless
 * overload that only lays out the illustration, texts and two buttons. Create taps go to the view
 * model and dismiss taps go to the caller.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

/**
 * Only this overload touches the view model, which keeps the layout overload below free of it; the
 * two share a name and are told apart by their parameter lists.
 */
@Composable
internal fun PriceAlertPickerScreen(
    viewModel: PriceAlertPickerViewModel,
    onDismiss: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegate recomposes this function when the flag changes.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    PriceAlertPickerScreen(
        isLoading = isLoading,
        onCreatePriceAlertClick = viewModel::onCreatePriceAlertClick,
        onDismiss = onDismiss
    )
}

/**
 * Stateless layout: everything it shows comes from its three parameters and string resources.
 */
@Composable
private fun PriceAlertPickerScreen(
    isLoading: Boolean,
    onCreatePriceAlertClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The test tags on the sheet and on both buttons let Compose UI tests find these nodes.
    BottomSheetLayout(modifier = Modifier.testTag("price_alert_picker")) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = Illustrations.NoFavoriteFlights,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.mobile_search_price_alerts_title_find_out_when_price_changes),
                style = OrbitTheme.typography.title3
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.mobile_search_price_alerts_message_we_ll_send_you_updates))
            Spacer(modifier = Modifier.height(16.dp))
            // isLoading only feeds the shimmer modifier; onClick is attached whatever its value.
            ButtonPrimary(
                onClick = onCreatePriceAlertClick,
                modifier = Modifier
                    .testTag("set_price_alert_button")
                    .fillMaxWidth()
                    .shimmer(isLoading)
            ) {
                Text(text = stringResource(R.string.mobile_search_price_alerts_action_create_price_alert))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Dismissal goes only to the caller's onDismiss, so the view model is not told.
            ButtonLinkPrimary(
                onClick = onDismiss,
                modifier = Modifier
                    .testTag("not_now_button")
                    .fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.mobile_christmas_maps_bottomsheet_action_not_now))
            }
        }
    }
}
