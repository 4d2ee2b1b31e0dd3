/*
 * Drives a screen that explores one destination, chosen by the iata code and optional route id in
 * its arguments. On creation, and again on every new set of arguments, initialize cancels any
 * running load. It then resolves the cached city to a detailed place, publishes the city and
 * merges four Rx content loads that write LiveData on the main thread. Last, it asks for a
 * cheapest one-way price. The click handlers read the published exploredCity and the fields route,
 * upcomingBookingId and searchTripsPriceInEur, which are all filled asynchronously, so a click
 * made before loading ends sees null or 0 and either returns early or falls back to the route-less
 * path.
 */
package com.draviria.android.exploredestination.ui.main

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.exploredestination.domain.engine.ExploreDestinationEngine
import com.draviria.android.exploredestination.domain.extension.isEmpty
import com.draviria.android.exploredestination.domain.extension.isHotel
import com.draviria.android.exploredestination.domain.extension.toBounds
import com.draviria.android.exploredestination.domain.extension.toBrilabexLatLng
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker.ExploreDestinationSource
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.draviria.android.exploredestination.ui.extension.descriptionProvider
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.CarsAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.CarsWebViewAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.CarsWebViewWithBooking
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ExploreDestinationDetailAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ExploreDestinationGalleryAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ExploreDestinationListAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ExploreDestinationMapAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ExploreOtherDestinationAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.FlexibleFromPlaceMapAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ProviderAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.RidewaysTransferFromAirportAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.RidewaysTransferToAirportAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.ToursAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction.TravelResultsAction
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.draviria.android.exploredestination.ui.main.model.ExploredCity
import com.draviria.android.exploredestination.ui.main.model.TopDestination
import com.draviria.android.exploredestination.ui.main.widget.TopDestinationsList
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.search.cars.model.CarLocationParams
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.brilabex.travel.sdk.places.model.DetailedPlace
import com.brilabex.travel.sdk.places.model.media.Medium
import com.brilabex.travel.sdk.places.model.media.Type
import com.brilabex.travel.sdk.tours.model.Tour
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.exceptions.NotFoundException
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.seconds
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.utils.TimeUtils
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import timber.log.Timber

class ExploreDestinationViewModel(
        savedState: SavedStateHandle,
        private val abTestConfig: AbTestConfig,
        private val currencyHelper: ICurrencyHelper,
        private val dispatchers: Dispatchers,
        private val placesCache: PlacesCache,
        private val realmHelper: RealmHelper,
        private val unitsHelper: UnitsHelper,
        private val initEngine: InitEngine,
        internal val travelEngine: TravelEngine,
        private val exploreDestinationEngine: ExploreDestinationEngine,
        private val exploreDestinationFactory: ExploreDestinationFactory,
        private val eventTracker: ExploreDestinationEventTracker,
        private val featureConfig: FeatureConfig,
        private val preferencesHelper: PreferencesHelper
) : BaseViewModel<ExploreDestinationViewModel.Arguments>(savedState) {

    /**
     * iata selects the cached city that every load starts from, routeId is optional and lets
     * loadRoute fetch a route, and source is passed on to the open-success and open-error tracking
     * events.
     */
    class Arguments(
        val iata: String,
        val routeId: String? = null,
        val source: Source
    ) : PersistentData()

    /**
     * Set to true by onPlaceDescriptionClicked and reset to false at the end of every initialize
     * run.
     */
    val isFullDescription by stateLiveData(initialValue = false)
    val categoryImages by lazyLiveData { exploreDestinationFactory.categories }
    val exploredCity by liveData<ExploredCity>()
    val places by liveData<List<ExploreDestinationListPlace>>()
    val tours by liveData<List<ExploreDestinationTour>>()
    /**
     * Holds only the number of PHOTO media; it stays 0 when the media request fails.
     */
    val imagesCount by liveData(0)
    /**
     * Set to the explored city name once the detailed place resolves; the subtitle holds the
     * formatted price from onPriceRequestSuccess.
     */
    val searchTripsTitle by liveData("")
    val searchTripsSubtitle by liveData("")
    /**
     * Starts empty and goes back to empty when the similar-destinations chain fails.
     */
    val similarDestinations by liveData<List<TopDestination>>(emptyList())
    val areTravelServiceVisible by liveData(!Config.BUILD_FLAVOR.isWithoutPlayServices)
    /**
     * Computed once at construction, while onRequestViaIataSuccess calls isHotelsEnabled again, so
     * a preference change in between makes the two disagree.
     */
    val isHotelsVisible by liveData(isHotelsEnabled())
    val showHotelsEvent by liveEvent<HotelViewModel.Arguments>()
    /**
     * The UI pushes list clicks here; the subscription made in init turns each click into tracking
     * plus navigation.
     */
    val similarDestinationClickSubject = PublishSubject.create<TopDestinationsList.ItemClickData>()

    /**
     * Built on every access, so it follows the current arguments. loadRoute runs before the
     * access, so a route from the arguments takes precedence over the plain place.
     */
    private val hotelListArguments: HotelViewModel.Arguments get() =
        route?.let { getHotelArgumentsFromRoute(it, arguments.iata) }
            ?: getHotelArgumentsForRPlace(place)

    /**
     * Written only by loadRoute, and only when the arguments carry a routeId and the lookup
     * succeeds; it feeds hotel arguments, tours, cars and taxi.
     */
    private var route: RRoute? = null
    /**
     * Throws NotFoundException when the cache has no city for the iata. It is looked up again on
     * every access, so it follows the current arguments.
     */
    private val place: RPlace get() = placesCache.getCityPlaceById(arguments.iata) ?: throw NotFoundException()
    /**
     * Filled by initUpcomingBookingId on the IO dispatcher; it stays null until that finishes or
     * when there is no active booking.
     */
    private var upcomingBookingId: Int? = null
    /**
     * Stays 0f until a price arrives; onSearchTripsClicked reports whatever value is here at click
     * time.
     */
    private var searchTripsPriceInEur: Float = 0f
    /**
     * Kept so that initialize can cancel a previous load before starting a new one, which stops a
     * stale place from overwriting the current one.
     */
    private var loadJob: Job? = null

    /**
     * Both loads are launched without waiting for each other, so hotel arguments built from the
     * plain place may be created before upcomingBookingId is set.
     */
    init {
        initUpcomingBookingId()
        initialize()

        similarDestinationClickSubject.subscribe {
            onSimilarDestinationClick(it)
        }.storeDisposable(this)
    }

    /**
     * Hotels show only when both the carousel preference and the native-hotels feature flag are
     * on.
     */
    private fun isHotelsEnabled() =
            preferencesHelper.isHotelsCarouselsEnabled && featureConfig.isNativeHotelsEnabled

    /**
     * Throwing here means this ViewModel cannot run without explicit Arguments.
     */
    override fun createDefaultArguments(): Nothing = throw IllegalStateException("Arguments missing.")

    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments()")
        super.onNewArguments(arguments)
        // The reload runs after the base class has handled the incoming arguments, because every
        // load step reads arguments.iata and arguments.routeId.
        initialize()
    }

    fun onMapClicked() {
        Timber.d("onMapClick()")
        // Returns without navigating until loadDetailedPlace has published a city.
        val detailedPlace = exploredCity.value?.detailedPlace ?: return
        sendNavigationAction(ExploreDestinationMapAction(detailedPlace, arguments.routeId, ExploreDestinationSource.MAP_BUTTON))
    }

    fun onGalleryClicked() {
        Timber.d("onGalleryClicked()")
        // The click is tracked even when no place has loaded yet and the method then returns.
        eventTracker.onGalleryClicked()
        val place = exploredCity.value?.detailedPlace ?: return
        sendNavigationAction(ExploreDestinationGalleryAction(place.id))
    }

    fun onPoiListShowMoreClicked() {
        Timber.d("onPoiListShowMoreClick()")
        eventTracker.onPoiShowMoreClicked()
        val detailedPlace = exploredCity.value?.detailedPlace ?: return
        sendNavigationAction(ExploreDestinationListAction(detailedPlace))
    }

    /**
     * The provider name comes from the loaded detailed place, so the click is ignored before
     * loading ends.
     */
    fun onProviderClicked(url: String) {
        Timber.d("onProviderClicked(): url: %s", url)
        val place = exploredCity.value?.detailedPlace ?: return
        sendNavigationAction(ProviderAction(place.name, url))
    }

    fun onPlaceDescriptionClicked() {
        Timber.d("onPlaceDescriptionClick()")
        eventTracker.onPlaceDescriptionClicked()
        isFullDescription.value = true
    }

    fun onOrderTaxiClicked() {
        Timber.d("onOrderTaxiClick()")
        eventTracker.onOrderTaxiClicked()
        // route may still be null here, and searchTaxi then orders without a booking link.
        searchTaxi(route)
    }

    fun onRentalCarClicked() {
        Timber.d("onRentalCarClick()")
        eventTracker.onRentalCarClicked()
        // A null route sends the user to the route-less car search.
        showCars(route)
    }

    fun onTourSelected(index: Int, tour: ExploreDestinationTour) {
        Timber.d("onTourSelected(): index: %s, tour: %s", index, tour)
        eventTracker.onTourSelected(index, tour)
        sendNavigationAction(ToursAction(tour, route))
    }

    fun onPoiSelected(poi: ExploreDestinationListPlace, index: Int) {
        Timber.d("onPoiSelected(): poi: %s, index: %s", poi, index)
        eventTracker.onPoiSelected(index, poi)
        // routeId is passed through unchanged so that the detail screen keeps the booking context.
        sendNavigationAction(ExploreDestinationDetailAction(poi.id, arguments.routeId))
    }

    fun onSearchTripsClicked() {
        Timber.d("onSearchTripsClicked()")
        val place = exploredCity.value?.detailedPlace ?: return
        // Reports the price held at click time, which is 0f if the price request has not finished
        // or failed.
        eventTracker.onSearchTripsClicked(place.id, searchTripsPriceInEur)
        sendNavigationAction(TravelResultsAction(arguments.iata))
    }

    fun onTaxiPlaceSelected(result: AffilsMapViewModel.Result) {
        Timber.d("onTaxiPlaceSelected(): result: %s", result)
        sendNavigationAction(
            if (result.pickerMode.isPickupPrimaryAction) {
                RidewaysTransferToAirportAction(result)
            } else {
                RidewaysTransferFromAirportAction(result)
            }
        )
    }

    /**
     * Loading steps run in order inside one coroutine: the place and its content first, then the
     * price request, then the description reset. The price request is an Rx subscription, so
     * cancelling loadJob does not stop one that is already running.
     */
    private fun initialize() {
        Timber.d("initialize()")
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadDetailedPlace()
            checkAndUpdateSearchFlightsVisibility()
            isFullDescription.value = false
        }
    }

    // region load data

    @VisibleForTesting
    internal suspend fun loadDetailedPlace() {
        // Loading is shown before any request so that the screen does not keep the previous city's
        // state.
        setViewState(ViewState.Loading)
        val place = getDetailedPlace()
        // null covers both "no matching place" and any exception caught in getDetailedPlace.
        if (place == null) {
            onRequestViaIataError()
        } else {
            onRequestViaIataSuccess(place)
            // Loaded is set only after all four content loads finish, since loadContent suspends
            // until the merged Completable ends.
            loadContent(place)
            setViewState(ViewState.Loaded)
        }
    }

    @VisibleForTesting
    internal suspend fun getDetailedPlace() = withContext(dispatchers.IO) {
        runCatching {
            loadRoute()
            val name = place.normalizedName
            val location = place.city.position?.toBrilabexLatLng()
            // When the cached city has no position, location and bounds are both null and
            // findPlace searches without an area.
            val bounds = location?.toBounds(100000.0)
            // No match leaves the whole withContext with null straight away, without logging an
            // error.
            val queriedPlace = exploreDestinationEngine.findPlace(name, bounds).awaitSingleOrNull() ?: return@withContext null
            // The search result only supplies an id; the details come from a second request.
            exploreDestinationEngine.getPlaceDetail(queriedPlace.id).await()
        }.onFailure {
            Timber.e(it, "onLoadDetailedPlaceError()")
        }.getOrNull()
    }

    private fun onRequestViaIataSuccess(detailedPlace: DetailedPlace) {
        Timber.d("onRequestViaIataSuccess()")
        // Cached RPlace values come first and detailed-place values are the fallback; a missing
        // country falls back to the place's nameSuffix.
        val exploredCity = ExploredCity(
                id = place.id ?: detailedPlace.id,
                name = place.cityName ?: detailedPlace.name,
                country = place.countryName ?: detailedPlace.nameSuffix.orEmpty(),
                detailedPlace = detailedPlace,
                descriptionProvider = detailedPlace.descriptionProvider,
                placeImageUrl = detailedPlace.detail.mediumLandscape?.url
        )
        searchTripsTitle.value = exploredCity.name
        this.exploredCity.value = exploredCity
        // Reads the flags again at this point and builds hotelListArguments now, using the route
        // loaded just before.
        if (isHotelsEnabled()) {
            showHotelsEvent.setEvent(hotelListArguments)
        }
        eventTracker.onExploreDestinationOpenedWithSuccess(exploredCity.id, arguments.source)
    }

    private fun onRequestViaIataError() {
        Timber.d("onRequestViaIataError()")
        // Reads the cache directly rather than through the place getter, which would throw; when
        // the city is absent the raw iata is used as the id.
        val placeId = placesCache.getCityPlaceById(arguments.iata)?.id ?: arguments.iata
        eventTracker.onExploreDestinationOpenedWithError(placeId, arguments.source)
        setViewState(ViewState.Error("Error loading $placeId"))
    }

    // endregion

    // region load route

    @VisibleForTesting
    internal suspend fun loadRoute() {
        // Without a routeId, route is left as it is.
        val routeId = arguments.routeId ?: return
        // A failed lookup is swallowed and route keeps its previous value.
        runCatching {
            route = realmHelper.getRouteByIdUnmanaged(routeId).await()
        }
    }

    // endregion

    // region load content

    @VisibleForTesting
    internal suspend fun loadContent(place: DetailedPlace) {
        // mergeArray subscribes to the four loads at once and await suspends until all of them
        // complete. Each load turns its own errors into an empty result or completion, so
        // onFailure only logs what escapes that.
        withContext(dispatchers.IO) {
            runCatching {
                Completable.mergeArray(
                        loadPois(place),
                        loadTours(place),
                        loadMedia(place),
                        loadSimilarDestinations(place)
                ).await()
            }
        }.onFailure {
            Timber.e(it, "onLoadContentError()")
        }
    }

    // region load content - POIs

    // Loads more POIs (up to a limit of 15) while fewer than 5 remain after filtering
    private fun loadPois(parentPlace: DetailedPlace, limit: Int = 5): Completable = exploreDestinationEngine
        .getPoisForParent(parentPlace.id, limit = limit)
        .map { places ->
            places.filter { !it.isEmpty() && !it.isHotel() }
                .sortedByDescending { it.rating }
                .take(5)
                .map(exploreDestinationFactory::createExploreDestinationListPlace)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { places.value = it }
        .flatMapCompletable {
            // For example, 5 fetched and 3 left after filtering gives another fetch with limit 10.
            // If that leaves 4, a fetch with limit 15 follows and the chain stops there whatever
            // the size. places.value is written after every step, so the list can update up to
            // three times.
            if (it.size < 5 && limit < 15) {
                // subscribeOn moves the next fetch off the main thread, which observeOn switched
                // to before this step.
                loadPois(parentPlace, limit + 5).subscribeOn(Schedulers.io())
            } else {
                Completable.complete()
            }
        }
        .doOnError { Timber.e(it) }
        .onErrorComplete()

    // endregion

    // region load content - tours

    private fun loadTours(parentPlace: DetailedPlace) = exploreDestinationEngine
        .getToursForParent(parentPlace.id)
        .doOnError { Timber.e(it) }
        .onErrorReturn { emptyList() }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(this::setTours)
        .ignoreElement()

    /**
     * The list is replaced as a whole; a failed request reaches here as an empty list and clears
     * the tours.
     */
    private fun setTours(tourList: List<Tour>) {
        val exploreTours = tourList.map(exploreDestinationFactory::createTour)
        this.tours.value = exploreTours
    }

    // endregion

    // region load content - media

    private fun loadMedia(place: DetailedPlace) = rxSingle {
        // rxSingle wraps the suspend call so that it can join the merged Completable; any error
        // becomes an empty list and a count of 0.
        exploreDestinationEngine.getPlaceMedia(place.id)
    }
        .doOnError { Timber.e(it) }
        .onErrorReturn { emptyList() }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(this::setMediaCount)
        .ignoreElement()

    private fun setMediaCount(mediaList: List<Medium>) {
        // For example, 3 photos and 2 items of another type give 3.
        val imagesCount = mediaList.count { it.type == Type.PHOTO }
        this.imagesCount.value = imagesCount
    }

    /**
     * The A/B variant is read once per load and passed to the mapper. concatMapSingle adds
     * thumbnails one destination at a time, which keeps the original order before toList gathers
     * them. Any error in the chain publishes an empty list.
     */
    private fun loadSimilarDestinations(place: DetailedPlace): Completable {
        Timber.d("loadSimilarDestinations()")
        val currentAbTest = abTestConfig.exploreSimilarDestinationsVariant

        return exploreDestinationEngine.findPlaceByPlaceDetail(place)
            .flatMap(SimilarDestinationsMapper(this, currentAbTest))
            .flattenAsObservable { it }
            .concatMapSingle(exploreDestinationEngine::updateTopDestinationsWithThumbnailUrl)
            .toList()
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.e(it) }
            .onErrorReturn { emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { similarDestinations.value = it }
            .ignoreElement()
    }

    /**
     * Uses the route's booking and its flight data in place of upcomingBookingId, and the
     * arguments' iata in place of the cached place id.
     */
    private fun getHotelArgumentsFromRoute(route: RRoute, iata: String): HotelViewModel.Arguments {
        return HotelViewModel.Arguments(
                route.bookingId,
                iata,
                HotelViewModel.Style.EXPLORE_DESTINATION
        ).apply {
            source = Source.EXPLORE_DESTINATION
            // Without a following flight, returnTime falls back to 0L.
            returnTime = route.nextRouteInFlight?.departure?.time ?: 0L
            arrivalTime = route.arrival.time
            // Gives one entry per passenger, in order, holding the parsed yyyy-MM-dd birthday in
            // seconds, or null when parsing returns null.
            passengersBirthdays = route.flight.journey.passengers.map {
                unitsHelper.convertTextToLocalDateTime(it.birthday.orEmpty(), "yyyy-MM-dd")
                        ?.seconds
            }
        }
    }

    /**
     * Reads upcomingBookingId at build time, which can still be null if initUpcomingBookingId has
     * not finished.
     */
    private fun getHotelArgumentsForRPlace(rPlace: RPlace): HotelViewModel.Arguments {
        return HotelViewModel.Arguments(
                upcomingBookingId,
                rPlace.id,
                HotelViewModel.Style.EXPLORE_DESTINATION
        ).apply {
            source = Source.EXPLORE_DESTINATION
        }
    }

    // endregion
    // endregion

    private fun initUpcomingBookingId() {
        // Any failure while reading the active booking turns into a null id.
        viewModelScope.launch(dispatchers.IO) {
            val id = runCatching {
                realmHelper.activeBooking.awaitSingleOrNull()?.id
            }.getOrNull()
            if (id != null) Timber.d("initUpcomingBookingId(): done")
            upcomingBookingId = id
        }
    }

    private fun onSimilarDestinationClick(itemData: TopDestinationsList.ItemClickData) {
        Timber.d("onSimilarDestinationClick()")
        // The tracked tags come from the cached city for the current iata through the place
        // getter.
        eventTracker.onExploreOtherDestinationClicked(itemData, place.tags)
        sendNavigationAction(ExploreOtherDestinationAction(itemData.destination.id))
    }

    private fun showCars(relevantRoute: RRoute?) {
        if (relevantRoute != null) showCarsWithRoute(relevantRoute) else showCarsWithoutRoute()
    }

    private fun showCarsWithRoute(route: RRoute) {
        Timber.d("showCarsWithRoute()")
        val iataCode = route.arrival.stationId
        // The route arrival is in seconds and converted to millis, and the later of arrival and
        // now is used. For example, an arrival two hours ago gives a pick-up of now.
        val pickupTime = maxOf(System.currentTimeMillis(), route.arrival.timeUtc.convertSecondsToMillis())
        // Drop-off is the next flight's UTC departure, or seven days after pick-up when the route
        // has none.
        val dropOffTime = route.nextRouteInFlight?.departureUtcTime
            ?: TimeUtils.getTimePlus(TimeUtils.TimeSpanType.DAYS, 7, pickupTime)

        val pickUpLocalDateTime = pickupTime.toLocalDateTime()
        val dropOffLocalDateTime = dropOffTime.toLocalDateTime()

        // The A/B flag picks between the native car search and the web flow.
        val currentCarAbTest = abTestConfig.isNativeCarRentalEnabled
        if(currentCarAbTest) {
            // Uses the route's arrival station rather than the arguments' iata, and falls back to
            // default search parameters when that city is not cached.
            val cityPlace = placesCache.getCityPlaceById(iataCode)

            val carSearchParams = if (cityPlace != null) {
                val locationParams = CarLocationParams.newInstance(cityPlace)
                CarsSearchParams(
                    pickUpLocationParams = locationParams,
                    pickUpTime = pickUpLocalDateTime,
                    dropOffLocationParams = locationParams,
                    dropOffTime = dropOffLocalDateTime
                )
            } else {
                CarsSearchParams.createDefaultSearchParams()
            }

            sendNavigationAction(
                CarsAction(
                    CarsResultsViewModel.Arguments(
                        source = Source.EXPLORE_DESTINATION,
                        carsParams = carSearchParams
                    )
                )
            )
        } else {
            // The web flow uses the same iata code for both pick-up and drop-off.
            val webParameters = CarRentalWebParameterFromBooking().apply {
                pickUpLocation = iataCode
                this.pickUpTime = pickUpLocalDateTime
                dropOffLocation = iataCode
                this.dropOffTime = dropOffLocalDateTime
            }

            // Carries the booking's contact passenger, the current time, a fixed label string, the
            // web parameters and the route's booking and route ids.
            sendNavigationAction(
                CarsWebViewWithBooking(
                    route.flight.journey.booking.contactPersonPassenger,
                    System.currentTimeMillis(),
                    "mobile_explr_dest_android",
                    webParameters,
                    route.bookingId,
                    route.routeId
                )
            )
        }
    }

    private fun showCarsWithoutRoute() {
        Timber.d("showCarsWithoutRoute()")
        val currentCarAbTest = abTestConfig.isNativeCarRentalEnabled
        if(currentCarAbTest) {
            // The place getter throws here when the cache has no city for the current iata.
            val locationParams = CarLocationParams.newInstance(place)
            // Pick-up at the start of the next full hour, drop-off a week later
            val pickUpDate = LocalDateTime.now().let {
                // For example, 14:20 plus 40 minutes gives 15:00, and 14:00 plus 60 minutes also
                // gives 15:00.
                it.plusMinutes(60 - it.minuteOfHour)
            }
            val dropOffDate = pickUpDate.plusDays(7)
            val carsSearchParams = CarsSearchParams(
                pickUpTime = pickUpDate,
                pickUpLocationParams = locationParams,
                dropOffTime = dropOffDate,
                dropOffLocationParams = locationParams
            )

            sendNavigationAction(
                CarsAction(
                    CarsResultsViewModel.Arguments(
                        source = Source.EXPLORE_DESTINATION,
                        carsParams = carsSearchParams
                    )
                )
            )
        } else {
            // Prefers the loaded city id and falls back to the cached place id.
            val cityCode = exploredCity.value?.id ?: place.id
            sendNavigationAction(CarsWebViewAction(cityCode, bookingId = upcomingBookingId, relevantId = arguments.routeId))
        }
    }

    private fun searchTaxi(relevantRoute: RRoute?) {
        Timber.d("searchTaxi()")
        // A missing or empty route is only logged; the order still goes ahead with a null
        // flightId.
        if (relevantRoute == null || relevantRoute.isEmpty()) Timber.d("searchTaxi(): No route data. Order will not be bound to booking.")
        val flightId = relevantRoute?.flight?.flightId
        // Pick-up is two hours and five minutes from now; for example, 10:00 gives 12:05.
        val pickupTime = LocalDateTime.now().plusHours(2).plusMinutes(5).millis

        viewModelScope.launch {
            // The name is null before the place loads, and lookupAddress then receives null.
            val exploredCityName = exploredCity.value?.name
            val nearbyAddress = exploreDestinationEngine.lookupAddress(relevantRoute, exploredCityName)
            sendNavigationAction(
                FlexibleFromPlaceMapAction(
                    pickupTime,
                    flightId,
                    nearbyAddress
                )
            )
        }
    }

    /**
     * The request runs on the IO scheduler and its result comes back on the main thread. Errors
     * are only logged, so the subtitle keeps its previous value.
     */
    private fun checkAndUpdateSearchFlightsVisibility() {
        Timber.d("checkAndUpdateSearchFlightsVisibility()")
        requestPriceForItinerary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onPriceRequestSuccess,
                { Timber.e(it, "checkAndUpdateSearchFlightsVisibility(): ") }
            )
            .storeDisposable(this)
    }

    private fun requestPriceForItinerary(): Single<Float> {
        // An uncached city ends the request with NotFoundException, which the subscriber logs.
        val place = placesCache.getCityPlaceById(arguments.iata) ?: return Single.error(NotFoundException())
        // Searches one-way from initEngine.nearestPlace to the city, sorted by cheapest.
        val travelParams = TravelParamsFactory.createTravelParams(initEngine.nearestPlace, place, SearchType.ONE_WAY, SortType.CHEAPEST)
        return exploreDestinationEngine.getBestPriceForDestination(travelParams)
    }

    private fun onPriceRequestSuccess(price: Float) {
        Timber.d("onPriceRequestSuccess(): price: %s", price)
        eventTracker.onSearchTripsDisplayed()
        // The raw price is kept for the later search-trips tracking, while the subtitle shows it
        // formatted through currencyHelper in the selected currency.
        searchTripsPriceInEur = price
        searchTripsSubtitle.value = currencyHelper.formatInSelected(price.toDouble())
    }
}
