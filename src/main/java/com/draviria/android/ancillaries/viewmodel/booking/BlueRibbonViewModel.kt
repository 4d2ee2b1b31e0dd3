/*
 * Backs the blue-ribbon ancillary screen. It rebuilds the visual each time the selected ancillary
 * bundle emits, toggles the ancillary in the booking engine when the user acts, and tracks add,
 * remove and help-link events. A toggle first flips the selection through onChange, then logToggle
 * reads the updated selection to choose between the added and removed events. Learn-more clicks
 * reach onLearnMoreClick through the callback built into each visual, and they end as an
 * OpenUrlAction navigation event.
 */
package com.draviria.android.ancillaries.viewmodel.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisual
import com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisualFactory
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.draviria.android.feature.tracking.event.model.enums.Booking.HelpCategory

import io.reactivex.android.schedulers.AndroidSchedulers

class BlueRibbonViewModel(
    state: SavedStateHandle,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val bookingEventTracker: BookingEventTracker,
    private val passengersEngine: PassengersEngine,
    private val resourcesHelper: ResourcesHelper,
    private val blueRibbonVisualFactory: BlueRibbonVisualFactory,
    stepsEngine: StepsEngine,
) : BaseViewModel<BlueRibbonViewModel.Arguments>(state) {

    /**
     * Holds an empty BlueRibbonVisual until the selected bundle first emits and updateVisual
     * replaces it.
     */
    val blueRibbonVisual: LiveData<BlueRibbonVisual> by liveData(BlueRibbonVisual())

    private val ancType = BookingAncillary.Type.BLUE_RIBBON

    init {
        // Emissions are moved to the main thread because updateVisual calls setValue.
        // storeDisposable registers the subscription with this view model.
        bookingAncillariesEngine.selectedAncBundleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateVisual() }
            .storeDisposable(this)
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * The tracker receives second (the ancillary type) before first (the constant 1), in that
     * reversed order.
     */
    val loggingInfo: Pair<Int, EventHelper.AncillaryType>
        get() {
            return Pair(1, EventHelper.AncillaryType.BLUE_RIBBON_BAGS)
        }

    /**
     * Read fresh from passengersEngine on each access, so the visual and the tracking calls both
     * use the current passenger list size.
     */
    val passengersCount: Int
        get() {
            return passengersEngine.passengers.size
        }

    /**
     * onChange must run before logToggle, because logToggle infers added or removed from the
     * selection after the toggle. Swapping the two calls would log the opposite event.
     */
    fun toggle() {
        onChange()
        logToggle()
    }

    fun onLearnMoreClick(url: String) {
        bookingEventTracker.trackBookingHelpDisplayed(HelpCategory.AIR_HELP_PLUS)
        sendNavigationAction(
            NavigationAction.OpenUrlAction(
                title = resourcesHelper.getString(R.string.mobile_booking_ancillaries_airhelp_about_title),
                url = url,
            )
        )
    }

    /**
     * The factory's callback gets two values; the first is ignored and only the url is forwarded
     * to onLearnMoreClick.
     */
    private fun updateVisual() {
        blueRibbonVisual.setValue(
            blueRibbonVisualFactory.from(
                passengersCount,
                { _, url -> onLearnMoreClick(url) }
            )
        )
    }

    private fun onChange() {
        bookingAncillariesEngine.toggleThirdPartyAnc(ancType)
    }

    /**
     * If the info bundle has no BLUE_RIBBON entry, nothing is tracked. For example, if BLUE_RIBBON
     * is in the selection after a toggle, an added event is sent with that entry's total price and
     * the passenger count.
     */
    private fun logToggle() {
        val ancillary = ancillariesEngine.ancInfoBundle.thirdPartyAnc.find { it.type == ancType }

        ancillary?.let {
            if (bookingAncillariesEngine.selectedAncBundle.thirdPartyAnc.contains(ancType)) {
                bookingEventTracker.trackBookingAncillaryAdded(
                    loggingInfo.second,
                    loggingInfo.first,
                    ancillary.price.total,
                    passengersCount,
                )
            } else {
                bookingEventTracker.trackBookingAncillaryRemoved(
                    loggingInfo.second,
                    loggingInfo.first,
                    ancillary.price.total,
                    passengersCount,
                )
            }
        }
    }

    /**
     * Carries no data, so createDefaultArguments can always build one and the screen needs no
     * input.
     */
    class Arguments : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {
        data class OpenUrlAction(val title: String, val url: String) : NavigationAction()
    }
}
