/*
 * Exposes whether bag measuring is available and turns a measure-bags click into a tracked event
 * followed by a navigation action. The availability check runs inside a one-shot flow converted to
 * a StateFlow. Navigation requests go through a private NavigationDelegate, whose flow is
 * re-exposed as navigationAction for the screen to collect.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import com.draviria.android.feature.bagsmeasuring.api.domain.ICheckBagsMeasuringAvailabilityUseCase
import com.draviria.android.feature.profile.impl.domain.tracking.ProfileEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class MeasureBagsViewModel(
    checkBagsMeasuringAvailabilityUseCase: ICheckBagsMeasuringAvailabilityUseCase,
    private val eventTracker: ProfileEventTracker,
) : ComposeViewModel(),
    INavigationDelegate<MeasureBagsViewModel.NavigationAction> {

    /**
     * Until the use case emits its result, the value is true, so the measure-bags entry counts as
     * available by default.
     */
    val isBagsMeasuringAvailable: StateFlow<Boolean> = flow { emit(checkBagsMeasuringAvailabilityUseCase()) }
        .stateIn(true)

    fun onMeasureBagsClick() {
        eventTracker.onMeasureBagsClicked()
        // The click is tracked first; the navigation action is sent through the delegate below.
        sendNavigationAction(NavigationAction.MeasureBagsAction)
    }

    private val navigationDelegate = NavigationDelegate<NavigationAction>()
    override val navigationAction: Flow<NavigationAction> = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    interface NavigationAction {
        object MeasureBagsAction : NavigationAction
    }
}
