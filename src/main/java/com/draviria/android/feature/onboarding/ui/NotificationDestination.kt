/*
 * Connects the notification onboarding route to StepNotificationScreen, passing only the shared
 * steps view model; this step gets no continue or skip event flows.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.android.feature.onboarding.ui.notification.StepNotificationScreen

internal class NotificationDestination(
    private val stepsViewModel: StepsViewModel
) {
    @Composable
     operator fun invoke(
        destination: Destinations.Notification,
        it: NavBackStackEntry
    ) {
        StepNotificationScreen(
            stepsViewModel = stepsViewModel
        )
    }
}
