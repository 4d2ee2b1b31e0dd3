/*
 * Builds the booking-detail feature's navigation graph, starting at the booking detail screen,
 * with the login screen as a picker destination above it. Both screens share one nav controller. A
 * separate effect compares that controller's current route with the detail route pattern and calls
 * onClearDeeplink when they differ.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController
import com.draviria.android.feature.mmb.detail.api.navigation.ManageMyBookingDetailDestinations.BookingDetail
import com.draviria.android.feature.mmb.detail.api.navigation.ManageMyBookingDetailDestinations.ManageMyBookingLogin
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailScreen
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingLoginScreen
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.picker
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.createRoutePattern
import kotlinx.serialization.serializer

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ManageMyBookingDetailNavHost(
    arguments: ManageMyBookingDetailViewModel.Arguments,
    onNavigateUp: () -> Unit,
    onClearDeeplink: () -> Unit,
) {
    val navController = rememberNavController(onNavigateUp = onNavigateUp)

    // The start route pattern is made from the BookingDetail serializer, the same way
    // ClearDeeplinkEffect makes the pattern it compares against, so both must change together.
    NavHost(
        navController,
        createRoutePattern(serializer<BookingDetail>()),
        Modifier.semantics {
            // Exposes Compose test tags as resource ids, so UI automation tools can find nodes by
            // id.
            testTagsAsResourceId =
                true
        }) {

        composable<BookingDetail> {
            ManageMyBookingDetailScreen(
                arguments,
                navController,
            )
        }

        // Slides in from the bottom and out to the bottom.
        picker<ManageMyBookingLogin> {
            ManageMyBookingLoginScreen(
                this,
                navController,
            )
        }
    }

    // Receives the same controller the NavHost uses, so it checks the route this graph is showing.
    ClearDeeplinkEffect(navController, onClearDeeplink)
}

// Clears the deeplink once the current destination is no longer the booking detail.
@Composable
private fun ClearDeeplinkEffect(controller: NavController, onClearDeeplink: () -> Unit) {
    // Keyed on the controller, so the check runs when the effect first launches and again only if
    // a new controller instance is passed in, not on each destination change.
    LaunchedEffect(controller) {
        // A null destination gives a null route, which never equals the pattern, so
        // onClearDeeplink is also called in that case.
        val currentDestinationRoute = controller.currentDestination?.route
        if (currentDestinationRoute != createRoutePattern(serializer<BookingDetail>())) {
            onClearDeeplink()
        }
    }
}
