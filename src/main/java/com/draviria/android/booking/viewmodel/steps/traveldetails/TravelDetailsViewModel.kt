/*
 * Drives the travel-details step of a booking flow. It takes its step from the steps engine, turns
 * that step's validation results into navigation events for the screen, and builds the step output
 * from the checked flights, the passengers engine, contact info and the throw-away banner's
 * visibility. Most data and actions are handed through to the container view model. Contact-info
 * and passenger-list children are created in createNestedViewModels, while the two banner models
 * are fetched from the fragment when a view is first bound.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.architecture.viewmodel.nested.INestingViewModel
import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.fragment.steps.traveldetails.TravelDetailsFragment
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.isSameBaggage
import com.draviria.android.booking.model.bookflight.isSameInsurance
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.logic.steps.TravelDetailsStep
import com.draviria.android.booking.model.logic.steps.ValidationResult
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.base.BaseStepViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo.ContactInfoViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel
import com.draviria.android.core.helper.Dialogs
import com.skypicker.main.R
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.viewmodel.base.IBaseView
import io.reactivex.Single
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.component.inject

/**
 * Passes itself as parent to the contact-info and passenger-list nested view models, which is why
 * it implements both of their IParentViewModel interfaces.
 */
class TravelDetailsViewModel : BaseStepViewModel<
    IBaseView,
    EmptyArguments,
    EmptyState,
    TravelDetailsStep.Output,
    TravelDetailsStep>(),
    INestingViewModel,
    ContactInfoViewModel.IParentViewModel,
    PassengerListViewModel.IParentViewModel {

    /**
     * Events the screen reacts to, each produced from one ValidationResult.TravelDetailsStep case
     * in navigationEvent.
     */
    sealed class NavigationEvent {
        data class ShowUnsupportedCountries(val unsupportedCountries: List<String>) : NavigationEvent()
        data class ShowMissingFieldsAlert(val fieldValidation: List<FieldValidation>) : NavigationEvent()
        object ShowNoAdultAlert : NavigationEvent()
        object ShowNotEnoughAdultsAlert : NavigationEvent()
    }

    /**
     * Lazy, so step is only resolved on first access. filterAs keeps only travel-details results
     * from the step's validation stream, and each result case maps to exactly one event.
     */
    override val navigationEvent by lazy {
        step.validationResult.filterAs(ValidationResult.TravelDetailsStep::class.java)
            .map {
                when (it) {
                    ValidationResult.TravelDetailsStep.NoAdults -> NavigationEvent.ShowNoAdultAlert
                    ValidationResult.TravelDetailsStep.NotEnoughAdults -> NavigationEvent.ShowNotEnoughAdultsAlert
                    is ValidationResult.TravelDetailsStep.UnsupportedCountries -> run {
                        // Unlike the other cases, this has a tracking side effect that runs each
                        // time an unsupported-countries result passes through this mapping.
                        bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.UNSUPPORTED_COUNTRY)
                        NavigationEvent.ShowUnsupportedCountries(it.unsupportedCountries)
                    }
                    is ValidationResult.TravelDetailsStep.MissingFields -> NavigationEvent.ShowMissingFieldsAlert(it.fieldValidation)
                }
            }
    }

    /**
     * Lazy because stepsEngine is injected; the engine's steps order is read on first access only.
     */
    override val step by lazy {
        stepsEngine.stepsOrder.travelDetailsStep
    }

    /**
     * lateinit: contact info and passenger list are assigned in createNestedViewModels, the
     * banners in setNestedViewModels. Reading one before its assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bannerViewModel: BannerViewModel
    private lateinit var contactInfoViewModel: ContactInfoViewModel
    private lateinit var passengerListViewModel: PassengerListViewModel
    private lateinit var throwAwayBannerViewModel: ThrowAwayBannerViewModel

    // Resolved from the hosting activity's scope on every access.
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        // thisRef and property are ignored; the lookup always goes through the enclosing view
        // model's activity scope, with no qualifier and no parameters.
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            this@TravelDetailsViewModel.getActivityScope().get(Dialogs::class, null, null)
    }
    private val bookingAncillariesEngine: BookingAncillariesEngine by inject()
    private val checkFlightsEngine: CheckFlightsEngine by inject()
    private val bookingBaggageEngine: BookingBaggageEngine by inject()
    internal val bookingEventTracker: BookingEventTracker by inject()
    private val passengersEngine by inject<PassengersEngine>()
    private val stepsEngine by inject<StepsEngine>()

    /**
     * Reads the nested contact-info state directly, so createNestedViewModels must have run first.
     */
    val contactInfo get() = contactInfoViewModel.state.contactInfo

    override val passengersArguments get() = containerViewModel.arguments.passengersArguments

    override val acceptedPrice get() = containerViewModel.state.acceptedPrice

    override val checkFlightsObservable get() = containerViewModel.state.checkFlightsObservable

    /**
     * Non-null assertion: throws NullPointerException if the container's check-flights observable
     * holds no value yet. Both provideOutput and the passenger subscriber read this.
     */
    override val checkFlights get() = checkFlightsObservable.get()!!

    fun onMissingFieldsAlertOkayClick() {
        bookingEventTracker.trackBookingErrorUserResponse(
            Booking.ErrorCategory.VALIDATION_ERROR,
            Booking.Answer.OK
        )
    }

    fun trackPositiveUserResponse(errorCategory: Booking.ErrorCategory) {
        bookingEventTracker.trackBookingErrorUserResponse(errorCategory, Booking.Answer.AGREE)
    }

    fun trackNegativeUserResponse(errorCategory: Booking.ErrorCategory) {
        bookingEventTracker.trackBookingErrorUserResponse(errorCategory, Booking.Answer.DISAGREE)
    }

    fun leaveBooking(reason: BookingErrorShown.Reason) {
        containerViewModel.leaveBooking(reason)
    }

    /**
     * fromCallable defers every read until subscription, so the output reflects state at that
     * moment. An exception such as a missing checkFlights becomes an error of the Single. A banner
     * with no visual value counts as not shown.
     */
    override fun provideOutput(): Single<TravelDetailsStep.Output> {
        return Single.fromCallable {
            TravelDetailsStep.Output(
                checkFlights = checkFlights,
                passengers = passengersEngine.passengers,
                contactInfo = contactInfoViewModel.state.contactInfo,
                isThrowAwayInfoShown = throwAwayBannerViewModel.visual.value?.isVisible ?: false
            )
        }
    }

    /**
     * The error is tracked as soon as the alert is shown. A positive answer only records
     * agreement. A negative answer records disagreement and then leaves the booking with the same
     * unsupported-country reason.
     */
    override fun showUnsupportedCountryAlert(unsupportedCountries: List<String>) {
        bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.UNSUPPORTED_COUNTRY)
        dialogs.showUnsupportedCountryAlert(
            title = dialogs.getIsraeliDialogTitle(unsupportedCountries),
            message = dialogs.getIsraeliDialogMessage(unsupportedCountries),
            positiveListener = {
                containerViewModel.trackPositiveUserResponse(
                    Booking.ErrorCategory.NATIONALITY_RESTRICTION
                )
            },
            negativeListener = {
                containerViewModel.trackNegativeUserResponse(
                    Booking.ErrorCategory.NATIONALITY_RESTRICTION
                )
                containerViewModel.leaveBooking(BookingErrorShown.Reason.UNSUPPORTED_COUNTRY)
            }
        )
    }

    override fun requestCheckFlights() {
        containerViewModel.startCheckFlights()
    }

    override fun requestLoyaltyPoints() {
        containerViewModel.requestLoyalty()
    }

    override fun requestAncInfo() {
        containerViewModel.requestAncInfo()
    }

    override fun updatePriorityBoarding() {
        containerViewModel.updatePriorityBoarding()
    }

    override fun clearFocus() {
        view?.clearFocus()
    }

    /**
     * Initial requests are made on every start, after the base class's own start handling.
     */
    override fun onStart() {
        super.onStart()
        containerViewModel.makeInitialRequests()
    }

    override fun registerSubscribers() {
        super.registerSubscribers()

        // map, then distinctUntilChanged, then filter means tracking fires only when skeleton
        // visibility becomes false. For example, true, true, false, false, true, false tracks
        // twice. A first emission of false also tracks.
        containerViewModel.stepsVisualObservable.rxObservable
            .map {
                it.isSkeletonLoadingVisible
            }
            .distinctUntilChanged()
            .filter {
                !it
            }
            .subscribeOnIoThread(
                onNext = {
                    trackPageDisplayed()
                }
            ).storeDisposable(this)

        // Skipped until the step has an output, since that output is the earlier snapshot the new
        // passenger list is compared against.
        passengersEngine.passengersObservable
            .filter {
                step.output != null
            }
            .map {
                it to step.output!!
            }
            .subscribeOnIoThread(
                onNext = { (passengers, output) ->
                    if (shouldResetFareTypeSelection(passengers, output)) {
                        bookingAncillariesEngine.apply {
                            resetFareType()
                            resetSeating()
                            resetAncillaries()
                        }
                    }
                    bookingBaggageEngine.onDataUpdate(checkFlights)
                }
            ).storeDisposable(this)
    }

    override fun onBindView(view: IBaseView) {
        super.onBindView(view)
        setNestedViewModels(view)
    }

    private fun setNestedViewModels(view: IBaseView) {
        // Guarded by bannerViewModel alone because both banners are assigned together, so a later
        // rebinding keeps the models from the first binding.
        if (!::bannerViewModel.isInitialized) {
            // The view is cast to TravelDetailsFragment; any other IBaseView throws
            // ClassCastException here.
            val viewModels = (view as TravelDetailsFragment).collectNestedViewModels()

            bannerViewModel = viewModels.getBy(R.id.pre_booking_banners)
            throwAwayBannerViewModel = viewModels.getBy(R.id.throw_away_banner)
        }
    }

    /**
     * No arguments or state of its own; data lives in the container, the engines and the nested
     * models.
     */
    override fun createDefaultArguments() = EmptyArguments()

    override fun createDefaultState(arguments: EmptyArguments) = EmptyState()

    override fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>> {
        // Each child is keyed by its layout id and receives this as parent. These assignments are
        // what contactInfo and provideOutput depend on.
        contactInfoViewModel = ContactInfoViewModel(R.id.contact_info, this)
        passengerListViewModel =
            PassengerListViewModel(R.id.passenger_list_widget, this)

        return listOf(contactInfoViewModel, passengerListViewModel)
    }

    private fun trackPageDisplayed() {
        bookingEventTracker.trackBookingPageDisplayed()
    }

    // A change in passenger count, insurance or baggage invalidates the selected fare type.
    private fun shouldResetFareTypeSelection(
        passengers: List<Passenger>,
        output: TravelDetailsStep.Output
    ): Boolean {
        // Size is compared first, so insurance and baggage are only compared when the counts
        // match. Any single difference returns true.
        return output.passengers.size != passengers.size ||
            !output.passengers.isSameInsurance(passengers) ||
            !output.passengers.isSameBaggage(passengers)
    }
}
