/*
 * Runs a trip-services screen for one booking. It loads the booking, works out which extra
 * services (parking, car rental, accommodation, transport, lounge, insurance) are already ordered
 * or can be offered, and turns button taps and picker results into navigation actions. The init
 * block sets Loading and subscribes to destination-picker results. It then refreshes the booking
 * and remote availability in a coroutine, tracks the display, replays any pending deeplink and
 * ends in Loaded or Error. A button handler builds a destination list, sends
 * ShowDestinationsAction and records the affil type in shownDestinationsAffilType. The picker
 * result that comes back is routed on that stored type to a web-view or search action.
 * realmBooking is shared by every handler; it holds an empty placeholder until a fetch succeeds.
 */
package com.draviria.android.managemybooking.viewmodel

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.managemybooking.connector.DestinationPickerObserver
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.engine.LoungeEngine
import com.draviria.android.managemybooking.extension.timeMs
import com.draviria.android.managemybooking.extension.timeUtcMs
import com.draviria.android.managemybooking.model.network.Lounge
import com.draviria.android.managemybooking.model.ui.DestinationVisual
import com.draviria.android.managemybooking.model.ui.TripServiceVisual
import com.draviria.android.managemybooking.model.ui.factory.DestinationVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.TripServiceVisualFactory
import com.draviria.android.managemybooking.tracking.TripServicesEventTracker
import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel
import com.draviria.android.rides.engine.RidesEngine
import com.draviria.android.search.cars.model.CarLocationParams
import com.draviria.android.search.extension.isNotEmptyOrNull
import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.android.search.rooms.viewmodel.Child
import com.draviria.android.search.rooms.viewmodel.Guests
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import com.draviria.android.search.viewmodel.SimplePlace
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RFlight
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.utils.InsuranceUtils
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import org.joda.time.LocalDateTime
import timber.log.Timber
import java.util.Locale

/**
 * realmHelper is the only internal dependency, so code elsewhere in the module can reach it; every
 * other injected helper, engine and factory is private to this class.
 */
class TripServicesViewModel(
    savedState: SavedStateHandle,

    private val dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val featureConfig: FeatureConfig,
    private val preferencesHelper: PreferencesHelper,
    private val crashlytics: Crashlytics,
    private val currencyHelper: ICurrencyHelper,
    private val placesCache: PlacesCache,

    private val bookingEngine: BookingEngine,
    private val loungeEngine: LoungeEngine,
    private val ridesEngine: RidesEngine,

    internal val realmHelper: RealmHelper,

    private val destinationVisualFactory: DestinationVisualFactory,
    private val destinationPickerObserver: DestinationPickerObserver,
    private val tripServiceVisualFactory: TripServiceVisualFactory,
    private val tripServicesEventTracker: TripServicesEventTracker

) : BaseViewModel<TripServicesViewModel.Arguments>(savedState) {

    // ---------------------------------------------------------------------------------------------
    // Class
    // ---------------------------------------------------------------------------------------------

    class NamedTripServices(val name: String, val services: List<TripServiceVisual>)

    /**
     * processDeeplink maps each value to one handler. TRANSPORTATION only works after the remote
     * transport check has filled availablePlacesForTransportation.
     */
    enum class Deeplink { INSURANCE, CAR_RENTAL, HOTEL, LOUNGE, PARKING, TRANSPORTATION }

    /**
     * The defaults (booking id 0, no token, no deeplink) are what createDefaultArguments returns.
     * deeplink only seeds deeplinkAwaitingProcessing.
     */
    class Arguments(
        val bookingId: Int = 0,
        val authToken: String? = null,
        var deeplink: Deeplink? = null
    ) : PersistentData()

    // ---------------------------------------------------------------------------------------------
    // Model
    // ---------------------------------------------------------------------------------------------

    // region View independent
    //

    private lateinit var realmBooking: RBooking

    /**
     * Holds the subscription that prepares the current destination list. showDestinations disposes
     * it before starting a new one, and onCleared disposes it too, so an older list still being
     * processed is not delivered after a newer request.
     */
    private var showDestinationsDisposable: Disposable? = null

    /**
     * Holds one entry per flight that has at least one ordered service and a resolvable arrival
     * city; updateOrderedServices replaces it on every refresh.
     */
    val orderedServices: LiveData<List<NamedTripServices>> by liveData(emptyList())

    /**
     * All visibility flags start at a default and are rewritten from the loaded booking by
     * updateOrderedServices, setImmediateAffilsAvailability and, on the first refresh, the remote
     * availability checks.
     */
    val isEditInsuranceButtonVisible: LiveData<Boolean> by liveData(false)
    val areGeneralTripServicesVisible: LiveData<Boolean> by liveData(false)
    val isOrderedServicesCardVisible: LiveData<Boolean> by liveData(false)
    val isOrderedServicesListVisible: LiveData<Boolean> by liveData(false)
    val isParkingAvailable: LiveData<Boolean> by liveData(false)
    val isTransportAvailable: LiveData<Boolean> by liveData(false)
    /**
     * Car rental and accommodation start as available while the rest start hidden. Once a
     * non-empty booking is loaded, setImmediateAffilsAvailability sets accommodation to false and
     * keeps car rental true.
     */
    val isCarRentalAvailable: LiveData<Boolean> by liveData(true)
    val isAccommodationAvailable: LiveData<Boolean> by liveData(true)
    val isLoungeAvailable: LiveData<Boolean> by liveData(false)
    /**
     * Starts from the forced-conversion preference alone. Each refresh then also requires
     * orderedServices to be non-empty.
     */
    val isDeleteAffilsButtonVisible: LiveData<Boolean> by stateLiveData(null,
            preferencesHelper.isAffilsForcedConversionEnabled)

    val title: String
        get() = resources.getString(R.string.mobile_mmb_trip_services)

    /**
     * Resolved through activityInject. The hotel and car-rental flows use it to turn a destination
     * id into searchable places.
     */
    private val simplePlacesStrategyAbstractFactory: SimplePlacesStrategyAbstractFactory by activityInject()

    /**
     * Stored through stateProperty and set only when a processed destination list is shown.
     * onDestinationNext switches on it, so a picker result is handled according to the last list
     * shown; null falls to the not-implemented branch.
     */
    var shownDestinationsAffilType: EventHelper.AffilType? by stateProperty(null, null)
    /**
     * Starts as the deeplink from the arguments. processDeeplink sets it to null after handling
     * it, so the stored deeplink runs at most once.
     */
    private var deeplinkAwaitingProcessing: Deeplink? by stateProperty(
        null,
        arguments.deeplink
    )
    /**
     * Station ids that the rides check reported as served. It stays empty until
     * setTransportationAvailability has a result, and it filters the transport destinations.
     */
    private var availablePlacesForTransportation: List<String> by stateProperty(null, emptyList())

    // endregion

    // ---------------------------------------------------------------------------------------------
    // Initialization
    // ---------------------------------------------------------------------------------------------

    init {
        // Gives realmBooking an empty value before any handler can read it. Handlers check isEmpty
        // to tell that no booking has loaded yet.
        realmBooking = RBooking.getEmptyInstance(-1)

        // Loading is set, and the picker observer attached, synchronously before the coroutine
        // starts, so results that arrive during loading still reach onDestinationNext.
        setViewState(ViewState.Loading)
        setupObservers()

        // The order matters. refresh(true) must finish first so the booking and transport places
        // exist before processDeeplink runs handlers that read them. If the fetch failed,
        // realmBooking is still the empty placeholder and the state becomes Error with an empty
        // message.
        viewModelScope.launch {
            refresh(true)
            tripServicesEventTracker.onDisplayed(arguments.bookingId)
            processDeeplink()
            setViewState(if (realmBooking.isEmpty) ViewState.Error("") else ViewState.Loaded)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Model Managing
    // ---------------------------------------------------------------------------------------------

    private fun setBooking(booking: RBooking) {
        // An empty booking (what fetchBooking returns on failure) is ignored, so a failed refresh
        // keeps the previously loaded booking. On the first load it keeps the placeholder.
        if (booking.isEmpty) {
            Timber.e("setBooking(): booking detail cannot be empty")
            return
        }
        realmBooking = booking
    }

    /**
     * Runs the Rx fetch on the default dispatcher and awaits it. Any failure is logged and
     * reported, and the empty instance with id -1 is returned, so callers never see an exception.
     */
    private suspend fun fetchBooking(): RBooking {
        Timber.d("fetchBooking()")

        return withContext(dispatchers.default) {
            runCatching {
                bookingEngine.fetchBooking(arguments.bookingId).await()

            }.onFailure {
                onBookingError(it)

            }.getOrDefault(RBooking.getEmptyInstance(-1))
        }
    }

    /**
     * Fetches the booking, rebuilds the ordered services, recomputes the delete button and sets
     * the local availability flags, in that order. The delete button reads orderedServices, so it
     * must come after updateOrderedServices. Only init passes true; the web-view callbacks call
     * refresh() and do not re-query lounges or transport. A failed fetch recomputes everything
     * from the booking already held.
     */
    internal suspend fun refresh(requestRemoteAffils: Boolean = false) {
        Timber.d("refresh(): requestRemoteAffils: %b", requestRemoteAffils)

        setBooking(fetchBooking())
        updateOrderedServices(realmBooking)
        setValue(
            isDeleteAffilsButtonVisible,
            preferencesHelper.isAffilsForcedConversionEnabled && orderedServices.value.isNotEmptyOrNull()
        )
        setImmediateAffilsAvailability(realmBooking)

        if (requestRemoteAffils) {
            setRemoteAffilsAvailability(realmBooking)
        }
    }

    /**
     * Collects the station id of every departure and arrival into a set, so repeats collapse. A
     * return trip A to B to A asks about {A, B} only. The request runs on the io dispatcher.
     */
    internal suspend fun requestTransportAvailability(booking: RBooking): List<String> {
        return withContext(dispatchers.io) {
            val req = booking
                .allDepartureArrivals
                .distinctBy { it.stationId }
                .mapTo(HashSet()) { it.stationId }

            var list = emptyList<String>()
            // A failed rides request is only logged and the list stays empty, which makes
            // transport unavailable rather than failing the refresh.
            runCatching {
                list = ridesEngine.checkRideWaysAvailabilities(req)

            }.onFailure {
                onCheckRidewaysAvailabilitiesError(it)
            }

            list
        }
    }

    private fun onCheckRidewaysAvailabilitiesError(throwable: Throwable) {
        Timber.e(throwable, "onCheckRidewaysAvailabilitiesError()")
    }

    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")

        // Booking failures are also sent to crash reporting, unlike the rides and lounge failures,
        // which are only logged.
        crashlytics.log(throwable)
    }

    /**
     * Sets the flags that need no network call. For an empty booking it returns early and leaves
     * the flags as they were.
     */
    private fun setImmediateAffilsAvailability(booking: RBooking) {
        Timber.d("setImmediateAffilsAvailability()")

        if (booking.isEmpty) {
            Timber.e("setAffilsAvailability(): booking detail cannot be empty")
            return
        }

        // Parking and hotel search depend on lists of airports and countries that are held nowhere here
        // (isAirportEligibleForParking and HotelUtils exist nowhere): none is known to offer them.
        setValue(isParkingAvailable, false)
        // Once a booking has loaded, car rental is always offered and accommodation never is,
        // whatever the booking contains.
        setValue(isCarRentalAvailable, true)
        setValue(isAccommodationAvailable, false)
        setValue(isTransportAvailable, false)

        // This local lounge answer can be overwritten by setLoungeAvailability when remote affils
        // are requested.
        val loungeDestinations = destinationVisualFactory.generateLoungeDestinations(booking)
        setValue(isLoungeAvailable, loungeDestinations.isNotEmpty())
    }

    /**
     * Transport is checked first, then lounges; each call suspends until its request ends, so the
     * lounge flag is set last.
     */
    internal suspend fun setRemoteAffilsAvailability(booking: RBooking) {
        setTransportationAvailability(booking)
        setLoungeAvailability(booking)
    }

    internal suspend fun setTransportationAvailability(booking: RBooking) {
        Timber.d("setTransportationAvailability()")

        // Builds without Play Services never offer transport and make no request.
        // availablePlacesForTransportation keeps its previous value, which is empty unless an
        // earlier check filled it.
        if (Config.BUILD_FLAVOR.isWithoutPlayServices) {
            setValue(isTransportAvailable, false)
            return
        }
        availablePlacesForTransportation = requestTransportAvailability(booking)
        setValue(isTransportAvailable, availablePlacesForTransportation.isNotEmpty())
    }

    internal suspend fun setLoungeAvailability(booking: RBooking) {
        Timber.d("setLoungeAvailability()")

        // Codes are comma-joined: ["PRG", "VIE"] becomes "PRG,VIE". A failed request returns an
        // empty array, which hides lounges even when local destinations existed.
        val iataCodesToRequest = booking.airportsAndStations.joinToString(",")
        val lounges = requestLoungesForAirports(iataCodesToRequest)
        setValue(isLoungeAvailable, lounges.isNotEmpty())
    }

    /**
     * Runs on the io dispatcher. Errors are logged and turned into an empty array, so this never
     * throws to the caller.
     */
    internal suspend fun requestLoungesForAirports(iataCodes: String): Array<Lounge> {
        Timber.d("requestLoungesForAirports(): iataCodes: %s", iataCodes)

        return withContext(dispatchers.io) {
            var loungeData = arrayOf<Lounge>()

            runCatching {
                loungeData = loungeEngine.requestAvailableLounges(iataCodes)

            }.onFailure {
                Timber.e(it, "requestLoungesForAirports()")
            }

            loungeData
        }
    }

    /**
     * Only the destination-preparation subscription is disposed here; the other subscriptions are
     * registered through storeDisposable(this).
     */
    override fun onCleared() {
        super.onCleared()

        disposeShowDestinations()
    }

    /**
     * Builds one titled section per flight from its ordered services, then derives the card, list
     * and insurance-button visibilities from the booking.
     */
    private fun updateOrderedServices(booking: RBooking) {
        Timber.d("updateOrderedServices()")

        val services = ArrayList<NamedTripServices>()

        booking.flights.forEach { flight ->

            // Get ordered services.
            val sectionServices = createOrderedServices(flight)
            // A flight with no ordered services adds no section. A flight whose arrival city
            // cannot be resolved from placesCache is also dropped, even if it has services.
            if (sectionServices.isEmpty()) return@forEach

            // Get destination of the flight.
            val destination = flight.lastNonReturnRoute?.arrival?.getCityForUi(placesCache)
                ?: return@forEach

            // Compose section data.
            val name = resources.getString(
                R.string.mobile_mmb_trip_services_title_to_destination,
                destination.cityName
            )

            // The section title names the arrival city of the flight's last non-return route, so
            // each flight is labelled by where it goes.
            services.add(NamedTripServices(name, sectionServices))
        }

        // Define visibilities.
        val isOrderedServicesListVisible = services.isNotEmpty()
        // Insurance counts only while the booking has not already happened at getTime(), which is
        // the forced timestamp rather than the system clock.
        val hasInsurance = booking.hasAnyInsurance() && !booking.hasHappenedBefore(getTime())
        val areOffersAvailable = booking.isConfirmed && booking.hasAnyPassengerEligibleForInsurance(
            featureConfig,
            resources
        )
        // && binds tighter than ||. With no ordered services, an insured booking that is confirmed
        // and has an eligible passenger still shows the card, while the list inside it stays
        // hidden.
        val isOrderedServicesCardVisible =
            isOrderedServicesListVisible || hasInsurance && areOffersAvailable

        setValue(this.isOrderedServicesListVisible, isOrderedServicesListVisible)
        setValue(this.isOrderedServicesCardVisible, isOrderedServicesCardVisible)
        // The edit and general buttons differ only in hasAnyInsurance, so at most one of them is
        // visible. Both need offers to be available and the booking not to be in the past.
        setValue(this.isEditInsuranceButtonVisible, areOffersAvailable && booking.hasAnyInsurance() && !isInPast(booking))
        setValue(this.areGeneralTripServicesVisible, areOffersAvailable && !booking.hasAnyInsurance() && !isInPast(booking))
        setValue(this.orderedServices, services)
    }

    /**
     * Entries come in a fixed order: flight-level parking, transfer from airport and activities,
     * then for each route in order transfer to airport, departure lounge, arrival lounge, car
     * rental and hotel.
     */
    private fun createOrderedServices(flight: RFlight): List<TripServiceVisual> {
        val orderedServices = ArrayList<TripServiceVisual>()

        if (flight.hasParking()) {
            val firstFlightRoute = flight.firstRoute
            // Parking is station parking when the first route is a train or bus route. With no
            // first route it falls back to airport parking, and the station id passed to the
            // factory is null.
            val parkingType = if (firstFlightRoute != null
                && (firstFlightRoute.isTrainRoute || firstFlightRoute.isBusRoute)) {
                EventHelper.AffilType.PARKING_STATION
            } else {
                EventHelper.AffilType.PARKING_AIRPORT
            }

            orderedServices.add(
                tripServiceVisualFactory.from(
                    parkingType,
                    firstFlightRoute?.departure?.stationId
                )
            )
        }

        if (flight.hasTransferFromAirport()) {
            orderedServices.add(
                tripServiceVisualFactory.from(
                    EventHelper.AffilType.TRANSFER_FROM_AIRPORT
                )
            )
        }

        if (flight.hasActivities()) {
            orderedServices.add(
                tripServiceVisualFactory.from(EventHelper.AffilType.TOURS_AND_ACTIVITIES)
            )
        }

        // Route-level services are checked for every route of the flight, so a flight with three
        // routes can add several entries of the same type.
        flight.routes.forEach { route ->
            if (route.hasTransferToAirport()) {
                orderedServices.add(
                    tripServiceVisualFactory.from(
                        EventHelper.AffilType.TRANSFER_TO_AIRPORT,
                        route.departure.stationId
                    )
                )
            }

            if (route.hasDepartureLounge()) {
                orderedServices.add(
                    tripServiceVisualFactory.from(
                        EventHelper.AffilType.LOUNGE,
                        route.departure.stationId
                    )
                )
            }

            // A route with both lounges adds two LOUNGE entries, one for the departure station and
            // one for the arrival station.
            if (route.hasArrivalLounge()) {
                orderedServices.add(
                    tripServiceVisualFactory.from(
                        EventHelper.AffilType.LOUNGE,
                        route.arrival.stationId
                    )
                )
            }

            if (route.hasCarRental()) {
                orderedServices.add(
                    tripServiceVisualFactory.from(
                        EventHelper.AffilType.CAR_RENTAL,
                        route.arrival.stationId
                    )
                )
            }

            // Hotels are keyed by the arrival's localized city name, while every other route
            // service uses a station id.
            if (route.hasHotel()) {
                orderedServices.add(
                    tripServiceVisualFactory.from(
                        EventHelper.AffilType.HOTEL,
                        route.arrival.localizedCityName
                    )
                )
            }
        }

        return orderedServices
    }

    // ---------------------------------------------------------------------------------------------
    // UI
    // ---------------------------------------------------------------------------------------------

    fun onInsuranceButtonClick() {
        Timber.d("onInsuranceButtonClick()")

        // Eligibility uses the system clock here, not getTime(). When it is too late, only an
        // alert is sent. Otherwise the URL carries the booking id, the booking's own auth token
        // (empty if null) and the "insurance" deeplink.
        val currentTime = System.currentTimeMillis()
        val departureTime = realmBooking.firstDateUtc
        if (!InsuranceUtils.isTimeEligible(currentTime, departureTime)) {
            sendNavigationAction(NavigationAction.ShowTooLateForInsuranceAlertAction)

        } else {
            // Open new built link with title.
            val title = resources.getString(R.string.common_insurance)

            val url = ServiceUrlBuilder(
                preferencesHelper,
                currencyHelper,
                arguments.bookingId,
                realmBooking.authToken.orEmpty()
            )
                .apply { deeplink("insurance") }
                .buildUrl()

            sendNavigationAction(NavigationAction.WebPageAction(title, url))
        }
    }

    fun onParkingButtonClick() {
        Timber.d("onParkingButtonClick()")
        // The tap is tracked, and destinations generated, before the first-flight check, so a
        // booking with no flights is still tracked but shows nothing.
        tripServicesEventTracker.onParkingChosen(arguments.bookingId)
        val destinations = destinationVisualFactory.generateParkingDestinations(realmBooking)
        // Without at least one flight in the booking, nothing is shown.
        val firstFlight = realmBooking.firstFlight ?: return
        // Uses the same train-or-bus rule as createOrderedServices, so the picker type matches the
        // parking type shown in the ordered list.
        val affilType = if (firstFlight.isFirstRouteTrainOrBusRoute) EventHelper.AffilType.PARKING_STATION else EventHelper.AffilType.PARKING_AIRPORT
        showDestinations(
            destinations,
            affilType
        )
    }

    fun onHotelButtonClick() {
        Timber.d("onHotelButtonClick()")
        tripServicesEventTracker.onHotelChosen(arguments.bookingId)
        val destinations = destinationVisualFactory.generateAccommodationDestinations(realmBooking)
        showDestinations(destinations, EventHelper.AffilType.HOTEL)
    }

    fun onLoungeButtonClick() {
        Timber.d("onLoungeButtonClick()")
        tripServicesEventTracker.onLoungeChosen(arguments.bookingId)
        val destinations = destinationVisualFactory.generateLoungeDestinations(realmBooking)
        // With no lounge destinations the button is hidden at once instead of opening an empty
        // picker.
        if (destinations.isEmpty()) {
            Timber.e("onLoungeButtonClick(): no destinations for lounges")
            setValue(isLoungeAvailable, false)
            return
        }

        showDestinations(destinations, EventHelper.AffilType.LOUNGE)
    }

    fun onCarRentalButtonClick() {
        Timber.d("onCarRentalButtonClick()")
        tripServicesEventTracker.onCarRentalChosen(arguments.bookingId)
        val destinations = destinationVisualFactory.generateCarRentalDestinations(realmBooking)
        showDestinations(destinations, EventHelper.AffilType.CAR_RENTAL)
    }

    /**
     * Shared by the transport button and the TRANSPORTATION deeplink. Nothing happens, not even
     * tracking, until the remote check has found places. Destinations are kept only if their id is
     * in that list, and an empty filtered list shows nothing.
     */
    private fun processTransportationDeeplink() {
        Timber.d("processTransportDeeplink()")

        if (availablePlacesForTransportation.isEmpty()) {
            Timber.d("processTransportDeeplink(): no available places")
            return
        }
        tripServicesEventTracker.onTransportationChosen(arguments.bookingId)
        val destinations = destinationVisualFactory.generateTransportDestinations(realmBooking)
            .filter { availablePlacesForTransportation.contains(it.id) }

        if (destinations.isNotEmpty()) {
            showDestinations(destinations, EventHelper.AffilType.TRANSFER_TO_AIRPORT)
        }
    }

    fun onTransportButtonClick() {
        Timber.d("onTransportButtonClick()")

        processTransportationDeeplink()
    }

    fun onDeleteAffilsButtonClick() {
        Timber.d("onDeleteAffilsButtonClick()")
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            deleteAffils()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Callback
    // ---------------------------------------------------------------------------------------------

    fun onCarRentalWebViewResult(resultCode: Int) {
        Timber.d("onCarRentalWebViewResult(): resultCode: %d", resultCode)

        // Only RESULT_OK triggers a refresh. It runs without remote affils, so lounge and
        // transport flags keep their first-load values.
        if (resultCode != Activity.RESULT_OK) return

        viewModelScope.launch {
            refresh()
        }
    }

    fun onHotelsWebViewResult(resultCode: Int) {
        Timber.d("onHotelsWebViewResult(): resultCode: %d", resultCode)

        if (resultCode != Activity.RESULT_OK) return

        viewModelScope.launch {
            refresh()
        }
    }

    fun onCollinsonsWebViewResult(resultCode: Int) {
        Timber.d("onCollinsonsWebViewResult(): resultCode: %d", resultCode)

        if (resultCode != Activity.RESULT_OK) return

        viewModelScope.launch {
            refresh()
        }
    }

    fun onParkCloudWebViewResult(resultCode: Int) {
        Timber.d("onParkingWebViewResult(): resultCode: %d", resultCode)

        // Same rule as the other web-view callbacks: anything but RESULT_OK leaves the screen
        // untouched.
        if (resultCode != Activity.RESULT_OK) return

        viewModelScope.launch {
            refresh()
        }
    }

    fun onAffilsMapResult(resultCode: Int, data: Intent?) {
        Timber.d("onAffilsMapResult(): resultCode: %d", resultCode)
        // A result without data is ignored just like a cancelled one, because the transfer details
        // are read from the intent extras.
        if (resultCode != Activity.RESULT_OK || data == null) return
        handleTransferDestinationMapResult(data)
    }

    fun onRidewaysWebViewResult(resultCode: Int) {
        Timber.d("onRidewaysWebViewResult(): resultCode: %d", resultCode)

        if (resultCode != Activity.RESULT_OK) return

        viewModelScope.launch {
            refresh()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------------------------

    sealed class NavigationAction : BaseNavigationAction() {

        data class InsuranceAction(val bookingId: Int, val source: Source) : NavigationAction()
        /**
         * dropOffRoute is the booking's first route. pickUpRoute comes from pickUpRoute() and is
         * null for bookings that are neither return nor closed multi-city.
         */
        data class ParkCloudWebViewAction(
            val dropOffRoute: RRoute,
            val pickUpRoute: RRoute?,
            val timestamp: Long,
            val bookingId: String,
            val source: Source
        ) : NavigationAction()

        /**
         * This class always sends adplat "mobile_mmb_android", and -1 as bookingId when the flight
         * has none.
         */
        data class CarRentalWebViewWithBooking(
            val driverPassenger: RPassenger,
            val carBookingParam: CarRentalWebParameterFromBooking,
            val adplat: String,
            val bookingId: Int,
            val relevantId: String,
            val timestamp: Long,
            val source: Source
        ) : NavigationAction()

        data class ShowHotelsAction(val roomsSearchParams: RoomsSearchParams) : NavigationAction()

        /**
         * iataCode is the chosen destination id and relevantId is its route id.
         */
        data class CollinsonsWebViewAction(
            val isDepartureRelated: Boolean,
            val iataCode: String,
            val relevantId: String?,
            val timestamp: Long,
            val source: Source
        ) : NavigationAction()

        /**
         * Built only from an affils-map result, with the affil step fixed to RESULTS.
         */
        data class RidewaysWebViewAction(
            val transferAffilType: EventHelper.AffilType,
            val affilStep: EventHelper.AffilStep,
            val pickUpAddress: String,
            val pickUpTime: Long,
            val dropOffAddress: String,
            val relevantId: String?,
            val timestamp: Long,
            val source: Source
        ) : NavigationAction()

        /**
         * This class sends FLEXIBLE_FROM_PLACE with a null drop-off address, and the flight id as
         * relevantId.
         */
        data class AffilsMapAction(
            val affilsMapMode: AffilsMapViewModel.Mode,
            val pickerTime: Long,
            val pickUpAddress: String,
            val dropOffAddress: String?,
            val relevantId: String
        ) : NavigationAction()

        object ShowTooLateForInsuranceAlertAction : NavigationAction()

        /**
         * The screen shows these destinations in a picker, whose choice returns through
         * destinationPickerObserver.
         */
        data class ShowDestinationsAction(
            val destinations: List<DestinationVisual>,
            val affilType: EventHelper.AffilType
        ) : NavigationAction()

        object HideDestinationsAction : NavigationAction()

        data class WebPageAction(val title: String, val url: String) : NavigationAction()
    }

    // ---------------------------------------------------------------------------------------------
    // Observation
    // ---------------------------------------------------------------------------------------------

    private fun setupObservers() {

        // Results are delivered on the main thread, and the subscription is registered with this
        // view model. Every screen's results come through this one observer, so onDestinationNext
        // filters by screen.
        destinationPickerObserver.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDestinationNext, ::onDestinationError).storeDisposable(this)
    }

    private fun onDestinationNext(result: DestinationPickerViewModel.Result) {
        Timber.d("onDestinationNext(): result: %s", result)
        // Results addressed to other screens are ignored.
        if (result.observingScreen != DestinationPickerViewModel.ObservingScreen.MMB_TRIP_SERVICES) return

        // A pick that arrives before any booking has loaded is dropped, because every handler
        // below reads routes and flights from realmBooking.
        if (realmBooking.isEmpty) {
            Timber.d("onDestinationClick(): click ignored, realm data not yet loaded")
            return
        }

        val destination = result.destination

        // The branch is chosen from the last list shown, not from the result. Transport lists are
        // shown as TRANSFER_TO_AIRPORT, so they reach the transfer handler. A null type or any
        // unlisted type, such as TOURS_AND_ACTIVITIES, shows a toast and logs an error.
        when (shownDestinationsAffilType) {
            in listOf(EventHelper.AffilType.PARKING_AIRPORT, EventHelper.AffilType.PARKING_STATION) -> onParkingDestinationClick()
            EventHelper.AffilType.HOTEL -> onHotelDestinationClick(destination)
            EventHelper.AffilType.CAR_RENTAL -> onCarRentalDestinationClick(destination)
            EventHelper.AffilType.LOUNGE -> onLoungeDestinationClick(destination)
            in listOf(
                EventHelper.AffilType.TRANSFER_FROM_AIRPORT,
                EventHelper.AffilType.TRANSFER_TO_AIRPORT,
                EventHelper.AffilType.TRANSFER_FROM_STATION,
                EventHelper.AffilType.TRANSFER_TO_STATION
            ) -> onTransferDestinationClick(destination)
            else -> {
                ToastHelper.regular("Not implemented yet: destination: " + destination.name, Toast.LENGTH_LONG)
                Timber.e("onDestinationClick(): affilType not handled: %s", shownDestinationsAffilType)
            }
        }
    }

    private fun onDestinationError(throwable: Throwable) {
        Timber.e(throwable, "onDestinationError()")
    }

    /**
     * The chosen destination is not used; parking always starts at the booking's first route, and
     * a booking without routes does nothing.
     */
    private fun onParkingDestinationClick() {
        Timber.d("onParkingDestinationClick()")

        val firstRoute = realmBooking.firstRoute ?: return
        val lastRoute = pickUpRoute(realmBooking, firstRoute)
        val timestamp = System.currentTimeMillis()

        sendNavigationAction(
            NavigationAction.ParkCloudWebViewAction(
                firstRoute,
                lastRoute,
                timestamp,
                realmBooking.id.toString(),
                Source.MANAGE_MY_BOOKING
            )
        )
    }

    private fun onHotelDestinationClick(destination: DestinationVisual) {
        Timber.d("onHotelDestinationClick()")

        // The route comes from destination.routeId and the flight from destination.flightId. If
        // either is missing, the picker is hidden and nothing opens.
        val relevantRoute = realmBooking.getRouteById(destination.routeId)
        if (relevantRoute == null) {
            Timber.e(
                "onHotelDestinationClick(): no route with id: %s found in booking: %d",
                destination.routeId,
                realmBooking.id
            )
            hideDestinations()
            return
        }

        val relevantFlight = realmBooking.getFlightById(destination.flightId)
        if (relevantFlight == null) {
            Timber.e(
                "onHotelDestinationClick(): no flight with id: %s found in booking: %d",
                destination.flightId,
                realmBooking.id
            )
            hideDestinations()
            return
        }

        // Places are looked up by the part of the id before the first underscore: "abc_1" becomes
        // "abc", and an id without an underscore is used whole.
        val placesDisposable = simplePlacesStrategyAbstractFactory
            .getSimplePlacesStrategy(SimplePlacePickerViewModel.PickerSourceFeature.ROOMS)
            .getPlaces(destination.id.substringBefore("_"))
            .subscribe({
                showHotels(it, relevantFlight, relevantRoute)
            }, { Timber.e(it, "onHotelDestinationClick()") })
        // The subscription is registered with the view model. A lookup error is only logged, and
        // the picker stays open.
        placesDisposable.storeDisposable(this)
    }

    private fun onCarRentalDestinationClick(destination: DestinationVisual) {
        Timber.d("onCarRentalDestinationClick()")

        // Both locations start as the destination id prefix. The aircraft branch below replaces
        // them with station codes, and the place lookup uses the prefix.
        val carWebParam = CarRentalWebParameterFromBooking().apply {
            pickUpLocation = destination.id.substringBefore("_")
            dropOffLocation = destination.id.substringBefore("_")
        }

        val relevantRoute = realmBooking.getRouteById(destination.routeId)
        if (relevantRoute == null) {
            Timber.e(
                "onCarRentalDestinationClick(): no route with id: %s found in booking: %d",
                destination.routeId,
                realmBooking.id
            )
            hideDestinations()
            return
        }

        // Unlike the hotel flow, the flight is taken from the route's own flight id instead of
        // from the destination.
        val relevantFlight = realmBooking.getFlightById(relevantRoute.flight.flightId)
        if (relevantFlight == null) {
            Timber.e(
                "onCarRentalDestinationClick(): no flight with id: %s found in booking: %d",
                relevantRoute.flight.flightId,
                realmBooking.id
            )
            hideDestinations()
            return
        }

        // Multi-city bookings can continue into the next flight's first route; other bookings look
        // for a next route only within the same flight.
        val nextRoute = if (realmBooking.isMulticity) {
            relevantRoute.nextRouteInFlight ?: relevantFlight.nextFlightInJourney?.firstRoute
        } else {
            relevantRoute.nextRouteInFlight
        }

        // timeUtc is in seconds and is converted to millis. Pick-up is set only if the arrival is
        // still ahead. Drop-off is set from the next departure only if that is still ahead. With
        // no next route, drop-off is seven days after whatever pickUpTime holds. For example, a
        // future arrival with no next route gives a drop-off of arrival plus seven days.
        val pickUpTime = relevantRoute.arrival.timeUtc!!.convertSecondsToMillis().toLocalDateTime()
        val currentTime = LocalDateTime.now()
        if (currentTime.isBefore(pickUpTime)) carWebParam.pickUpTime = pickUpTime
        if (nextRoute != null) {
            val nextPickUpTime = nextRoute.departure.timeUtc!!.convertSecondsToMillis().toLocalDateTime()
            if (currentTime.isBefore(nextPickUpTime)) carWebParam.dropOffTime =
                carWebParam.getTimeForDropOff(nextPickUpTime)
        } else carWebParam.dropOffTime = carWebParam.plusSevenDays(carWebParam.pickUpTime)

        val driverPassenger = realmBooking.contactPersonPassenger
        // Aircraft routes skip the place lookup. Pick-up is the arrival code, and so is drop-off
        // unless the next route is a flight: then drop-off is that route's departure code.
        if (relevantRoute.isAircraftRoute) {
            carWebParam.pickUpLocation = relevantRoute.arrival.stationId
            carWebParam.dropOffLocation = relevantRoute.arrival.stationId

            // Only an aircraft next route changes the drop-off; a train or bus next route keeps
            // the arrival code.
            val route = if (nextRoute?.isAircraftRoute == true) nextRoute else null
            if (route != null) carWebParam.dropOffLocation = route.departure.stationId

            showCarRentalWebView(driverPassenger, carWebParam, relevantFlight.bookingId, destination.routeId)
            return
        }

        // For non-aircraft routes, the prefix is searched as a CARS place, and the match decides
        // the car location before the web view opens.
        val placesDisposable = simplePlacesStrategyAbstractFactory
            .getSimplePlacesStrategy(SimplePlacePickerViewModel.PickerSourceFeature.CARS)
            .getPlaces(carWebParam.pickUpLocation)
            .subscribe({
                showCarsWebViewWithCarsPlace(
                    it,
                    carWebParam,
                    driverPassenger,
                    relevantFlight.bookingId,
                    destination.routeId
                )
            }, { Timber.e(it, "onCarRentalDestinationClick()") })
        placesDisposable.storeDisposable(this)
    }

    /**
     * For lounges, only ids for which the engine reports a COLLINSONS lounge are kept; every other
     * affil type passes through unchanged. This runs on the computation scheduler inside
     * showDestinations.
     */
    private fun filterDestinations(
        destinations: List<DestinationVisual>,
        affilType: EventHelper.AffilType
    ): List<DestinationVisual> {
        if (affilType == EventHelper.AffilType.LOUNGE) {
            return destinations.filter {
                loungeEngine.isLoungeForAirportAvailable(
                    it.id,
                    Lounge.Provider.COLLINSONS
                )
            }
        }

        return destinations
    }

    private fun onLoungeDestinationClick(destination: DestinationVisual) {
        Timber.d("onLoungeDestinationClick(): destination: %s", destination)

        // Only the route is checked here; the flight is not needed because the Collinsons action
        // is keyed by airport code and route id.
        val relevantRoute = realmBooking.getRouteById(destination.routeId)
        if (relevantRoute == null) {
            Timber.e(
                "onLoungeDestinationClick(): no route with id: %s found in booking: %d",
                destination.routeId,
                realmBooking.id
            )
            hideDestinations()
            return
        }

        sendNavigationAction(
            NavigationAction.CollinsonsWebViewAction(
                destination.isDepartureDestination,
                destination.id,
                destination.routeId,
                System.currentTimeMillis(),
                Source.MANAGE_MY_BOOKING
            )
        )
    }

    private fun onTransferDestinationClick(destination: DestinationVisual) {
        Timber.d("onTransferDestinationClick(): destination: %s", destination)

        // The destination id must resolve to a cached city. If not, the method returns without
        // hiding the picker.
        val place = placesCache.getCityPlaceById(destination.id) ?: return
        val cityName = place.name
        val airportName = place.nearestBestAirport
        // The pick-up address is the nearest airport as "name id" when known, otherwise the city
        // name.
        val airportDescription = airportName?.let { it.name + " " + it.id }

        // Pick-up is fixed at noon on the visit date: the start of that day plus 12 hours, so a
        // visit at 08:30 becomes 12:00 the same day.
        val pickupTime = destination.dateOfVisit
            .toLocalDateTime()
            .withTimeAtStartOfDay()
            .plusHours(12)

        sendNavigationAction(
            NavigationAction.AffilsMapAction(
                AffilsMapViewModel.Mode.FLEXIBLE_FROM_PLACE,
                pickupTime.millis,
                airportDescription ?: cityName,
                null,
                destination.flightId
            )
        )
    }

    private fun showDestinations(
        destinations: List<DestinationVisual>,
        affilType: EventHelper.AffilType
    ) {
        // The previous subscription is disposed first. Single.just with subscribeOn(computation)
        // runs the map off the main thread, and observeOn hands the result back to the main
        // thread, whatever the order of the two operators in the chain.
        disposeShowDestinations()
        showDestinationsDisposable = Single.just(destinations)
            .map { destinations ->
                destinationVisualFactory.markDuplicateDestinations(destinations)
                // The list emitted to the screen is the one returned by filterDestinations.
                filterDestinations(destinations, affilType)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe { processedDestinations: List<DestinationVisual> ->
                showProcessedDestinations(
                    affilType,
                    processedDestinations
                )
            }
    }

    private fun hideDestinations() {
        Timber.d("hideDestinations()")
        sendNavigationAction(NavigationAction.HideDestinationsAction)
    }

    private fun handleTransferDestinationMapResult(data: Intent) {
        Timber.d("handleTransferDestinationMapResult()")

        // The map screen's result is read from the "affils_map_result" extra. A missing or null
        // result sends nothing.
        val result = data.getSerializableExtra("affils_map_result") as AffilsMapViewModel.Result?
        if (result != null) {
            Timber.d(
                "handleTransferDestinationMapResult(): requestCode: ACTIVITY_AFFILS_MAP, result: %s",
                result
            )

            // A map result whose primary action is pick-up becomes a transfer to the airport;
            // otherwise it becomes a transfer from the airport.
            val transferType: EventHelper.AffilType = if (result.pickerMode.isPickupPrimaryAction) {
                EventHelper.AffilType.TRANSFER_TO_AIRPORT
            } else {
                EventHelper.AffilType.TRANSFER_FROM_AIRPORT
            }

            sendNavigationAction(
                NavigationAction.RidewaysWebViewAction(
                    transferType,
                    EventHelper.AffilStep.RESULTS,
                    result.pickupAddress,
                    result.pickupTime,
                    result.dropOffAddress,
                    result.relevantId,
                    System.currentTimeMillis(),
                    Source.MANAGE_MY_BOOKING
                )
            )
        }
    }

    /**
     * Called once, after the first refresh. It reuses the button handlers, so the deeplink also
     * fires their tracking events and checks. The stored value is cleared whatever the handler
     * did, including when it showed nothing.
     */
    private fun processDeeplink() {
        val deeplinkOrNull = deeplinkAwaitingProcessing
        deeplinkOrNull?.let {
            Timber.d("processDeeplink(): %s", it)

            when (it) {
                Deeplink.INSURANCE -> onInsuranceButtonClick()
                Deeplink.CAR_RENTAL -> onCarRentalButtonClick()
                Deeplink.HOTEL -> onHotelButtonClick()
                Deeplink.LOUNGE -> onLoungeButtonClick()
                Deeplink.PARKING -> onParkingButtonClick()
                Deeplink.TRANSPORTATION -> processTransportationDeeplink()
            }

            deeplinkAwaitingProcessing = null
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Arguments
    // ---------------------------------------------------------------------------------------------

    override fun createDefaultArguments() = Arguments()

    // ---------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------

    private fun showCarsWebViewWithCarsPlace(
        simplePlaces: List<SimplePlace>,
        carsWebParams: CarRentalWebParameterFromBooking,
        driver: RPassenger,
        bookingId: Int?,
        relevantId: String
    ) {
        // Places are tried in descending type order. The first one whose city, or name when the
        // city is null or empty, contains pickUpLocation ignoring case wins. With pickUpLocation
        // "vienna", a place with city "Vienna" matches.
        val carPlace = simplePlaces
            .sortedByDescending { it.type }
            .firstOrNull {
                (if (it.city.isNullOrEmpty()) it.name else it.city)!!
                    .lowercase(Locale.getDefault()).contains(carsWebParams.pickUpLocation, true)
            }

        // On a match, the car location is filled from that place. Without one, both locations are
        // blanked but the web view is still opened.
        if (carPlace != null) {
            carsWebParams.carLocation = CarLocationParams.newInstance(carPlace)

        } else {
            // No matching place, clear the locations.
            carsWebParams.pickUpLocation = ""
            carsWebParams.dropOffLocation = ""
        }

        showCarRentalWebView(driver, carsWebParams, bookingId, relevantId)
    }

    private fun showHotels(
        simplePlaces: List<SimplePlace>,
        relevantFlight: RFlight,
        relevantRoute: RRoute
    ) {
        // A ROOMS_PLACE is preferred, then any place. An empty lookup result opens nothing.
        val place = simplePlaces.firstOrNull { it.type == SimplePlace.SimplePlaceType.ROOMS_PLACE }
            ?: simplePlaces.firstOrNull() ?: return

        // Without a next route in the same flight, only multi-city bookings continue with the next
        // flight's first route; other bookings end with no next route.
        val nextRoute = relevantRoute.nextRouteInFlight ?: let {
            val nextFlight = relevantFlight.nextFlightInJourney
            var possibleRoute = nextFlight?.firstRoute

            // Only multi-city bookings continue with the first route of the next flight.
            if (possibleRoute != null && !realmBooking.isMulticity) {
                possibleRoute = null
            }

            possibleRoute
        }

        // The elapsed time since arrival (using getTime()) is clamped at zero and added to the
        // arrival's local time, then 3 hours are added. If arrival is at 14:00 and not yet
        // reached, check-in is 17:00. If arrival was two days ago, check-in is two days after
        // arrival plus 3 hours.
        val checkIn = (getTime() - relevantRoute.arrival.timeUtcMs)
            .coerceAtLeast(0).let { LocalDateTime(it + relevantRoute.arrival.timeMs) }
            .plusHours(3)

        // With no next route, the stay lasts one week from the arrival time. Otherwise check-out
        // is 5 hours after the next departure's local time.
        val checkOut = if (nextRoute == null) {
            LocalDateTime(relevantRoute.arrival.timeMs).plusWeeks(1)
        } else {
            LocalDateTime(nextRoute.departure.timeMs).plusHours(5)
        }

        val params = RoomsSearchParams(
            RoomsEngine.HotelCity.newInstance(place),
            checkIn,
            checkOut,
            Guests(
                realmBooking.passengers.filter { it.isAdult }.size,
                realmBooking.passengers.filter { !it.isAdult }
                    .map { Child(it.getAgeAtDeparture(unitsHelper)) }),
            false,
            RoomsSearchParams.Source.MMB,
            realmBooking.id.toString()
        )

        sendNavigationAction(NavigationAction.ShowHotelsAction(params))
    }

    private fun showProcessedDestinations(
        affilType: EventHelper.AffilType,
        destinations: List<DestinationVisual>
    ) {
        // The type is stored before the action is sent, so a pick from this list is routed by
        // onDestinationNext on this type.
        shownDestinationsAffilType = affilType

        sendNavigationAction(
            NavigationAction.ShowDestinationsAction(
                destinations,
                affilType
            )
        )
    }

    private fun disposeShowDestinations() {
        showDestinationsDisposable?.dispose()
    }

    /**
     * A null booking id from the flight becomes -1 in the action.
     */
    private fun showCarRentalWebView(
        driver: RPassenger,
        carWebParam: CarRentalWebParameterFromBooking,
        bookingId: Int?,
        relevantId: String
    ) {
        sendNavigationAction(
            NavigationAction.CarRentalWebViewWithBooking(
                driver,
                carWebParam,
                "mobile_mmb_android",
                bookingId ?: -1,
                relevantId,
                System.currentTimeMillis(),
                Source.MANAGE_MY_BOOKING
            )
        )
    }

    /**
     * Compares the first route's departure station with the other route's arrival station. Both
     * sides being null also counts as equal.
     */
    private fun isFlyCodeEqual(thisRoute: RRoute, route: RRoute?): Boolean {
        val flyCodeA = thisRoute.departure?.stationId
        val flyCodeB = route?.arrival?.stationId
        return flyCodeA == flyCodeB

    }

    // Return bookings pick up at the last route; multi-city ones only when the last route
    // arrives where the first route departs.
    private fun pickUpRoute(booking: RBooking, firstRoute: RRoute): RRoute? {
        val lastRoute = booking.lastRoute
        if (booking.isReturn) return lastRoute
        if (booking.isMulticity && isFlyCodeEqual(firstRoute, lastRoute)) return lastRoute

        // Any other booking, such as a one-way trip or an open multi-city trip, gets no pick-up
        // route.
        return null
    }

    /**
     * Supplies "now" for the insurance and past-booking checks and for hotel check-in. The
     * insurance-button and car-rental flows read the system clock instead.
     */
    private fun getTime(): Long {
        return preferencesHelper.forcedTimestamp
    }

    /**
     * Same check as hasInsurance in updateOrderedServices, so "in the past" means the same thing
     * for every insurance flag.
     */
    private fun isInPast(booking: RBooking): Boolean {
        return booking.hasHappenedBefore(getTime())
    }
}
