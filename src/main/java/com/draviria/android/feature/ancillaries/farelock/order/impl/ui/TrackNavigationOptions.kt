/*
 * Acts as a navigation-options block that records a screen-displayed event for the next step and
 * leaves every option unchanged.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.navigation.NavOptionsBuilder

internal class TrackNavigationOptions(
    private val viewModel: FareLockScreenViewModel,
    private val action: FareLockScreenViewModel.NavigationAction,
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        // Precondition: action must be RedirectToNextStep, otherwise this cast throws.
        viewModel.trackScreenDisplayed(
            (action as FareLockScreenViewModel.NavigationAction.RedirectToNextStep).step
        )
    }
}
