/*
 * Drives a travel-details banner that is visible only when the latest non-null check-flights
 * result has no checked bag, and sends a navigation action when the user asks for more details.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.CheckFlightsEngine

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class HandBagsOnlyInfoBannerViewModel(
    state: SavedStateHandle,
    private val checkFlightsEngine: CheckFlightsEngine,
) : BaseViewModel<EmptyArguments>(state) {

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowMoreInfo : NavigationAction()
    }

    /**
     * Built on first access: a missing baggage object or a null hasCheckedBag is not equal to
     * true, so either one makes the banner visible (baggage = null gives true).
     */
    val isVisible: LiveData<Boolean> by lazy {
        checkFlightsEngine.checkFlights
            .filterNotNull() // ignore null responses
            .map { it.baggage?.hasCheckedBag != true } // handbags only
            .asLiveData()
    }

    fun onMoreInfoClick() =
        sendNavigationAction(NavigationAction.ShowMoreInfo)

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
