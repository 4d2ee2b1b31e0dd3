/*
 * Bridges the currency onboarding route to its screen: it holds the shared steps view model,
 * navigation controller and click-event flows, and hands them to StepCurrencyScreen when composed.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draviria.android.feature.onboarding.ui.currency.StepCurrencyScreen
import kotlinx.coroutines.flow.Flow

internal class CurrencyDestination(
    private val stepsViewModel: StepsViewModel,
    private val navController: NavHostController,
    private val continueClickEvents: Flow<Unit>,
    private val skipClickEvent: Flow<Unit>,
) {
    @Composable
    operator fun invoke(
        destination: Destinations.Currency,
        it: NavBackStackEntry
    ) {
        // This step destination also passes the navigation controller, which the home-airport,
        // price-alerts and notification destinations do not.
        StepCurrencyScreen(
            stepsViewModel = stepsViewModel,
            navController = navController,
            continueClickEvent = continueClickEvents,
            skipClickEvent = skipClickEvent,
        )
    }
}
