/*
 * Bridges the home-airport onboarding route to StepHomeAirportScreen, forwarding the shared steps
 * view model and the continue and skip click-event flows given at construction.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.android.feature.onboarding.ui.homeairport.StepHomeAirportScreen
import kotlinx.coroutines.flow.Flow

internal class HomeAirportDestination(
    private val stepsViewModel: StepsViewModel,
    private val continueClickEvents: Flow<Unit>,
    private val skipClickEvent: Flow<Unit>,
) {
    @Composable
    operator fun invoke(destination: Destinations.HomeAirport, it: NavBackStackEntry) {
        // Only the view model and the two event flows reach the screen; no navigation controller
        // is passed.
        StepHomeAirportScreen(
            stepsViewModel = stepsViewModel,
            continueClickEvent = continueClickEvents,
            skipClickEvent = skipClickEvent
        )
    }
}
