/*
 * Builds the price alert feature's nested navigation graph under PriceAlertsRootDestination, with
 * a list screen as the start destination and a detail screen beside it. Each destination is wired
 * the same way: it gets its kotlinx serializer, registers the class with it, and then derives both
 * the route pattern and the nav arguments from that one serializer. When a destination is shown,
 * its arguments are decoded from the back stack entry. Both screens share the caller's
 * NavController.
 */
package com.draviria.android.feature.search.pricealert.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.compose.composable
import com.draviria.android.feature.search.pricealert.api.PriceAlertsRootDestination
import com.draviria.android.feature.search.pricealert.impl.ui.detail.PriceAlertDetailScreen
import com.draviria.android.feature.search.pricealert.impl.ui.list.PriceAlertListScreen
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createNavArguments
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.decodeArguments
import com.draviria.navigationcompose.typed.registerDestinationType
import kotlinx.serialization.serializer

public fun NavGraphBuilder.priceAlertsNavigation(navController: NavController) {
    // This pattern comes from the same serializer as the list destination's route, so the start
    // route matches that composable.
    val startDestinationRoute = createRoutePattern(Destinations.PriceAlertsList.serializer())
    navigation<PriceAlertsRootDestination>(startDestinationRoute) {
        run {
            val serializer = serializer<Destinations.PriceAlertsList>()
            registerDestinationType(Destinations.PriceAlertsList::class, serializer)
            composable(
                route = createRoutePattern(serializer),
                arguments = createNavArguments(serializer),
                deepLinks = emptyList()
            ) {
                val viewRoot = decodeArguments(
                    serializer = serializer,
                    navBackStackEntry = it
                )
                PriceAlertListScreen(navController)
            }
        }

        run {
            val serializer = serializer<Destinations.PriceAlertDetail>()
            registerDestinationType(Destinations.PriceAlertDetail::class, serializer)
            composable(
                route = createRoutePattern(serializer),
                arguments = createNavArguments(serializer),
                deepLinks = emptyList()
            ) {
                // Decoding with the serializer that built this route and its arguments yields the
                // destination object whose priceAlert the screen receives.
                val viewRoot = decodeArguments(
                    serializer = serializer,
                    navBackStackEntry = it
                )
                PriceAlertDetailScreen(
                    priceAlert = viewRoot.priceAlert,
                    navController = navController
                )
            }
        }
    }
}
