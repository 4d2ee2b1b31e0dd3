/*
 * Hosts a two-step feedback flow in one navigation graph that starts at the rate step; both steps
 * share the same controller, and only the rate step gets the result callback.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.runtime.Composable
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.createRoutePattern

@Composable
internal fun FormScreen(closeFragment: () -> Unit, onSetHasFeedbackResult: () -> Unit) {
    // Navigating up from this graph closes the surrounding fragment.
    val navController = rememberNavController(onNavigateUp = { closeFragment() })
    NavHost(
        navController = navController,
        startDestination = createRoutePattern(Destinations.RateStep.serializer()),
    ) {
        composable<Destinations.RateStep> {
            RateStepScreen(navController = navController, onSetHasFeedbackResult = onSetHasFeedbackResult)
        }
        composable<Destinations.EmailStep> {
            EmailStepScreen(navController)
        }
    }
}
