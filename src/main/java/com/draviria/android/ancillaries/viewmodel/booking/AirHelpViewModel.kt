/*
 * Backs the AirHelp+ ancillary screen. It rebuilds the airHelpVisual live data on the main thread
 * whenever the selected ancillary bundle emits. toggle flips AIR_HELP_PLUS in the booking engine
 * and then logs an added or removed event, depending on the resulting selection. The learn-more
 * action tracks a help view and emits a navigation action that opens the given URL with a
 * localized title.
 */
package com.draviria.android.ancillaries.viewmodel.booking

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.ui.booking.AirHelpVisual
import com.draviria.android.ancillaries.model.ui.booking.AirHelpVisualFactory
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
import com.draviria.android.feature.tracking.event.model.enums.Booking

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class AirHelpViewModel(
    state: SavedStateHandle,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val bookingEventTracker: BookingEventTracker,
    private val passengersEngine: PassengersEngine,
    private val resourcesHelper: ResourcesHelper,
    private val airHelpVisualFactory: AirHelpVisualFactory,
    stepsEngine: StepsEngine
) : BaseViewModel<AirHelpViewModel.Arguments>(
    state
) {
  override fun createDefaultArguments() = Arguments()

  private val ancType: BookingAncillary.Type = BookingAncillary.Type.AIR_HELP_PLUS

  /**
   * The subscription is tied to this view model through storeDisposable. observeOn moves the
   * callbacks to the main thread because updateVisual assigns the live data value directly.
   */
  init {
    bookingAncillariesEngine.selectedAncBundleObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { updateVisual() })
        .storeDisposable(this)
  }

  val airHelpVisual by liveData(AirHelpVisual())

  /**
   * The passenger number is always 0, paired with the AIR_HELP_PLUS ancillary type.
   */
  fun getLoggingInfo() = Pair(0, EventHelper.AncillaryType.AIR_HELP_PLUS)
  /**
   * The count is read from the passengers engine on each access rather than cached.
   */
  val passengersCount: Int
      get() = passengersEngine.passengers.size

  fun toggle() {
    // onChange must run before logToggle, because logToggle reads the already-updated selection to
    // choose between the added and removed events.
    onChange()
    logToggle()
  }

  fun onLearnMoreClick(url: String) {
    bookingEventTracker.trackBookingHelpDisplayed(Booking.HelpCategory.AIR_HELP_PLUS)
    sendNavigationAction(NavigationAction.OpenUrlAction(
        title = resourcesHelper.getString(R.string.mobile_booking_ancillaries_airhelp_about_title),
        url = url))
  }

  private fun updateVisual() {
    // The visual is built from the current passenger count. The first argument of the learn-more
    // callback is ignored, and only the URL is forwarded.
    val visual = airHelpVisualFactory.from(
        currentScreen = passengersEngine.passengers.size,
        onLearnMoreClick = { _, url -> this.onLearnMoreClick(url) }
    )
    airHelpVisual.value = visual
  }

  private fun onChange() = bookingAncillariesEngine.toggleThirdPartyAnc(ancType)

  private fun logToggle() {
    // Finds the offered AIR_HELP_PLUS entry to get its price. If it is not offered, nothing is
    // logged.
    ancillariesEngine.ancInfoBundle.thirdPartyAnc
        .firstOrNull { b -> b.type == ancType }
        ?.let {
          // If the item is selected after the toggle, an added event is logged; otherwise a
          // removed event is logged. Both events use the offer's total price and the current
          // passenger count as quantity.
          if (bookingAncillariesEngine.selectedAncBundle.thirdPartyAnc.contains(ancType)) {
            bookingEventTracker.trackBookingAncillaryAdded(
                type = getLoggingInfo().second,
                passengerNumber = getLoggingInfo().first,
                price = it.price.total,
                quantity = passengersCount
            )
          } else {
            bookingEventTracker.trackBookingAncillaryRemoved(
                type = getLoggingInfo().second,
                passengerNumber = getLoggingInfo().first,
                price = it.price.total,
                quantity = passengersCount
            )
          }
        }
  }

  class Arguments : PersistentData()

  sealed class NavigationAction : BaseNavigationAction() {

    /**
     * Carries the title and URL that the screen needs to open the external AirHelp page.
     */
    data class OpenUrlAction(
        val title: String,
        val url: String
    ) : NavigationAction()
  }
}
