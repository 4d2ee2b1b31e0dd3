/*
 * Drives the detail screen for one car result. It turns the car and search parameters it receives
 * as Arguments into a State whose observable fields the bound view reads. It also pushes derived
 * content (visual, formatted price, scroll reset) to the view. New arguments for a different
 * vehicle rebuild the State, and binding a view replays the current State. Booking and terms open
 * web views whose URLs are built from the current State on each call, while sharing builds a link,
 * hands it to the view and tracks whether an app was chosen.
 */
package com.draviria.android.search.cars.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.ICarsResultDetailView
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.Price
import com.draviria.android.search.cars.network.Vehicle
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.urlbuilder.ShareCarUrlBuilder
import io.reactivex.subjects.PublishSubject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.component.inject
import timber.log.Timber

class CarsResultDetailViewModel : BasePickerViewModel<ICarsResultDetailView,
        CarsResultDetailViewModel.ResultAction,
        CarsResultDetailViewModel.Arguments,
        CarsResultDetailViewModel.State>() {

    /**
     * A PublishSubject replays nothing, so a listener that subscribes after an action is emitted
     * does not receive it.
     */
    override val resultSubject: PublishSubject<ResultAction> = PublishSubject.create()

    private val currencyHelper: ICurrencyHelper by inject()
    private val eventHelper: EventHelper by inject()
    private val localesHelper: LocalesHelper by inject()
    private val resources: ResourcesHelper by inject()
    private val searchEventTracker: SearchEventTracker by inject()

    // Resolved from the activity scope on every access.
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
                getActivityScope().get<NavigationHelper>()
    }

    /**
     * Built once on first use and then reused for every itinerary; the three injected helpers are
     * read when it is first created.
     */
    private val carVisualFactory by lazy {
        CarVisualFactory(resources, localesHelper, currencyHelper)
    }

    /**
     * This is built on every access from the current state, so replacing the state is reflected
     * on the next access.
     */
    private val termsUrl: String get() = run {
        "https://www.rentalcars.com/InfoPopup.do?" +
                "vehicleId=${state.car.vehicle.id}" +
                "&locationId=391991" +
                "&dropLocationId=391991" +
                "&puYear=${state.carsSearchParams.pickUpDateTime.year}" +
                "&puMonth=${state.carsSearchParams.pickUpDateTime.monthOfYear}" +
                "&puDay=${state.carsSearchParams.pickUpDateTime.dayOfMonth}" +
                "&puHour=${state.carsSearchParams.pickUpDateTime.hourOfDay}" +
                "&puMinute=${state.carsSearchParams.pickUpDateTime.minuteOfHour}" +
                "&doYear=${state.carsSearchParams.dropOffDateTime.year}" +
                "&doMonth=${state.carsSearchParams.dropOffDateTime.monthOfYear}" +
                "&doDay=${state.carsSearchParams.dropOffDateTime.dayOfMonth}" +
                "&doHour=${state.carsSearchParams.dropOffDateTime.hourOfDay}" +
                "&doMinute=${state.carsSearchParams.dropOffDateTime.minuteOfHour}" +
                "&driversAge=${state.carsSearchParams.driverAge}" +
                "&os=1" +
                "&affiliateCode=AFFILIATE_CODE"
    }

    /**
     * This is built on every access from the current state, so replacing the state is reflected
     * on the next access.
     */
    private val bookUrl: String get() = run {
        "https://www.rentalcars.com/DriverExtras.do?" +
                "vehicleInfo.vehicle.id=${state.car.vehicle.id}" +
                "&country=${state.carsSearchParams.pickUpLocationParams.country}" +
                "&city=${state.carsSearchParams.pickUpLocationParams.city}" +
                "&location=391991" +
                "&locationName=${state.carsSearchParams.pickUpLocationParams.name}" +
                "&dropCountry=${state.carsSearchParams.dropOffLocationParams.country}" +
                "&dropCity=${state.carsSearchParams.dropOffLocationParams.city}" +
                "&dropLocation=391991" +
                "&dropLocationName=${state.carsSearchParams.dropOffLocationParams.name}" +
                "&driversAge=${state.carsSearchParams.driverAge}" +
                "&puYear=${state.carsSearchParams.pickUpDateTime.year}" +
                "&puMonth=${state.carsSearchParams.pickUpDateTime.monthOfYear}" +
                "&puDay=${state.carsSearchParams.pickUpDateTime.dayOfMonth}" +
                "&puHour=${state.carsSearchParams.pickUpDateTime.hourOfDay}" +
                "&puMinute=${state.carsSearchParams.pickUpDateTime.minuteOfHour}" +
                "&doYear=${state.carsSearchParams.dropOffDateTime.year}" +
                "&doMonth=${state.carsSearchParams.dropOffDateTime.monthOfYear}" +
                "&doDay=${state.carsSearchParams.dropOffDateTime.dayOfMonth}" +
                "&doHour=${state.carsSearchParams.dropOffDateTime.hourOfDay}" +
                "&doMinute=${state.carsSearchParams.dropOffDateTime.minuteOfHour}" +
                "&affiliateCode=AFFILIATE_CODE"
    }

    /**
     * Reports sharing as available for every car detail, whatever the state holds.
     */
    override val hasShare: Boolean
        get() = true

    /**
     * The close tap is tracked after the Close result is completed, and it is tracked on every
     * call.
     */
    override fun onClose() {
        Timber.d("onClose()")
        complete(ResultAction.Close)
        searchEventTracker.trackSearchCloseTapped(Source.RESULT_DETAIL)
    }

    /**
     * The base handler runs first; a repeat delivery for the vehicle id already held returns early
     * and leaves state and view untouched. Example: showing id "A", new arguments with "A" do
     * nothing, while "B" rebuilds. onNewItinerary runs on the new State before it is assigned, so
     * its visual and price are filled before the swap.
     */
    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)
        if (arguments.car.vehicle.id == this.arguments.car.vehicle.id) return

        this.arguments = arguments
        val state = State(arguments.car, arguments.carsSearchParams, arguments.isCloseButtonVisible, arguments.isFromDeeplink)
        onNewItinerary(state)
        this.state = state
    }

    /**
     * Delegates to onSave, so the book button and the save action open the same booking web view.
     */
    fun onBook() {
        Timber.d("onBook()")
        onSave()
    }

    /**
     * bookUrl is a computed getter, so the log line and the web view each build it from the
     * current state.
     */
    override fun onSave() {
        Timber.d("onSave() $bookUrl")
        navigationHelper.showWebView("Book car", bookUrl)
    }

    /**
     * The share tap is tracked before anything else, even when no view is bound. The link comes
     * from the vehicle id, search params and the current language code. Only a bound
     * ICarsResultDetailView can share it; each value its result emits goes to onShareResult, and
     * the subscription is stored against this view model.
     */
    fun onShare() {
        Timber.d("onShare()")
        eventHelper.trackAppShareTapOnShareButton(Source.CARS_DETAIL, "carDetail")
        ShareCarUrlBuilder(state.car.vehicle.id, state.carsSearchParams, localesHelper.getLanguageCode()).buildUrl().let {
            view?.let { view ->
                when (view) {
                    is ICarsResultDetailView -> view.shareUrl(it)
                    else -> null
                }?.subscribe {
                    onShareResult(it)
                }?.storeDisposable(this)
            }
        }
    }

    /**
     * A null or empty application name counts as dismissed; any other name is tracked as confirmed
     * together with that name. Example: "" gives dismissed, while a named app gives confirmed.
     */
    private fun onShareResult(applicationName: String?) {
        Timber.d("onShareResult(): applicationName: %s", applicationName)
        when {
            applicationName.isNullOrEmpty() -> {
                eventHelper.trackAppShareSharingDismissed(Source.CARS_DETAIL, "carDetail")
            }
            else -> {
                eventHelper.trackAppShareSharingConfirmed(Source.CARS_DETAIL, applicationName, "carDetail")
            }
        }
    }

    /**
     * The terms URL is rebuilt from the current state on each tap, so it matches the car shown
     * now.
     */
    fun onTermsClick() {
        navigationHelper.showWebView("Terms", termsUrl)
    }

    /**
     * Replays the current state to the newly bound view. This is needed because view updates made
     * while no view was bound were skipped, although the visual field was still set.
     */
    override fun onBindView(view: ICarsResultDetailView) {
        super.onBindView(view)
        onNewItinerary(state)
    }

    /**
     * Open so that State can extend it with the same four values; isFromDeeplink defaults to
     * false.
     */
    open class Arguments constructor(val car: CarResponse,
                                     val carsSearchParams: CarsSearchParams,
                                     val isCloseButtonVisible: Boolean,
                                     val isFromDeeplink: Boolean = false) : PersistentData()

    /**
     * Carries the same values as Arguments plus observables for binding. A new car produces a new
     * State instead of mutating this one.
     */
    class State constructor(car: CarResponse,
                            carsSearchParams: CarsSearchParams,
                            isCloseButtonVisible: Boolean,
                            isFromDeeplink: Boolean = false
    ) : Arguments(car, carsSearchParams, isCloseButtonVisible, isFromDeeplink) {

        /**
         * Stays empty until loadCarVisual sets it.
         */
        val carDetailVisual = ObservableField<CarDetailVisual>()
        /**
         * Set once from isCloseButtonVisible at construction.
         */
        val closeButtonVisibilityObservable: ObservableBoolean = ObservableBoolean(isCloseButtonVisible)
    }

    sealed class ResultAction {
        object Close : ResultAction()
        class Book protected constructor() : ResultAction() {
            val car: CarResponse? = null
        }
    }

    /**
     * Holds a car with an empty vehicle id, ids of -1 and zero prices in EUR, plus default search
     * params and a visible close button. While these defaults are current, incoming arguments
     * whose vehicle id is "" hit the early return in onNewArguments.
     */
    override fun createDefaultArguments(): Arguments {
        val vehicle = Vehicle("", -1, null, null, hasAirCondition = false,
                hasAirBag = false, hasDisplay = false, order = null, fuelPolicyIndex = -1, seatsMin = 0, seatsMax = 0,
                doors = 0, suitcases = 0, hasUnlimitedMileage = false, hasFreeCancellation = false)
        val price = Price(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "EUR", "EUR", false)
        val car = CarResponse(vehicle, price, emptyList(), providerId = -1)
        val defaultCarsSearchParams = CarsSearchParams.createDefaultSearchParams()
        return Arguments(car, defaultCarsSearchParams, true, false)
    }

    /**
     * Copies every field of the arguments into a fresh State.
     */
    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments.car, arguments.carsSearchParams, arguments.isCloseButtonVisible, arguments.isFromDeeplink)
    }

    /**
     * The visual is set before the price, and both read the given state rather than this.state.
     */
    private fun onNewItinerary(state: State) {
        Timber.d("onNewItinerary(): state: %s", state)
        loadCarVisual(state)
        showPrice(state.car)
    }

    /**
     * The observable field is set whether or not a view is bound. The view calls run only for an
     * ICarsResultDetailView, and updateContent comes before scrollToTop so the new car is shown
     * from the top.
     */
    private fun loadCarVisual(state: State) {
        val visual = carVisualFactory.createFromCarResponse(state.car, state.carsSearchParams)
        state.carDetailVisual.set(visual)

        when (view) {
            is ICarsResultDetailView -> view?.updateContent()
            else -> null
        }
        when (view) {
            is ICarsResultDetailView -> view?.scrollToTop()
            else -> null
        }
    }

    private fun showPrice(car: CarResponse) {
        // Only basePrice is formatted, in the currently selected currency; the view receives the
        // finished string.
        val price = currencyHelper.formatInSelected(car.price.basePrice)
        when (view) {
            is ICarsResultDetailView -> {
                view?.setBookingPrice(price)
            }
            else -> null
        }
    }

}
