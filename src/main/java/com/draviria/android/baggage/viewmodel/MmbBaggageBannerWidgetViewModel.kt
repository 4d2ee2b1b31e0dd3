/*
 * Publishes a baggage banner visual and turns link taps into navigation events. initBanner asks
 * the factory for a visual built from the two baggage flags and sets it on the visual LiveData.
 * onUrlClick forwards a tapped URL as an OpenUrlAction.
 */
package com.draviria.android.baggage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisual
import com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisualFactory

class MmbBaggageBannerWidgetViewModel(
    state: SavedStateHandle,
    private val mmbBaggageBannerWidgetVisualFactory: MmbBaggageBannerWidgetVisualFactory
) : BaseViewModel<EmptyArguments>(state) {

    sealed class NavigationAction : BaseNavigationAction() {
        data class OpenUrlAction(val url: String) : NavigationAction()
    }

    /**
     * Starts with a default-constructed visual, so observers see that until initBanner runs.
     */
    val visual: LiveData<MmbBaggageBannerWidgetVisual> by liveData(MmbBaggageBannerWidgetVisual())

    /**
     * The first argument is ignored, and only the URL is used.
     */
    val onUrlClick: (String, String) -> Unit = {
        _, url -> openUrl(url)
    }

    fun initBanner(isBagsRecheck: Boolean, hasHoldBaggage: Boolean) {
        visual.setValue(
            mmbBaggageBannerWidgetVisualFactory
                .forBaggage(isBagsRecheck, hasHoldBaggage)
        )
    }

    override fun createDefaultArguments() = EmptyArguments()

    private fun openUrl(url: String) {
        sendNavigationAction(NavigationAction.OpenUrlAction(url))
    }
}
