/*
 * Turns one booking, picked by `bookingId` from the saved arguments, into LiveData for the
 * passenger list, bag dimensions, contact details and banner flags. It also turns clicks into
 * navigation actions. Bookings come from `bookingEngine` by two routes, a long-lived subject
 * subscription and a one-off fetch. Both routes end in `onBookingNext`, which writes the matching
 * booking into `bookingStateFlow`. Every derived flow starts from that state flow, and `booking`,
 * `time` and the `allow*` getters read live state each time they are called. The `init` block
 * starts the subscription before the fetch, and `onCleared` disposes both subscriptions.
 */
package com.draviria.android.managemybooking.viewmodel.passengers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.mediatorLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.extension.addLuggageToInfants
import com.draviria.android.managemybooking.extension.addNoBagsLuggageForPassengersWithNoBags
import com.draviria.android.managemybooking.model.passengers.Luggage
import com.draviria.android.managemybooking.model.ui.ContactDetailsVisual
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual
import com.draviria.android.managemybooking.model.ui.PassengerDetailsBagDimensionsVisual
import com.draviria.android.managemybooking.model.ui.PassengerDetailsContainer
import com.draviria.android.managemybooking.model.ui.factory.ContactDetailsVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailsBagDimensionsVisualFactory
import com.draviria.android.managemybooking.tracking.PassengerDetailsEventTracker
import com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel
import com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

class PassengerDetailsViewModel(
    savedState: SavedStateHandle,
    nestedViewModels: Map<Int, @JvmSuppressWildcards ViewModel<*>>,
    dispatchers: Dispatchers,
    internal val airlinesCache: AirlinesCache,
    internal val placesCache: PlacesCache,
    private val bookingEngine: BookingEngine,
    private val currencyHelper: ICurrencyHelper,
    private val crashlytics: Crashlytics,
    private val preferencesHelper: PreferencesHelper,
    internal val resources: ResourcesHelper,
    internal val unitsHelper: UnitsHelper,
    internal val contactDetailsVisualFactory: ContactDetailsVisualFactory,
    internal val passengerDetailVisualFactory: PassengerDetailVisualFactory,
    internal val passengerDetailsBagDimensionsVisualFactory: PassengerDetailsBagDimensionsVisualFactory,
    private val passengerDetailsEventTracker: PassengerDetailsEventTracker
) : BaseViewModel<PassengerDetailsViewModel.Arguments>(savedState) {

    /**
     * Nested view model found by view id; each new `MultiFlightPack` is pushed into it, and its
     * `hasInformationToShow` drives the visa widget flag.
     */
    private val visaRequirementsViewModel: VisaRequirementsViewModel = nestedViewModels.getBy(R.id.passenger_detail_visa_requirements)

    /**
     * Replaced on every `fetchBooking` call, so only the latest fetch can still deliver a booking.
     */
    private var fetchBookingDisposable: Disposable? = null
    private var bookingDisposable: Disposable? = null

    /**
     * Set as a side effect in `multiFlightPackFlow.onEach`, so it stays null until a non-empty
     * booking has passed through a collected chain; the click handlers and `hasSingleRecheck` read
     * it from here.
     */
    internal var multiFlightPack: MultiFlightPack? = null

    /**
     * Current state value, which may be the empty placeholder or an empty booking, because only
     * the derived flows filter those out.
     */
    internal val booking: RBooking get() = bookingStateFlow.value

    /**
     * Starts with an empty placeholder with id -1 so the flow has a value before any booking
     * arrives.
     */
    private val bookingStateFlow: MutableStateFlow<RBooking> by lazy { MutableStateFlow(RBooking.getEmptyInstance(-1)) }

    /**
     * Empty bookings are dropped here, so no derived flow ever sees the placeholder or an empty
     * fetch result.
     */
    private val bookingFlow = bookingStateFlow
                    .filterNot(RBooking::isEmpty)
                    .flowOn(dispatchers.default)
                    .shareIn(1)

    /**
     * A fresh pack is built for every booking emitted, using the current `time`.
     */
    private val multiFlightPackFlow: Flow<MultiFlightPack> = bookingFlow
            .map { MultiFlightPack(placesCache, airlinesCache, it, time) }
            .onEach { multiFlightPack = it; visaRequirementsViewModel.setMultiFlightPack(it) }

    /**
     * `mapNotNull` drops the emission when the journey or its passenger list is null. The list is
     * built from the `booking` property, not from the pack's booking. Stroller luggage is added to
     * infants first, and then no-bags luggage is added for passengers without bags.
     */
    private val passengersFlow: Flow<List<PassengerDetailVisual>> = multiFlightPackFlow
            .mapNotNull { multiFlightPack ->
                val handBagsRecheck = multiFlightPack.hasBaggageRechecks() && !isBookingInPast
                booking.journey?.passengers?.map { passengerDetailVisualFactory.from(it, handBagsRecheck) }
                        ?.toMutableList()
                        ?.also {
                            if (booking.doInfantsHaveStroller()) it.addLuggageToInfants(createStrollerLuggage())
                            it.addNoBagsLuggageForPassengersWithNoBags(resources, unitsHelper)
                        }
            }

    /**
     * `hasSingleRecheck` is true only for exactly one transfer flight; a null pack gives `null ==
     * 1`, which is false.
     */
    val passengerDetails: LiveData<PassengerDetailsContainer> = passengersFlow.map {
        PassengerDetailsContainer(
                passengers = it,
                editInfoEnabled = booking.isPassportInfoEditEnabled(time) && booking.isPassportInfoNeeded(),
                isBagChangeEnabled = isBagChangeEnabled(),
                hasSingleRecheck = multiFlightPack?.transferFlights?.count() == 1
        )
    }.asLiveData()

    /**
     * `allowHandBagsDimensions` always returns false, so the filter drops every list and only the
     * empty visual from `onStart` is emitted.
     */
    val bagDimensions: LiveData<PassengerDetailsBagDimensionsVisual> = passengersFlow
            .filter { allowHandBagsOnlyBanner && allowHandBagsDimensions }
            .map { passengerDetailsBagDimensionsVisualFactory.from(it) }
            .onStart { emit(PassengerDetailsBagDimensionsVisual()) }
            .asLiveData()

    val contactDetailsVisual: LiveData<ContactDetailsVisual> = bookingFlow
            .mapNotNull {
                // Skipped when the journey or the contact is null, so observers keep their last
                // value.
                it.journey?.contact?.let { contactDetailsVisualFactory.from(it) }
            }
            .asLiveData()

    /**
     * Always false while `allowHandBagsDimensions` returns false.
     */
    val isBagDimensionsTextVisible: LiveData<Boolean> = bagDimensions.map { !it.isEmpty && allowHandBagsDimensions }
    val isVisaRequirementsWidgetVisible: LiveData<Boolean> = visaRequirementsViewModel.hasInformationToShow.map { hasInfo -> hasInfo && !isBookingInPast }
    /**
     * The initial value is read when the property is first accessed, possibly from the placeholder
     * booking. Each `bagDimensions` value recomputes it. With dimensions disabled,
     * `!allowHandBagsDimensions` is true, so the banner shows exactly when the booking has no hold
     * bags available.
     */
    val isHandBagsOnlyBannerVisible: MediatorLiveData<Boolean> by mediatorLiveData {
        value = allowHandBagsOnlyBanner
        addSource(bagDimensions) {
            value = allowHandBagsOnlyBanner && (!allowHandBagsDimensions || !it.isEmpty)
        }
    }

    internal val allowHandBagsOnlyBanner: Boolean get() = !booking.hasHoldBagsAvailable
    internal val allowHandBagsDimensions: Boolean get() = false
    /**
     * Bag changes are allowed only when all five blockers are false, e.g. a refunded booking
     * blocks them even if it is still in the future.
     */
    internal fun isBagChangeEnabled() = !booking.isClosed
            && !booking.isRefunded
            && !booking.isRefunding
            && !booking.hasHappenedBefore(time)
            && !booking.areBagsChangesDisabled

    /**
     * Forced timestamp from preferences, passed to every time-based booking check in this class.
     */
    private val time get() = preferencesHelper.forcedTimestamp

    val isBookingInPast: Boolean
        get() = booking.hasHappenedBefore(time)

    /**
     * The subject is subscribed before the fetch starts, and both feed `onBookingNext`. The
     * displayed event is tracked once per view model instance.
     */
    init {
        subscribeToBookingSubject()
        passengerDetailsEventTracker.onDisplayed(arguments.bookingId)
        fetchBooking()
    }

    fun onEditInfoClicked(index: Int) {
        Timber.d("onEditInfoClicked(): index: $index")
        passengerDetailsEventTracker.onEditInfoClicked(arguments.bookingId, index)
        val title = resources.getString(R.string.mobile_mmb_passengers_edit_your_info)
        // `Locale.ROOT` keeps the `%d` booking id in ASCII digits whatever the device locale. The
        // auth token goes into the URL path unescaped.
        val url = String.format(Locale.ROOT, "https://www.travel-portal.example/content/manage/%d/%s?ui=webview&deeplink=passengers-edit", arguments.bookingId, arguments.authToken)
        sendNavigationAction(NavigationAction.WebPageAction(title, url))
    }

    fun onHandBagsOnlyInfoMoreInfoClicked() {
        Timber.d("onHandBagsOnlyInfoMoreInfoClicked()")
        sendNavigationAction(NavigationAction.HandBagsOnlyWebPageAction)
    }

    fun onManageButtonClicked(index: Int) {
        Timber.d("onManageButtonClicked(): index: $index")
        passengerDetailsEventTracker.onManageClicked(arguments.bookingId, index)
        // Order matters: a booking with bag changes disabled gets the disabled alert even when it
        // is also too late. The too-late alert carries 36 as its hour value. Only when both checks
        // pass is a bags deep link built from preferences, currency, booking id and token.
        when {
            !isBagChangeEnabled() -> sendNavigationAction(NavigationAction.BagChangesDisabledAlert)
            booking.isTooLateToChangeBaggage(time) -> sendNavigationAction(NavigationAction.ServiceChangesTooLateAlert(36))
            else -> {
                val title = resources.getString(R.string.mobile_mmb_flight_services_additional_baggage)
                val url = ServiceUrlBuilder(preferencesHelper, currencyHelper, arguments.bookingId, arguments.authToken).apply {
                    deeplink("bags")
                }.buildUrl()
                sendNavigationAction(NavigationAction.WebPageAction(title, url))
            }
        }
    }

    fun onSelfTransferClicked() {
        Timber.d("onSelfTransferClicked()")
        showSelfTransfer()
    }

    /**
     * Does nothing while the pack or its transfer flights are null. Otherwise it passes the
     * departure airport of each transfer flight and asks the picker to wait for the overlay to
     * close.
     */
    private fun showSelfTransfer() = multiFlightPack?.transferFlights?.let { sendNavigationAction(NavigationAction.ShowSelfTransferPicker(SelfTransferViewModel.Arguments(it.map { it.departureAirport }), true)) }

    /**
     * Both RxJava subscriptions are disposed here; the flows are not disposed in this class.
     */
    override fun onCleared() {
        Timber.d("onCleared()")
        super.onCleared()
        unsubscribeFromBookingSubject()
        disposeFetchBooking()
    }

    override fun createDefaultArguments() = Arguments()

    private fun subscribeToBookingSubject() {
        // Results are observed on the main thread, so `onBookingNext` writes the state flow there.
        bookingDisposable = bookingEngine.bookingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onBookingNext, ::onBookingError)
    }

    private fun unsubscribeFromBookingSubject() {
        bookingDisposable?.dispose()
        bookingDisposable = null
    }

    /**
     * The Loading state is set before disposing the old fetch. Disposing first means a stale fetch
     * cannot overwrite the new one. The network work runs on the IO scheduler.
     */
    private fun fetchBooking() {
        Timber.d("fetchBooking()")
        setViewState(ViewState.Loading)
        disposeFetchBooking()
        fetchBookingDisposable = bookingEngine
                .fetchBooking(arguments.bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(::onBookingNext, ::onBookingError)
    }

    private fun disposeFetchBooking() {
        fetchBookingDisposable?.dispose()
        fetchBookingDisposable = null
    }

    /**
     * The subject can emit other bookings; those are ignored. An empty booking sets an error state
     * with an empty message and is still stored, so `booking` returns it while the derived flows
     * keep their last values.
     */
    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")
        if (arguments.bookingId != booking.id) return
        val viewState = if (!booking.isEmpty) ViewState.Loaded else ViewState.Error("")
        setViewState(viewState)
        bookingStateFlow.value = booking
    }

    /**
     * The state flow is left untouched, so a previously loaded booking stays visible behind the
     * error state.
     */
    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")
        setViewState(ViewState.Error(""))
        crashlytics.log(throwable)
    }

    /**
     * A single stroller item, added to infants only when the booking reports they have a stroller.
     */
    internal fun createStrollerLuggage() = Luggage(resources, unitsHelper, Luggage.LuggageType.STROLLER, 1)

    /**
     * The defaults (id 0, empty token) come from `createDefaultArguments`; persisted values from
     * `SavedStateHandle` replace them.
     */
    class Arguments(var bookingId: Int = 0, var authToken: String = "") : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {
        // In both places it is sent, `text` carries the URL to open, not display text.
        data class WebPageAction(val title: String, val text: String) : NavigationAction()
        // Hour count shown in the alert; `onManageButtonClicked` always passes 36.
        data class ServiceChangesTooLateAlert(val hoursBeforeBaggageChangesDisabled: Int) : NavigationAction()
        data class ShowEditTypePicker(val bookingId: Int, val authToken: String, val passengerId: Int) : NavigationAction()
        data class ShowSelfTransferPicker(val arguments: SelfTransferViewModel.Arguments, val shouldWaitTillOverlayCloses: Boolean) : NavigationAction()
        object HandBagsOnlyWebPageAction : NavigationAction()
        object BagChangesDisabledAlert : NavigationAction()
    }
}
