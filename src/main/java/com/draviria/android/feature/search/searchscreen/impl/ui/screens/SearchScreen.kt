/*
 * Builds the search screen: a top app bar of tabs above a horizontal pager whose pages host the
 * travel, rooms and cars form widgets taken from Koin-injected UI contracts. The public composable
 * gets the view model from the navigation arguments, sets up lifecycle-driven tracking and
 * navigation handling, and then hands layout to a private overload that receives only the three
 * form slots and a starting page. A single PagerState links the tabs and the pager: a tab tap
 * animates the pager, and the pager's current page picks the highlighted tab. Navigation actions
 * from the view model become either a promo code dialog callback or a navigation to the unfinished
 * booking destination.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController

import com.draviria.android.feature.promocode.api.PromoCodeDialog
import com.draviria.android.feature.search.cars.api.ICarsFormUiContracts
import com.draviria.android.feature.search.rooms.api.IRoomsFormUiContracts
import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.impl.navigation.Destinations.Search
import com.draviria.android.feature.search.searchscreen.impl.ui.screens.controls.SearchTab
import com.draviria.android.feature.search.searchscreen.impl.ui.screens.controls.SearchTopAppBar
import com.draviria.android.feature.search.searchscreen.impl.ui.utils.SearchTopAppBarScrollBehavior
import com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel.ComposeSearchViewModel
import com.draviria.android.feature.search.travelform.api.ITravelFormUiContracts
import com.draviria.android.feature.unfinishedbooking.UnfinishedBookingRootDestination
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate

import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.rememberTopAppBarState

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun SearchScreen(
    arguments: ISearchNativeScreenNavContracts.Arguments,
    navController: NavController,
    showPromoCodeDialog: (PromoCodeDialog) -> Unit,
) {
    // parametersOf hands the navigation arguments to Koin, so the view model is created with the
    // same source, travel params and search mode that the screen was opened with.
    val model = koinViewModel<ComposeSearchViewModel> { parametersOf(arguments) }
    val carsFormUiContracts: ICarsFormUiContracts = koinInject()
    val roomsFormUiContracts: IRoomsFormUiContracts = koinInject()
    val travelFormAPI: ITravelFormUiContracts = koinInject()
    // Built from the Search destination serializer and passed to the cars and travel forms, so
    // they know which route hosts them.
    val currentRoutePattern = createRoutePattern(Search.serializer())

    val loading by model.loading.collectAsStateWithLifecycle()

    val travelFormArguments = ITravelFormUiContracts.Arguments(
        source = arguments.source,
        initialTravelParams = arguments.travelParams,
    )

    NavigationActionHandler(navController, model, showPromoCodeDialog)

    // Keyed only on the model, so onDisplay runs each time the lifecycle reaches STARTED, for
    // example on returning from the background, and not only on first composition.
    LifecycleStartEffect(model) {
        model.onDisplay()

        onStopOrDispose {
            // Runs on every stop as well as on disposal, so the source is reset whenever the
            // screen leaves the started state.
            model.setExponeaSourceToManual()
        }
    }

    // Keyed on loading, so the effect restarts on each change. When loading goes from true to
    // false, the old block's cleanup runs and a new block launches the tracking call. While
    // loading is true, nothing is tracked.
    LifecycleStartEffect(loading, model) {
        val searchFormDisplayTrackerJob = if (!loading) {
            lifecycle.coroutineScope.launch {
                model.trackSearchFormDisplayExponeaEvent()
            }
        } else {
            null
        }

        onStopOrDispose {
            // Cancels a tracking call that has not finished, so it does not run on after the
            // screen stops or after loading flips back to true.
            searchFormDisplayTrackerJob?.cancel()
        }
    }

    // The search mode's position is used directly as the starting pager page, so it has to line up
    // with the SearchTab ordinals that the pager uses to choose pages.
    SearchScreen(
        initialPageIndex = arguments.searchMode.position,
        carsForm = {
            carsFormUiContracts.CarsFormWidget(
                navController = navController,
                currentRoutePattern = currentRoutePattern,
            )
        },
        roomsForm = {
            roomsFormUiContracts.RoomsFormWidget(
                navController = navController,
            )
        },
        travelForm = {
            travelFormAPI.TravelFormWidget(
                arguments = travelFormArguments,
                navController = navController,
                currentRoutePattern = currentRoutePattern,
            )
        }
    )
}

@Composable
private fun SearchScreen(
    initialPageIndex: Int,
    carsForm: @Composable () -> Unit,
    roomsForm: @Composable () -> Unit,
    travelForm: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // One page per SearchTab entry, and a page index equals that tab's ordinal. The same index
    // picks the selected tab in the top bar.
    val pagerState = rememberPagerState(initialPage = initialPageIndex, pageCount = { SearchTab.entries.size })

    val scrollBehavior =
        SearchTopAppBarScrollBehavior(rememberTopAppBarState())

    // The nested scroll connection lets scrolling inside the pager content drive the top app bar's
    // scroll behavior.
    Scaffold(
        modifier = Modifier
            .testTag("search_screen")
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SearchTopAppBar(
                onTabChange = { tab ->
                    coroutineScope.launch { pagerState.animateScrollToPage(tab.ordinal) }
                },
                scrollBehavior = scrollBehavior,
                selectedTab = SearchTab.entries[pagerState.currentPage]
            )
        },
    ) { innerPadding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top
        ) { pageIndex ->
            if (pageIndex == SearchTab.Travel.ordinal) {
                // Pages are matched to forms by tab ordinal rather than by list order, so
                // reordering SearchTab moves the forms with it. An index that matches no tab
                // renders an empty page.
                travelForm()
            } else if (pageIndex == SearchTab.Rooms.ordinal) {
                roomsForm()
            } else if (pageIndex == SearchTab.Cars.ordinal) {
                carsForm()
            }
        }
    }
}

@Composable
private fun NavigationActionHandler(
    navController: NavController,
    model: ComposeSearchViewModel,
    showPromoCodeDialog: (PromoCodeDialog) -> Unit,
) {
    // Each action the view model emits on navigationAction is handled here with the current
    // navController and callback.
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is ComposeSearchViewModel.NavigationAction.ShowPromoCodeDialog -> {
                showPromoCodeDialog(action.promoCodeDialog)
            }

            is ComposeSearchViewModel.NavigationAction.ShowUnfinishedBookingBottomSheet -> {
                // Compares the current back stack route with the unfinished booking route pattern.
                // If that sheet is already on top, a repeated action does not push a second copy.
                val currentRoute = navController.currentBackStackEntry?.destination?.route
                val unfinishedBookingRoute = createRoutePattern(UnfinishedBookingRootDestination.serializer())

                if (currentRoute != unfinishedBookingRoute) {
                    navController.navigate(
                        route = UnfinishedBookingRootDestination(
                            bookingToken = action.bookingToken,
                            departure = action.departure,
                            from = action.from,
                            passengers = action.passengers,
                            searchType = action.searchType,
                            to = action.to
                        )
                    )
                }
            }
        }
    }
}
