/*
 * Base class for the booking step screens. It injects the booking engines and helpers, and it
 * polls the check-flights endpoint for the current booking token. Each response goes to
 * overridable hooks, and setCheckFlightsResponse stores it in the shared BaseState, refreshes trip
 * info and amenities, and compares the new price with the accepted one. A price change stops
 * polling and shows a dialog: accepting it stores the new price and restarts requests, declining
 * it leaves the booking. Request errors lead to one of three outcomes, depending on the booking
 * state and whether a check-flight was already received. registerSubscribers forwards each
 * non-empty check-flights value to checkFlightsEngine and reruns makeInitialRequests on network
 * reconnects.
 */
package com.draviria.android.booking.viewmodel.steps.base

import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.architecture.viewmodel.nested.INestingViewModel
import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.engine.BookingReservationEngine
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TermsAndConditionsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.exceptions.bookflight.InvalidCombinationOfPassengersException
import com.draviria.android.booking.extension.CheckFlightsFactory
import com.draviria.android.booking.extension.getAmenitiesRequest
import com.draviria.android.booking.extension.journeyTypeId
import com.draviria.android.booking.helper.Forter3ds2Helper
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.totalBaggagePrice
import com.draviria.android.booking.model.bookflight.logic.getCheckedBagsCount
import com.draviria.android.booking.model.bookflight.logic.getInsurancePrice
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.steps.PassengersArguments
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel.BookingState
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.insurance.engine.InsuranceOffersEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.mobile.util.extension.hash
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.amenities.network.FlightDetails
import com.evtevia.skypicker.network.service.AmenitiesRequestService
import com.evtevia.skypicker.rxjava.RetryWithDelay
import com.evtevia.skypicker.rxjava.RxUtils
import com.evtevia.skypicker.viewmodel.base.ToolbarActivityViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The type parameters require every subclass state to extend BaseState, which holds the booking
 * token, accepted price, booking state and check-flights observables that all methods below read
 * and write.
 */
@Suppress("TooManyFunctions")
abstract class BaseBookingViewModel<TView : IBaseBookingView, TArguments : BaseBookingViewModel.BaseArguments, TState : BaseBookingViewModel.BaseState> :
    ToolbarActivityViewModel<TView, TArguments, TState>(), INestingViewModel {

    /**
     * Koin's inject() resolves each engine lazily on first access, so nothing is created until a
     * method touches it.
     */
    protected val bookingReservationEngine: BookingReservationEngine by inject()

    protected val bookingAncillariesEngine: BookingAncillariesEngine by inject()

    protected val termsAndConditionsEngine: TermsAndConditionsEngine by inject()

    protected val insuranceOffersEngine: InsuranceOffersEngine by inject()

    protected val bookingBaggageEngine: BookingBaggageEngine by inject()

    protected val loyaltyPointsEngine: LoyaltyPointsEngine by inject()

    protected val checkFlightsEngine: CheckFlightsEngine by inject()

    protected val passengersEngine: PassengersEngine by inject()

    protected val tripInfoEngine: TripInfoEngine by inject()

    protected val paymentMethodsEngine: PaymentMethodsEngine by inject()

    protected val crashlytics: Crashlytics by inject()

    protected val preferencesHelper: PreferencesHelper by inject()

    protected val currencyHelper: ICurrencyHelper by inject()

    protected val resources: ResourcesHelper by inject()

    protected val unitsHelper: UnitsHelper by inject()

    private val networkHelper: NetworkHelper by inject()

    protected val bookingEventTracker: BookingEventTracker by inject()

    protected val checkFlightsFactory: CheckFlightsFactory by inject()

    protected val placesCache: PlacesCache by inject()

    protected val featureConfig: FeatureConfig by inject()

    /**
     * These three come from activityInject instead of inject. Dialogs and navigation are used
     * inside dialog listeners and main-thread actions below.
     */
    protected val dialogs: Dialogs by activityInject()

    protected val navigationHelper: NavigationHelper by activityInject()

    protected val forter3ds2Helper: Forter3ds2Helper by activityInject()

    protected val stepsEngine: StepsEngine by inject()

    /**
     * The qualifier combines the service type with the Timeout.NORMAL name, so only a binding
     * registered under that exact qualifier is resolved.
     */
    private val amenitiesRequestService: AmenitiesRequestService by inject(
        LabeledNamedTypeQualifier(
            type = AmenitiesRequestService::class,
            name = Timeout.NORMAL.name,
            label = Label("")
        )
    )

    private val itineraryFactory: TravelItineraryFactory by inject()

    private var cachedCheckFlights: CheckFlightsResponse? = null

    override val hasShare: Boolean = true

    /**
     * Defaults to the engine's passenger list. Check-flight counts, price comparison, trip info
     * and the total amount all read it, and subclasses may override it.
     */
    open val passengers: List<Passenger> get() = passengersEngine.passengers

    val checkFlightsObservable: ObservableField<CheckFlightsResponse>
        get() = state.checkFlightsObservable

    /**
     * Holds the running check-flights poll. It is disposed before a new poll starts and whenever a
     * blocking alert appears, so no responses arrive while the user decides.
     */
    protected var checkFlightsRequestDisposable: Disposable? = null
    /**
     * Only one amenities request is kept alive; requestAmenities disposes the previous one before
     * starting.
     */
    private var amenitiesRequestDisposable: Disposable? = null

    /**
     * Checks if initial requests should be called
     * @return true if basic data set was not requested yet
     */
    open fun makeInitialRequests(): Boolean = state.bookingState == BookingState.IDLE

    /**
     * Force user to leave booking
     */
    open fun leaveBooking(reason: BookingErrorShown.Reason) {
        // Booking event parameters are cleared before the view is told to leave.
        preferencesHelper.clearBookingEventParameters()
        view?.leaveBooking()
    }

    fun applyDeeplinkIfAny(intent: Intent?) {
        // Only a non-empty extras bundle counts as a deeplink. The user must confirm abandonment
        // before the activity restarts with those extras; declining does nothing.
        intent?.extras?.takeIf {
            !it.isEmpty
        }?.let { extras ->
            showAbandonmentDialog()
                .subscribeOnMainThread({ confirmed ->
                    if (confirmed) {
                        navigationHelper.restartActivity(extras)
                    }
                })
                .storeDisposable(this)
        }
    }

    /**
     * These helpers report the user's answer to an error dialog: positive maps to AGREE, negative
     * to DISAGREE, and ok to OK. The general variant uses the GENERAL category.
     */
    fun trackPositiveUserResponse(category: Booking.ErrorCategory) {
        bookingEventTracker.trackBookingErrorUserResponse(category, Booking.Answer.AGREE)
    }

    fun trackNegativeUserResponse(category: Booking.ErrorCategory) {
        bookingEventTracker.trackBookingErrorUserResponse(category, Booking.Answer.DISAGREE)
    }

    fun trackOkUserResponse(category: Booking.ErrorCategory) {
        bookingEventTracker.trackBookingErrorUserResponse(category, Booking.Answer.OK)
    }

    fun trackGeneralUserResponse() {
        bookingEventTracker.trackBookingErrorUserResponse(
            Booking.ErrorCategory.GENERAL,
            Booking.Answer.OK
        )
    }

    override fun onStart() {
        super.onStart()
        // The Boolean result is ignored here. The base version only checks for IDLE, so any
        // request work must come from subclass overrides.
        makeInitialRequests()
    }

    override fun registerSubscribers() {
        super.registerSubscribers()
        // The state field starts as the empty instance, so the filter keeps that placeholder out
        // of checkFlightsEngine. Only real responses are forwarded.
        state.checkFlightsObservable
            .rxObservable
            .filter { !it.isEmpty }
            .subscribeOnIoThread({ checkFlightsEngine.setCheckFlights(it) })
            .storeDisposable(this)

        // Each connect event reruns makeInitialRequests, so overrides that gate on IDLE resume
        // their requests after connectivity returns.
        networkHelper.connectEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ makeInitialRequests() })
            .storeDisposable(this)
    }

    fun onHelpClick() {
        bookingEventTracker.trackBookingHelpDisplayed(Booking.HelpCategory.GENERAL)
        navigationHelper.showWebView(WebViewPage.FAQ)
    }

    @SuppressWarnings("CheckResult")
    fun onShareClick() {
        // The tap is tracked first. If no share URL can be built, the failure is logged and
        // nothing is shown.
        Timber.d("onShareClick()")
        bookingEventTracker.trackAppShareTapOnShareButton(
            Source.BOOKING_PAGE,
            state.checkFlight.journeyTypeId
        )
        val shareUrl = checkFlightsFactory.createShareUrl(state.checkFlight)
        if (shareUrl == null) {
            crashlytics.log("URL to share is null.")
            return
        }
        // The whole chain is skipped when there is no view. A non-null shared app is tracked as a
        // confirmed share, a null one as a dismissal.
        view?.shareUrl(shareUrl)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOnIoThread({ sharedApp ->
                val checkFlight = state.checkFlight
                if (sharedApp != null) {
                    bookingEventTracker.trackAppShareSharingConfirmed(
                        Source.BOOKING_PAGE,
                        sharedApp,
                        checkFlight.journeyTypeId
                    )
                } else {
                    bookingEventTracker.trackAppShareSharingDismissed(
                        Source.BOOKING_PAGE,
                        checkFlight.journeyTypeId
                    )
                }
            }, { error ->
                error?.let { crashlytics.log(it) }
            })
            ?.storeDisposable(this)
    }

    fun startCheckFlights() {
        // Counts come from the engine's passengers when present, otherwise from the step
        // arguments. For example, with no engine passengers and arguments listing 2 adults, 1
        // child and 0 infants, the request uses 2, 1 and 0.
        val passengersArguments = arguments.passengersArguments
        // do not call checkFlights when we do not have bookingToken and selected passengers
        if (state.bookingToken.isEmpty() ||
            (passengers.isEmpty() && passengersArguments.passengers.isEmpty())
        ) return

        val adultsCount =
            if (passengers.isEmpty()) passengersArguments.adults.size else passengers.count { it.isAdult() }
        val infantsCount =
            if (passengers.isEmpty()) passengersArguments.infants.size else passengers.count { it.isInfant() }
        val childrenCount =
            if (passengers.isEmpty()) passengersArguments.children.size else passengers.count { it.isChild() }

        // Disposing the previous poll prevents two intervals from requesting check-flights in
        // parallel.
        checkFlightsRequestDisposable?.apply {
            dispose()
        }

        // The first request fires immediately, then one fires every 10 seconds. flatMap does not
        // cancel a request still running when the next tick arrives. Failures go through
        // RetryWithDelay(retryCount = 2, initialDelay = 3) before reaching the error handler.
        val checkFlightsSingle = Observable
            .interval(0, 10, TimeUnit.SECONDS)
            .flatMap {
                // Passenger size and bag count are read on every tick, while the three type counts
                // above were fixed when polling started.
                bookingEventTracker.trackBookingCheckFlightRequest(
                    state.bookingToken,
                    passengers.size,
                    passengers.getCheckedBagsCount()
                )
                // The loading flag turns on each tick. It is turned off again by an unchanged
                // response, a passenger-combination error, or subclass code.
                state.isCheckFlightLoading.set(true)
                bookingReservationEngine
                    .requestCheckFlights(
                        state.bookingToken,
                        RequestCheckFlightsParams(
                            infantsCount = infantsCount,
                            childrenCount = childrenCount,
                            adultsCount = adultsCount
                        )
                    )
                    .retryWhen(RetryWithDelay(retryCount = 2, initialDelay = 3L))
                    .toObservable()
            }
            .doOnNext { onCheckFlightsIntercept(it) }

        // A response equal to the current state.checkFlight only clears the loading flag; a
        // different one goes to onCheckFlightsResponse. An error ends the interval stream, so
        // polling stays stopped until startCheckFlights runs again.
        checkFlightsRequestDisposable = checkFlightsSingle
            .subscribeOnIoThread({ checkFlightsResponse ->
                if (state.checkFlight != checkFlightsResponse) {
                    onCheckFlightsResponse(checkFlightsResponse)
                } else {
                    state.isCheckFlightLoading.set(false)
                }
            }, {
                onCheckFlightsError(it)
            })
            .apply { storeDisposable(this@BaseBookingViewModel) }
    }

    /**
     * Hook run for every emission, including unchanged responses, before the comparison with the
     * stored check-flight.
     */
    protected open fun onCheckFlightsIntercept(checkFlightsResponse: CheckFlightsResponse) {
        // empty implementation
    }

    /**
     * The base version forwards each changed response to the insurance and baggage engines. It
     * does not store it in state or clear the loading flag.
     */
    protected open fun onCheckFlightsResponse(checkFlightsResponse: CheckFlightsResponse) {
        insuranceOffersEngine.onCheckFlight(checkFlightsResponse)
        bookingBaggageEngine.onDataUpdate(checkFlightsResponse)
    }

    protected open fun updateTotalAmountToPay() {
        // The total is the accepted fare plus baggage and insurance. For example, a fare of 100
        // with 20 baggage and 5 insurance gives 125, before the selected ancillary bundle price is
        // added as Money.
        val totalAmountToPay = state.acceptedPrice.price +
            passengers.totalBaggagePrice +
            passengers.getInsurancePrice(state.checkFlight)

        paymentMethodsEngine.onAmountToPayChange(Money.from(totalAmountToPay).plus(bookingAncillariesEngine.selectedAncBundle.totalPrice))
    }

    protected open fun onCheckFlightsError(error: Throwable) {
        Timber.e(error, "requestCheckFlights()")
        bookingEventTracker.trackBookingCheckFlightFailed()

        // An invalid passenger combination only stops the loading indicator. No dialog is shown
        // and the booking state is unchanged.
        if (error is InvalidCombinationOfPassengersException) {
            state.isCheckFlightLoading.set(false)
            return
        }

        when {
            // A failure while saving resets the state to IDLE, marks the booking as not smooth and
            // shows the generic booking error.
            state.bookingState == BookingState.SAVE_BOOKING_IN_PROGRESS -> {
                bookingEventTracker.trackBookingErrorShown(
                    reason = BookingErrorShown.Reason.GENERAL_BOOKING_ERROR,
                    message = BookingErrorShown.Message.CHECK_FLIGHTS_FAILED
                )
                state.bookingStateObservable.set(BookingState.IDLE)
                state.isBookingSmooth = false
                RxUtils.doOnMainThread(Action {
                    dialogs.showBookingErrorAlert {}
                })
            }
            // If a valid check-flight was already received, the failure is treated as a
            // connectivity problem and the existing data is kept.
            state.bookingState != BookingState.INVALID && !state.checkFlight.isEmpty -> {
                bookingEventTracker.trackBookingErrorShown(
                    reason = BookingErrorShown.Reason.CONNECTION_ERROR
                )
                RxUtils.doOnMainThread(Action {
                    dialogs.showConnectionErrorAlert()
                })
            }
            else -> {
                // With no usable data, or when already INVALID, the booking is marked INVALID and
                // the user is sent out after the invalid-flight alert.
                state.bookingStateObservable.set(BookingState.INVALID)
                bookingEventTracker.trackBookingErrorShown(
                    reason = BookingErrorShown.Reason.INVALID_RESPONSE
                )
                showInvalidFlightAlertAndLeaveBooking()
            }
        }
    }

    protected fun showInvalidFlightAlertAndLeaveBooking(isSoldOut: Boolean = false) {
        // Polling stops first so no new response or error arrives while the alert is up. Leaving
        // happens only in the alert's callback.
        checkFlightsRequestDisposable?.dispose()
        RxUtils.doOnMainThread(Action {
            dialogs.showFlightInvalidAlert(isSoldOut) {
                leaveBooking(BookingErrorShown.Reason.INVALID_RESPONSE)
            }
        })
    }

    protected fun showAbandonmentDialog(): Single<Boolean> {
        // Single.create runs once per subscriber, so each subscription shows its own dialog. The
        // positive button emits true and the negative button emits false.
        return Single.create { emitter ->
            dialogs.showLeavingBookingAlert(
                positiveListener = { emitter.onSuccess(true) },
                negativeListener = { emitter.onSuccess(false) }
            )
        }
    }

    /**
     * Returns true only when a price-change alert was raised. An empty response returns false
     * without touching state.
     */
    protected open fun setCheckFlightsResponse(checkFlightsResponse: CheckFlightsResponse): Boolean {
        if (checkFlightsResponse.isEmpty) return false

        // The stored token is replaced only when the response carries a non-empty one; otherwise
        // the previous token stays.
        if (!checkFlightsResponse.booking_token.isNullOrEmpty()) {
            state.bookingToken = checkFlightsResponse.booking_token!!
        }

        // Trip info is pushed only when it differs from the engine's current value, avoiding
        // redundant updates.
        checkFlightsFactory.createTripInfo(checkFlightsResponse, passengers)
            .takeIf { it != tripInfoEngine.tripInfo }?.let {
                tripInfoEngine.onTripInfo(it)
            }

        // This must come before requestAmenities, which builds its request from state.checkFlight.
        state.checkFlightsObservable.set(checkFlightsResponse)
        // Amenities are fetched only while the list is empty. Because a failed fetch stores an
        // empty list, the next response triggers another fetch.
        if (state.amenities.isEmpty()) {
            requestAmenities()
        }

        return checkForPriceChange(checkFlightsResponse)
    }

    protected fun updateTripInfoDetail(checkFlights: CheckFlightsResponse) {
        // Combines the given check-flight with the amenities currently in state. Before amenities
        // arrive, it passes an empty list.
        tripInfoEngine.onTravelItinerary(checkFlights, state.amenities)
    }

    private fun planCheckFlights() {
        // Once the booking is INVALID, polling is never restarted from here.
        when (state.bookingState) {
            BookingState.INVALID -> {
                return
            }
            else -> Unit
        }
        startCheckFlights()
    }

    private fun requestAmenities() {
        amenitiesRequestDisposable?.dispose()

        val request = state.checkFlight.getAmenitiesRequest(
            unitsHelper = unitsHelper,
            placesCache = placesCache,
            travelItineraryFactory = itineraryFactory
        )

        // Errors become an empty FlightDetails, so the subscriber always runs. State amenities are
        // replaced and trip info is rebuilt even when the fetch failed.
        amenitiesRequestDisposable = amenitiesRequestService
            .getFlightDetails(request)
            .onErrorReturn { FlightDetails(emptyList()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ details ->
                with(state) {
                    amenities = details.get_flight_details
                    checkFlightsFactory.createTripInfo(checkFlight, passengers)
                        .takeIf { it != tripInfoEngine.tripInfo }?.let {
                            tripInfoEngine.onTripInfo(it)
                        }
                    updateTripInfoDetail(checkFlight)
                }
            })
            .apply { storeDisposable(this@BaseBookingViewModel) }
    }

    private fun checkForPriceChange(checkFlights: CheckFlightsResponse): Boolean {
        // The new price comes from the current passengers and the response. The checks below
        // decide whether it can replace the accepted price silently.
        val resultCost = FlightPrice.from(passengers, checkFlights)
        when {
            // When acceptance is required, the accepted price is left unchanged here. It is
            // replaced only if the user confirms in the alert.
            resultCost.requiresAcceptation(state.acceptedPrice) -> {
                bookingEventTracker.trackBookingErrorShown(
                    reason = BookingErrorShown.Reason.PRICE_CHANGE
                )
                state.isBookingSmooth = false
                RxUtils.doOnMainThread(Action {
                    showPriceChangeAlert(dialogs, resultCost)
                })
                return true
            }
            // A price outside the absolute tolerance with a changed passenger list is tracked as a
            // passenger-driven update. Execution then falls through, and the new price is accepted
            // without asking.
            !resultCost.isPriceWithinAbsoluteTolerance(state.acceptedPrice) &&
                resultCost.passengers != state.acceptedPrice.passengers -> {
                bookingEventTracker.trackBookingPriceUpdated(
                    R.string.value_passenger_added_or_removed,
                    state.acceptedPrice.price,
                    resultCost.price
                )
            }
        }
        setAcceptedPrice(resultCost)
        return false
    }

    private fun showPriceChangeAlert(dialogs: Dialogs, newPrice: FlightPrice) {
        // Polling stops while the dialog is shown. The positive path restarts it through
        // makeInitialRequests or planCheckFlights.
        checkFlightsRequestDisposable?.dispose()

        // Confirming tracks the change and accepts the new price, which recomputes the total. If
        // flights and transfers are not yet checked, the state returns to IDLE and initial
        // requests run again; otherwise polling resumes. Declining leaves the booking.
        dialogs.showPriceChangeAlert(
            currencyHelper = currencyHelper,
            oldPrice = state.acceptedPrice.price,
            price = newPrice.price,
            positiveListener = {
                bookingEventTracker.trackBookingPriceUpdated(
                    R.string.value_price_change,
                    state.acceptedPrice.price,
                    newPrice.price
                )
                trackPositiveUserResponse(Booking.ErrorCategory.PRICE_CHANGE)
                setAcceptedPrice(newPrice)
                if (!state.checkFlight.areFlightsAndTransfersChecked()) {
                    state.bookingStateObservable.set(BookingState.IDLE)
                    makeInitialRequests()
                } else {
                    planCheckFlights()
                }
            },
            negativeListener = {
                trackNegativeUserResponse(Booking.ErrorCategory.PRICE_CHANGE)
                leaveBooking(BookingErrorShown.Reason.PRICE_CHANGE)
            }
        )
    }

    private fun setAcceptedPrice(acceptedPrice: FlightPrice) {
        // The total is recomputed and sent to the payment engine only when the price actually
        // differs.
        if (state.acceptedPrice != acceptedPrice) {
            state.acceptedPrice = acceptedPrice
            updateTotalAmountToPay()
        }
    }

    abstract override fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>>

    /**
     * Passenger counts by type, fixed once per poll in startCheckFlights and sent with every
     * check-flights request.
     */
    class RequestCheckFlightsParams(
        val infantsCount: Int,
        val childrenCount: Int,
        val adultsCount: Int
    )

    /**
     * Step arguments stored as PersistentData. bookingToken, acceptedPrice and deeplinkId seed the
     * mutable values in BaseState.
     */
    open class BaseArguments(
        val bookingToken: String,
        val acceptedPrice: FlightPrice,
        val passengersArguments: PassengersArguments,
        val travelItinerary: TravelItinerary,
        val affilAttribution: Attribution,
        val marketingAttribution: Attribution,
        val deeplinkId: Long?
    ) : PersistentData() {
        // The hash covers the same fields that equals compares, so equal arguments produce equal
        // hashes.
        override fun hashCode(): Int = hash(
            bookingToken,
            acceptedPrice,
            passengersArguments,
            travelItinerary,
            affilAttribution,
            marketingAttribution,
            deeplinkId
        )

        // Equality requires the same runtime class. The two attributions are compared by identity,
        // and every other field by value.
        override fun equals(other: Any?): Boolean {
            return if (other === this) {
                true
            } else {
                other is BaseArguments &&
                    this::class.java == other::class.java &&
                    bookingToken == other.bookingToken &&
                    acceptedPrice == other.acceptedPrice &&
                    passengersArguments == other.passengersArguments &&
                    travelItinerary == other.travelItinerary &&
                    affilAttribution === other.affilAttribution &&
                    marketingAttribution === other.marketingAttribution &&
                    deeplinkId == other.deeplinkId
            }
        }
    }

    /**
     * State created from the arguments. The token, accepted price and deeplink id start from them
     * and may be replaced later; the attributions stay fixed.
     */
    abstract class BaseState(arguments: BaseArguments) : PersistentData() {
        var bookingToken = arguments.bookingToken
        var acceptedPrice = arguments.acceptedPrice
        val affilAttribution: Attribution = arguments.affilAttribution
        val marketingAttribution: Attribution = arguments.marketingAttribution
        var deeplinkId: Long? = arguments.deeplinkId

        var amenities: List<Amenities> = emptyList()

        /**
         * Starts as the empty instance, which the registerSubscribers filter and the checks on
         * isEmpty treat as having no data yet.
         */
        val checkFlightsObservable =
            ObservableField<CheckFlightsResponse>(CheckFlightsResponse.getEmptyInstance())
        var bookingStateObservable = ObservableField<BookingState>(BookingState.IDLE)
        /**
         * Starts true, so loading is shown before the first check-flights response.
         */
        val isCheckFlightLoading = ObservableBoolean(true)

        /**
         * Cleared when a price change needs acceptance or when check-flights fails while saving.
         */
        open var isBookingSmooth = true

        /**
         * Both getters assert non-null; the observables are created with non-null initial values.
         */
        val checkFlight: CheckFlightsResponse
            get() = checkFlightsObservable.get()!!

        val bookingState: BookingState
            get() = bookingStateObservable.get()!!
    }
}
