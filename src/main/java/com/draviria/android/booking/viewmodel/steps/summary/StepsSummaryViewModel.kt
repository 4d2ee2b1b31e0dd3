/*
 * Runs the final summary step of flight booking. It hosts three nested view models for passengers,
 * terms and price, checks the terms, then drives a payment through BookingPaymentEngine and turns
 * the outcome into navigation, dialogs and tracking events. A pay click resets the state to IDLE.
 * startPayment then marks the booking SAVE_BOOKING_IN_PROGRESS and requests check flights. Each
 * intercepted check-flights result re-enters startPayment, which retries, gives up, or builds
 * SaveBookingParams, starts the engine and subscribes to its result. The shared flag
 * state.bookingStateObservable controls back navigation, the progress indicator and resubscription
 * when a view is bound again; every payment result or error sets it back to IDLE.
 */
package com.draviria.android.booking.viewmodel.steps.summary

import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions
import android.content.DialogInterface

import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.booking.engine.BookingPaymentEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.exceptions.bookflight.ConfirmPaymentException
import com.draviria.android.booking.extension.copyVehicles
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.totalBaggagePrice
import com.draviria.android.booking.model.bookflight.isSandbox
import com.draviria.android.booking.model.bookflight.logic.getCheckedBagsCount
import com.draviria.android.booking.model.bookflight.logic.getInsurancePrice
import com.draviria.android.booking.model.bookflight.logic.step.ConfirmStep
import com.draviria.android.booking.model.bookflight.logic.step.CreateStep
import com.draviria.android.booking.model.bookflight.logic.step.PayStep
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.model.logic.steps.PassengersArguments
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.draviria.android.booking.model.logic.steps.payment.BookingPaymentProcessConfiguration
import com.draviria.android.booking.model.logic.steps.summary.SaveBookingParamsFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.base.BaseBookingViewModel
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel.BookingState.IDLE
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel.BookingState.SAVE_BOOKING_IN_PROGRESS
import com.draviria.android.booking.viewmodel.steps.price.summary.PriceSummaryViewModel
import com.draviria.android.booking.viewmodel.steps.summary.passengers.SummaryPassengersViewModel
import com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.engine.PromoCodeEngine
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.mobile.util.extension.allTrue
import com.skypicker.main.R
import com.evtevia.skypicker.exceptions.payment.PaymentCardTokenizationException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2Exception
import com.evtevia.skypicker.exceptions.payment.ThreeDs2WebViewIsClosedException
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.Invalid3dSecureRedirectionUrl
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.PaymentStatusConfirmationException
import com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep.ThreeDSecureWebViewCancelledException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepBannedCountryException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepDuplicateBookingException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepInvalidFlightsException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepLoyaltyRedemptionIsNotAvailableException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepProcessStoppedException
import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode.PromoCodeException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.AlipayWebViewCancelledException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.PayPalWebViewCancelledException
import com.evtevia.skypicker.exceptions.payment.bookflight.paystep.PayStepException
import com.evtevia.skypicker.extension.applyIfTrue
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.flatMapOnIoThread
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RDocumentOptions
import com.evtevia.skypicker.utils.NsuUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import kotlin.LazyThreadSafetyMode

/**
 * Several overrides below, such as onCreateStepFinished, trackHandleConfirm, trackHandlePay and
 * onSignInAsNsuAndCreateBooking, are callbacks from these interfaces or from the base class. They
 * run while the engine started in startPaymentProcess is working.
 */
class StepsSummaryViewModel :
    BaseBookingViewModel<IStepsSummaryView, StepsSummaryViewModel.Arguments, StepsSummaryViewModel.State>(),
    SummaryPassengersViewModel.IParentViewModel,
    TermsAndConditionsViewModel.IParentViewModel,
    PriceSummaryViewModel.IParentViewModel,
    BookingPaymentProcessConfiguration.BookingPaymentEvents {

    /**
     * Has a single subtype, so a when over it only needs to handle ShowStep.
     */
    sealed class NavigationEvent {
        data class ShowStep(val activeStep: StepsEngine.ActiveStep, val stepsOrder: StepsOrder) : NavigationEvent()
    }

    /**
     * Keeps only OnStepChanged events from the steps engine and repackages their step and order.
     * Any other StepsEvent kind never reaches subscribers of this stream. It uses the default
     * synchronized lazy, unlike the engine lookups below.
     */
    val navigationEvent: Observable<NavigationEvent> by lazy {
        stepsEngine.navigationEvent
            .filterAs(StepsEngine.StepsEvent.OnStepChanged::class.java)
            .map { NavigationEvent.ShowStep(it.activeStep, it.stepsOrder) }
    }

    /**
     * The Koin lookups below resolve only on first use. LazyThreadSafetyMode.NONE does no locking,
     * so two threads touching the same property for the first time at once could each run the
     * lookup.
     */
    private val paymentBillingDetailsEngine: PaymentBillingDetailsEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PaymentBillingDetailsEngine>()
    }
    private val paymentErrorsEngine: PaymentErrorsEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PaymentErrorsEngine>()
    }
    private val saveBookingParamsFactory: SaveBookingParamsFactory by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<SaveBookingParamsFactory>()
    }
    private val bookingPaymentEngine: BookingPaymentEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<BookingPaymentEngine>()
    }
    private val attributionEngine: AttributionEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<AttributionEngine>()
    }
    private val bookingValidator: BookingValidator by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<BookingValidator>()
    }
    private val bookingEngine: BookingEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<BookingEngine>()
    }
    private val loginEngine: LoginEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LoginEngine>()
    }
    private val paymentCardEngine: PaymentCardEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PaymentCardEngine>()
    }
    private val promoCodeEngine: PromoCodeEngine by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PromoCodeEngine>()
    }

    /**
     * These three are assigned only in createNestedViewModels. validateFields,
     * isNewsletterOptOutChecked, updateTotalAmountToPay and createSaveBooking read them, so any of
     * those called earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var passengersViewModel: SummaryPassengersViewModel
    private lateinit var termsAndConditionsViewModel: TermsAndConditionsViewModel
    private lateinit var priceSummaryViewModel: PriceSummaryViewModel

    /**
     * Held apart from the disposables stored with storeDisposable, so it can be disposed in
     * clearView and replaced on each subscribePaymentProcess call without touching other
     * subscriptions.
     */
    private var paymentProcessorDisposable: Disposable? = null

    /**
     * True as soon as the selected ancillary bundle carries any fare type.
     */
    override val isFareTypeSelected: Boolean
        get() = bookingAncillariesEngine.selectedAncBundle.fareType != null

    /**
     * The trackers receive the negation of this value, so a checked opt-out is reported as false.
     */
    private val isNewsletterOptOutChecked: Boolean
        get() = termsAndConditionsViewModel.termsAndConditions.isNewsletterOptOutChecked

    /**
     * Entry point for the pay button. Nothing is logged or started unless the terms widget
     * validates.
     */
    fun onPayClick() {
        Timber.d("onPayClick()")

        if (!validateFields()) return

        logPayButtonClick()
        restartPayment()
    }

    /**
     * While the booking is saving the call is silently ignored. In any other state it moves one
     * step back.
     */
    fun onBack() {
        // not allowed to leave booking, if the payment is in progress
        if (state.bookingState != SAVE_BOOKING_IN_PROGRESS) {
            stepsEngine.goPreviousStep()
        }
    }

    /**
     * Each nested view model gets its widget id and this object as parent. The returned list fixes
     * the order in which the base class handles them.
     */
    override fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>> {
        passengersViewModel = SummaryPassengersViewModel(R.id.passengers_widget, this)
        termsAndConditionsViewModel = TermsAndConditionsViewModel(R.id.terms_and_conditions, this)
        priceSummaryViewModel = PriceSummaryViewModel(R.id.price_widget, this)
        return listOf(passengersViewModel, termsAndConditionsViewModel, priceSummaryViewModel)
    }

    /**
     * Only the terms widget takes part in validation. The list and allTrue form means further
     * checks only need to be added as list items.
     */
    private fun validateFields(): Boolean {
        return listOf(
            termsAndConditionsViewModel.validateFields()
        ).allTrue()
    }

    /**
     * Check flights starts only when the base class reports true, and that same Boolean is
     * returned. Dialog callbacks below call this to reload the step after an error.
     */
    override fun makeInitialRequests(): Boolean {
        return super.makeInitialRequests().applyIfTrue {
            startCheckFlights()
        }
    }

    /**
     * Tracks that the booking was left from the FINISH screen with the given reason, then steps
     * back. The base class runs first.
     */
    override fun leaveBooking(reason: BookingErrorShown.Reason) {
        super.leaveBooking(reason)
        bookingEventTracker.trackBookingLeft(Booking.Screen.FINISH, reason)
        stepsEngine.goPreviousStep()
    }

    /**
     * Builds the pay-step input. When a total is present, the response returned by the create step
     * is edited in place: its total loses the extras and its segments and services are replaced by
     * those of the checked flight.
     */
    override fun onCreateStepFinished(result: CreateStep.Result): PayStep.Input {
        val checkFlightsResponse = result.checkFlightsResponse
        // Without a total nothing can be subtracted, so the create-step result passes on unchanged
        // and the payment stays in progress.
        if (checkFlightsResponse == null || checkFlightsResponse.total == null) {
            state.bookingStateObservable.set(SAVE_BOOKING_IN_PROGRESS)

            return PayStep.Input(
                result,
                arguments.contactInfo,
                passengers.isSandbox()
            )
        }

        // subtract insurance, baggage and ancillaries from the total price
        val totalWithoutEverything = checkFlightsResponse.total!! -
                (passengers.getInsurancePrice(state.checkFlight) +
                passengers.totalBaggagePrice +
                bookingAncillariesEngine.selectedAncBundle.totalPrice.value)

        // Example: a total of 500 with insurance 20, baggage 30 and ancillaries 50 becomes 500 −
        // (20 + 30 + 50) = 400.
        checkFlightsResponse.total = totalWithoutEverything

        // copy segments and other data from the checked flight
        checkFlightsResponse.segments = state.checkFlight.segments
        // Together with the lines around it, this overwrites the create-step data with the values
        // from state.checkFlight, so the pay step sees the same segments, fees, vehicles and
        // additional services as the summary.
        checkFlightsResponse.fees_dropdown = state.checkFlight.fees_dropdown
        checkFlightsResponse.copyVehicles(state.checkFlight)
        checkFlightsResponse.additional_services = state.checkFlight.additional_services

        // The return value of setCheckFlightsResponse becomes the last field of the rebuilt
        // result. Payment methods, card and save params carry over from the original result
        // unchanged.
        val resultCopy = setCheckFlightsResponse(checkFlightsResponse)
        val copyPayStepInput = CreateStep.Result(
            checkFlightsResponse,
            result.paymentMethods,
            result.paymentCard,
            result.saveBookingParams,
            resultCopy
        )

        // The sandbox flag is taken from the passenger list at the time the create step finishes.
        return PayStep.Input(
            copyPayStepInput,
            arguments.contactInfo,
            passengers.isSandbox()
        )
    }

    /**
     * Fire and forget: the result is dropped, and errors are only logged to Timber and crashlytics
     * without reaching the user. The subscription is tied to this view model through
     * storeDisposable.
     */
    override fun onSignInAsNsuAndCreateBooking() {
        signInAsNsuAndCreateBooking()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(
                onError = {
                    Timber.e(it, "onSignInAsNsuAndCreateBookingError()")
                    crashlytics.log(it)
                }
            ).storeDisposable(this)
    }

    /**
     * clearView dropped the payment subscription. If the state still says saving when a view binds
     * again, the subscription is rebuilt so the result is not lost.
     */
    override fun onBindView(view: IStepsSummaryView) {
        super.onBindView(view)

        if (state.bookingState == SAVE_BOOKING_IN_PROGRESS) subscribePaymentProcess()
    }

    /**
     * Only the local subscription is disposed here. The booking state stays as it was, which is
     * what lets onBindView resubscribe.
     */
    override fun clearView() {
        super.clearView()

        paymentProcessorDisposable?.dispose()
    }

    /**
     * The selected ancillaries are made valid before the page-displayed event is tracked on every
     * start.
     */
    override fun onStart() {
        super.onStart()

        bookingAncillariesEngine.makeSelectedValid()
        logPageDisplayed()
    }

    /**
     * The progress indicator follows every change of the booking state and is shown only for
     * SAVE_BOOKING_IN_PROGRESS. Updates are applied on the main thread and skipped while no view
     * is bound.
     */
    override fun registerSubscribers() {
        super.registerSubscribers()
        state.bookingStateObservable
            .rxObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ bookingState ->
                view?.setSaveBookingProgressVisible(bookingState == SAVE_BOOKING_IN_PROGRESS)
            }).storeDisposable(this)
    }

    /**
     * With these defaults the booking token is empty, so startPaymentProcess and createSaveBooking
     * refuse to start a payment until real arguments are supplied.
     */
    override fun createDefaultArguments(): Arguments =
        Arguments(
            contactInfo = ContactInfo(),
            isThrowAwayInfoShown = false,
            isBookingSmooth = true,
            passengersArguments = PassengersArguments(),
            bookingToken = "",
            acceptedPrice = FlightPrice.getEmptyInstance(),
            travelItinerary = TravelItinerary.getEmptyInstance(),
            affilAttribution = Attribution.GENERAL,
            marketingAttribution = Attribution.GENERAL,
            deeplinkId = null
        )

    override fun createDefaultState(arguments: Arguments): State = State(arguments)

    /**
     * The price widget is refreshed from state.checkFlight after the base class has updated the
     * amount. This needs createNestedViewModels to have run first.
     */
    override fun updateTotalAmountToPay() {
        super.updateTotalAmountToPay()

        priceSummaryViewModel.onUpdateData(state.checkFlight)
    }

    /**
     * This closes the payment loop: while a save is in progress, every check-flights result goes
     * back into startPayment. startPayment then retries, gives up, or starts the payment process.
     */
    override fun onCheckFlightsIntercept(checkFlightsResponse: CheckFlightsResponse) {
        super.onCheckFlightsIntercept(checkFlightsResponse)
        if (state.bookingState == SAVE_BOOKING_IN_PROGRESS) startPayment()
    }

    /**
     * Every check-flights response is tracked and stored, whether or not a payment is running.
     */
    override fun onCheckFlightsResponse(checkFlightsResponse: CheckFlightsResponse) {
        super.onCheckFlightsResponse(checkFlightsResponse)

        bookingEventTracker.trackBookingCheckFlightFinished(checkFlightsResponse)
        setCheckFlightsResponse(checkFlightsResponse)
    }

    /**
     * Forcing IDLE first makes startPayment take its fresh-start branch even when a payment was
     * already in progress, as after accepting a duplicate booking. That branch resets the engines
     * and the timestamp.
     */
    private fun restartPayment() {
        state.bookingStateObservable.set(IDLE)
        startPayment()
    }

    /**
     * Has three outcomes. On a fresh start it marks saving and requests check flights. While
     * flights are still unchecked it retries or fails. Once they are checked it starts the payment
     * process.
     */
    private fun startPayment() {
        Timber.d("startPayment()")

        // A pending check-flights request is disposed first, so an older response cannot intercept
        // and re-enter this method as well.
        checkFlightsRequestDisposable?.dispose()

        val bookingState = state.bookingState
        // First pass. The state moves to SAVE_BOOKING_IN_PROGRESS and both engines reset, then the
        // method returns. The check-flights result comes back through onCheckFlightsIntercept.
        if (bookingState != SAVE_BOOKING_IN_PROGRESS) {
            state.bookingStateObservable.set(SAVE_BOOKING_IN_PROGRESS)
            // Stamped only on this first pass, so retries below measure from the original start
            // and not from the latest attempt.
            state.lastSaveBookingStartTimestamp = System.currentTimeMillis()
            bookingPaymentEngine.onNewPayment()
            paymentErrorsEngine.onNewPayment()

            startCheckFlights()
            return
        }
        // Second and later passes land here while check flights has not yet confirmed the flights
        // and transfers.
        if (!state.checkFlight.areFlightsAndTransfersChecked()) {
            // Example: if the payment started at t, a result at t + 20_000 ms gives 20_000 <
            // 35_000, so it retries. At t + 40_000 ms the check fails and the booking is left.
            if (state.lastSaveBookingStartTimestamp.isInRetryTime()) {
                startCheckFlights()
            } else {
                bookingEventTracker.trackBookingSubmittedNotChecked()
                bookingEventTracker.trackBookingErrorShown(
                    BookingErrorShown.Reason.GENERAL_BOOKING_ERROR,
                    BookingErrorShown.Message.CHECK_FLIGHTS_NOT_CHECKED_IN_TIME
                )
                showInvalidFlightAlertAndLeaveBooking()
            }
            return
        }
        // Reached only while saving is in progress and flights are confirmed as checked.
        startPaymentProcess()
    }

    /**
     * Also requires non-empty contact info through createSaveBooking. If any requirement is
     * missing, the state drops back to IDLE without a user-facing message.
     */
    private fun startPaymentProcess() {
        // If any of these is empty, no payment starts and the state drops back to IDLE.
        if (state.bookingToken.isNotEmpty() && passengers.isNotEmpty() && !state.checkFlight.isEmpty) {
            createSaveBooking()?.let { saveBooking ->
                logSaveBookingStart(saveBooking)

                // The helpers are passed as lambdas, so the engine reads navigationHelper and
                // forter3ds2Helper when it invokes them rather than values captured now. The
                // create-step input takes the current visitor id, payment methods, card and the
                // prepared save params.
                bookingPaymentEngine.startPayment(
                    this,
                    { navigationHelper },
                    { forter3ds2Helper },
                    CreateStep.Input(
                        preferencesHelper.visitorId,
                        paymentMethodsEngine.paymentMethods,
                        paymentCardEngine.paymentCard.value,
                        saveBooking
                    )
                )

                // The engine has just created its subscription, so this call does not fall into
                // the restart path of subscribePaymentProcess.
                subscribePaymentProcess()
            } ?: state.bookingStateObservable.set(IDLE)
        } else {
            state.bookingStateObservable.set(IDLE)
        }
    }

    /**
     * Returns null if token, checked flight, passengers or contact info is empty. Otherwise it
     * sends adjusted copies of the passengers, with contact details attached to one of them, and
     * bundles them with terms, billing, promo code and attribution.
     */
    private fun createSaveBooking(): SaveBookingParams? {
        if (state.bookingToken.isEmpty() || state.checkFlight.isEmpty || passengers.isEmpty() || arguments.contactInfo.isEmpty()) {
            return null
        }

        // Stays 0 when no passenger equals the contact person, so the first passenger then
        // receives the email and phone.
        var contactPersonIndex = 0
        val prepPassengers = ArrayList<Passenger>()
        for (passenger in passengers) {
            // The copy constructor keeps the edits below out of the passenger list that other code
            // reads.
            val prepPassenger = Passenger(passenger)

            // clear card number and expiration if needed
            if (!state.checkFlight.isDocumentNeeded(IDocumentOptions.DocumentNeedPhase.BOOKING)) {
                // When no document is needed at the booking phase, both document number and
                // expiration are removed.
                prepPassenger.cardno = null
                prepPassenger.expiration = null
            }

            // When a document is needed but the passenger marked it as having no expiration, only
            // the expiration is removed.
            if (state.checkFlight.isDocumentNeeded(IDocumentOptions.DocumentNeedPhase.BOOKING) && passenger.hasNoExpiration) {
                prepPassenger.expiration = null
            }

            // The validator decides per passenger and trip info. If middle names are not allowed,
            // any entered middle name is dropped.
            if (!bookingValidator.isMiddleNameEnabled(passenger, tripInfoEngine.tripInfo.value)) {
                prepPassenger.middleName = null
            }
            if (prepPassenger.middleName != null && prepPassenger.middleName!!.isNotEmpty()) {
                // Example: name "Anna" with middle name "Maria" is sent as "Anna|Maria". A null or
                // empty middle name leaves the name unchanged.
                prepPassenger.name = prepPassenger.name + "|" + prepPassenger.middleName
            }

            // Compares with ==. If several passengers are equal, indexOf returns the first of
            // them.
            if (arguments.contactInfo.contactPerson == passenger) {
                contactPersonIndex = passengers.indexOf(passenger)
            }

            prepPassengers.add(prepPassenger)
        }

        // Email and the international phone number are written only on the chosen copy. Every
        // other copy keeps its own values.
        prepPassengers[contactPersonIndex].apply {
            // contact details are sent with the contact person
            email = arguments.contactInfo.email
            phone = arguments.contactInfo.getInternationalPhoneNumber()
        }

        // Attribution parameters are resolved at this point from the state. The accepted-duplicate
        // flag set by the duplicate dialog travels with the request.
        return saveBookingParamsFactory.from(
            arguments.bookingToken,
            prepPassengers,
            attributionEngine.resolveAffilParameters(state.affilAttribution),
            attributionEngine.resolveMarketingParameters(state.marketingAttribution),
            arguments.deeplinkId,
            termsAndConditionsViewModel.termsAndConditions,
            state.checkFlight,
            state.acceptedPrice,
            arguments.isThrowAwayInfoShown,
            arguments.contactInfo,
            state.acceptedDuplicate,
            paymentBillingDetailsEngine.selectedBillingDetails.value,
            paymentMethodsEngine.paymentMethods,
            promoCodeEngine.promoCode.value
        )
    }

    /**
     * If the engine holds no subscription, the whole payment restarts from check flights.
     * Otherwise any previous local subscription is disposed before the new one is made, so results
     * are never delivered twice.
     */
    private fun subscribePaymentProcess() {
        val paymentSubscription = bookingPaymentEngine.paymentSubscription
        if (paymentSubscription == null) {
            restartPayment()
            return
        }

        paymentProcessorDisposable?.dispose()

        paymentProcessorDisposable = paymentSubscription
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(
                { confirmResult -> onPaymentNext(confirmResult) },
                { onPaymentError(it) }
            )
    }

    /**
     * Returns to IDLE before navigating, so the progress indicator hides. The smooth flag records
     * whether any error handled earlier in this booking called setBookingNotSmooth.
     */
    private fun onPaymentNext(result: ConfirmStep.Result) {
        state.bookingStateObservable.set(IDLE)

        showThankYouPage(result.checkFlightsResponse, state.isBookingSmooth)
    }

    /**
     * Always resets to IDLE first. Duplicate bookings, user-cancelled web views and 3-D Secure 2
     * errors are handled without the general not-smooth marking. Every other error marks the
     * booking as not smooth before its own handler runs.
     */
    fun onPaymentError(throwable: Throwable) {
        state.bookingStateObservable.set(IDLE)

        when (throwable) {
            is CreateStepDuplicateBookingException -> onCreateStepDuplicateBookingException()
            is PayPalWebViewCancelledException -> {
                onBookingPaymentCanceled(BookingErrorShown.Reason.USER_CLOSED_PAYPAL_WEBVIEW)
            }
            is AlipayWebViewCancelledException -> {
                onBookingPaymentCanceled(BookingErrorShown.Reason.USER_CLOSED_ALIPAY_WEBVIEW)
            }
            is ThreeDSecureWebViewCancelledException -> {
                onBookingPaymentCanceled(BookingErrorShown.Reason.USER_CLOSED_3D_SECURE_WEBVIEW)
            }
            is ThreeDs2Exception -> onThreeDs2IsClosedOrException(throwable)
            else -> {
                setBookingNotSmooth()

                // when takes the first matching branch, so if one listed exception extends
                // another, the earlier branch wins. More specific types must stay above
                // CreateStepException and the other general types.
                when (throwable) {
                    is CreateStepProcessStoppedException -> {
                        // Nothing else happens. The state is already IDLE and no dialog is shown.
                        Timber.d("onPaymentError(): payment process intentionally stopped after create step")
                    }
                    is CreateStepBannedCountryException -> onCreateStepBannedCountryException()
                    is CreateStepInvalidFlightsException -> onCreateStepInvalidFlightsException()
                    is PromoCodeException -> onPromoCodeException(throwable)
                    is CreateStepLoyaltyRedemptionIsNotAvailableException -> onCreateStepLoyaltyRedemptionIsNotAvailableException(
                        throwable
                    )
                    is CreateStepException -> onCreateStepException(throwable)
                    is PaymentCardTokenizationException -> onPaymentCardTokenizationException(
                        throwable
                    )
                    is PayStepException -> onPayStepException(throwable)
                    is ConfirmPaymentException -> onConfirmPaymentException(throwable)
                    is Invalid3dSecureRedirectionUrl -> onInvalid3dSecureRedirectionUrl()
                    is PaymentStatusConfirmationException -> onPaymentStatusConfirmationException()
                    else -> onUnKnowPaymentErrorException(throwable)
                }
            }
        }
    }

    /**
     * A cancelled web view is only tracked as a failed payment, with no alert.
     */
    private fun onBookingPaymentCanceled(reason: BookingErrorShown.Reason) {
        logBookingPaymentFailed(bookingEventTracker, reason)
    }

    /**
     * Accepting sets acceptedDuplicate, which createSaveBooking passes on, and restarts the
     * payment from a fresh start. Declining reloads the step through makeInitialRequests.
     */
    private fun onCreateStepDuplicateBookingException() {
        bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.DUPLICATE_BOOKING)

        dialogs.showDuplicateBookingAlert(
            {
                trackPositiveUserResponse(Booking.ErrorCategory.DUPLICATE_BOOKING)
                state.acceptedDuplicate = true
                restartPayment()
            },
            {
                trackNegativeUserResponse(Booking.ErrorCategory.DUPLICATE_BOOKING)
                makeInitialRequests()
            }
        )
    }

    /**
     * Cancellation is always tracked. An error alert follows only for other ThreeDs2Exception
     * types, or when the closed-web-view exception carries a non-null error.
     */
    private fun onThreeDs2IsClosedOrException(throwable: ThreeDs2Exception) {
        onBookingPaymentCanceled(BookingErrorShown.Reason.USER_CLOSED_3D_SECURE_WEBVIEW)

        when (throwable) {
            is ThreeDs2WebViewIsClosedException -> {
                // do not want to show error when user only closed WebView (by click on X, any click outside the WebView...)
                throwable.error?.let {
                    onThreeDs2ExceptionSetNotSmooth()
                }
            }
            else -> {
                onThreeDs2ExceptionSetNotSmooth()
            }
        }
    }

    private fun onThreeDs2ExceptionSetNotSmooth() {
        setBookingNotSmooth()
        showPaymentErrorAlert(BookingErrorShown.Reason.USER_CLOSED_3D_SECURE_WEBVIEW)
    }

    /**
     * The error-shown event is tracked only after the user confirms the alert, not when it
     * appears.
     */
    private fun onCreateStepInvalidFlightsException() {
        bookingEventTracker.trackBookingCheckFlightInvalidFlights()

        dialogs.showFlightInvalidAlert(true) {
            trackOkUserResponse(Booking.ErrorCategory.PAYMENT_ERROR)
            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.INVALID_FLIGHTS)
        }
    }

    /**
     * The exception message is shown as HTML under the payment error heading. Confirming reloads
     * the step.
     */
    private fun onPromoCodeException(throwable: PromoCodeException) {
        bookingEventTracker.trackBookingErrorShown(throwable.message!!)

        dialogs.showHtmlInfoAlert(
            resources.getString(R.string.alert_payment_error_heading),
            throwable.message,
            DialogInterface.OnClickListener { _, _ ->
                trackOkUserResponse(Booking.ErrorCategory.PAYMENT_ERROR)
                makeInitialRequests()
            })
    }

    /**
     * Confirming only tracks the answer and keeps the user on this step. Declining leaves the
     * booking with the unsupported-country reason.
     */
    private fun onCreateStepBannedCountryException() {
        bookingEventTracker.trackBookingSaveBookingFailed()
        bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.UNSUPPORTED_COUNTRY)

        dialogs.showUnsupportedCountryAlert(
            resources.getString(R.string.mobile_booking_restrictions_israeli_button),
            resources.getString(R.string.mobile_booking_passenger_advice_nationality_restrictions_general_title),
            {
                trackPositiveUserResponse(Booking.ErrorCategory.NATIONALITY_RESTRICTION)
            },
            {
                trackNegativeUserResponse(Booking.ErrorCategory.NATIONALITY_RESTRICTION)
                leaveBooking(BookingErrorShown.Reason.UNSUPPORTED_COUNTRY)
            }
        )
    }

    /**
     * The check-flights response from the exception goes into the error event. Closing the alert
     * reloads the step.
     */
    private fun onCreateStepLoyaltyRedemptionIsNotAvailableException(
        throwable: CreateStepLoyaltyRedemptionIsNotAvailableException
    ) {
        bookingEventTracker.trackBookingSaveBookingFailed()
        bookingEventTracker.trackBookingErrorShown(
            BookingErrorShown.Reason.INVALID_SAVE_BOOKING_LOYALTY_REDEMPTION,
            throwable.checkFlightsResponse
        )

        dialogs.showBookingErrorAlert(R.string.mobile_booking_loyalty_program_summary_cant_redeem_points_text) {
            trackGeneralUserResponse()
            makeInitialRequests()
        }
    }

    /**
     * Uses the exception's check-flights response for the error event when one is present.
     * Otherwise it falls back to the SAVE_BOOKING_FAILED message.
     */
    private fun onCreateStepException(throwable: CreateStepException) {
        bookingEventTracker.trackBookingSaveBookingFailed()
        throwable.checkFlightsResponse?.let {
            bookingEventTracker.trackBookingErrorShown(
                BookingErrorShown.Reason.GENERAL_BOOKING_ERROR,
                it
            )
        } ?: bookingEventTracker.trackBookingErrorShown(
            BookingErrorShown.Reason.GENERAL_BOOKING_ERROR,
            BookingErrorShown.Message.SAVE_BOOKING_FAILED
        )

        showPaymentErrorAlert()
    }

    /**
     * Tracks two payment-failed events, the second carrying the cause's message, which may be
     * null. It then shows the payment error.
     */
    private fun onPaymentCardTokenizationException(throwable: PaymentCardTokenizationException) {
        val message = throwable.cause?.message
        logBookingPaymentFailed(bookingEventTracker, BookingErrorShown.Reason.USER_CLOSED_ALIPAY_WEBVIEW)
        logBookingPaymentFailed(bookingEventTracker, message)

        showPaymentErrorAlert()
    }

    /**
     * The exception message goes to both the error-shown and payment-failed events before the
     * alert.
     */
    private fun onPayStepException(throwable: PayStepException) {
        bookingEventTracker.trackBookingErrorShown(
            BookingErrorShown.Reason.GENERAL_BOOKING_ERROR, throwable.message
        )
        logBookingPaymentFailed(bookingEventTracker, throwable.message)

        showPaymentErrorAlert()
    }

    /**
     * The confirm-payment response and both attributions are tracked together before the alert.
     */
    private fun onConfirmPaymentException(throwable: ConfirmPaymentException) {
        bookingEventTracker.trackBookingPaymentConfirmationFailed(
            throwable.confirmPaymentResponse,
            state.affilAttribution,
            state.marketingAttribution
        )
        showPaymentErrorAlert()
    }

    /**
     * The same reason is used for the failure event and for the alert's error-shown event.
     */
    private fun onInvalid3dSecureRedirectionUrl() {
        val reason = BookingErrorShown.Reason.UNEXPECTED_3D_SECURE_REDIRECT_URL
        logBookingPaymentFailed(bookingEventTracker, reason)
        showPaymentErrorAlert(reason)
    }

    private fun onPaymentStatusConfirmationException() {
        val reason = BookingErrorShown.Reason.PAYU_STATUS_PAYMENT_FAILED
        logBookingPaymentFailed(bookingEventTracker, reason)
        showPaymentErrorAlert(reason)
    }

    /**
     * Unknown errors go to crashlytics and are tracked as UNKNOWN. The user is then sent back a
     * step or shown the generic booking alert, depending on the unified-errors flag.
     */
    private fun onUnKnowPaymentErrorException(throwable: Throwable) {
        crashlytics.log(throwable)
        bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.UNKNOWN)

        if (isUnifiedPaymentErrorsEnabled) {
            stepsEngine.goPreviousStep()
        } else {
            dialogs.showBookingErrorAlert {
                trackGeneralUserResponse()
                makeInitialRequests()
            }
        }
    }

    /**
     * With unified payment errors the user goes back a step and no alert or error-shown event
     * follows. Otherwise the alert's confirm button reloads the step, and the reason is tracked
     * only when a reason is given and the dialog reports it was shown.
     */
    private fun showPaymentErrorAlert(errorDialogLog: BookingErrorShown.Reason? = null) {
        if (isUnifiedPaymentErrorsEnabled) {
            stepsEngine.goPreviousStep()
        } else {
            val isErrorAlertShown = dialogs.showPaymentErrorAlert {
                trackOkUserResponse(Booking.ErrorCategory.PAYMENT_ERROR)
                makeInitialRequests()
            }

            errorDialogLog?.apply {
                if (isErrorAlertShown) bookingEventTracker.trackBookingErrorShown(this)
            }
        }
    }

    private val isUnifiedPaymentErrorsEnabled
        get() = featureConfig.isBookingUnifiedPaymentErrorsEnabled

    /**
     * The flag is later passed to showThankYouPage. Once false it stays false for the rest of this
     * state.
     */
    private fun setBookingNotSmooth() {
        state.isBookingSmooth = false
        view?.setBookingNotSmoothResult()
    }

    /**
     * The receiver is a start time in milliseconds. The check is strict, so exactly 35_000 ms
     * after the start no longer counts.
     */
    private fun Long.isInRetryTime(): Boolean =
        System.currentTimeMillis() - this < MAX_SAVE_BOOKING_DURATION

    /**
     * Builds the offline booking summary and user, and turns a null from either into Single.error.
     * It signs in, then stores the summary. The booking detail download is started afterwards
     * without being awaited.
     */
    private fun signInAsNsuAndCreateBooking(): Single<out List<RBooking>> {
        Timber.d("signInAsNsuAndCreateBooking()")
        // build the offline booking summary and the user
        val bookingSummary = NsuUtils.buildBookingSummary(
            unitsHelper,
            state.bookingToken,
            passengers,
            arguments.contactInfo.contactPerson?.id ?: 0,
            passengers.getCheckedBagsCount(),
            state.checkFlight
        ) ?: return Single.error(
            IllegalArgumentException("signInAsNsuAndCreateBooking(): booking summary failed, adding an offline booking canceled")
        )
        val user = NsuUtils.buildUser(arguments.contactInfo.contactPerson, arguments.contactInfo)
            ?: return Single.error(
                IllegalArgumentException("signInAsNsuAndCreateBooking(): user build failed, adding an offline booking canceled")
            )
        // sign in user
        val signInUser = loginEngine.signInAsNsu(user, bookingSummary.auth_token, bookingSummary.bid)
            .observeOn(Schedulers.io())
        // The Single completes with the stored bookings. Its success does not depend on the detail
        // download.
        return signInUser
            .flatMapOnIoThread { storedUser ->
                bookingEngine.storeBookingSummaries(storedUser.email, listOf(bookingSummary))
            }
            .doOnSuccess {
                // The download's subscription is not kept, so it is never disposed here. A failed
                // download is replaced by an empty booking for the same bid.
                bookingEngine.downloadBookingDetail(
                    bookingSummary.auth_token,
                    bookingSummary.bid
                ).onErrorReturnItem(
                    RBooking.getEmptyInstance(bookingSummary.bid)
                ).subscribeOnIoThread()
            }
    }

    /**
     * The booking id is converted to an Int. A missing auth token becomes an empty string, and
     * passengers without a birthday are skipped.
     */
    private fun showThankYouPage(checkFlights: CheckFlightsResponse, isBookingSmooth: Boolean) {
        val tripInfo = tripInfoEngine.tripInfo.value
        navigationHelper.showSuccess(
            checkFlights.booking_id.toInt(), // never should be null here
            checkFlights.auth_token ?: "",
            tripInfo.departureTime,
            tripInfo.destinationCityCode,
            tripInfo.destinationArrivalTime,
            tripInfo.destinationDepartureTime,
            passengers.mapNotNull { it.birthday },
            HotelViewModel.Style.THANK_YOU_PAGE,
            isBookingSmooth
        )
    }

    // -------------------------- LOGGING -------------------------

    override fun trackHandleConfirm() {
        // The newsletter flag is inverted into consent before tracking. Three trackers are
        // notified, in this order.
        bookingEventTracker.trackBookingPaymentConfirmed(state, arguments, !isNewsletterOptOutChecked)
        bookingEventTracker.trackFacebookPurchase(state)
        bookingEventTracker.trackFirebaseEcommercePurchase(passengers.size, state.checkFlight)
    }

    /**
     * Sent only after validation passed, right before the payment restarts.
     */
    private fun logPayButtonClick() {
        bookingEventTracker.trackBookingPayButtonPressed(
            paymentMethodsEngine.paymentMethods,
            !isNewsletterOptOutChecked,
            state.affilAttribution,
            state.marketingAttribution
        )
        bookingEventTracker.trackFirebaseBeginCheckout(passengers.size)
    }

    override fun trackHandlePay() {
        bookingEventTracker.trackBookingPaymentSuccessful()
    }

    /**
     * Converts the reason to its string value and delegates to the String overload.
     */
    private fun logBookingPaymentFailed(
        tracker: BookingEventTracker,
        reason: BookingErrorShown.Reason
    ) {
        logBookingPaymentFailed(tracker, reason.value)
    }

    /**
     * Adds the applied gateway, card support and whether credits are applied from the current
     * payment methods.
     */
    private fun logBookingPaymentFailed(tracker: BookingEventTracker, reason: String?) {
        val paymentMethods = paymentMethodsEngine.paymentMethods
        tracker.trackBookingPaymentFailed(
            paymentMethods.appliedGateway,
            reason,
            paymentMethods.card.isSupported,
            paymentMethods.credits.isApplied
        )
    }

    /**
     * Tracks the exact params handed to the engine, with both attributions.
     */
    private fun logSaveBookingStart(saveBooking: SaveBookingParams) {
        bookingEventTracker.trackBookingSaveBookingRequest(
            saveBooking,
            state.affilAttribution,
            state.marketingAttribution
        )
    }

    private fun logPageDisplayed() {
        bookingEventTracker.trackBookingPageDisplayed()
    }

    /**
     * Only contactInfo, isThrowAwayInfoShown and isBookingSmooth are stored here. Every other
     * value is forwarded to BaseArguments.
     */
    class Arguments(
        val contactInfo: ContactInfo,
        val isThrowAwayInfoShown: Boolean,
        val isBookingSmooth: Boolean,
        passengersArguments: PassengersArguments,
        bookingToken: String,
        acceptedPrice: FlightPrice,
        travelItinerary: TravelItinerary,
        affilAttribution: Attribution,
        marketingAttribution: Attribution,
        deeplinkId: Long?
    ) : BaseBookingViewModel.BaseArguments(
        bookingToken,
        acceptedPrice,
        passengersArguments,
        travelItinerary,
        affilAttribution,
        marketingAttribution,
        deeplinkId
    )

    /**
     * isBookingSmooth starts from the arguments and is only lowered by setBookingNotSmooth.
     * acceptedDuplicate is set by the duplicate dialog. The timestamp stays 0 until the first
     * fresh payment start.
     */
    class State(arguments: Arguments) : BaseBookingViewModel.BaseState(arguments) {
        override var isBookingSmooth: Boolean = arguments.isBookingSmooth
        var acceptedDuplicate = false
        var lastSaveBookingStartTimestamp = 0L
    }

    /**
     * Compared against System.currentTimeMillis, so the value is 35 seconds.
     */
    companion object {
        // time after the payment start in which check flights is still retried
        const val MAX_SAVE_BOOKING_DURATION = 35_000L
    }
}
