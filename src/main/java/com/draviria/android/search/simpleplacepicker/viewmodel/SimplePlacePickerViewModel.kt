/*
 * Drives a place-picker screen that shows either a recent-places list, optionally led by places
 * near the device, or the results of a typed search, and hands the chosen place to a strategy
 * picked by feature. The init block picks string resources and the strategy from arguments. onInit
 * then redraws whichever list placesType holds and, if permission is already granted, looks up
 * places near the device position. Text changes go through setFilterQuery, which switches
 * placesType between RECENT and CURRENT and replaces currentSimplePlaces. A tapped row position is
 * mapped back into that list before the strategy records and completes the choice.
 */
package com.draviria.android.search.simpleplacepicker.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.android.search.viewmodel.SimplePlaceType
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The three visual factories turn SimplePlace items into SimplePlaceVisual rows, one factory per
 * PickerSourceFeature, and arguments decides which of them and which strategy are used.
 */
class SimplePlacePickerViewModel(
        state: SavedStateHandle,
        private val carsPlaceVisualFactory: CarsPlaceVisualFactory,
        private val initEngine: InitEngine,
        private val locationHelper: LocationHelper,
        private val networkHelper: NetworkHelper,
        private val roomsPlaceVisualFactory: RoomsPlaceVisualFactory,
        private val initialDepartureVisualFactory: InitialDepartureVisualFactory,
        simplePlacesStrategyAbstractFactory: SimplePlacesStrategyAbstractFactory) : BaseViewModel<SimplePlacePickerViewModel.Arguments>(state), IBackable {

    /**
     * RECENT renders into recentPlaces and CURRENT into searchResults; the value lives in saved
     * state and defaults to RECENT.
     */
    enum class PlacesType {
        CURRENT, RECENT
    }

    /**
     * The feature selects the label, hint and warning strings, the places strategy and the visual
     * factory.
     */
    enum class PickerSourceFeature {
        CARS,
        ROOMS,
        INITIAL_DEPARTURE
    }

    /**
     * The mode is passed to the strategy when recent places are read, written and updated, and
     * picks the pickup or dropoff strings for CARS.
     */
    enum class PickerMode {
        FROM, TO
    }

    /**
     * Fired when the YOUR_LOCATION row is tapped; the permission answer comes back through
     * onPermissionResult.
     */
    val requestLocationPermission: LiveEvent<Unit> by liveEvent()
    val searchResults: MutableLiveData<List<SimplePlaceVisual>> by stateLiveData()
    val recentPlaces: MutableLiveData<List<SimplePlaceVisual>> by stateLiveData()
    /**
     * True while the allow-location row heads the recent list; it shifts tapped positions in
     * onPlaceVisualSelected and shortens the recent list in
     * getCurrentLocationIfIsPresentAndRecentPlaces.
     */
    val allowLocationDisplayed: MutableLiveData<Boolean> by stateLiveData()
    val isLoadingVisible: MutableLiveData<Boolean> by stateLiveData(initialValue = false)
    val isPlacesContainerVisible: MutableLiveData<Boolean> by stateLiveData(initialValue = true)
    val isWarningTitleContainerVisible: MutableLiveData<Boolean> by stateLiveData(initialValue = false)
    val isClearButtonVisible: MutableLiveData<Boolean> by stateLiveData(initialValue = false)

    /**
     * Holds the last applied query, so setFilterQuery can skip a repeat of the same text.
     */
    val currentSearchText: MutableLiveData<String> by stateLiveData(initialValue = "")
    var placesType: PlacesType by stateProperty(defaultValue = PlacesType.RECENT)
        private set

    /**
     * The search in flight, disposed before a new query or a clear so that results for old text do
     * not land.
     */
    private var placesRequestDisposable: Disposable? = null

    @StringRes
    val searchLabelTextResId: Int

    @StringRes
    val searchDeparturePlaceHintResId: Int

    @StringRes
    val warningResId: Int

    private val simplePlacesStrategy: SimplePlacesStrategyAbstractFactory.SimplePlacesStrategy

    /**
     * Places found near the device position, retyped as current-location places; stays empty until
     * a lookup succeeds and then leads the recent list.
     */
    private var locationPlaces: List<SimplePlace> = listOf()
    /**
     * Backs the rows on screen, so a tapped position can be resolved to a place.
     */
    private var currentSimplePlaces: List<SimplePlace> = listOf()

    init {
        // INITIAL_DEPARTURE gets 0, which is not a valid resource id, for its label.
        searchLabelTextResId = when (arguments.pickerSourceFeature) {
            PickerSourceFeature.CARS -> when (arguments.mode) {
                SimplePlacePickerViewModel.PickerMode.FROM -> R.string.mobile_car_rent_search_search_form_pickup
                SimplePlacePickerViewModel.PickerMode.TO -> R.string.mobile_car_rent_search_search_form_dropoff
            }
            PickerSourceFeature.ROOMS -> R.string.mobile_search_rooms_at
            PickerSourceFeature.INITIAL_DEPARTURE -> 0
        }

        searchDeparturePlaceHintResId = when (arguments.pickerSourceFeature) {
            PickerSourceFeature.CARS -> when (arguments.mode) {
                SimplePlacePickerViewModel.PickerMode.FROM -> R.string.mobile_car_rent_search_search_form_pickup_placeholder
                SimplePlacePickerViewModel.PickerMode.TO -> R.string.mobile_car_rent_search_search_form_dropoff_placeholder
            }
            PickerSourceFeature.ROOMS -> R.string.mobile_search_rooms_location_placeholder
            PickerSourceFeature.INITIAL_DEPARTURE -> R.string.mobile_profile_location_search_input_search
        }

        warningResId = when (arguments.pickerSourceFeature) {
            PickerSourceFeature.INITIAL_DEPARTURE -> R.string.mobile_profile_location_search_text_couldnt_find
            else -> R.string.mobile_search_place_picker_no_results_text
        }

        // Chosen once, so every later read, write and completion goes to the same feature's
        // strategy.
        simplePlacesStrategy = simplePlacesStrategyAbstractFactory.getSimplePlacesStrategy(arguments.pickerSourceFeature)
    }

    /**
     * Used when no arguments are supplied: a ROOMS picker in FROM mode.
     */
    override fun createDefaultArguments() = Arguments(PickerSourceFeature.ROOMS, PickerMode.FROM)

    /**
     * Places are shown first, so the screen has content while the lookup runs on io. Its result
     * arrives on the main thread, and errors and completion here are only logged.
     */
    fun onInit() {
        Timber.d("onStart()")
        val areLocationPermissionsGranted = locationHelper.areLocationPermissionsGranted()
        showPersistedPlaces()

        if (areLocationPermissionsGranted && locationPlaces.isEmpty()) {
            translateCurrentLocationToSimplePlaces()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onCurrentLocationSuccess, this::onCurrentLocationWithoutChangeError, this::onCurrentLocationWithoutChangeComplete)
                    .storeDisposable(component = this)
        }
    }

    /**
     * Reports an empty Result to the strategy before returning false.
     */
    override fun onBack(): Boolean {
        simplePlacesStrategy.complete(Result(isEmpty = true), arguments.source)
        return false
    }

    fun onPermissionResult(isGranted: Boolean) = processLocationPermissionRequest(isGranted)

    /**
     * Worked example for the RECENT list: with the allow-location row shown, a tap at position 3
     * becomes 3 - 1 - 1 = 1, i.e. currentSimplePlaces[1]; without it, position 3 becomes 2.
     * CURRENT positions are used unchanged.
     */
    fun onPlaceVisualSelected(placeVisual: SimplePlaceVisual, position: Int) {
        Timber.d("onPlaceVisualSelected(): placeVisual: %s, position: %s", placeVisual, position)

        if (placeVisual.type == SimplePlaceType.YOUR_LOCATION) {
            onEnableLocationSelected()
        } else {
            var resultPosition = position

            // The recent list has leading items that are not in currentSimplePlaces
            if (placesType == PlacesType.RECENT) {
                resultPosition--
                if (allowLocationDisplayed.value == true) {
                    resultPosition--
                }
            }
            Timber.d("onPlaceVisualSelected(): resultPosition: %s", resultPosition)

            onCurrentPlaceSelected(resultPosition)
        }
    }

    fun onClearSearch() {
        Timber.d("onClearSearch()")

        setFilterQuery("")
    }

    fun onClose() {
        setViewState(ViewState.Finished)
    }

    fun onPlaceNameChanged(locationName: String) {
        Timber.d("locationName: %s", locationName)

        setFilterQuery(locationName)
    }

    /**
     * A position past the end of currentSimplePlaces is ignored, for example a tap while a search
     * is loading and the list has been cleared. Otherwise the place is stored as recent, the
     * strategy is completed, and the screen finishes.
     */
    private fun onCurrentPlaceSelected(resultPosition: Int) {
        Timber.d("onCurrentPlaceSelected(): resultPosition: %s", resultPosition)

        if (currentSimplePlaces.lastIndex < resultPosition) {
            return
        }
        val selectedSimplePlace = currentSimplePlaces[resultPosition]

        Timber.d("onPlaceVisualSelected(): selectedSimplePlace: %s", selectedSimplePlace)
        simplePlacesStrategy.writeRecentPlace(selectedSimplePlace, arguments.mode)
        simplePlacesStrategy.complete(Result(selectedSimplePlace), arguments.source)
        setViewState(ViewState.Finished)
    }

    private fun showRecentPlaces() {
        Timber.d("showRecentPlaces()")

        // The list is rebuilt on each call, so a change to locationPlaces or
        // allowLocationDisplayed takes effect.
        currentSimplePlaces = getCurrentLocationIfIsPresentAndRecentPlaces()
        showRecentPlaces(currentSimplePlaces)
    }

    /**
     * Restores the screen from the saved placesType. RECENT recomputes the allow-location flag
     * before building the list, because the list length depends on that flag. CURRENT redraws
     * whatever currentSimplePlaces holds.
     */
    private fun showPersistedPlaces() {
        Timber.d("showPersistedPlaces()")

        when (placesType) {
            SimplePlacePickerViewModel.PlacesType.RECENT -> {
                allowLocationDisplayed.value = isAllowLocationItemDisplayed()
                simplePlacesStrategy.updateIconInRecentPlace("", arguments.mode, locationHelper.areLocationPermissionsGranted())
                showRecentPlaces()
            }
            SimplePlacePickerViewModel.PlacesType.CURRENT -> {
                allowLocationDisplayed.value = false
                showCurrentPlaces(currentSimplePlaces)
            }
        }
    }

    /**
     * Text that equals the current query does nothing. Blank text, such as "  ", counts as a
     * clear: it cancels the search and goes back to RECENT. Any other text switches to CURRENT and
     * empties currentSimplePlaces before the request starts. No schedulers are applied here, so
     * callback threading is whatever getPlaces provides.
     */
    private fun setFilterQuery(query: String) {
        Timber.d("setFilterQuery(): query: %s", query)

        if (currentSearchText.value == query) {
            return
        }
        if (query.isBlank()) {
            placesRequestDisposable?.dispose()
            isClearButtonVisible.value = false
            currentSearchText.value = query

            placesType = PlacesType.RECENT
            allowLocationDisplayed.value = isAllowLocationItemDisplayed()
            showRecentPlaces()
        } else {
            isClearButtonVisible.value = true
            currentSearchText.value = query

            placesType = PlacesType.CURRENT
            allowLocationDisplayed.value = false
            currentSimplePlaces = listOf()

            showLoading()
            placesRequestDisposable?.dispose()
            placesRequestDisposable = simplePlacesStrategy.getPlaces(query)
                    .subscribe(this::onPlacesRequestSuccess, this::onPlacesRequestError)
                    .also { it.storeDisposable(component = this) }
        }
    }

    private fun onPlacesRequestSuccess(simplePlaces: List<SimplePlace>) {
        Timber.d("onPlacesRequestSuccess(): simplePlaces: %s", simplePlaces)

        currentSimplePlaces = simplePlaces
        showCurrentPlaces(simplePlaces)
    }

    /**
     * Checks connectivity at the time of the error to choose between the no-results text and the
     * offline text, then shows the warning container in place of the list.
     */
    private fun onPlacesRequestError(throwable: Throwable) {
        Timber.e(throwable, "onPlacesRequestError()")
        val warningStringRes = if (networkHelper.isInternetAvailable()) {
            R.string.mobile_common_no_results
        } else {
            R.string.ios_offline_alert_text
        }
        showWarningTitle(warningStringRes)
    }

    private fun showYourLocationPermission() {
        Timber.d("showYourLocationPermission()")

        requestLocationPermission.value = Unit
    }

    /**
     * A denial leaves the screen as it is. On a grant the allow-location row is hidden and the
     * position is initialised; the filter lets only a true result through to the location lookup,
     * and otherwise the Maybe completes empty.
     */
    private fun processLocationPermissionRequest(isGranted: Boolean) {
        Timber.d("showYourLocationPermission(): isGranted: %s", isGranted)

        if (!isGranted) {
            return
        }

        allowLocationDisplayed.value = false
        initEngine.initializePosition()
                .observeOn(Schedulers.io())
                .filter { it }
                .flatMap { translateCurrentLocationToSimplePlaces() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCurrentLocationSuccess, this::onCurrentLocationWithChangeError, this::onCurrentLocationWithChangeComplete)
                .storeDisposable(component = this)
    }

    private fun onEnableLocationSelected() {
        Timber.d("onEnableLocationSelected()")

        showYourLocationPermission()
    }

    /**
     * Each place's icon in the recent store is updated by id, and the place is retyped as current
     * location. The list is redrawn only in RECENT mode, because in CURRENT the search results are
     * on screen and locationPlaces appears once the query is cleared.
     */
    private fun onCurrentLocationSuccess(currentPlaces: List<SimplePlace>) {
        Timber.d("onCurrentLocationSuccess(): currentPlaces: %s", currentPlaces)

        locationPlaces = currentPlaces.map {
            simplePlacesStrategy.updateIconInRecentPlace(it.id, arguments.mode, locationHelper.areLocationPermissionsGranted())
            it.newInstanceSimplePlaceTypeCurrentLocation()
        }

        if (placesType == PlacesType.RECENT) {
            showRecentPlaces()
        }
    }

    /**
     * Redraws the recent list so the allow-location row, hidden in
     * processLocationPermissionRequest, disappears even when the lookup fails.
     */
    private fun onCurrentLocationWithChangeError(throwable: Throwable) {
        Timber.e(throwable, "onCurrentLocationError()")

        if (placesType == PlacesType.RECENT) {
            showRecentPlaces()
        }
    }

    /**
     * Reached when the position init reports false or the lookup finds nothing; redraws for the
     * same reason as the error path.
     */
    private fun onCurrentLocationWithChangeComplete() {
        Timber.d("onCurrentLocationComplete()")

        if (placesType == PlacesType.RECENT) {
            showRecentPlaces()
        }
    }

    /**
     * Nothing on screen changed before this lookup, so a failure only needs logging.
     */
    private fun onCurrentLocationWithoutChangeError(throwable: Throwable) {
        Timber.e(throwable, "onCurrentLocationWithoutChangeError()")
    }

    private fun onCurrentLocationWithoutChangeComplete() {
        Timber.d("onCurrentLocationWithoutChangeComplete()")
    }

    private fun translateCurrentLocationToSimplePlaces(): Maybe<List<SimplePlace>> {
        Timber.d("translateCurrentLocationToSimplePlaces()")

        return simplePlacesStrategy.getPlacesByLocation(initEngine.position)
    }

    /**
     * With no location places, one recent slot is given up to the allow-location row: with a
     * maximum of 5 and the row shown, 4 recents are taken. Otherwise location places come first,
     * and distinctBy keeps the first entry per id, so a location place wins over a recent with the
     * same id.
     */
    private fun getCurrentLocationIfIsPresentAndRecentPlaces(): List<SimplePlace> {
        Timber.d("getCurrentLocationIfIsPresentAndRecentPlaces()")

        return if (locationPlaces.isEmpty()) {
            var recentPlacesCount = simplePlacesStrategy.maxCountRecentPlaces()
            if (allowLocationDisplayed.value == true) {
                recentPlacesCount--
            }
            simplePlacesStrategy.readRecentPlaces(arguments.mode)
                    .distinctBy { it.id }
                    .take(recentPlacesCount)
        } else {
            locationPlaces.asSequence()
                    .plus(simplePlacesStrategy.readRecentPlaces(arguments.mode))
                    .distinctBy { it.id }
                    .take(simplePlacesStrategy.maxCountRecentPlaces())
                    .toList()
        }
    }

    private fun showLoading() {
        Timber.d("showLoading()")

        isLoadingVisible.value = true
        isPlacesContainerVisible.value = false
        isWarningTitleContainerVisible.value = false
    }

    /**
     * The parameter shadows the recentPlaces property, hence the qualified this; searchResults is
     * emptied so only one list holds rows.
     */
    private fun showRecentPlaces(recentPlaces: List<SimplePlace>) {
        Timber.d("showRecentPlaces(): recentPlaces: %s", recentPlaces)

        isLoadingVisible.value = false
        isPlacesContainerVisible.value = true
        isWarningTitleContainerVisible.value = false

        val visualPlaces: List<SimplePlaceVisual> = when (arguments.pickerSourceFeature) {
            PickerSourceFeature.ROOMS -> recentPlaces.map { roomsPlaceVisualFactory.from(it) }
            PickerSourceFeature.CARS -> recentPlaces.map { carsPlaceVisualFactory.from(it) }
            PickerSourceFeature.INITIAL_DEPARTURE -> recentPlaces.map { initialDepartureVisualFactory.from(it) }
        }

        searchResults.value = listOf()
        this@SimplePlacePickerViewModel.recentPlaces.value = visualPlaces
    }

    /**
     * An empty result hides the list, shows the warning container and clears both lists; otherwise
     * the results fill searchResults and recentPlaces is cleared.
     */
    private fun showCurrentPlaces(currentPlaces: List<SimplePlace>) {
        Timber.d("showCurrentPlaces(): currentPlaces: %s", currentPlaces)

        isLoadingVisible.value = false
        if (currentPlaces.isEmpty()) {
            isPlacesContainerVisible.value = false
            isWarningTitleContainerVisible.value = true
            recentPlaces.value = listOf()
            searchResults.value = listOf()
        } else {
            isPlacesContainerVisible.value = true
            isWarningTitleContainerVisible.value = false

            val visualPlaces: List<SimplePlaceVisual> = when (arguments.pickerSourceFeature) {
                PickerSourceFeature.ROOMS -> currentPlaces.map { roomsPlaceVisualFactory.from(it) }
                PickerSourceFeature.CARS -> currentPlaces.map { carsPlaceVisualFactory.from(it) }
                PickerSourceFeature.INITIAL_DEPARTURE -> currentPlaces.map { initialDepartureVisualFactory.from(it) }
            }

            recentPlaces.value = listOf()
            searchResults.value = visualPlaces
        }
    }

    private fun showWarningTitle(@StringRes titleStringRes: Int) {
        Timber.d("showWarningTitle()")

        isLoadingVisible.value = false
        isPlacesContainerVisible.value = false
        isWarningTitleContainerVisible.value = true
    }

    /**
     * The row is offered only when permission is missing but a location provider has a location.
     */
    private fun isAllowLocationItemDisplayed(): Boolean {
        val areLocationPermissionGranted = locationHelper.areLocationPermissionsGranted()
        val hasLocationFromProviders = locationHelper.hasLocationFromProviders()
        Timber.d("isAllowLocationItemDisplayed(): areLocationPermissionGranted: %s, hasLocationFromProviders: %s", areLocationPermissionGranted, hasLocationFromProviders)

        return !areLocationPermissionGranted && hasLocationFromProviders
    }

    /**
     * Stored as PersistentData; source defaults to SEARCH_FORM and is passed along with every
     * completion.
     */
    class Arguments(val pickerSourceFeature: PickerSourceFeature,
                    val mode: PickerMode,
                    val source: Source = Source.SEARCH_FORM) : PersistentData()

    /**
     * A default Result carries an empty place; onBack sets isEmpty to mark that nothing was
     * picked.
     */
    class Result(val place: SimplePlace = SimplePlace.newEmptyInstance(),
                 val isEmpty: Boolean = false) : PersistentData()

}
