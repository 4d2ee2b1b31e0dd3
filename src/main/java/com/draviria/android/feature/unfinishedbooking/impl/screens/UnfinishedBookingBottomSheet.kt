/*
 * Builds a bottom sheet that shows a saved search route, passenger count and departure date, and
 * lets the user discard it or continue to the booking screen. The public composable gets its view
 * model from Koin and sends it display and close events that follow the lifecycle. It routes the
 * two button clicks to the view model. A handler then turns the view model's navigation actions
 * into starting the booking activity or popping the sheet off the back stack. The private overload
 * holds only the layout and no state.
 */
package com.draviria.android.feature.unfinishedbooking.impl.screens

import android.app.ActivityOptions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.navigation.NavController
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.R
import com.draviria.android.feature.unfinishedbooking.impl.screens.controls.Buttons
import com.draviria.android.feature.unfinishedbooking.impl.screens.controls.Locations
import com.draviria.android.feature.unfinishedbooking.impl.screens.controls.PassengersAndDeparture
import com.draviria.android.feature.unfinishedbooking.impl.viewmodel.ComposeUnfinishedBookingViewModel
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.navigation.bottomSheetContentPadding
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import org.joda.time.LocalDateTime
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Entry point for the sheet; bookingToken is used only when the user continues.
 */
@Composable
internal fun UnfinishedBookingBottomSheet(
    bookingToken: String,
    departure: LocalDateTime,
    from: String,
    navController: NavController,
    passengers: Int,
    searchType: IUnfinishedBookingEngine.SearchType,
    to: String
) {
    val viewModel = koinViewModel<ComposeUnfinishedBookingViewModel>()
    // Keyed on the view model, so onDisplay runs each time the lifecycle reaches STARTED, and
    // onClose runs on stop or when the effect leaves composition; a return from the background
    // therefore reports display again.
    LifecycleStartEffect(viewModel) {
        viewModel.onDisplay()
        onStopOrDispose {
            viewModel.onClose()
        }
    }
    val contracts = koinInject<IBookingNavContracts>()
    // The clicks below only call into the view model; this handler is what turns the resulting
    // navigation actions into actual screen changes.
    NavigationActionHandler(contracts, navController, viewModel)
    // The token is captured in the continue lambda rather than passed down, so the layout overload
    // never sees it.
    UnfinishedBookingBottomSheet(
        departure = departure,
        from = from,
        passengers = passengers,
        searchType = searchType,
        to = to,
        onDiscardClick = { viewModel.onDiscardClick() },
        onContinueClick = { viewModel.onContinueClick(bookingToken) }
    )
}

@Composable
private fun NavigationActionHandler(
    contracts: IBookingNavContracts,
    controller: NavController,
    model: ComposeUnfinishedBookingViewModel
) {
    val context = LocalContext.current
    // Each action emitted by the view model's navigationAction is handled here with the context
    // captured at composition.
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is ComposeUnfinishedBookingViewModel.NavigationAction.ShowBooking -> {
                // The booking intent comes from the contract for the action's token; the scene
                // transition options need the hosting activity, not just any context.
                context.startActivity(
                    contracts.createBooking(action.bookingToken).toIntent(context),
                    ActivityOptions.makeSceneTransitionAnimation(context.requireActivity()).toBundle()
                )
                // Popping after the activity starts removes the sheet from this nav graph's back
                // stack.
                controller.popBackStack()
            }

            is ComposeUnfinishedBookingViewModel.NavigationAction.Close -> controller.popBackStack()
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun UnfinishedBookingBottomSheet(
    departure: LocalDateTime,
    from: String,
    passengers: Int,
    searchType: IUnfinishedBookingEngine.SearchType,
    to: String,
    onDiscardClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    // Only the date part is shown; toLocalDate drops the departure time before formatting.
    val departureDate = departure.toLocalDate().formatLocalized(DateStyle.ItineraryPresent)
    Column(
        modifier = Modifier
            .bottomSheetContentPadding()
            .semantics { testTagsAsResourceId = true }
            .testTag("unfinished_booking_bottom_sheet"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.mobile_search_unfinished_booking_title),
            style = OrbitTheme.typography.title4
        )
        Spacer(modifier = Modifier.height(14.dp))
        Locations(
            false,
            searchType,
            from,
            to
        )
        Spacer(modifier = Modifier.height(4.dp))
        PassengersAndDeparture(
            false,
            passengers,
            departureDate
        )
        Spacer(modifier = Modifier.height(16.dp))
        Buttons(
            false,
            onDiscardClick,
            onContinueClick
        )
    }
}
