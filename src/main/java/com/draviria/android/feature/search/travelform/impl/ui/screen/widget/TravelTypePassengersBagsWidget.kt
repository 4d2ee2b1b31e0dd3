/*
 * Renders a card on the travel form that shows the chosen travel type next to the passenger and
 * bag counts, and sends taps and picker results through a view model. The public widget gets the
 * view model and the picker contracts from Koin, collects the view model's travel parameters, and
 * passes plain values and callbacks to a stateless content composable. Taps go to the view model,
 * which emits navigation actions. A handler turns each action into either a Compose navigation to
 * the travel type picker or a picker shown from the Context. Results come back by two routes, a
 * typed navigation result and a fragment result listener, and both are handed to the view model.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.travelform.impl.navigation.Destinations
import com.draviria.android.feature.search.travelform.impl.ui.event.TravelTypePassengersBagsNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.extension.toIcon
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTitle
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormTravelTypePassengersBagsViewModel
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.ResultEffectImpl
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun TravelTypePassengersBagsWidget(currentRoutePattern: String, navController: NavController) {
    // The same contracts instance both builds the passengers and bags picker and supplies the
    // request key that the result listener registers under.
    val passengersAndBagsArgumentsContracts = koinInject<IPassengersBagsPickerNavContracts>()
    val viewModel = koinViewModel<TravelFormTravelTypePassengersBagsViewModel>()
    // Collection pauses while the lifecycle is below STARTED. Each new value recomposes the card
    // with fresh counts and travel type.
    val travelParams by viewModel.travelParams.collectAsStateWithLifecycle()

    NavigationActionHandler(
        passengersAndBagsArgumentsContracts,
        viewModel,
        navController::navigate
    )

    ResultHandler(
        currentRoutePattern,
        navController,
        passengersAndBagsArgumentsContracts,
        viewModel
    )

    TravelTypePassengersBagsWidgetContent(
        travelType = travelParams.travelType,
        passengersCount = travelParams.passengersCount,
        bagsCount = travelParams.bagsCount,
        onTravelTypeClick = viewModel::onTravelTypeClick,
        onPassengersAndBagsClick = viewModel::onPassengersAndBagsClick
    )
}

@Composable
private fun NavigationActionHandler(
    contracts: IPassengersBagsPickerNavContracts,
    viewModel: TravelFormTravelTypePassengersBagsViewModel,
    onNavigate: (Destination) -> Unit
) {
    val context = LocalContext.current
    // The two action kinds go different ways. The passengers and bags picker is shown outside the
    // navigation graph, while the travel type picker is a destination in it.
    viewModel.navigationAction.NavigationEffect {
        when (it) {
            is TravelTypePassengersBagsNavigationAction.ShowPassengersBagsPicker -> {
                // The contracts turn the action's arguments into whatever showPicker needs. Its
                // result returns through the fragment listener in ResultHandler, not through
                // navController.
                context.showPicker(contracts.create(it.arguments))
            }

            is TravelTypePassengersBagsNavigationAction.ShowTravelTypePicker -> {
                // The travel type carried by the action becomes the picker's initial value.
                onNavigate(Destinations.TravelTypePicker(initTravelType = it.travelType))
            }
        }
    }
}

@Composable
private fun ResultHandler(
    currentRoutePattern: String,
    navController: NavController,
    contracts: IPassengersBagsPickerNavContracts,
    viewModel: TravelFormTravelTypePassengersBagsViewModel
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Decodes the travel type picker's Result with its serializer, for the route matching
    // currentRoutePattern. Only the travelType field is forwarded to the view model.
    ResultEffectImpl(
        navController,
        currentRoutePattern,
        Destinations.TravelTypePicker.Result.serializer(),
    ) { viewModel.onTravelTypeResult(it.travelType) }
    // The passengers and bags picker is a fragment, so its result arrives through the fragment result API.
    LaunchedEffect(context, lifecycleOwner) {
        // The effect is keyed on context and lifecycleOwner, so the listener is registered again
        // if either changes. Registering again for the same request key replaces the earlier
        // listener. Because the lifecycleOwner is passed, the FragmentManager delivers results
        // only while that owner is at least STARTED and drops the listener when it is destroyed.
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            contracts.requestKey,
            lifecycleOwner
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "passengers_bags_bundle_key",
                    IPassengersBagsPickerNavContracts.Result::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("passengers_bags_bundle_key") as? IPassengersBagsPickerNavContracts.Result
            }
            // A missing key or a value of the wrong type gives null, and the result is then
            // ignored without touching the view model.
            if (result != null) {
                viewModel.onPassengersAndBagsResult(result)
            }
        }
    }
}

@Composable
private fun Bags(bags: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = Icons.BaggageCabin,
            contentDescription = stringResource(id = R.string.mobile_search_tags_bags),
            emphasis = ContentEmphasis.Minor,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The test tag lets UI tests find the bag count.
        Text(text = bags.toString(), modifier = Modifier.testTag("BagsText"))
    }
}

@Composable
private fun Passengers(passengers: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = Icons.Passengers,
            contentDescription = stringResource(
                id = com.draviria.android.feature.search.travelform.impl.R.string.form_search_passengers
            ),
            emphasis = ContentEmphasis.Minor
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The test tag lets UI tests find the passenger count.
        Text(text = passengers.toString(), modifier = Modifier.testTag("PassengersText"))
    }
}

@Composable
private fun PassengersAndBags(
    passengers: Int,
    bags: Int,
    isBagsVisible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // clickable is applied before padding, so the 12dp padding is part of the touch area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(12.dp)
            .testTag("PassengersAndBagsTag"),
        verticalAlignment = Alignment.Top
    ) {
        // The weight makes this inner row take all the width left over, which pushes the chevron
        // to the far end.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Passengers(passengers = passengers)
            // The 16dp spacer stays even when bags are hidden, leaving a gap after the passenger
            // count.
            Spacer(modifier = Modifier.width(16.dp))
            if (isBagsVisible) {
                Bags(bags = bags)
            }
        }

        Icon(
            painter = Icons.ChevronDown,
            contentDescription = null,
            emphasis = ContentEmphasis.Minor
        )
    }
}

@Composable
private fun TravelType(
    type: TravelType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Uses the same modifier order as PassengersAndBags, with the click area taking in the 12dp
    // padding.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(12.dp)
            .testTag("TravelTypeTag"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = type.toIcon(),
            contentDescription = null,
            emphasis = ContentEmphasis.Minor
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The weight with one line and an ellipsis makes a long title shorten rather than push the
        // chevron out of the row.
        Text(
            text = type.toTitle(),
            modifier = Modifier
                .weight(1f)
                .testTag("TravelTypeText"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Icon(
            painter = Icons.ChevronDown,
            contentDescription = null,
            emphasis = ContentEmphasis.Minor
        )
    }
}

@Composable
fun TravelTypePassengersBagsWidgetContent(
    travelType: TravelType,
    passengersCount: Int,
    bagsCount: Int,
    onTravelTypeClick: () -> Unit,
    onPassengersAndBagsClick: () -> Unit
) {
    // The border uses the same surface colour as the divider, so the outline and the middle line
    // look alike.
    SurfaceCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .testTag("TravelTypePassengersAndBagsWidgetTag"),
        border = BorderStroke(1.dp, OrbitTheme.colors.surface.normal)
    ) {
        // Min intrinsic height sizes the row to its taller half. The divider's fillMaxHeight then
        // matches that height instead of stretching to the full space available.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top
        ) {
            // Both halves carry weight 1f, so they split the width that remains after the 1dp
            // divider equally.
            TravelType(
                type = travelType,
                modifier = Modifier.weight(1f),
                onClick = onTravelTypeClick
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(OrbitTheme.colors.surface.normal)
            )
            // The bag count is hidden only when the travel type is NOMAD. The passenger count is
            // always shown.
            PassengersAndBags(
                passengers = passengersCount,
                bags = bagsCount,
                modifier = Modifier.weight(1f),
                isBagsVisible = travelType != TravelType.NOMAD,
                onClick = onPassengersAndBagsClick
            )
        }
    }
}
