/*
 * Shows a travel search form. It gets a TravelFormViewModel from Koin using the screen arguments
 * and collects its travel type and unfinished booking streams. It then passes them into a
 * stateless private layout. Two side-effect composables run next to the layout: one turns the view
 * model's navigation actions into in-graph navigation or an activity launch for results, and the
 * other registers fragment result listeners so place picker and calendar results flow back into
 * the view model. The layout shows a progress indicator until a travel type arrives, then animates
 * between content for each travel type above the search button and banners.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen

import android.app.ActivityOptions
import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.onewayoffer.api.contract.IOneWayOfferUiContract
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.search.travelform.api.ITravelFormUiContracts
import com.draviria.android.feature.search.travelform.impl.navigation.Destinations
import com.draviria.android.feature.search.travelform.impl.ui.event.TravelFormNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.screen.widget.EmergencyBannerWidget
import com.draviria.android.feature.search.travelform.impl.ui.screen.widget.MultiCityContentWidget
import com.draviria.android.feature.search.travelform.impl.ui.screen.widget.NomadContentWidget
import com.draviria.android.feature.search.travelform.impl.ui.screen.widget.OneWayContentWidget
import com.draviria.android.feature.search.travelform.impl.ui.screen.widget.ReturnContentWidget
import com.draviria.android.feature.search.travelform.impl.ui.screen.widget.TravelTypePassengersBagsWidget
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.unfinishedbooking.UnfinishedBookingRootDestination
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.api.contract.IUnfinishedBookingUiContracts
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

@Composable
public fun TravelFormScreen(
    arguments: ITravelFormUiContracts.Arguments,
    navController: NavController,
    currentRoutePattern: String,
) {
    // The source and initial travel params reach the view model as Koin parameters. Because
    // koinViewModel reuses the existing instance for the current ViewModelStoreOwner, these
    // arguments only matter when the instance is first created.
    val model: TravelFormViewModel = koinViewModel {
        parametersOf(
            TravelFormViewModel.Arguments(
                source = arguments.source,
                initialTravelParams = arguments.initialTravelParams,
            ),
        )
    }

    val travelType by model.travelType.collectAsStateWithLifecycle()
    // The initial value is null, so no banner is composed until the flow emits a booking.
    val unfinishedBooking by model.unfinishedBooking.collectAsStateWithLifecycle(initialValue = null)

    val koinScope = currentKoinScope()
    // Keying remember on the Koin scope resolves each UI contract once per scope rather than on
    // every recomposition.
    val oneWayOfferUi = remember(koinScope) {
        koinScope.get<IOneWayOfferUiContract>()
    }
    val unfinishedBookingUi = remember(koinScope) {
        koinScope.get<IUnfinishedBookingUiContracts>()
    }
    // Each back stack change maps to whether the top destination's route equals the
    // UnfinishedBookingRootDestination pattern. Remembering the flow per navController keeps the
    // same flow instance, so collection is not restarted on recomposition.
    val isOnUnfinishedBookingScreen by remember(navController) {
        navController
            .currentBackStackEntryFlow
            .map { navBackStackEntry ->
                navBackStackEntry.destination.route == createRoutePattern<UnfinishedBookingRootDestination>()
            }
    }.collectAsStateWithLifecycle(initialValue = false)

    // The state is recomputed whenever either key changes. For example, a non-null booking while
    // the unfinished booking screen is on top gives false, so the banner is hidden there and
    // reappears once that screen leaves the top.
    var isUnfinishedBookingBannerVisible by remember(unfinishedBooking, isOnUnfinishedBookingScreen) {
        mutableStateOf(unfinishedBooking != null && isOnUnfinishedBookingScreen.not())
    }

    // Both handlers run in every composition of this screen. They wire the view model's one-off
    // navigation actions and the incoming fragment results to this screen's context.
    NavigationActionHandler(navController::navigate, model)
    ResultHandler(model)

    TravelFormScreen(
        currentRoutePattern = currentRoutePattern,
        navController = navController,
        travelType = travelType,
        oneWayOffer = { modifier ->
            oneWayOfferUi.Widget(modifier)
        },
        unfinishedBookingBanner = {
            val unfinishedBookingValue = unfinishedBooking
            if (unfinishedBookingValue != null) {
                // The fade only covers visibility flips. If the booking becomes null, the outer
                // check drops the banner immediately without a fade-out.
                AnimatedVisibility(
                    visible = isUnfinishedBookingBannerVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    unfinishedBookingUi.BannerWidget(unfinishedBookingValue, navController)
                }
            }
        },
        onSearchClick = model::onSearchClick,
    )
}

@Composable
private fun TravelFormScreen(
    currentRoutePattern: String,
    navController: NavController,
    travelType: TravelType?,
    oneWayOffer: @Composable (modifier: Modifier) -> Unit,
    unfinishedBookingBanner: @Composable () -> Unit,
    onSearchClick: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .testTag("TravelForm"),
    ) {
        // A null travel type means the view model has not produced one yet. The spinner is drawn,
        // and return@Surface skips the rest of the content lambda.
        if (travelType == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 100.dp)
                    .fillMaxSize()
                    .wrapContentSize(),
            )
            return@Surface
        }

        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This widget is always shown above the per-type content, whatever the travel type.
            TravelTypePassengersBagsWidget(currentRoutePattern, navController)

            // The lambda parameter shadows the outer travelType. Each animating slot therefore
            // renders the state it was created for, not the latest value, which lets the outgoing
            // widget stay correct during the transition.
            AnimatedContent(
                targetState = travelType,
                label = "widget_animation",
            ) { travelType: TravelType ->
                when (travelType) {
                    TravelType.ONE_WAY -> OneWayContentWidget()
                    TravelType.RETURN -> ReturnContentWidget()
                    // The multi-city content is the only branch given a navigate callback, so it
                    // can open destinations itself.
                    TravelType.MULTI_CITY -> MultiCityContentWidget(navController::navigate)
                    TravelType.NOMAD -> NomadContentWidget()
                }
            }

            SearchButton(
                onClick = onSearchClick,
            )

            // The offer widget receives its padding from here rather than choosing its own.
            oneWayOffer(
                Modifier
                    .padding(16.dp)
            )

            unfinishedBookingBanner()

            // Layout order is fixed: type selector, per-type content, search button, offer,
            // unfinished booking banner, then the emergency banner.
            EmergencyBannerWidget()
        }
    }
}

@Composable
private fun NavigationActionHandler(
    onNavigate: (Destination) -> Unit,
    model: TravelFormViewModel,
) {
    val context = LocalContext.current
    val koinScope = currentKoinScope()
    val resultsNavContracts = remember(koinScope) {
        koinScope.get<IResultsNavContracts>()
    }
    // Alert dialogs stay inside this navigation graph, addressed by a string resource id. Results
    // open as a separate activity.
    model.navigationAction.NavigationEffect { action ->
        when (action) {
            is TravelFormNavigationAction.ShowAlertDialog -> {
                onNavigate(Destinations.AlertDialog(action.stringId))
            }
            is TravelFormNavigationAction.ShowResults -> {
                // makeSceneTransitionAnimation needs an Activity, so the context is unwrapped with
                // requireActivity. The results navigable is converted into an Intent for this
                // context.
                context.startActivity(
                    resultsNavContracts.createResultsNavigable(action.arguments).toIntent(context),
                    ActivityOptions.makeSceneTransitionAnimation(context.requireActivity())
                        .toBundle(),
                )
            }
        }
    }
}

@Composable
private fun ResultHandler(model: TravelFormViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val koinScope = currentKoinScope()
    val placePickerNavContracts = remember(koinScope) {
        koinScope.get<IPlacePickerNavContracts>()
    }

    // The listener is registered on the activity's fragment manager under the place picker request
    // key for the SEARCH source. FragmentManager removes it when lifecycleOwner is destroyed. If
    // context or lifecycleOwner changes, registering again under the same key replaces the earlier
    // listener.
    LaunchedEffect(context, lifecycleOwner) {
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            placePickerNavContracts.getRequestKey(source = Source.SEARCH),
            lifecycleOwner,
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("place_picker_result", PlacePickerResult.Full::class.java)
            } else {
                bundle.getSerializable("place_picker_result") as? PlacePickerResult.Full
            }
            // Only PlacePickerResult.Full values are forwarded. A missing or differently typed
            // result is silently ignored.
            if (result != null) {
                model.onPlacesChange(
                    mode = result.mode,
                    sectorIndex = result.sectorIndex,
                    selection = result.selection,
                    type = result.type,
                )
            }
        }
    }

    // This follows the same pattern as the place picker listener, but uses the travel calendar's
    // result key and the "bundle_key" entry.
    LaunchedEffect(context, lifecycleOwner) {
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            ICalendarNavContracts.Source.Travel.resultKey,
            lifecycleOwner,
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("bundle_key", CalendarPickerResult::class.java)
            } else {
                bundle.getSerializable("bundle_key") as? CalendarPickerResult
            }
            if (result != null) {
                // Only the new travel params from the calendar result are passed on. The view
                // model replaces its params with them.
                model.onCalendarPickerResult(newTravelParams = result.travelParams)
            }
        }
    }
}

@Composable
private fun SearchButton(
    onClick: () -> Unit,
) {
    // The two padding calls stack: 16dp on each side, then 12dp above and 16dp below, inside the
    // full-width bounds.
    ButtonPrimary(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 16.dp)
            .testTag("SearchButton"),
    ) {
        Text(text = "Search")
    }
}
