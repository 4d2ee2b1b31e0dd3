/*
 * Loads one booking and turns it into the observable state of a booking detail screen, then maps
 * the user's taps to navigation actions. loadBooking fetches the booking from the network or from
 * local storage, as the saved fetchBookingFlag chooses, and writes it into bookingStateFlow. Every
 * screen output is a flow derived in init from that state, through bookingFlow, journeyFlow or
 * multiFlightPackFlow, and exposed as LiveData. Some outputs also pass their data to the three
 * nested view models. init builds all of these derivations before its final loadBooking call. A
 * successful load then opens any pending deep link once, so the target screen receives a booking
 * that is already loaded.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.combineWith
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RemoteConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.extension.dimensionSum
import com.draviria.android.managemybooking.extension.isDescriptionToBeHidden
import com.draviria.android.managemybooking.extension.isInPast
import com.draviria.android.managemybooking.extension.isToBeOpenedInWebView
import com.draviria.android.managemybooking.extension.toFareType
import com.draviria.android.managemybooking.extension.toPackagesButtonFareType
import com.draviria.android.managemybooking.extension.toPackagesButtonServicePackage
import com.draviria.android.managemybooking.model.AffilType
import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.draviria.android.managemybooking.model.checkin.factory.CheckInVisualFactory
import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.draviria.android.managemybooking.model.factory.PaidGuaranteeFactory
import com.draviria.android.managemybooking.model.passengers.Luggage.LuggageType
import com.draviria.android.managemybooking.model.passengers.Luggage.LuggageType.CABIN_BAG
import com.draviria.android.managemybooking.model.passengers.Luggage.LuggageType.PERSONAL_ITEM
import com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual
import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.draviria.android.managemybooking.model.ui.RefundButtonVisual
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.draviria.android.managemybooking.model.ui.factory.PassengerSummaryVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PendingPaymentVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.RefundButtonVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.ServiceVisualFactory
import com.draviria.android.managemybooking.repository.CoronavirusBannerRepository
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel.Detail.*
import com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel
import com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel
import com.draviria.android.managemybooking.widget.PackagesButton
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.network.service.AmenitiesRequestService
import com.evtevia.skypicker.realm.RAdditionalBooking
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RJourney
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RRefundApplication
import com.evtevia.skypicker.realm.RScheduleChange
import com.evtevia.skypicker.utils.TimeUtils
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder
import com.evtevia.skypicker.utils.urlbuilder.ShareUrlBuilder
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Takes the saved state and a map of nested view models keyed by view ids. The saved state backs
 * the Arguments and the stateProperty fields.
 */
class ManageMyBookingDetailViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val dispatchers: Dispatchers,
    private val amenitiesRequestService: AmenitiesRequestService,
    internal val resources: ResourcesHelper,
    private val networkHelper: NetworkHelper,
    private val localesHelper: LocalesHelper,
    internal val unitsHelper: UnitsHelper,
    private val currencyHelper: ICurrencyHelper,
    private val preferencesHelper: PreferencesHelper,
    internal val crashlytics: Crashlytics,
    internal val resolveNotificationsEnabled: IResolveNotificationsEnabledUseCase,
    internal val placesCache: PlacesCache,
    internal val airlinesCache: AirlinesCache,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
    private val loginEngine: LoginEngine,
    private val bookingEngine: BookingEngine,
    internal val featureConfig: FeatureConfig,
    internal val remoteConfig: RemoteConfig,
    private val restrictionsFactory: RestrictionsFactory,
    internal val checkInVisualFactory: CheckInVisualFactory,
    internal val passengerSummaryFactory: PassengerSummaryVisualFactory,
    private val manageMyBookingDetailEventTracker: ManageMyBookingDetailEventTracker,
    private val abTestConfig: AbTestConfig,
    private val coronavirusBannerRepository: CoronavirusBannerRepository,
    internal val paidGuaranteeFactory: PaidGuaranteeFactory,
    private val serviceVisualFactory: ServiceVisualFactory,
    private val pendingPaymentVisualFactory: PendingPaymentVisualFactory,
    internal val refundButtonVisualFactory: RefundButtonVisualFactory
) : BaseViewModel<ManageMyBookingDetailViewModel.Arguments>(state) {

    // Targets that a caller can pass in Arguments.deepLink. openDeepLink has a branch for every
    // entry, so its else branch is reached only when the value is null.
    enum class Detail {
        TICKETS,
        HELPDESK_MESSAGES,
        EXPLORE_PLACES,
        PASSENGERS,
        FLIGHT_SERVICES,
        FLIGHT_SERVICES_BAGGAGE,
        FLIGHT_SERVICES_MEALS_ON_BOARD,
        FLIGHT_SERVICES_MUSICAL_INSTRUMENT,
        FLIGHT_SERVICES_PET_PASSENGERS,
        FLIGHT_SERVICES_SEATING,
        FLIGHT_SERVICES_SPORT_EQUIPMENT,
        FLIGHT_SERVICES_SPECIAL_ASSISTANCE,
        TRIP_SERVICES,
        TRIP_SERVICES_INSURANCE,
        TRIP_SERVICES_CAR_RENTAL,
        TRIP_SERVICES_HOTELS,
        TRIP_SERVICES_LOUNGE,
        TRIP_SERVICES_PARKING,
        TRIP_SERVICES_TRANSPORTATION,
        HELP,
        OTHER,
        CHANGES_AND_CANCELLATION,
        PACKAGES,
        REFUND_APPLICATION
    }

    // Holds the load that is running or finished. loadBooking cancels it before it starts a new
    // one. onSetupViews refreshes only when this job exists and is no longer active, so a null job
    // never triggers a refresh.
    private var fetchBookingJob: Job? = null

    // Delegated to stateProperty with a default of 0. No code in this class reads it; it is there
    // for the screen to keep its scroll offset.
    var scrollPosition by stateProperty(defaultValue = 0)

    // Ranked NO (0) < LOCAL (1) < FORCE (2), and compared with ">". The first value is FORCE when
    // downloading all bookings is disabled, and LOCAL otherwise. fetchBooking sets it back to NO
    // after every attempt. A later onSetupViews therefore refetches only after showTickets,
    // onApaxiButtonClick or onSwipeToRefresh has raised it again.
    private var fetchBookingFlag by stateProperty(
        defaultValue = if (!preferencesHelper.isDownloadAllBookingsEnabled) FETCH_BOOKING_FORCE else FETCH_BOOKING_LOCAL
    )

    // Starts as the empty instance with INVALID_ID. bookingFlow filters that instance out, so no
    // derived output emits a booking value until the first load succeeds.
    private val bookingStateFlow = MutableStateFlow(RBooking.getEmptyInstance(RBooking.INVALID_ID))

    private val bookingFlow: Flow<RBooking>

    private val journeyFlow: Flow<RJourney>

    private val multiFlightPackFlow: Flow<MultiFlightPack>

    private val amenitiesFlow: Flow<List<Amenities>>

    private val notificationBannerViewModel: NotificationBannerViewModel

    private val mmbBaggageBannerWidgetViewModel: MmbBaggageBannerWidgetViewModel

    private val visaRequirementsViewModel: VisaRequirementsViewModel

    // The pack for the current booking, with amenities applied. It also feeds the visa
    // requirements child view model.
    val multiFlightPack: LiveData<MultiFlightPack>

    val isPackagesButtonVisible: LiveData<Boolean>

    val fareType: LiveData<PackagesButton.FareType>

    val servicePackage: LiveData<PackagesButton.ServicePackage>

    // pending payments added from the debug section
    private val dummyPendingPaymentsStateFlow = MutableStateFlow<List<PendingPaymentVisual>>(emptyList())

    val pendingPayments: LiveData<List<PendingPaymentVisual>>

    // Formatted once, on first access, with the fixed argument "24h".
    val pendingPaymentsExpiration: String by lazy {
        resources.getString(R.string.mobile_mmb_pending_payment_expire, "24h")
    }

    // Derived from pendingPayments, and hidden for past bookings.
    val isPendingPaymentsLayoutVisible: LiveData<Boolean>

    private val scheduleChangeFlow: Flow<RScheduleChange>

    private val scheduleChangeActionFlow: Flow<ScheduleChangeAction>

    val isScheduleChangeAlertVisible: LiveData<Boolean>

    val scheduleChangeDetail: LiveData<String>

    val scheduleChangeTitle: LiveData<String>

    val isScheduleChangeButtonVisible: LiveData<Boolean>

    val isPendingRefundAlertVisible: LiveData<Boolean>

    val isPendingFlightChangesAlertVisible: LiveData<Boolean>

    val isTravelDocumentsAlertVisible: LiveData<Boolean>

    val isApaxiAlertVisible: LiveData<Boolean>

    val passengers: LiveData<List<PassengerSummaryVisual>>

    val isBaggageBannerWidgetVisible: LiveData<Boolean>

    val isVisaRequirementsWidgetVisible: LiveData<Boolean>

    val isPassengerBannersContainerVisible: LiveData<Boolean>

    val isThrowAwayTicketLayoutVisible: LiveData<Boolean>

    val isTimelineButtonVisible: LiveData<Boolean>

    val exploreButtonSubtitle: LiveData<String>

    val services: LiveData<List<ServiceVisual>>

    val isYourServicesContainerVisible: LiveData<Boolean>

    val isFlightServicesButtonVisible: LiveData<Boolean>

    // Read once, on first access. addAdditionalBookings reads the same preference again every time
    // services are generated.
    val isServiceStatusDisplayed by lazy { preferencesHelper.isMmbUnconfirmedServicesListDisplayed }

    private val coronavirusBannerFlow: Flow<CoronavirusBannerKeys>

    val isCoronavirusBannerVisible: LiveData<Boolean>

    val coronavirusBannerContent: LiveData<String>

    val coronavirusBannerHighlightedContent: LiveData<String>

    val tickets: LiveData<List<TicketOverview>>

    val isTicketListVisible: LiveData<Boolean>

    val isTicketsDescriptionVisible: LiveData<Boolean>

    val isTicketsContainerVisible: LiveData<Boolean>

    val ticketsOverviewTitle: LiveData<String>

    val ticketsOverviewDescription: LiveData<String>

    private val refundApplicationFlow: Flow<RRefundApplication>

    val refundButton: LiveData<RefundButtonVisual>

    val isRefundButtonVisible: LiveData<Boolean>

    val isNotificationBannerWidgetVisible: LiveData<Boolean>

    val isChangeAndCancellationVisible: LiveData<Boolean>

    // Needs both a build type that allows the debug views and the debug section preference to be
    // enabled.
    val isDebugContentVisible by lazy { Config.BUILD_TYPE.isMmbDebugViewsEnabled() && preferencesHelper.isMmbDebugSectionEnabled }

    val isMeasureYourBagsButtonVisible by lazy { preferencesHelper.isBagdalfEnabled }

    val title by lazy { resources.getString(R.string.mobile_mmb_title_booking_detail) }

    // Fixed to true for this screen.
    override val hasShare = true

    // Every derived flow is cold and starts work only when its LiveData is observed. That is
    // asLiveData's behaviour, so each onEach side effect below runs only while its output has
    // observers.
    init {
        // getBy looks up each child in the map by its view id.
        notificationBannerViewModel = nestedViewModels.getBy(R.id.get_notifications_widget)
        mmbBaggageBannerWidgetViewModel = nestedViewModels.getBy(R.id.baggage_banner_widget)
        visaRequirementsViewModel = nestedViewModels.getBy(R.id.visa_requirements)

        // flowOn applies to the operators upstream of it, up to the previous flowOn. The filter
        // and the web view check run on the main dispatcher, and the notification handoff runs on
        // the default dispatcher. A failed fetch never reaches this flow, because loadBooking only
        // writes non-empty bookings.
        bookingFlow = bookingStateFlow
            .filterNot { it.isEmpty() }
            // bookings to be opened in web view are shown there instead
            .onEach { if (it.isToBeOpenedInWebView()) showBookingInWebView() }
            .flowOn(dispatchers.main)
            // set to notification viewmodel
            .onEach { notificationBannerViewModel.setBooking(it) }
            .flowOn(dispatchers.default)
            .shareIn(1)

        // Bookings without a journey are dropped. Outputs derived from the journey then keep their
        // start values.
        journeyFlow = bookingFlow
            .mapNotNull { it.journey }
            .shareIn(1)

        // Builds a new pack for every booking, against the timestamp in time.
        multiFlightPackFlow = bookingFlow
            .map { MultiFlightPack(placesCache, airlinesCache, it, time) }
            .shareIn(1)

        // First emits the amenities saved in arguments, then the downloaded amenities for each
        // pack. fetchAmenities falls back to the saved list, so a failed download repeats it.
        amenitiesFlow = multiFlightPackFlow
            .map { fetchAmenities(it) }
            .onStart { emit(arguments.amenities) }

        // combine emits only after both flows have produced a value, and then again whenever
        // either of them emits. setAmenities mutates the pack itself. For example, pack P emits
        // first with the saved amenities A0, and emits a second time with A1 once the download
        // completes.
        multiFlightPack = combine(multiFlightPackFlow, amenitiesFlow) { pack, amenities ->
                pack.apply { setAmenities(amenities) }
            }
            // pass multiFlightPack to child viewModel
            .onEach { visaRequirementsViewModel.setMultiFlightPack(it) }
            .asLiveData()

        // Hidden until a booking shows that it has a service package.
        isPackagesButtonVisible = bookingFlow
            .map { it.hasServicePackage() }
            .onStart { emit(false) }
            .asLiveData()

        // Has no start value, so the LiveData stays unset until a booking arrives.
        fareType = bookingFlow
            .map { it.fareType.toFareType().toPackagesButtonFareType() }
            .asLiveData()

        servicePackage = bookingFlow
            .map { it.servicePackage.toPackagesButtonServicePackage() }
            .asLiveData()

        // Recomputed when the journey changes or a debug payment is added. The tracker sees every
        // combined list, but not the empty start list, because onStart sits downstream of onEach.
        // The tracker is given the current booking state, not the journey's own booking.
        pendingPayments = combine(
                journeyFlow, dummyPendingPaymentsStateFlow
            ) { journey, dummyPendingPayments ->
                generatePendingPayments(journey, dummyPendingPayments)
            }
            .onEach { manageMyBookingDetailEventTracker.onDisplayed(arguments.source, booking, it) }
            .onStart { emit(emptyList()) }
            .asLiveData()

        // Reads the booking state when each list arrives. The empty start list keeps the layout
        // hidden.
        isPendingPaymentsLayoutVisible = pendingPayments
            .map { !booking.isInPast() && !it.isEmpty() }

        // Only valid schedule changes pass. A journey without one leaves the schedule change
        // outputs at their start values.
        scheduleChangeFlow = journeyFlow
            .mapNotNull { it.scheduleChange }
            .filter { it.isValid }
            .shareIn(1)

        // An unknown action is logged and shown as the AERO one (as the detail's own flow piece does).
        scheduleChangeActionFlow = scheduleChangeFlow
            .map {
                try {
                    // Date(long) reads remainingTime as milliseconds since the epoch. The fallback
                    // below keeps that same time.
                    ScheduleChangeAction.create(it.action, Date(it.remainingTime))
                } catch (e: Throwable) {
                    crashlytics.log(e)
                    ScheduleChangeAction.create(ScheduleChangeAction.Action.AERO.text, Date(it.remainingTime))
                }
            }

        // Becomes true on the first valid schedule change and never goes back to false in this
        // flow.
        isScheduleChangeAlertVisible = scheduleChangeFlow
            .map { true }
            .onStart { emit(false) }
            .asLiveData()

        // combine emits again when either the action or the change emits. When the change says its
        // description is to be hidden, the text is empty.
        scheduleChangeDetail = scheduleChangeActionFlow
            .combine(scheduleChangeFlow) { action, scheduleChange ->
                if (scheduleChange.isDescriptionToBeHidden()) "" else action.getText(resources)
            }
            .onStart { emit("") }
            .asLiveData()

        scheduleChangeTitle = scheduleChangeActionFlow
            .map { it.getTitle(resources) }
            .asLiveData()

        // A Repair action hides the button. Every other action shows it.
        isScheduleChangeButtonVisible = scheduleChangeActionFlow
            .map { it !is ScheduleChangeAction.Repair }
            .onStart { emit(false) }
            .asLiveData()

        isPendingRefundAlertVisible = journeyFlow
            .map { it.hasPendingRefund() }
            .onStart { emit(false) }
            .asLiveData()

        isPendingFlightChangesAlertVisible = journeyFlow
            .map { it.hasPendingFlightChanges() }
            .onStart { emit(false) }
            .asLiveData()

        isTravelDocumentsAlertVisible = bookingFlow
            .map { it.isMissingTravelDocuments() }
            .onStart { emit(false) }
            .asLiveData()

        isApaxiAlertVisible = bookingFlow
            .map { it.isApaxiRequired() }
            .onStart { emit(false) }
            .asLiveData()

        // The list is saved into arguments, so it serves as the start value after a restore. The
        // PASSENGERS deep link also takes its first entry from there. The start value does not
        // pass through onEach, so it is not saved again.
        passengers = journeyFlow
            .map { journey -> journey.passengers.map { passengerSummaryFactory.from(it) } }
            // save to args
            .onEach { arguments.passengers = it }
            .onStart { emit(arguments.passengers) }
            .asLiveData()

        // The banner is given the bags recheck and hold baggage hints (any route needs its bags rechecked, any
        // passenger has confirmed hold bags) before they are reduced to a single visibility flag.
        isBaggageBannerWidgetVisible = bookingFlow
            .map { booking -> Pair(booking.routes.any { it.isBagsRecheckRequired }, booking.journey?.confirmedBaggages?.any { it.isHold } ?: false) }
            // pass hints to the view model
            .onEach { mmbBaggageBannerWidgetViewModel.initBanner(it.first, it.second) }
            .map { it.first || it.second }
            .asLiveData()

        // The child view model computes this from the pack that multiFlightPack hands it. It
        // therefore has data only while multiFlightPack is observed.
        isVisaRequirementsWidgetVisible = visaRequirementsViewModel.hasInformationToShow

        // combineWith may pass nulls before either source has a value. Comparing with "== true"
        // treats a null as hidden.
        isPassengerBannersContainerVisible = isBaggageBannerWidgetVisible
            .combineWith(isVisaRequirementsWidgetVisible) { baggage, visa -> baggage == true || visa == true }

        // The tracker fires on every pack that is flagged for throw-away ticketing, which means
        // once per booking emission while this output is observed.
        isThrowAwayTicketLayoutVisible = multiFlightPackFlow
            .map { it.isThrowAwayTicketing }
            .onEach { if (it) manageMyBookingDetailEventTracker.onWarningBannerDisplayedThrowAwayTicket(arguments.bookingId) }
            .onStart { emit(false) }
            .asLiveData()

        // Hidden for past bookings. "Past" is judged against the timestamp in time.
        isTimelineButtonVisible = bookingFlow
            .map { !it.isInPast() }
            .onStart { emit(false) }
            .asLiveData()

        // Resolves the city from the arrival station of the target destination route. A missing
        // route or station passes null to the cache.
        exploreButtonSubtitle = bookingFlow
            .map { placesCache.getCityNameByPlaceId(it.targetDestinationRoute?.arrival?.stationId) }
            .asLiveData()

        // Starts empty, so isYourServicesContainerVisible starts hidden.
        services = journeyFlow
            .map { generateServices(it) }
            .onStart { emit(emptyList()) }
            .asLiveData()

        isYourServicesContainerVisible = services.map { it.isNotEmpty() }

        // True only when the booking's vehicle combination includes a plane.
        isFlightServicesButtonVisible = bookingFlow
            .map { it.areFlightServicesAvailable }
            .onStart { emit(false) }
            .asLiveData()

        // A cold flow. The two content LiveData collect it separately, so each of them calls the
        // repository on its own.
        coronavirusBannerFlow = fetchCoronavirusKeys()

        // Depends only on whether the booking is in the past, not on the banner keys.
        isCoronavirusBannerVisible = bookingFlow
            .map { !it.isInPast() }
            .onStart { emit(false) }
            .asLiveData()

        // A missing key becomes an empty key before the remote config lookup.
        coronavirusBannerContent = coronavirusBannerFlow
            .map { remoteConfig.getString(it.content.orEmpty()) }
            .asLiveData()

        coronavirusBannerHighlightedContent = coronavirusBannerFlow
            .map { remoteConfig.getString(it.highlightedContent.orEmpty()) }
            .asLiveData()

        // Starts with the tickets saved in arguments until the factory builds them from the loaded
        // booking.
        tickets = bookingFlow
            .map { checkInVisualFactory.checkInToTicketOverviews(it) }
            .onStart { emit(arguments.tickets) }
            .asLiveData()

        // Shown when the booking is confirmed, has at least one ticket and is not refunded. The
        // booking is read from the current state, not from the value that produced the tickets.
        isTicketListVisible = tickets.map { booking.isConfirmed && !it.isEmpty() && !booking.isRefunded() }

        // Shown for unconfirmed bookings that are not refunded, whatever the ticket list holds.
        isTicketsDescriptionVisible = tickets.map { !booking.isConfirmed && !booking.isRefunded() }

        // The container is visible when the list or the description is visible. A null source
        // counts as hidden.
        isTicketsContainerVisible = isTicketListVisible
            .combineWith(isTicketsDescriptionVisible) { list, description -> list == true || description == true }

        ticketsOverviewTitle = bookingFlow
            .map { checkInVisualFactory.getTicketsOverviewTitle(it) }
            .asLiveData()

        ticketsOverviewDescription = bookingFlow
            .map { checkInVisualFactory.getTicketsOverviewDescription(it) }
            .asLiveData()

        // Bookings without a refund application are dropped. This flow is not shared, so its two
        // collectors each map the bookings separately.
        refundApplicationFlow = bookingFlow
            .mapNotNull { it.journey?.refundApplication }

        refundButton = refundApplicationFlow
            .map { refundButtonVisualFactory.from(it) }
            .asLiveData()

        // Stays hidden until an application arrives, and also hides once the application is
        // closed.
        isRefundButtonVisible = refundApplicationFlow
            .map { !it.isClosed() }
            .onStart { emit(false) }
            .asLiveData()

        // Shown only while notifications are disabled and the booking is not in the past. combine
        // re-evaluates it when either source changes. Each true emission tracks the display and
        // refreshes the child banner.
        isNotificationBannerWidgetVisible = bookingFlow
            .combine(resolveNotificationsEnabled()) { booking, notificationsEnabled -> !notificationsEnabled && !booking.isInPast() }
            .onEach { if (it) {
                manageMyBookingDetailEventTracker.onNotificationBannerDisplayed(arguments)
                notificationBannerViewModel.refresh()
            } }
            .onStart { emit(false) }
            .asLiveData()

        // Hidden for refunded bookings.
        isChangeAndCancellationVisible = bookingFlow
            .map { !it.isRefunded() }
            .onStart { emit(false) }
            .asLiveData()

        // must be after all mappings
        loadBooking()
    }

    // The current state value. It is the empty placeholder until the first successful load. A
    // failed reload does not replace an earlier booking.
    internal val booking: RBooking
        get() = bookingStateFlow.value

    // Binds isInPast to the timestamp in time, so every check in this class uses the same clock.
    private fun RBooking.isInPast(): Boolean = isInPast(time)

    // Read from preferences on every access. MultiFlightPack and isInPast both compare against it.
    internal val time: Long
        get() = preferencesHelper.forcedTimestamp

    // True when the vehicle combination includes a plane. showFlightServices and the flight
    // services button both check it.
    private val RBooking.areFlightServicesAvailable: Boolean
        get() = vehicleCombinationType.hasPlane

    // The getter builds a new builder on every access. Builder settings from one URL never carry
    // over to the next.
    private val defaultMmbUrlBuilder: ServiceUrlBuilder
        get() = getMmbUrlBuilder()

    // False until the first successful load.
    fun getHasBooking() = !booking.isEmpty()

    // Looks only at confirmed bags whose category parses as a personal item or a cabin bag. It
    // picks the one with the largest dimensionSum; maxByOrNull keeps the first bag on a tie. That
    // bag's height, length and width, in that order, become the constraints. The constraints are
    // empty when there is no journey or no such bag.
    fun onBagdalfButtonClick() {
        Timber.d("onBagdalfButtonClick()")
        val constraints = booking.journey?.confirmedBaggages?.map { it.bag }
                ?.filterNotNull()
                ?.filter { setOf(PERSONAL_ITEM, CABIN_BAG).contains(LuggageType.fromString(it.category)) }
                ?.maxByOrNull { it.dimensionSum() }
                ?.run { listOf(height, length, width) }
            ?: emptyList()
        manageMyBookingDetailEventTracker.onBagsMeasuringDisplayed()
        sendNavigationAction(OtherNavigationAction.ShowBagdalfAction(constraints, arguments.bookingId))
    }

    // Opens the messages directly, without checking the login state again.
    fun onHelpdeskLoginResult() {
        Timber.d("onHelpdeskLoginResult()")
        sendNavigationAction(OtherNavigationAction.ShowHelpdeskMessagesAction(arguments.bookingId))
    }

    // Refreshes only when the last load has finished and the flag is above NO. For example, after
    // showTickets sets FORCE, the next onSetupViews downloads the booking again under the
    // Refreshing state.
    fun onSetupViews() {
        Timber.d("onSetupViews()")
        if (fetchBookingJob?.isActive == false && fetchBookingFlag > FETCH_BOOKING_NO) refreshBooking()
    }

    // When offline, the state is set to Loaded so the refresh indicator stops without a fetch.
    // When online, the flag is forced so fetchBooking downloads the booking.
    fun onSwipeToRefresh() {
        Timber.d("onSwipeToRefresh()")
        if (networkHelper.isInternetAvailable()) {
            fetchBookingFlag = FETCH_BOOKING_FORCE
            refreshBooking()
        } else {
            setViewState(ViewState.Loaded)
        }
    }

    // Tracks the app the user chose and the current booking.
    fun onShareNext(applicationName: String) {
        Timber.d("onShareNext(): applicationName: %s", applicationName)
        manageMyBookingDetailEventTracker.onShareFinished(applicationName, booking)
    }

    fun onShareError(throwable: Throwable) {
        Timber.e(throwable, "onShareError()")
        crashlytics.log(throwable)
    }

    // Opens a fixed help article in the web view.
    fun onCoronavirusBannerButtonClicked() {
        Timber.d("onCoronavirusBannerButtonClicked()")
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = resources.getString(R.string.modules_help),
                url = "https://www.travel.example/help/search/article/237?ui=webview"
            )
        )
    }

    // Opens the default booking page built from the booking id and token in arguments.
    fun onScheduleChangeClicked() {
        Timber.d("onScheduleChangeClicked()")
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = resources.getString(R.string.mobile_mmb_schedule_changes_view_schedule_change),
                url = buildMmbWebViewUrl()
            )
        )
    }

    // Uses the same default booking URL as the schedule change, with its own title.
    fun onPendingRefundClicked() {
        Timber.d("onPendingRefundClicked()")
        val url = buildMmbWebViewUrl()
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = resources.getString(R.string.mobile_mmb_booking_process_interrupted_banner_title),
                url = url
            )
        )
    }

    // Uses the same default booking URL as the schedule change, with its own title.
    fun onPendingFlightChangeClicked() {
        Timber.d("onPendingFlightChangeClicked()")
        val url = buildMmbWebViewUrl()
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = resources.getString(R.string.mobile_mmb_change_flight_booking_details_view_alternative_flights_button),
                url = url
            )
        )
    }

    // Builds a new pack from the current booking. This pack has none of the amenities that
    // multiFlightPack applies. The birthdays are empty when there is no journey.
    fun onThankYouPageClicked() {
        Timber.d("onThankYouPageClicked()")
        val pack = MultiFlightPack(placesCache, airlinesCache, booking, time)
        val passengerBirthdays = booking.journey?.getPassengersBirthdays(unitsHelper) ?: emptyList()

        sendNavigationAction(
            OtherNavigationAction.ShowThankYouPageAction(
                arguments.bookingId,
                arguments.authToken,
                pack,
                passengerBirthdays
            )
        )
    }

    // Opens the same passport screen as onFillTravelDocumentsButtonClick.
    fun onDebugPassportsButtonClicked() {
        Timber.d("onDebugPassportsButtonClicked()")
        sendNavigationAction(OtherNavigationAction.ShowPassportAction(arguments.bookingId))
    }

    // Appends a random payment of 1 to 200 units to a copy of the debug list. It then assigns the
    // copy, so the state flow sees a new, unequal value and pendingPayments recombines. The
    // UNKNOWN category survives, because generatePendingPayments filters only the journey's own
    // payments.
    fun onDebugAddPendingPaymentButtonClick() {
        Timber.d("onDebugAddPendingPaymentButtonClick()")
        val amount = (1..200).random().toDouble()
        dummyPendingPaymentsStateFlow.value = dummyPendingPaymentsStateFlow.value
            .toMutableList()
            .apply {
                add(
                    PendingPaymentVisual(
                        id = -1,
                        category = PendingPaymentVisual.Category.UNKNOWN,
                        currency = DEFAULT_CURRENCY,
                        price = amount.toFloat(),
                        description = "Do not pay",
                        status = "open",
                        formattedPrice = currencyHelper.formatInProvided(amount, DEFAULT_CURRENCY) + " $DEFAULT_CURRENCY",
                        comment = "Dummy payment ${(0..100).random()}"
                    )
                )
            }
    }

    // Tracks the tap before the payment page opens.
    fun onPendingPaymentClick(pendingPayment: PendingPaymentVisual) {
        Timber.d("onPendingPaymentClick(): category: %s", pendingPayment.category)
        manageMyBookingDetailEventTracker.onPendingPaymentPayNowTapped(pendingPayment, true, arguments.bookingId)
        openPendingPaymentInWebView(pendingPayment)
    }

    // Opens the same passport screen as the debug passports button.
    fun onFillTravelDocumentsButtonClick() {
        Timber.d("onFillTravelDocumentsButtonClick()")
        sendNavigationAction(OtherNavigationAction.ShowPassportAction(arguments.bookingId))
    }

    // Raises the flag to FORCE, so the next onSetupViews downloads the booking after the APAXI
    // page. The page opens at the "completion" deeplink.
    fun onApaxiButtonClick() {
        Timber.d("onApaxiButtonClick()")
        fetchBookingFlag = FETCH_BOOKING_FORCE
        sendNavigationAction(WebViewNavigationAction.ShowWebViewPageAction(page = WebViewPage.APAXI, url = buildMmbWebViewUrl { deeplink("completion") }))
    }

    // Passes the current booking to the packages screen.
    fun onPackagesButtonClick() {
        Timber.d("onPackagesButtonClick()")
        sendNavigationAction(ChildNavigationAction.ShowPackagesAction(booking))
    }

    // showTickets raises the flag to FORCE, so the tickets are refreshed after the user returns.
    fun onTicketClick(position: Int) {
        Timber.d("onTicketClick(): position: $position")
        showTickets(position)
    }

    // Adds the refund application settings from RefundApplicationUrlBuilder to the default booking
    // URL.
    fun onRefundButtonClick() {
        Timber.d("onRefundButtonClick()")
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = resources.getString(R.string.mobile_mmb_booking_detail_messages_request_title_request_progress),
                url = buildMmbWebViewUrl(RefundApplicationUrlBuilder)
            )
        )
    }

    // Logged-out users go through login first. onHelpdeskLoginResult then opens the messages.
    fun onHelpdeskButtonClick() {
        Timber.d("onHelpdeskButtonClick()")
        if (!loginEngine.isLoggedIn) {
            sendNavigationAction(OtherNavigationAction.ShowLoginForHelpdeskMessagesAction)
        } else {
            sendNavigationAction(OtherNavigationAction.ShowHelpdeskMessagesAction(arguments.bookingId))
        }
    }

    // Passes the current booking to the explore screen.
    fun onExploreButtonClick() {
        Timber.d("onExploreButtonClick()")
        sendNavigationAction(ChildNavigationAction.ShowExplorePlacesAction(booking))
    }

    // Passes the current booking to the timeline screen.
    fun onTimelineButtonClick() {
        Timber.d("onTimelineButtonClick()")
        sendNavigationAction(ChildNavigationAction.ShowTimelineAction(booking))
    }

    // The passenger is only logged. The details screen gets the whole booking.
    fun onPassengerClick(passenger: PassengerSummaryVisual?) {
        Timber.d("onPassengerClick(): $passenger")
        sendNavigationAction(ChildNavigationAction.ShowPassengerDetailsAction(booking))
    }

    // Opens the overview without a deep link target.
    fun onFlightServicesButtonClick() {
        Timber.d("onFlightServicesButtonClick()")
        showFlightServices()
    }

    // Opens the overview without a deep link target.
    fun onTripServicesButtonClick() {
        Timber.d("onTripServicesButtonClick()")
        showTripServices()
    }

    // Tracks the tap, then opens the FAQ page.
    fun onHelpButtonClick() {
        Timber.d("onHelpButtonClick()")
        manageMyBookingDetailEventTracker.onManageMyBookingHelpTapped(booking)
        sendNavigationAction(WebViewNavigationAction.ShowWebViewPageAction(WebViewPage.FAQ))
    }

    // Passes the current booking to the change and cancellation screen.
    fun onChangeAndCancellationClick() {
        Timber.d("onChangeAndCancellationClick()")
        sendNavigationAction(ChildNavigationAction.ShowChangeAndCancellationAction(booking))
    }

    // Passes the current booking to the other screen.
    fun onOtherButtonClick() {
        Timber.d("onOtherButtonClick()")
        sendNavigationAction(ChildNavigationAction.ShowOtherAction(booking))
    }

    // The share link carries the first route's departure date, the city of the target
    // destination's arrival station, the booking token and the app language.
    fun onShareButtonClick() {
        Timber.d("onShareButtonClick()")
        manageMyBookingDetailEventTracker.onShareClicked(booking)
        // This local time shadows the time property inside this method.
        val time = TimeUtils.getTimeUtc(booking.firstRoute?.departure).toLocalDateTime()
        // Locale.ROOT keeps the date digits and separators out of the user's locale.
        val date = unitsHelper.formatTimeWithPattern(time, "yyyy-MM-dd", Locale.ROOT)
        val departureCityId = placesCache.getCityIdByPlaceId(
            booking.targetDestinationRoute?.arrival?.stationId
        )
        val url = ShareUrlBuilder()
            .cityId(departureCityId)
            .date(date)
            .bookingToken(booking.bookingToken)
            .lang(localesHelper.languageCode)
            .source("tickets")
            .type(booking.shareUrlType)
            .buildUrl()
        sendNavigationAction(OtherNavigationAction.ShareAction(url))
    }

    // Tracks the tap, then opens the throw-away info page.
    fun onThrowAwayInfoMoreInfoClick() {
        Timber.d("onThrowAwayInfoMoreInfoClick()")
        manageMyBookingDetailEventTracker.onWarningMoreInfoButtonTappedThrowAwayTicket(arguments.bookingId)
        sendNavigationAction(WebViewNavigationAction.ShowWebViewPageAction(WebViewPage.THROW_AWAY_INFO))
    }

    // Resets the flag as the first value does, then reloads. loadBooking cancels any load that is
    // still running for the old arguments.
    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments(): arguments: %s", arguments)
        super.onNewArguments(arguments)
        fetchBookingFlag = if (!preferencesHelper.isDownloadAllBookingsEnabled) FETCH_BOOKING_FORCE else FETCH_BOOKING_LOCAL
        loadBooking()
    }

    // All defaults: booking id 0, empty token, no deep link and empty saved lists.
    override fun createDefaultArguments() = Arguments()

    // Tries the remote keys first, on the IO dispatcher. Any throwable falls back to the keys in
    // local storage. The flow emits exactly one value per collection.
    private fun fetchCoronavirusKeys(): Flow<CoronavirusBannerKeys> = flow {
        emit(
            try {
                coronavirusBannerRepository.getCoronavirusBannerKeys().await()
            } catch (ex: Throwable) {
                coronavirusBannerRepository.getFromLocalStorage()
            }
        )
    }.flowOn(dispatchers.IO)

    // Defaults to the id and token in arguments. showBookingInWebView passes the booking's own
    // values instead.
    private fun getMmbUrlBuilder(
        bookingId: Int = arguments.bookingId,
        authToken: String = arguments.authToken
    ): ServiceUrlBuilder = ServiceUrlBuilder(preferencesHelper, currencyHelper, bookingId, authToken)

    // The lambda has the builder as its receiver, so a caller can add settings before buildUrl
    // runs. RefundApplicationUrlBuilder and PendingPaymentUrlBuilder are passed in as such
    // lambdas.
    private fun buildMmbWebViewUrl(
        build: ServiceUrlBuilder.() -> ServiceUrlBuilder = { this }
    ): String = defaultMmbUrlBuilder.build().buildUrl()

    // Reuses the click handlers, so a deep link tracks events and checks state exactly as a tap
    // does. TICKETS goes through showTickets at position 0.
    private fun openDeepLink(deepLink: Detail?) {
        when (deepLink) {
            TICKETS -> showTickets()
            HELPDESK_MESSAGES -> onHelpdeskButtonClick()
            EXPLORE_PLACES -> onExploreButtonClick()
            PASSENGERS -> onPassengerClick(arguments.passengers.firstOrNull())
            FLIGHT_SERVICES -> showFlightServices()
            FLIGHT_SERVICES_BAGGAGE -> showFlightServices(FlightServicesViewModel.Deeplink.BAGGAGE)
            FLIGHT_SERVICES_MEALS_ON_BOARD -> showFlightServices(FlightServicesViewModel.Deeplink.MEALS_ON_BOARD)
            FLIGHT_SERVICES_MUSICAL_INSTRUMENT -> showFlightServices(FlightServicesViewModel.Deeplink.MUSICAL_INSTRUMENT)
            FLIGHT_SERVICES_PET_PASSENGERS -> showFlightServices(FlightServicesViewModel.Deeplink.PET_PASSENGERS)
            FLIGHT_SERVICES_SEATING -> showFlightServices(FlightServicesViewModel.Deeplink.SEATING)
            FLIGHT_SERVICES_SPORT_EQUIPMENT -> showFlightServices(FlightServicesViewModel.Deeplink.SPORT_EQUIPMENT)
            FLIGHT_SERVICES_SPECIAL_ASSISTANCE -> showFlightServices(FlightServicesViewModel.Deeplink.SPECIAL_ASSISTANCE)
            TRIP_SERVICES -> showTripServices()
            TRIP_SERVICES_INSURANCE -> showTripServices(TripServicesViewModel.Deeplink.INSURANCE)
            TRIP_SERVICES_CAR_RENTAL -> showTripServices(TripServicesViewModel.Deeplink.CAR_RENTAL)
            TRIP_SERVICES_HOTELS -> showTripServices(TripServicesViewModel.Deeplink.HOTEL)
            TRIP_SERVICES_LOUNGE -> showTripServices(TripServicesViewModel.Deeplink.LOUNGE)
            TRIP_SERVICES_PARKING -> showTripServices(TripServicesViewModel.Deeplink.PARKING)
            TRIP_SERVICES_TRANSPORTATION -> showTripServices(TripServicesViewModel.Deeplink.TRANSPORTATION)
            HELP -> onHelpButtonClick()
            OTHER -> onOtherButtonClick()
            PACKAGES -> onPackagesButtonClick()
            CHANGES_AND_CANCELLATION -> onChangeAndCancellationClick()
            REFUND_APPLICATION -> onRefundButtonClick()
            else -> Timber.d("openDeepLink(): invalid deepLink")
        }
    }

    // Without a plane in the booking, the not-available screen opens instead, and any deep link
    // target is dropped.
    private fun showFlightServices(deeplink: FlightServicesViewModel.Deeplink? = null) {
        if (!booking.areFlightServicesAvailable) {
            sendNavigationAction(ChildNavigationAction.ShowFlightServicesNotAvailableAction)
        } else {
            sendNavigationAction(ChildNavigationAction.ShowFlightServicesAction(booking, deeplink))
        }
    }

    // Passes the current booking and the optional deep link target to the trip services screen.
    private fun showTripServices(deeplink: TripServicesViewModel.Deeplink? = null) {
        sendNavigationAction(ChildNavigationAction.ShowTripServicesAction(booking, deeplink))
    }

    // Reloads under the Refreshing state instead of Loading.
    private fun refreshBooking() {
        Timber.d("refreshBooking()")
        loadBooking(MmbDetailViewState.Refreshing)
    }

    // Cancelling first means only the latest load publishes a result. An empty result sets Error
    // and leaves the booking state as it was. The deep link is processed only after a successful
    // load, so a failed load keeps it for the next attempt.
    private fun loadBooking(initialState: ViewState = ViewState.Loading) {
        Timber.d("loadBooking()")
        fetchBookingJob?.cancel()
        fetchBookingJob = viewModelScope.launch {
            setViewState(initialState)
            // fetch booking and propagate
            val booking = fetchBooking()
            if (booking.isEmpty()) {
                Timber.e("No data for booking id: %d", arguments.bookingId)
                setViewState(ViewState.Error(""))
            } else {
                // update booking - emits value into flows
                bookingStateFlow.value = booking
                setViewState(ViewState.Loaded)
                // process deepLink
                processDeeplink()
            }
        }
    }

    // Downloads only when online and the flag is FORCE. Otherwise it reads locally, which includes
    // an offline FORCE. Any throwable yields the empty instance. The also block runs for every
    // outcome, so the flag drops to NO even after a failure.
    private suspend fun fetchBooking(): RBooking = withContext(dispatchers.IO) {
        try {
            if (networkHelper.isInternetAvailable() && fetchBookingFlag > FETCH_BOOKING_LOCAL) {
                bookingEngine.downloadBookingDetail(arguments.authToken, arguments.bookingId, true).await()
            } else {
                bookingEngine.fetchAndPropagateBooking(arguments.bookingId).await()
            }
        } catch (err: Throwable) {
            Timber.e(err, "fetchBooking(): ")
            crashlytics.log(err)
            RBooking.getEmptyInstance(RBooking.INVALID_ID)
        }.also {
            fetchBookingFlag = FETCH_BOOKING_NO
        }
    }

    // Clears the deep link before opening it, so a later reload does not open the same target
    // again.
    private fun processDeeplink() {
        val deepLink = arguments.deepLink

        if (deepLink != null) {
            arguments.deepLink = null
            openDeepLink(deepLink)
        }
    }

    // runCatching catches every failure from the download. The failure is logged, and the
    // amenities saved in arguments are returned instead.
    internal suspend fun fetchAmenities(newMultiFlightPack: MultiFlightPack): List<Amenities> =
        runCatching { downloadAmenities(newMultiFlightPack) }
            .onFailure { crashlytics.log(it) }
            .getOrElse { arguments.amenities }

    // Builds the request from the pack, then awaits the service's result mapped to its flight
    // details list.
    private suspend fun downloadAmenities(pack: MultiFlightPack): List<Amenities> {
        Timber.d("downloadAmenities()")
        val amenitiesRequest = pack.getAmenitiesRequest(
            unitsHelper, loyaltyWalletEngine, airlinesCache, placesCache, abTestConfig, restrictionsFactory
        )
        return amenitiesRequestService.getFlightDetails(amenitiesRequest)
            .map { details -> details.get_flight_details }
            .await()
    }

    // Opens the web booking page with the booking's own id and token; a null token becomes an
    // empty string. The view state is then set to Finished. This runs from bookingFlow for each
    // booking that is to be opened in the web view.
    private fun showBookingInWebView() {
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = resources.getString(R.string.account_my_bookings),
                url = getMmbUrlBuilder(booking.id, booking.authToken.orEmpty()).buildUrl()
            )
        )
        setViewState(ViewState.Finished)
    }

    // Raises the flag to FORCE, so the next onSetupViews refetches the booking.
    private fun showTickets(position: Int = 0) {
        Timber.d("showTickets(): position: $position")
        fetchBookingFlag = FETCH_BOOKING_FORCE
        sendNavigationAction(ChildNavigationAction.ShowTicketsAction(booking, position))
    }

    // Keeps the journey's open additional bookings in order and drops those mapped to the UNKNOWN
    // category. The debug payments are appended afterwards, so they are never filtered. For
    // example, three open bookings with one UNKNOWN give two entries plus every debug payment.
    private fun generatePendingPayments(journey: RJourney, dummyPendingPayments: List<PendingPaymentVisual>): List<PendingPaymentVisual> =
        mutableListOf<PendingPaymentVisual>()
            .apply {
                // The journey's pending additional services are no longer stored (Realm migration 103 to 104).
                addAll(journey.openAdditionalBookings.map { pendingPaymentVisualFactory.from(it) })
                // Removes every UNKNOWN entry added so far. The debug payments are added after
                // this step.
                removeAll(object : Function1<PendingPaymentVisual, Boolean> {
                    override fun invoke(pendingPayments: PendingPaymentVisual) = pendingPayments.category == PendingPaymentVisual.Category.UNKNOWN
                })
                addAll(dummyPendingPayments)
            }

    // Lists additional bookings first, then insurance, then local paid services.
    internal fun generateServices(journey: RJourney): List<ServiceVisual> =
        mutableListOf<ServiceVisual>()
            .apply { addAdditionalBookings(this, journey.additionalBookings) }
            .apply { addInsurance(this, journey.passengers) }
            .apply { addLocalPaidServices(this, journey) }

    // unconfirmed add-ons are listed only when enabled in preferences, ignored ones never
    private fun addAdditionalBookings(
        services: MutableList<ServiceVisual>,
        additionalBookings: List<RAdditionalBooking>
    ) {
        additionalBookings
            .filter { (it.isSuccessfullyAddedToBooking || preferencesHelper.isMmbUnconfirmedServicesListDisplayed) && !it.isIgnored }
            .forEach { services.add(serviceVisualFactory.from(it)) }
    }

    // Adds at most one entry per insurance tier, with the number of passengers on that tier. The
    // name comes from the last passenger of that tier. Each name is assigned in the same branch
    // that raises its count, so a count above 0 means the name is set. For example, passengers
    // with basic, basic and no insurance give one basic entry with count 2.
    private fun addInsurance(services: MutableList<ServiceVisual>, passengers: List<RPassenger>) {
        var insuranceBasic = 0
        var insurancePlus = 0
        var nameBasic: String? = null
        var namePlus: String? = null
        passengers.forEach {
            when (it.insurance) {
                InsuranceType.TRAVEL_BASIC -> {
                    nameBasic = it.getInsuranceName(resources)
                    insuranceBasic++
                }
                InsuranceType.TRAVEL_PLUS -> {
                    namePlus = it.getInsuranceName(resources)
                    insurancePlus++
                }
                else -> Timber.d("addInsurance(): no insurance for passenger: %s", it)
            }
        }

        if (insuranceBasic > 0) {
            services.add(serviceVisualFactory.from(nameBasic!!, insuranceBasic))
        }
        if (insurancePlus > 0) {
            services.add(serviceVisualFactory.from(namePlus!!, insurancePlus))
        }
    }

    // Counts each service type across all flights and routes. mutableMapOf keeps the order in
    // which each type first appears, and services are added in that order. Departure and arrival
    // lounges count separately. For example, two routes with a departure lounge and one with an
    // arrival lounge give LOUNGE 3.
    private fun addLocalPaidServices(services: MutableList<ServiceVisual>, journey: RJourney) {
        val affiliateMap = mutableMapOf<AffilType, Int>()
        journey.flights.forEach { flight ->
            if (flight.hasActivities()) addAffiliate(affiliateMap, AffilType.TOURS_AND_ACTIVITIES)
            // Parking counts as station parking when the first route is by train or bus, and as
            // airport parking otherwise.
            if (flight.hasParking()) addAffiliate(affiliateMap, when {
                flight.isFirstRouteTrainOrBusRoute() -> AffilType.PARKING_STATION
                else -> AffilType.PARKING_AIRPORT
            })
            // Flight-level services are counted once per flight. The services below are counted
            // once per route.
            if (flight.hasTransferFromAirport()) addAffiliate(affiliateMap, AffilType.TRANSFER_FROM_AIRPORT)
            flight.routes.forEach { route ->
                if (route.hasDepartureLounge()) addAffiliate(affiliateMap, AffilType.LOUNGE)
                if (route.hasArrivalLounge()) addAffiliate(affiliateMap, AffilType.LOUNGE)
                if (route.hasCarRental()) addAffiliate(affiliateMap, AffilType.CAR_RENTAL)
                if (route.hasHotel()) addAffiliate(affiliateMap, AffilType.HOTEL)
                if (route.hasTransferToAirport()) addAffiliate(affiliateMap, AffilType.TRANSFER_TO_AIRPORT)
            }
        }

        // Adds one service entry per type, carrying its count.
        affiliateMap.forEach { services.add(serviceVisualFactory.from(it.key, it.value)) }
    }

    // Starts a new type at 1, and adds 1 to a type that is already present.
    private fun addAffiliate(affiliateMap: MutableMap<AffilType, Int>, type: AffilType) {
        affiliateMap[type] = affiliateMap[type]?.let { it + 1 } ?: 1
    }

    // The title joins the payment label and the category name with " - ".
    private fun openPendingPaymentInWebView(pendingPayment: PendingPaymentVisual) {
        sendNavigationAction(
            WebViewNavigationAction.ShowWebViewAction(
                title = "${resources.getString(R.string.booking_global_payment)} - ${pendingPayment.categoryName}",
                // The payment page opens at the payment deeplink for this order's abid.
                url = buildMmbWebViewUrl(PendingPaymentUrlBuilder(pendingPayment))
            )
        )
    }

    // Mutable, so the view model can write back into it. passengers, tickets and amenities serve
    // as start values until live data arrives, and deepLink is cleared once it has been used.
    data class Arguments(
        var bookingId: Int = 0,
        var deepLink: Detail? = null,
        var source: Source? = null,
        var authToken: String = "",
        var passengers: List<PassengerSummaryVisual> = emptyList(),
        var tickets: List<TicketOverview> = emptyList(),
        var amenities: List<Amenities> = emptyList()
    ) : PersistentData()

    // Refreshing is set by refreshBooking, so a reload is told apart from the first load.
    sealed class MmbDetailViewState : ViewState() {
        object Refreshing : MmbDetailViewState()
        object Empty : MmbDetailViewState()
    }

    // Common parent of the three groups of actions this screen sends.
    abstract class NavigationAction : BaseNavigationAction()

    // Actions that need only ids, a token, a URL or prepared data, not the booking itself.
    sealed class OtherNavigationAction : NavigationAction() {
        class ShowHelpdeskMessagesAction(val bookingId: Int) : OtherNavigationAction()
        object ShowLoginForHelpdeskMessagesAction : OtherNavigationAction()
        class ShowThankYouPageAction(
            val bookingId: Int,
            val authToken: String,
            val multiFlightPack: MultiFlightPack,
            val passengerBirthdays: List<Long>
        ) : OtherNavigationAction()
        class ShowPassportAction(val bookingId: Int) : OtherNavigationAction()
        /**
         * bagConstraints holds height, length and width in that order, or is empty when no bag
         * qualifies.
         */
        class ShowBagdalfAction(val bagConstraints: List<Int>, val bookingId: Int) : OtherNavigationAction()
        class ShareAction(val url: String) : OtherNavigationAction()
        object CloseDetailAction : OtherNavigationAction()
    }

    // ShowWebViewAction carries a title and a full URL. ShowWebViewPageAction names a page, with
    // an optional URL.
    sealed class WebViewNavigationAction : NavigationAction() {
        class ShowWebViewAction(val title: String, val url: String) : WebViewNavigationAction()
        class ShowWebViewPageAction(val page: WebViewPage, val url: String? = null) : WebViewNavigationAction()
    }

    // Each of these actions carries the booking as it was when the action was sent.
    sealed class ChildNavigationAction : NavigationAction() {
        class ShowPackagesAction(val booking: RBooking) : ChildNavigationAction()
        class ShowTicketsAction(val booking: RBooking, val position: Int = 0) : ChildNavigationAction()
        class ShowExplorePlacesAction(val booking: RBooking) : ChildNavigationAction()
        class ShowTimelineAction(val booking: RBooking) : ChildNavigationAction()
        class ShowPassengerDetailsAction(val booking: RBooking) : ChildNavigationAction()
        class ShowFlightServicesAction(val booking: RBooking, val deeplink: FlightServicesViewModel.Deeplink?) : ChildNavigationAction()
        object ShowFlightServicesNotAvailableAction : ChildNavigationAction()
        class ShowTripServicesAction(val booking: RBooking, val deeplink: TripServicesViewModel.Deeplink?) : ChildNavigationAction()
        class ShowChangeAndCancellationAction(val booking: RBooking) : ChildNavigationAction()
        class ShowOtherAction(val booking: RBooking) : ChildNavigationAction()
    }
}

// booking is not fetched again when the views are set up
private const val FETCH_BOOKING_NO = 0

// booking is read from local storage
private const val FETCH_BOOKING_LOCAL = 1

// booking is downloaded when internet is available
private const val FETCH_BOOKING_FORCE = 2

/**
 * Used only for the debug pending payments.
 */
private const val DEFAULT_CURRENCY = "USD"
