/*
 * Builds the search feature's navigation graph with the search screen as start destination and the
 * cars, rooms, travel and unfinished-booking graphs added from Koin-injected contracts. One
 * NavController, created with a bottom-sheet navigator, drives both full-screen and sheet
 * destinations, and ModalBottomSheet draws the sheets after the NavHost. Events from
 * clearBackStackEvents return the stack to the search screen. Promo code dialogs go back to the
 * caller through showPromoCodeDialog.
 */
package com.draviria.android.feature.search.searchscreen.impl.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.draviria.android.feature.promocode.api.PromoCodeDialog
import com.draviria.android.feature.search.cars.api.ICarsFormNavContracts
import com.draviria.android.feature.search.rooms.api.IRoomsFormNavContracts
import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.impl.navigation.Destinations.Search
import com.draviria.android.feature.search.searchscreen.impl.ui.screens.SearchScreen
import com.draviria.android.feature.search.travelform.api.ITravelFormNavContracts
import com.draviria.android.feature.unfinishedbooking.api.contract.IUnfinishedBookingNavContracts
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.bottomsheet.ModalBottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.rememberM3BottomSheetNavigator
import androidx.navigation.compose.rememberNavController
import com.draviria.navigationcompose.typed.createRoutePattern

import kotlinx.coroutines.flow.Flow

import org.koin.compose.koinInject

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchNavHost(
    arguments: ISearchNativeScreenNavContracts.Arguments,
    clearBackStackEvents: Flow<Unit>,
    showPromoCodeDialog: (PromoCodeDialog) -> Unit,
) {
    // The forms' pickers (travel type, driver's age) open as bottom sheets over the graph.
    val bottomSheetNavigator = rememberM3BottomSheetNavigator()
    // Creating the controller with the sheet navigator lets sheet routes from the sub-graphs share
    // its back stack.
    val navController = rememberNavController(bottomSheetNavigator)

    // Keyed on the flow, so collection restarts only when a different flow is passed. Each
    // emission pops every entry above Search and keeps Search itself.
    LaunchedEffect(clearBackStackEvents) {
        clearBackStackEvents.collect {
            navController.popBackStack(
                route = createRoutePattern<Search>(),
                inclusive = false,
            )
        }
    }

    val travelFormNavContracts: ITravelFormNavContracts = koinInject()
    val roomsFormNavContracts: IRoomsFormNavContracts = koinInject()
    val carsFormNavContracts: ICarsFormNavContracts = koinInject()
    val unfinishedBookingNavContracts: IUnfinishedBookingNavContracts = koinInject()

    NavHost(
        navController = navController,
        startDestination = createRoutePattern<Search>(),
        modifier = Modifier.semantics {
            // Exposes test tags as resource ids
            testTagsAsResourceId = true
        },
    ) {
        composable<Search> {
            SearchScreen(
                arguments = arguments,
                navController = navController,
                showPromoCodeDialog = showPromoCodeDialog,
            )
        }
        // Cars and unfinished booking take the builder as an argument, while rooms and travel take
        // it as a receiver via with. All of them add to the same graph and controller.
        carsFormNavContracts.navigationGraph(this, navController)
        with(roomsFormNavContracts) { navigationGraph(navController) }
        with(travelFormNavContracts) { navigationGraph(navController) }
        unfinishedBookingNavContracts.navigationGraph(this, navController)
    }
    // Draws sheet destinations from the same navigator the controller was created with.
    ModalBottomSheet(bottomSheetNavigator)
}
