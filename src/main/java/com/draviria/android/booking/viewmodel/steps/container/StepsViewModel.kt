/*
 * Drives the multi-step booking screen and the start of a booking session. Creating a fresh State
 * stores session values in preferences and resets the per-booking engines. makeInitialRequests
 * then fetches the payment remote config and starts check flights, and doInitialSync waits for
 * both to finish, along with the booking sync, before it sets isInitialSyncDone. Each
 * check-flights response is validated: invalid flights or an "error" status show an alert and
 * leave the booking, while a valid one updates trip info, the loading flag and the ancillary
 * offers. Step navigation goes through StepsEngine, whose events become NavigationEvent for the
 * view and rebuild StepsVisual through refreshView.
 */
package com.draviria.android.booking.viewmodel.steps.container

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.extensions.ancillariesArguments
import com.draviria.android.app.App
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.booking.engine.BookingSyncEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.steps.BookingStep
import com.draviria.android.booking.model.logic.steps.PassengersArguments
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.draviria.android.booking.model.ui.steps.StepsVisual
import com.draviria.android.booking.model.ui.steps.StepsVisualFactory
import com.draviria.android.booking.viewmodel.steps.SkeletonLoadingViewModel
import com.draviria.android.booking.viewmodel.steps.base.BaseBookingViewModel
import com.draviria.android.booking.viewmodel.steps.base.BaseStepViewModel
import com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.mobile.util.extension.hash
import com.skypicker.main.R
import com.evtevia.skypicker.extension.applyIfTrue
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.refreshNonNull
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import kotlinx.coroutines.rx2.rxSingle
import org.koin.core.component.inject
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

class StepsViewModel : BaseBookingViewModel<IStepsView, StepsViewModel.Arguments, StepsViewModel.State>(),
    BottomNavigationPriceViewModel.IParentViewModel, SkeletonLoadingViewModel.IParentViewModel {

    // Public interface

    override val hasShare: Boolean = true

    /**
     * Starting visual for the steps. refreshView replaces it with a value that stepsVisualFactory
     * derives from the current one.
     */
    override val stepsVisualObservable = ObservableField<StepsVisual>(StepsVisual(true, false, false, false))

    /**
     * Reads the flag from state, so the value that setCheckFlightsResponse sets is the one the
     * view binds to.
     */
    override val isCheckFlightLoading: ObservableBoolean get() = state.isCheckFlightLoading

    // Nested view model

    private lateinit var bottomNavigationPriceViewModel: BottomNavigationPriceViewModel

    /**
     * Both lateinit nested view models are assigned only in createNestedViewModels.
     * updateTotalAmountToPay uses the price one, so that method must run first.
     */
    private lateinit var skeletonLoadingViewModel: SkeletonLoadingViewModel

    // Lazy injects

    private val paymentConfigEngine by inject<PaymentConfigEngine>()

    /**
     * Used only by refreshView to build each new StepsVisual.
     */
    private val stepsVisualFactory by inject<StepsVisualFactory>()

    /**
     * Reset in createDefaultState and asked for offers in getAncillaryOffers.
     */
    private val ancillariesEngine by inject<AncillariesEngine>()

    /**
     * Its startSync completion is one of the three signals doInitialSync waits for.
     */
    private val bookingSyncEngine by inject<BookingSyncEngine>()

    /**
     * Resolves the affiliate id that is sent with ancillary offer requests.
     */
    private val attributionEngine by inject<AttributionEngine>()


    /**
     * Clears focus and the keyboard before StepsEngine changes the step, then tracks the tap.
     */
    fun onStepForward() {
        view?.hideKeyboardAndClearFocus()
        bookingEventTracker.trackBookingNextButtonPressed()
        stepsEngine.goNextStep()
    }

    /**
     * When goPreviousStep moves back, this emits false. When it returns false (nowhere to go back
     * to), the result comes from the abandonment dialog instead. The view may be null, so keyboard
     * hiding is skipped in that case.
     */
    fun onStepBackward(): Single<Boolean> = with(view) {
        this?.hideKeyboardAndClearFocus()
        if (!stepsEngine.goPreviousStep()) showAbandonmentDialog() else Single.just(false)
    }

    fun onBack() {
        view?.onBack(false)
    }

    /**
     * The block starts both requests whose completion clears the loading flags that doInitialSync
     * combines.
     */
    override fun makeInitialRequests() = super.makeInitialRequests().applyIfTrue {
        requestPaymentRemoteConfig()
        startCheckFlights()
    }

    /**
     * The base handles leaving first, then the reason is tracked and the screen closes.
     */
    override fun leaveBooking(reason: BookingErrorShown.Reason) {
        super.leaveBooking(reason)
        bookingEventTracker.trackBookingLeft(reason)
        view?.close()
    }

    /**
     * Passes the live check-flights observable, not a snapshot, so the loyalty engine can follow
     * later responses.
     */
    fun requestLoyalty() {
        loyaltyPointsEngine.requestCheckPoints(passengers, state.checkFlightsObservable)
    }

    /**
     * Requests offers again from the stored checkFlight, which is the same path
     * onCheckFlightsResponse takes with a new response.
     */
    fun requestAncInfo() {
        getAncillaryOffers(state.checkFlight, passengers, arguments.travelItinerary.sectors)
    }

    /**
     * The takeIf drops trip info equal to what tripInfoEngine already holds, so only a change is
     * pushed. The detail update runs either way.
     */
    fun updatePriorityBoarding() {
        val state = this@StepsViewModel.state
        val tripInfo = checkFlightsFactory.createTripInfo(state.checkFlight, passengers)
            .takeIf { it != tripInfoEngine.tripInfo }
        tripInfo?.let { tripInfoEngine.onTripInfo(it) }

        updateTripInfoDetail(state.checkFlight)
    }

    /**
     * Gives a step view model a reference to this container.
     */
    fun bindViewModelWithStep(viewModel: BaseStepViewModel<*, *, *, *, *>)
            = viewModel.bindContainerViewModel(this)

    override fun logPriceSummaryContainerToggle(isShown: Boolean) {
        if (isShown) {
            bookingEventTracker.trackBookingSummaryExpanded()
        } else {
            bookingEventTracker.trackBookingSummaryCollapsed()
        }
    }

    /**
     * Any restored booking state other than an in-progress save, including INVALID, is reset to
     * IDLE, so a save that is still running is not cleared.
     */
    override fun onCreate(arguments: Arguments?, state: State?) {
        super.onCreate(arguments, state)

        if (this.state.bookingState != BookingState.SAVE_BOOKING_IN_PROGRESS) {
            this.state.bookingStateObservable.set(BookingState.IDLE)
        }
    }

    /**
     * The pager is built from the engine's step order after the base binding is done.
     */
    override fun onBindView(view: IStepsView) {
        super.onBindView(view)
        view.setupViewPager(stepsEngine.stepsOrder)
    }

    /**
     * Starts the initial sync and recomputes the total whenever passengers or the selected
     * ancillary bundle change.
     */
    override fun registerSubscribers() {
        super.registerSubscribers()

        doInitialSync()

        passengersEngine.passengersObservable
            .subscribeOnIoThread({ updateTotalAmountToPay() })
            .storeDisposable(this)

        bookingAncillariesEngine.selectedAncBundleObservable
            .subscribeOnIoThread({ updateTotalAmountToPay() })
            .storeDisposable(this)

        // skip(1) drops the first emission, so only later toggles of the price details rebuild the
        // visual.
        state.isPriceDetailsShownObservable
            .rxObservable
            .skip(1)
            .subscribeOnIoThread({ refreshView() })
            .storeDisposable(this)

        // Only step changes rebuild the visual; StepBecameInvisible events are ignored here.
        stepsEngine.navigationEvent
            .filter { it is StepsEngine.StepsEvent.OnStepChanged }
            .subscribeOnIoThread({ refreshView() })
            .storeDisposable(this)
    }

    /**
     * Subscribes the same price-details and step-change refreshes as registerSubscribers, each
     * stored in this view model's disposables.
     */
    override fun onStart() {
        super.onStart()
        state.isPriceDetailsShownObservable
            .rxObservable
            .skip(1)
            .subscribeOnIoThread({ refreshView() })
            .storeDisposable(this)
        stepsEngine.navigationEvent
            .filter { it is StepsEngine.StepsEvent.OnStepChanged }
            .subscribeOnIoThread({ refreshView() })
            .storeDisposable(this)
    }

    /**
     * Created once on first access. The when is used as a value with no else, so its two branches
     * cover every StepsEvent subtype.
     */
    val navigationEvent: Observable<NavigationEvent> by lazy {
        stepsEngine.navigationEvent
            .map {
                when (it) {
                    is StepsEngine.StepsEvent.OnStepChanged -> NavigationEvent.ShowStep(it.activeStep, it.stepsOrder)
                    is StepsEngine.StepsEvent.StepBecameInvisible -> NavigationEvent.OnStepBecameInvisible(it.step)
                }
            }
    }

    /**
     * Invalid flights or transfers are checked before the "error" status, and both return before
     * anything is stored. On those paths isFirstCheckFlightsLoading stays true and the booking is
     * left. A valid response is stored, clears that flag and refreshes the ancillary offers.
     */
    override fun onCheckFlightsResponse(checkFlightsResponse: CheckFlightsResponse) {
        super.onCheckFlightsResponse(checkFlightsResponse)

        bookingEventTracker.trackBookingCheckFlightFinished(checkFlightsResponse)

        if (checkFlightsResponse.areFlightsOrTransfersInvalid()) {
            bookingEventTracker.trackBookingCheckFlightInvalidFlights()
            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.INVALID_FLIGHTS)
            showInvalidFlightAlertAndLeaveBooking(true)
            return
        } else if ("error" == checkFlightsResponse.status) {
            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.INVALID_BOOKING_TOKEN)
            showInvalidFlightAlertAndLeaveBooking()
            return
        }

        // Captured before the response is stored, so initialization is tracked only once. For
        // example, a first response turns an empty checkFlight non-empty and is tracked, while a
        // second response finds wasInitialCheck false and is not tracked.
        val wasInitialCheck = state.checkFlight.isEmpty

        setCheckFlightsResponse(checkFlightsResponse)

        if (wasInitialCheck && !state.checkFlight.isEmpty) {
            trackBookingInitialized()
        }

        state.isFirstCheckFlightsLoading.set(false)

        getAncillaryOffers(checkFlightsResponse, passengers, arguments.travelItinerary.sectors)
    }

    /**
     * Empty token, price and itinerary. Every other field takes its constructor default.
     */
    override fun createDefaultArguments(): Arguments = Arguments(
        bookingToken = "",
        acceptedPrice = FlightPrice.getEmptyInstance(),
        travelItinerary = TravelItinerary.getEmptyInstance()
    )

    /**
     * Runs only when App is initialized. It clears the previous booking's event parameters, writes
     * this session's values and resets each per-booking engine and the payment methods before
     * tracking a new booking.
     */
    override fun createDefaultState(arguments: Arguments): State = State(arguments).apply {
        if (App.instance.isInitialized) {
            preferencesHelper.clearBookingEventParameters()
            // An empty itinerary, as in the default arguments, stores an empty search type instead
            // of reading travelType.
            preferencesHelper.bookingSearchType = if (arguments.travelItinerary.isEmpty()) "" else arguments.travelItinerary.travelType.value
            // A new random id for each newly created state, so every new booking session gets its
            // own id.
            preferencesHelper.bookingSessionId = generateBookingSessionId()
            preferencesHelper.bookingSearchSessionId = arguments.searchSessionId
            preferencesHelper.bookingFrontendUserId = arguments.frontendUserId ?: ""
            preferencesHelper.bookingAddBagsBannerAvailable = arguments.addBagsBannerAvailable
            preferencesHelper.bookingAddBagsBannerApplied = arguments.addBagsBannerApplied
            listOf(loyaltyPointsEngine, ancillariesEngine, passengersEngine, bookingAncillariesEngine,
                bookingBaggageEngine, insuranceOffersEngine, stepsEngine, bookingSyncEngine,
                tripInfoEngine, termsAndConditionsEngine).onEach { it.onNewContext() }
            paymentMethodsEngine.onNewPayment()
            bookingEventTracker.trackNewBooking(arguments)
        }
    }

    /**
     * Each nested view model is tied to its widget id and kept in a field for later calls.
     */
    override fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>> {
        bottomNavigationPriceViewModel = BottomNavigationPriceViewModel(R.id.bottom_navigation_price_widget, this)
        skeletonLoadingViewModel = SkeletonLoadingViewModel(R.id.loading_widget, this)

        return listOf(bottomNavigationPriceViewModel, skeletonLoadingViewModel)
    }

    /**
     * Returns the base result unchanged. After storing, the trip detail is refreshed and the
     * loading flag stays true while checkFlight is still empty.
     */
    override fun setCheckFlightsResponse(checkFlightsResponse: CheckFlightsResponse): Boolean =
        super.setCheckFlightsResponse(checkFlightsResponse).also {
            updateTripInfoDetail(state.checkFlight)
            state.isCheckFlightLoading.set(state.checkFlight.isEmpty)
        }

    /**
     * Runs after the base recalculates the total, so the price bar gets the updated checkFlight.
     */
    override fun updateTotalAmountToPay() {
        super.updateTotalAmountToPay()
        bottomNavigationPriceViewModel.onUpdateData(state.checkFlight)
    }

    // Private methods

    private var downloadRemoteConfigDisposable: Disposable? = null

    /**
     * Disposes any earlier request first, so only one fetch updates the loading flag at a time.
     */
    private fun requestPaymentRemoteConfig() {
        downloadRemoteConfigDisposable?.dispose()

        // The flag is set on subscribe and cleared in doFinally, which runs after success, after
        // error or on dispose, so doInitialSync is not left waiting on it.
        val observable = rxSingle { paymentConfigEngine.fetch() }
            .doOnSubscribe { state.isRemotePaymentConfigLoading.set(true) }
            .doFinally { state.isRemotePaymentConfigLoading.set(false) }
            .observeOn(AndroidSchedulers.mainThread())

        // A failed fetch is logged and tracked, resets the booking state to IDLE, then shows the
        // alert and leaves the booking.
        downloadRemoteConfigDisposable = observable
            .subscribeOnIoThread(onError = {
                Timber.e(it, "onPaymentRemoteConfig:")
                bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.INVALID_PAYMENT_REMOTE_CONFIG)
                state.bookingStateObservable.set(BookingState.IDLE)
                showInvalidFlightAlertAndLeaveBooking()
            })
            .also { it.storeDisposable(this) }
    }

    /**
     * Sends the current amount to pay from the payment methods along with the state and
     * passengers.
     */
    private fun trackBookingInitialized() {
        bookingEventTracker.trackBookingInitialized(state, passengers, paymentMethodsEngine.paymentMethods.amountToPay)
        bookingEventTracker.trackFacebookInitiateCheckout(state, passengers)
    }

    /**
     * When the resolved affiliate id is null, "skypicker-android" is sent instead.
     */
    private fun getAncillaryOffers(checkFlights: CheckFlightsResponse, passengers: List<Passenger>, sectors: List<TravelSector>) {
        ancillariesEngine.getOffers(checkFlights.ancillariesArguments(
            passengers, sectors, attributionEngine.resolveAffilParameters(state.affilAttribution).affilId
                    ?: "skypicker-android"
        ))
    }

    /**
     * Builds the next visual from the current one, the state and the active step.
     */
    private fun refreshView() = stepsVisualObservable.refreshNonNull { stepsVisualFactory.from(it, state, stepsEngine.activeStep) }

    private fun generateBookingSessionId(): String = UUID.randomUUID().toString()

    // Marks the initial sync as done once the payment config, the first check flights and the booking sync have finished
    private fun doInitialSync() = Observable.combineLatest(
        state.isRemotePaymentConfigLoading.rxObservable,
        state.isFirstCheckFlightsLoading.rxObservable,
        bookingSyncEngine.startSync(state, passengers).andThen(Observable.just(false)),
        Function3<Boolean, Boolean, Boolean, Boolean> { isRemotePaymentConfigLoading, isFirstCheckFlightsLoading, isPassengersInSync ->
            !isRemotePaymentConfigLoading
                    && !isFirstCheckFlightsLoading
                    && !isPassengersInSync
        })
        .filter { it }
        .firstOrError()
        .timeout(Timeout.EXTRA_LONG.millis, TimeUnit.MILLISECONDS)
        .subscribeOnIoThread({
            // The combiner emits true only when all three sources report false. For example,
            // payment config done with check flights still loading gives false, which is filtered
            // out. Once check flights clears, it gives true and the first such value ends the
            // stream. The sync source emits false only after startSync completes, so nothing
            // passes before that.
            state.isInitialSyncDone.set(true)
            refreshView()
        }, {
            // Any error, including the EXTRA_LONG timeout, is logged and reported, then the
            // booking is left.
            Timber.e(it)
            crashlytics.log(it)
            showInvalidFlightAlertAndLeaveBooking()
        })
        .also { it.storeDisposable(this) }

    // Nested types

    enum class BookingState {
        /**
         * onCreate keeps SAVE_BOOKING_IN_PROGRESS and resets the others to IDLE; the payment
         * config error path also sets IDLE.
         */
        IDLE, SAVE_BOOKING_IN_PROGRESS, INVALID
    }

    /**
     * View-facing mirror of StepsEngine events; navigationEvent maps each StepsEngine event to one
     * of these two.
     */
    sealed class NavigationEvent {
        data class ShowStep(val activeStep: StepsEngine.ActiveStep, val stepsOrder: StepsOrder) : NavigationEvent()
        data class OnStepBecameInvisible(val step: BookingStep<*, *>) : NavigationEvent()
    }

    /**
     * Booking arguments plus the search session values that createDefaultState writes to
     * preferences.
     */
    open class Arguments : BaseBookingViewModel.BaseArguments {
        @JvmOverloads
        constructor(
            passengersArguments: PassengersArguments = PassengersArguments(), deeplinkId: Long? = null,
            frontendUserId: String? = null, affilAttribution: Attribution = Attribution.GENERAL,
            marketingAttribution: Attribution = Attribution.GENERAL, searchType: String? = null,
            searchSessionId: String = "", addBagsBannerAvailable: Boolean = false, addBagsBannerApplied: Boolean = false,
            bookingToken: String, acceptedPrice: FlightPrice, travelItinerary: TravelItinerary
        ) : super(
                bookingToken, acceptedPrice, passengersArguments, travelItinerary,
                affilAttribution, marketingAttribution, deeplinkId
        ) {
            this.frontendUserId = frontendUserId
            this.searchType = searchType
            this.searchSessionId = searchSessionId
            this.addBagsBannerAvailable = addBagsBannerAvailable
            this.addBagsBannerApplied = addBagsBannerApplied
        }

        val frontendUserId: String?
        val searchType: String?
        val searchSessionId: String
        val addBagsBannerAvailable: Boolean
        val addBagsBannerApplied: Boolean

        /**
         * Equal when identical, or when the runtime class matches, the base fields are equal and
         * the listed fields match. The javaClass check keeps a subclass instance unequal to a
         * plain Arguments.
         */
        override fun equals(other: Any?): Boolean = other === this
                || other != null && other is Arguments && javaClass == other.javaClass && super.equals(other)
                && frontendUserId == other.frontendUserId && affilAttribution == other.affilAttribution && marketingAttribution == other.marketingAttribution
                && searchType == other.searchType && searchSessionId == other.searchSessionId

        /**
         * Hashes the same fields that equals compares, on top of the base hash.
         */
        override fun hashCode(): Int = hash(super.hashCode(), frontendUserId, affilAttribution, marketingAttribution, searchType, searchSessionId)

    }

    /**
     * Screen state whose observable flags drive loading, the price details and the initial sync.
     */
    class State(arguments: Arguments) : BaseBookingViewModel.BaseState(arguments) {

        /**
         * Setting this notifies the price-details subscriptions, which rebuild the visual.
         */
        fun setIsPriceDetailsShown(isShown: Boolean) = isPriceDetailsShownObservable.set(isShown)

        // Public interface

        val isRemotePaymentConfigLoading = ObservableBoolean(true)

        /**
         * Starts true and is cleared only by a valid check-flights response, which doInitialSync
         * needs.
         */
        val isFirstCheckFlightsLoading = ObservableBoolean(true)

        val isPriceDetailsShownObservable = ObservableBoolean()

        /**
         * Set once, when doInitialSync sees all three sources finished.
         */
        val isInitialSyncDone = ObservableBoolean()
    }
}
