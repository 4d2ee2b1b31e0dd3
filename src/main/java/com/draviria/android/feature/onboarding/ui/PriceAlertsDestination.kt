/*
 * Bridges the price-alerts onboarding route to StepPriceAlertsScreen, giving it the shared steps
 * view model plus the continue and skip click-event flows held from construction.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.android.feature.onboarding.ui.pricealerts.StepPriceAlertsScreen
import kotlinx.coroutines.flow.Flow

internal class PriceAlertsDestination(
    private val stepsViewModel: StepsViewModel,
    private val continueClickEvents: Flow<Unit>,
    private val skipClickEvent: Flow<Unit>,
) {
    @Composable
    operator fun invoke(
        destination: Destinations.PriceAlerts,
        it: NavBackStackEntry
    ) {
        // Both flows are Flow<Unit>, so each emission carries only the fact of a click, with no
        // payload.
        StepPriceAlertsScreen(
            stepsViewModel = stepsViewModel,
            continueClickEvent = continueClickEvents,
            skipClickEvent = skipClickEvent,
        )
    }
}
