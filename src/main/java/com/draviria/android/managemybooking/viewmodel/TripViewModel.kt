/*
 * Backs a trip detail screen: a MultiFlightPack pushed in through updateMultiFlightPack feeds
 * mapped LiveData for the itinerary visual, the paid guarantee and whether the guarantee shows.
 * Taps on a flight header become collapse or expand navigation actions, chosen from an expansion
 * flag that the view must set back through onDetailExpanded and onDetailCollapsed. Screen flags
 * and the booking id come from Arguments, with defaults when none are given.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.ResultDetailVisualFactory
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.evtevia.skypicker.extension.isInitialized
import com.evtevia.skypicker.model.common.MultiFlightPack

import timber.log.Timber

class TripViewModel constructor(
    state: SavedStateHandle,
    private val eventTracker: ManageMyBookingDetailEventTracker,
    private val resultDetailVisualFactory: ResultDetailVisualFactory,
    private val travelItineraryFactory: TravelItineraryFactory
) : BaseViewModel<TripViewModel.Arguments>(state) {

    val multiFlightPack by liveData<MultiFlightPack>()
    /**
     * Each new pack is turned into a travel itinerary, which is then turned into the detail
     * visual; as mapped LiveData, this only runs while the result is observed.
     */
    val travelItinerary: LiveData<ItineraryDetailVisual> =
            multiFlightPack.map { resultDetailVisualFactory.createFromTravelItinerary(travelItineraryFactory.createFromMultiFlightPack(it)) }
    val paidGuarantee: LiveData<PaidGuarantee> = multiFlightPack.map { it.paidGuarantee }
    /**
     * False only for LEGACY; every other guarantee value makes it visible.
     */
    val isPaidGuaranteeVisible = paidGuarantee.map { it != PaidGuarantee.LEGACY }
    val onPaidGuaranteeClick: (title: String, url: String) -> Unit = { title, url ->
        sendNavigationAction(NavigationAction.GuaranteeLearMoreAction(title, url))
    }

    /**
     * Starts false, so the first header tap expands. Only the expanded and collapsed callbacks
     * change it; the header tap never does.
     */
    private var isDetailExpanded: Boolean by stateProperty(defaultValue = false)

    val showInfoBar get() = arguments.isBookingInfoBarVisible
    val showImages get() = arguments.areImagesVisible

    fun updateMultiFlightPack(multiFlightPack: MultiFlightPack) {
        // The multiFlightPack live data exists from the start (a delegated property, never
        // uninitialized), so the new pack is always set.
        this.multiFlightPack.value = multiFlightPack
    }

    fun onDetailExpanded() {
        Timber.d("onDetailExpanded()")
        isDetailExpanded = true
        // Tracked on each expansion; bookingId is null under the default arguments.
        eventTracker.onTripDetailDisplayed(arguments.bookingId)
    }

    fun onDetailCollapsed() {
        Timber.d("onDetailCollapsed()")
        isDetailExpanded = false
    }

    /**
     * Example: while collapsed, tapping header 2 sends ExpandAction(2); while expanded, any index
     * sends CollapseAction and the index is ignored.
     */
    fun onFlightHeaderSelected(index: Int) {
        Timber.d("onFlightHeaderSelected(): index: %s", index)
        if (isDetailExpanded) {
            sendNavigationAction(NavigationAction.CollapseAction)
        } else {
            sendNavigationAction(NavigationAction.ExpandAction(index))
        }
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object CollapseAction : NavigationAction()
        class ExpandAction(val index: Int) : NavigationAction()
        class GuaranteeLearMoreAction(val title: String, val url: String) : NavigationAction()
    }

    class Arguments(
            val isBookingInfoBarVisible: Boolean,
            val areImagesVisible: Boolean,
            val bookingId: Int? = null
    ) : PersistentData()

    /**
     * Used when no arguments are supplied: info bar shown, images hidden and no booking id.
     */
    override fun createDefaultArguments() = Arguments(isBookingInfoBarVisible = true, areImagesVisible = false)
}
