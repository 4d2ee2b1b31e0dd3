/*
 * Drives a booking's flight-services screen. It loads one booking through BookingEngine in two
 * ways: a one-off fetch, and a subscription to the engine's booking stream. Both paths end in
 * onBookingNext, which checks the booking id, sets the view state and passes the booking to
 * setBooking. setBooking turns the booking into the LiveData flags, fee texts and ordered-services
 * list that the view observes. Each click handler logs a tracker event and then emits a navigation
 * action: an alert when bag or meal changes are blocked, otherwise a web page for that service. A
 * deeplink given in the arguments is replayed once, as the matching click, after the first booking
 * is applied.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.mediatorLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.extension.canOfferHoldBags
import com.draviria.android.managemybooking.model.ServicePackage
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.draviria.android.managemybooking.model.ui.factory.ServiceVisualFactory
import com.draviria.android.managemybooking.tracking.FlightServicesEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class FlightServicesViewModel(
    savedState: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val preferencesHelper: PreferencesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val crashlytics: Crashlytics,
    private val bookingEngine: BookingEngine,
    private val serviceVisualFactory: ServiceVisualFactory,
    private val flightServicesEventTracker: FlightServicesEventTracker
) : BaseViewModel<FlightServicesViewModel.Arguments>(savedState) {

    /**
     * The stream subscription and the one-off fetch are held apart so that each can be disposed on
     * its own. onCleared disposes both.
     */
    private var bookingDisposable: Disposable? = null
    private var fetchBookingDisposable: Disposable? = null
    /**
     * Placeholder until the first non-empty booking arrives. Click handlers read this field, so a
     * click made before loading checks the flags of this empty instance.
     */
    private var booking: RBooking = RBooking.getEmptyInstance(-1)

    /**
     * Every flag starts false, so no service shows until setAvailableServices runs for a real
     * booking.
     */
    val areAdditionalServicesAvailable: LiveData<Boolean> by liveData(false)
    val isBookingConfirmed: LiveData<Boolean> by liveData(false)
    val isSpecialAssistanceVisible: LiveData<Boolean> by liveData(false)
    val isBaggageVisible: LiveData<Boolean> by liveData(false)
    val isSeatSelectionVisible: LiveData<Boolean> by liveData(false)
    val isSportsEquipmentVisible: LiveData<Boolean> by liveData(false)
    val isMusicalEquipmentVisible: LiveData<Boolean> by liveData(false)
    val arePetPassengersVisible: LiveData<Boolean> by liveData(false)
    val areMealsOnBoardVisible: LiveData<Boolean> by liveData(false)
    val processingFeeText: LiveData<String> by liveData("")
    val isProcessingFeeTextContainerVisible: LiveData<Boolean> by liveData(false)
    val specialAssistanceButtonSubtitle: LiveData<String> by liveData("")
    /**
     * True only when the arguments carry a deeplink. processDeeplink clears it before handling the
     * deeplink, so the replay happens once even though setBooking runs for every booking update.
     */
    private var isDeeplinkAwaitingProcessing by stateProperty(defaultValue = arguments.deeplink != null)

    /**
     * Rebuilt by getOrderedServices each time a non-empty booking is applied.
     */
    val orderedServices: LiveData<List<ServiceVisual>> by liveData(emptyList())

    /**
     * Seeded from the current list and recomputed on every list change. A null list counts as
     * empty, so the result is false.
     */
    val isOrderedServicesListVisible: LiveData<Boolean> by mediatorLiveData {
        value = orderedServices.value?.isNotEmpty() ?: false
        addSource(orderedServices) {
            value = orderedServices.value?.isNotEmpty() ?: false
        }
    }

    /**
     * Read once, on first access. getOrderedServices reads the same preference again on every
     * booking, so the two can differ if the preference changes later.
     */
    val isStatusDisplayed: Boolean by lazy {
        preferencesHelper.isMmbUnconfirmedServicesListDisplayed
    }

    /**
     * Opens the stream subscription, then starts the fetch. Results from either source go through
     * onBookingNext.
     */
    init {
        subscribeToBookingSubject()
        fetchBooking()
    }

    /**
     * Rejects empty bookings, so the stored booking and all LiveData keep their last values. For
     * such a booking onBookingNext has already set the Error state.
     */
    private fun setBooking(booking: RBooking) {
        if (booking.isEmpty) {
            Timber.e("setBooking(): booking detail cannot be empty")
            return
        }

        // setViewServiceFee reads this field rather than a parameter, so this assignment must come
        // before that call.
        this.booking = booking
        setValue(orderedServices, getOrderedServices(booking))

        setViewServiceFee()

        setValue(isBookingConfirmed, booking.isConfirmed)

        setAvailableServices(booking)

        flightServicesEventTracker.onDisplayed(booking)

        // Runs last, so the replayed click checks the booking that was just stored.
        if (isDeeplinkAwaitingProcessing) {
            processDeeplink()
        }
    }

    fun onFlightServicesFeeLearnMoreClick() {
        Timber.d("onFlightServicesFeeLearnMoreClick()")
        flightServicesEventTracker.onLearnMoreChosen(arguments.bookingId)

        sendNavigationAction(
            NavigationAction.WebPageAction(
                title = resources.getString(R.string.modules_help),
                url = "https://www.flightservices.example/help/search/article/178?ui=webview"
            )
        )
    }

    /**
     * The disabled check runs before the too-late check. Each blocked path emits an alert, sends a
     * tracker event and returns without opening the service page.
     */
    fun onCheckedBaggageClick() {
        Timber.d("onCheckedBaggageClick()")
        flightServicesEventTracker.onBaggageChosen(arguments.bookingId)

        if (booking.areBagsChangesDisabled) {
            sendNavigationAction(NavigationAction.ShowBagsChangesDisabledAlertAction)
            flightServicesEventTracker.onBaggageDisabled(arguments.bookingId)
            return
        }
        // The time passed in is preferencesHelper.forcedTimestamp, read through getTime.
        if (booking.isTooLateToChangeBaggage(getTime())) {
            sendNavigationAction(
                NavigationAction.ShowServiceChangesTooLateAlertAction(
                    hoursBeforeChangesAreDisabled = 36
                )
            )
            flightServicesEventTracker.onBaggageTooLate(arguments.bookingId)
            return
        }

        showServiceWebPage(R.string.mobile_mmb_flight_services_additional_baggage, "bags")
    }

    fun onSeatSelectionClick() {
        Timber.d("onSeatSelectionClick()")
        flightServicesEventTracker.onSeatingChosen(arguments.bookingId)

        showServiceWebPage(R.string.mobile_mmb_flight_services_allocated_seating, "seating")
    }

    fun onSpecialAssistanceClick() {
        Timber.d("onSpecialAssistanceClick()")
        flightServicesEventTracker.onSpecialAssistanceChosen(arguments.bookingId)

        showServiceWebPage(R.string.mobile_mmb_flight_services_special_assistance, "special-assistance")
    }

    fun onSportsEquipmentClick() {
        Timber.d("onSportsEquipmentClick()")
        flightServicesEventTracker.onSportsEquipmentChosen(arguments.bookingId)

        showServiceWebPage(R.string.mobile_mmb_flight_services_sports_equipment, "sports-equipment")
    }

    fun onMusicalEquipmentClick() {
        Timber.d("onMusicalEquipmentClick()")
        flightServicesEventTracker.onMusicalEquipmentChosen(arguments.bookingId)

        showServiceWebPage(R.string.mobile_mmb_flight_services_musical_equipment, "musical-equipment")
    }

    fun onTravellingWithPetsClick() {
        Timber.d("onTravellingWithPetsClick()")
        flightServicesEventTracker.onTravelingWithPetsChosen(arguments.bookingId)

        showServiceWebPage(R.string.mobile_mmb_flight_services_traveling_with_pets, "travelling-with-pets")
    }

    fun onMealsOnBoardClick() {
        Timber.d("onMealsOnBoardClick()")
        flightServicesEventTracker.onMealsOnBoardChosen(arguments.bookingId)

        // Unlike the bag check, this takes no time value. It also sends the tracker event before
        // emitting the alert.
        if (booking.isTooLateToOrderMeals) {
            flightServicesEventTracker.onMealsOnBoardTooLate(arguments.bookingId)
            sendNavigationAction(
                NavigationAction.ShowServiceChangesTooLateAlertAction(
                    hoursBeforeChangesAreDisabled = 48
                )
            )
            return
        }

        showServiceWebPage(R.string.mobile_mmb_flight_services_in_flight_meals, "meals-on-board")
    }

    /**
     * Disposes both subscriptions, so no booking or error callback runs after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        unsubscribeFromBookingSubject()
        disposeFetchBooking()
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * The state stays Loaded if a booking is already shown, otherwise it becomes Loading. Any
     * earlier fetch is disposed first, so only one fetch callback is live. Work runs on the io
     * scheduler and results arrive on the main thread.
     */
    private fun fetchBooking() {
        Timber.d("fetchBooking()")

        setViewState(
            if (viewState.value == ViewState.Loaded) {
                ViewState.Loaded
            } else {
                ViewState.Loading
            }
        )

        disposeFetchBooking()
        fetchBookingDisposable = bookingEngine.fetchBooking(
            bookingId = arguments.bookingId
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onBookingNext, this::onBookingError)
    }

    private fun disposeFetchBooking() {
        fetchBookingDisposable?.dispose()
        fetchBookingDisposable = null
    }

    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")

        // Drops bookings with another id, such as other bookings emitted on the engine's stream.
        if (arguments.bookingId != booking.id) {
            return
        }

        // An empty booking sets Error with an empty message. setBooking then rejects it, so the
        // previous values stay.
        setViewState(
            if (booking.isEmpty) {
                ViewState.Error("")
            } else {
                ViewState.Loaded
            }
        )

        setBooking(booking)
    }

    /**
     * The flag is cleared first, so a click handler that leads to another setBooking cannot replay
     * the deeplink again. Each constant maps to the click handler of the same service, so the
     * replay sends the same tracker events and runs the same checks as a tap.
     */
    private fun processDeeplink() {
        isDeeplinkAwaitingProcessing = false

        val deeplink = arguments.deeplink
        if (deeplink != null) {
            when (deeplink) {
                Deeplink.BAGGAGE -> onCheckedBaggageClick()
                Deeplink.MEALS_ON_BOARD -> onMealsOnBoardClick()
                Deeplink.MUSICAL_INSTRUMENT -> onMusicalEquipmentClick()
                Deeplink.PET_PASSENGERS -> onTravellingWithPetsClick()
                Deeplink.SEATING -> onSeatSelectionClick()
                Deeplink.SPECIAL_ASSISTANCE -> onSpecialAssistanceClick()
                Deeplink.SPORT_EQUIPMENT -> onSportsEquipmentClick()
            }.exhaustive
        }
    }

    /**
     * Failures from both the fetch and the stream end here. The error is logged, passed to
     * Crashlytics, and the screen goes to Error with an empty message.
     */
    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")
        crashlytics.log(throwable)

        setViewState(ViewState.Error(""))
    }

    /**
     * Example: handlingFee "5.00" with currency "EUR" gives 5.0, so the package fee text shows the
     * formatted price and the assistance subtitle shows the no-fee string. "0" gives the package
     * no-fee text and an empty subtitle. "abc", a missing fee or a blank currency hides the
     * container. A null ruleset also hides it.
     */
    private fun setViewServiceFee() {
        val servicePackageRuleset = booking.servicePackageRuleset
        if (servicePackageRuleset != null) {
            val priceConverted = servicePackageRuleset.handlingFee?.toDoubleOrNull()
            val currencyCode = servicePackageRuleset.currency
            if (priceConverted == null || currencyCode.isNullOrBlank()) {
                Timber.e("setViewServicesFee(): invalid values")
                setValue(isProcessingFeeTextContainerVisible, false)
                return
            }

            if (priceConverted > 0) {
                setValue(processingFeeText,
                    getServicePackageProcessingFeeString(
                        booking.servicePackage,
                        currencyHelper.formatInSelected(priceConverted, currencyCode)
                    ))
                setValue(specialAssistanceButtonSubtitle,
                    resources.getString(R.string.mobile_services_flight_services_text_no_processing_fee))
            } else {
                setValue(processingFeeText, getServicePackageNoProcessingFeeString(booking.servicePackage))
                setValue(specialAssistanceButtonSubtitle, "")
            }

            setValue(isProcessingFeeTextContainerVisible, true)
        } else {
            setValue(isProcessingFeeTextContainerVisible, false)
        }
    }

    /**
     * Baggage is always shown. Special assistance, seating and meals need a plane in the vehicle
     * combination. Sports, musical equipment and pets also need canOfferHoldBags. Example: with a
     * plane but no hold bags, assistance, baggage, seating and meals show and the other three stay
     * hidden.
     */
    private fun setAvailableServices(booking: RBooking) {
        val canOfferHoldBags = booking.canOfferHoldBags()
        setValue(isSpecialAssistanceVisible, booking.vehicleCombinationType.hasPlane)
        setValue(isBaggageVisible, true)
        setValue(isSeatSelectionVisible, booking.vehicleCombinationType.hasPlane)
        setValue(isSportsEquipmentVisible, booking.vehicleCombinationType.hasPlane && canOfferHoldBags)
        setValue(isMusicalEquipmentVisible, booking.vehicleCombinationType.hasPlane && canOfferHoldBags)
        setValue(arePetPassengersVisible, booking.vehicleCombinationType.hasPlane && canOfferHoldBags)
        setValue(areMealsOnBoardVisible, booking.vehicleCombinationType.hasPlane)

        // If at least one service is possible, additional services section is made visible.
        setValue(areAdditionalServicesAvailable,
            isSpecialAssistanceVisible.value == true ||
                isBaggageVisible.value == true ||
                isSeatSelectionVisible.value == true ||
                isSportsEquipmentVisible.value == true ||
                isMusicalEquipmentVisible.value == true ||
                arePetPassengersVisible.value == true)
    }

    /**
     * Stays open until onCleared, so every later booking with this id that the engine emits
     * re-runs setBooking.
     */
    private fun subscribeToBookingSubject() {
        bookingDisposable =
            bookingEngine.bookingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBookingNext, this::onBookingError)
    }

    private fun unsubscribeFromBookingSubject() {
        bookingDisposable?.dispose()
        bookingDisposable = null
    }

    /**
     * A BASIC, PLUS or PREMIUM package picks a string that takes the formatted fee as its
     * argument. Any other package leaves the resource at 0, which returns an empty string.
     */
    private fun getServicePackageProcessingFeeString(servicePackage: ServicePackage, formattedFee: String): String {
        var feeStringRes: Int = 0
        when (servicePackage) {
            ServicePackage.BASIC -> feeStringRes = R.string.mobile_services_flight_services_text_processing_fee_basic
            ServicePackage.PLUS -> feeStringRes = R.string.mobile_services_flight_services_text_processing_fee_plus
            ServicePackage.PREMIUM -> feeStringRes = R.string.mobile_services_flight_services_text_processing_fee_premium
            else -> feeStringRes = 0
        }

        return if (feeStringRes == 0) {
            ""
        } else {
            resources.getString(feeStringRes, formattedFee)
        }
    }

    /**
     * Same mapping as the paid-fee text, but the strings take no argument. Unmatched packages give
     * an empty string.
     */
    private fun getServicePackageNoProcessingFeeString(servicePackage: ServicePackage): String {
        val feeStringRes: Int = when (servicePackage) {
            ServicePackage.BASIC -> R.string.mobile_services_flight_services_text_processing_fee_none_basic
            ServicePackage.PLUS -> R.string.mobile_services_flight_services_text_processing_fee_none_plus
            ServicePackage.PREMIUM -> R.string.mobile_services_flight_services_text_processing_fee_none_premium
            else -> 0
        }

        return if (feeStringRes == 0) {
            ""
        } else {
            resources.getString(feeStringRes)
        }
    }

    /**
     * Used only by the bag too-late check.
     */
    private fun getTime(): Long = preferencesHelper.forcedTimestamp

    /**
     * An additional booking is listed when it is not ignored and either was added successfully or
     * the unconfirmed-services preference is on. Example: with the preference off, an unconfirmed
     * item is left out. A missing journey or list gives an empty list.
     */
    private fun getOrderedServices(booking: RBooking): List<ServiceVisual> {
        if (booking.isEmpty) {
            Timber.w("getOrderedServices(): booking is empty")
            return ArrayList()
        }

        return booking.journey?.additionalBookings?.filter {
            (it.isSuccessfullyAddedToBooking || preferencesHelper.isMmbUnconfirmedServicesListDisplayed) && !it.isIgnored
        }?.map {
            serviceVisualFactory.from(it)
        } ?: ArrayList()
    }

    /**
     * The URL combines the booking id and auth token from the arguments with the service key
     * passed by the caller, such as "bags". It is built through deeplink and then buildUrl.
     */
    private fun getServiceDeeplinkUrl(serviceType: String): String =
        ServiceUrlBuilder(preferencesHelper, currencyHelper, arguments.bookingId, arguments.authToken).run {
            deeplink(serviceType)
            buildUrl()
        }

    /**
     * The page title comes from the given string resource.
     */
    private fun showServiceWebPage(titleResId: Int, serviceType: String) {
        sendNavigationAction(
            NavigationAction.WebPageAction(resources.getString(titleResId), getServiceDeeplinkUrl(serviceType))
        )
    }

    /**
     * Each constant selects one click handler in processDeeplink.
     */
    enum class Deeplink {
        BAGGAGE,
        MEALS_ON_BOARD,
        MUSICAL_INSTRUMENT,
        PET_PASSENGERS,
        SEATING,
        SPECIAL_ASSISTANCE,
        SPORT_EQUIPMENT
    }

    /**
     * Emitted to the view through sendNavigationAction. The view shows a web page, a too-late
     * alert carrying the given hour count, or the disabled-bags alert.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class WebPageAction(val title: String, val url: String) : NavigationAction()
        data class ShowServiceChangesTooLateAlertAction(
            val hoursBeforeChangesAreDisabled: Int
        ) : NavigationAction()

        object ShowBagsChangesDisabledAlertAction : NavigationAction()
    }

    /**
     * Defaults are booking id 0, an empty token and no deeplink. The deeplink is a var, while the
     * other two fields are fixed.
     */
    class Arguments(
        val bookingId: Int = 0,
        val authToken: String = "",
        var deeplink: Deeplink? = null
    ) : PersistentData()
}
