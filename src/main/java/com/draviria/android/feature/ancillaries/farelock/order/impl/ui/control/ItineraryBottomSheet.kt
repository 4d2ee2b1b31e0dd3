/*
 * Shows a fare lock itinerary in a bottom sheet. The public composable gets its view model from
 * Koin and collects the fare lock details with lifecycle awareness. It then takes the nested
 * itinerary and hands it to the internal overload, which draws a header row with a close button
 * and title, a separator, and a scrollable body. The body renders the itinerary only when it is
 * non-null. Display tracking runs once per view model instance.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.itinerary.api.Itinerary
import com.draviria.android.feature.itinerary.ui.Itinerary

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text

import org.koin.androidx.compose.koinViewModel

/**
 * Callers supply only the callbacks; the view model and the itinerary are resolved here.
 */
@Composable
public fun ItineraryBottomSheet(
    onBadgeLinkClick: (String, String) -> Unit,
    onClose: () -> Unit
) {
    val viewModel: ItineraryBottomSheetViewModel = koinViewModel()

    // The value can be null until the details arrive, and collection pauses while the lifecycle is
    // below STARTED.
    val fareLockDetails by viewModel.fareLockDetails.collectAsStateWithLifecycle()
    // If any link in this chain is null, itinerary is null and the sheet shows only its header and
    // separator.
    val itinerary = fareLockDetails?.itinerary?.itinerary

    ItineraryBottomSheet(
        itinerary = itinerary,
        onBadgeLinkClick = onBadgeLinkClick,
        onClose = onClose
    )
    // Keyed on the view model, so state-driven recompositions do not repeat the tracking call; it
    // runs again only if a different instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.trackItineraryDetailDisplayed()
    }
}

/**
 * Takes the itinerary directly, so rendering needs neither Koin nor the view model.
 */
@Composable
internal fun ItineraryBottomSheet(
    itinerary: Itinerary?,
    onBadgeLinkClick: (String, String) -> Unit,
    onClose: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onClose,
                content = {
                    Icon(
                        Icons.Close,
                        contentDescription = null
                    )
                }
            )
            Text(
                text = stringResource(R.string.mobile_ancillaries_farelock_overview_itinerary_title),
                style = OrbitTheme.typography.title3
            )
        }
        Separator()
        // The inset padding comes after verticalScroll, so it sits inside the scrolled content and
        // the end of the itinerary clears the navigation bar.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Vertical)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            itinerary?.let {
                // Only onBadgeLinkClick reaches the caller; the other three lambdas are empty, so
                // those actions have no effect from this sheet.
                Itinerary(
                    itinerary,
                    onBadgeLinkClick,
                    { },
                    { },
                    { }
                )
            }
        }
    }
}
