/*
 * Drives a place picker screen: it keeps the selected places and the selection chips marked for
 * deletion in saved state, and loads the list body for the current query or selection. A query
 * change passes through a 300 ms debounce into loadPlaces. Selection changes take one of two
 * paths: they only re-mark the current list through refreshSelection, or they reload it when the
 * first selected place changes. Every load goes through one cancellable loadingJob and writes
 * visualPlaces. emitVisual then rebuilds the whole screen state from visualPlaces, the selection,
 * the checked ids and the loading flag, and navigation goes out as NavigationAction events.
 */
package com.draviria.android.feature.search.placepicker.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts.Mode
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts.Type
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.search.placepicker.impl.domain.PlacePickerItemFactory
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesEngine
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.tracking.PlacePickerEventTracker
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSearchEngine
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSuggestionEngine
import com.draviria.android.feature.search.placepicker.impl.ui.utils.PlaceSelector
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The opt-in is needed for debounce, which kotlinx.coroutines marks as a FlowPreview API.
 */
@OptIn(FlowPreview::class)
internal class PlacePickerViewModel(
    private val arguments: Arguments,
    private val dispatchers: Dispatchers,
    private val locationProvider: LocationProvider,
    private val placeSearchEngine: IPlaceSearchEngine,
    private val placeSuggestionEngine: IPlaceSuggestionEngine,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placePickerVisualFactory: PlacePickerVisualFactory,
    private val placePickerEventTracker: PlacePickerEventTracker,
    override val state: SavedStateHandle,
    private val recentPlacesEngine: RecentPlacesEngine,
    private val resources: ResourcesHelper,
    private val searchEventTracker: ISearchEventTracker,
) : ComposeViewModel(), ISavedStateHolder,
    INavigationDelegate<PlacePickerViewModel.NavigationAction> by NavigationDelegate(),
    PlaceSelector {

    /**
     * Screen inputs. supportedPlaceTypes must contain every type in
     * SupportedTypes.STATIONS_CITIES, or setup throws. selectedPlaces only seeds the initial
     * selection after filtering, and excludedPlaces is passed to every engine call.
     */
    class Arguments(
        val type: Type = Type.RETURN,
        val mode: Mode = Mode.FROM,
        val isMultiSelection: Boolean = true,
        val supportedPlaceTypes: Set<PlaceType> = IPlacePickerNavContracts.SupportedTypes.DEFAULT,
        val selectedPlaces: List<Place> = emptyList(),
        val excludedPlaces: List<Place> = emptyList(),
        val departurePlace: Place? = null,
        val source: Source = Source.SEARCH,
        val sectorIndex: Int? = null,
    ) : PersistentData

    /**
     * One-shot events sent through the delegated NavigationDelegate for the screen to perform.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        object AskForLocationPermission : NavigationAction
        object Close : NavigationAction
        object ScrollPlacesToTop : NavigationAction
        data class ScrollSelection(val index: Int) : NavigationAction
        data class SaveAndClose(
            val result: PlacePickerResult,
            val source: Source,
        ) : NavigationAction
    }

    /**
     * The three kinds of list load. Being data classes, their toString, which includes the private
     * permission flag, is what loadPlaces logs.
     */
    private sealed interface Request {
        data class Search(
            private val isLocationPermissionGranted: Boolean,
            val query: String,
        ) : Request

        data class DepartureSuggestion(
            private val isLocationPermissionGranted: Boolean,
            val mode: Mode,
            val departurePlace: Place?,
        ) : Request

        data class SelectedSuggestion(
            private val isLocationPermissionGranted: Boolean,
            val selectedPlace: PlacePicker,
        ) : Request
    }

    /**
     * Maps place id to place and keeps insertion order. The first value acts as the base place for
     * selection suggestions and for the departure check on removal, and the last value is the one
     * backspace marks.
     */
    private val selectedPlaces by stateProperty(defaultValue = initialSelectedPlaces(arguments))
    /**
     * Ids of selection chips marked by the user. A backspace removes all of them at once.
     */
    private val checkedPlaceIds by stateProperty<MutableSet<String>>(defaultValue = mutableSetOf())
    /**
     * Kept in saved state, so that after recreation setup asks again and onResume can finish the
     * flow once permission is granted.
     */
    private var isAskingForLocationPermission by stateProperty(defaultValue = false)

    /**
     * Current list body, shared by loads, refreshSelection and emitVisual. It holds the single
     * Loading row while a visible load runs and is emptied when an engine call fails.
     */
    private var visualPlaces: List<IPlacePickerVisual> = emptyList()

    /**
     * Starts with an empty body and isLoading true, so the first frame shows loading before
     * onDisplay runs.
     */
    private val _visualFlow = MutableStateFlow(
        placePickerVisualFactory.create(
            arguments = arguments,
            selectedPlaces = selectedPlaces,
            checkedPlaceIds = checkedPlaceIds,
            visuals = visualPlaces,
            isLoading = true,
        ),
    )
    val visualFlow = _visualFlow.asStateFlow()

    private val _queryFlow = MutableStateFlow("")
    val queryFlow = _queryFlow.asStateFlow()

    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow = _isLoadingFlow.asStateFlow()

    /**
     * Holds at most one running load. Starting a load or refreshing the selection cancels the
     * previous one, so stale results cannot overwrite newer ones.
     */
    private var loadingJob: Job? = null

    init {
        // A StateFlow replays its current value to each new collector, so without drop the initial
        // "" would trigger a load on top of the one in onDisplay. Debounce means fast typing such
        // as "p", "pa", "par" loads once, 300 ms after the last change. Equal values are
        // conflated, so setting "" again does not reload.
        _queryFlow
            .drop(1) // Need independent drop of initialState
            .debounce(300)
            .flowOn(dispatchers.default)
            .onEach { loadPlaces() }
            .launchIn(viewModelScope)
    }

    // region lifecycle
    fun onDisplay() {
        // setup runs first: it validates the arguments and switches to the loading row before the
        // first request is made.
        setup()
        loadPlaces()
    }

    fun onResume() {
        // Completes a pending permission request when the user returns with location permission
        // granted.
        if (isAskingForLocationPermission && locationProvider.isLocationPermissionGranted.value) {
            onLocationPermissionGranted()
        }
    }
    // endregion

    // region private
    private fun setup() {
        // Throws IllegalArgumentException on unsupported arguments, before anything is tracked or
        // loaded.
        checkSupportedPlaceTypes(arguments)
        setVisibleLoading()

        // Re-sends the permission request when the saved flag survived recreation.
        if (isAskingForLocationPermission) {
            askForLocationPermission()
        }

        placePickerEventTracker.onDisplayed(arguments)
    }

    /**
     * Checks each required type in turn, so the first one missing from supportedPlaceTypes fails
     * the require.
     */
    private fun checkSupportedPlaceTypes(arguments: Arguments) {
        IPlacePickerNavContracts.SupportedTypes.STATIONS_CITIES.forEach {
            require(arguments.supportedPlaceTypes.contains(it)) {
                "Arguments created with supportedPlaceTypes not matching minimum requirements." +
                    " Use default value or define your own set of types, but it has to contain at least" +
                    " airports, stations and cities, plus your location type."
            }
        }
    }

    /**
     * ANYWHERE entries and unsupported types are dropped. If two places share an id, the later one
     * wins but keeps the first one's position in the map.
     */
    private fun initialSelectedPlaces(arguments: Arguments): MutableMap<String, PlacePicker> {
        return arguments.selectedPlaces
            .filterNot { it.type == PlaceType.ANYWHERE }
            .filter { it.type in arguments.supportedPlaceTypes }
            .map { placePickerItemFactory.create(it) }
            .associateBy { it.id }
            .toMutableMap()
    }
    // endregion

    // region internal
    internal val isAnywhereDisplayed: Boolean
        get() = selectedPlaces.isEmpty() &&
            arguments.supportedPlaceTypes.contains(PlaceType.ANYWHERE)
    // endregion

    // region action
    fun onBackspaceKeyPressed(): Boolean {
        Timber.d("onBackspaceKeyPressed()")

        // Backspace works in priority order: it first removes the checked chips. If none are
        // checked and the query is empty, it only marks the last chip, so selection [A, B] needs
        // two presses to remove B. Otherwise it returns false and the text field handles the key.
        if (checkedPlaceIds.isNotEmpty()) {
            onPlacesRemovedFromSelectedIds(checkedPlaceIds.toList())
        } else if (_queryFlow.value.isEmpty()) {
            checkLastSelectedPlace()
            emitVisual()

            sendNavigationAction(NavigationAction.ScrollPlacesToTop)
        } else {
            return false
        }

        return true
    }

    fun onQueryChange(text: String) {
        Timber.d("onQueryChanged")

        // The loading row shows at once only when the query switches between empty and non-empty,
        // for example "" to "p". Edits such as "pa" to "par" keep the current list until the
        // debounced load.
        if (_queryFlow.value.isEmpty() != text.isEmpty()) {
            setVisibleLoading()
        }

        _queryFlow.value = text

        // Typing drops any chips marked for deletion.
        if (checkedPlaceIds.isNotEmpty()) {
            checkedPlaceIds.clear()
            emitVisual()

            sendNavigationAction(NavigationAction.ScrollPlacesToTop)
        }
    }

    /**
     * Clears the selection and the marks as well as the text, then reloads without waiting for the
     * debounce.
     */
    fun onQueryClear() {
        Timber.d("onQueryClear")

        selectedPlaces.clear()
        checkedPlaceIds.clear()

        _queryFlow.value = ""

        loadPlaces()
    }

    fun onYourLocationClick() {
        askForLocationPermission()
    }

    /**
     * The flag is reset first so that onResume and setup do not repeat the request.
     */
    fun onLocationPermissionGranted() {
        isAskingForLocationPermission = false

        setVisibleLoading()
        loadPlaces()
    }

    /**
     * HOME_LOCATION results carry ids only, so Anywhere is rejected with a log and no navigation.
     */
    fun onAnywhereClick() {
        if (arguments.type == IPlacePickerNavContracts.Type.HOME_LOCATION) {
            Timber.e("Anywhere is unsupported for Home Location type")
            return
        }

        sendNavigationAction(
            NavigationAction.SaveAndClose(
                result = PlacePickerResult.Full(
                    mode = arguments.mode,
                    sectorIndex = arguments.sectorIndex,
                    selection = PlacePickerResult.Selection.Anywhere,
                    type = arguments.type,
                ),
                source = arguments.source,
            ),
        )
    }
    // endregion

    // region header
    fun onHeaderClick(header: IPlacePickerVisual.Header) {
        // A header adds all its places when addable, otherwise clears them when removable. It
        // tracks only the branch taken.
        if (header.isAddable) {
            onPlacesAddedToSelected(header.places)
            placePickerEventTracker.onAddAll(arguments)
        } else if (header.isRemovable) {
            onPlacesRemovedFromSelected(header.places)
            placePickerEventTracker.onClearAll(arguments)
        }
    }
    // endregion

    // region places
    fun onPlaceClick(place: IPlacePickerVisual.Place) {
        if (place.isAddable) {
            onPlacesAddedToSelected(listOf(place))
        } else if (place.isRemovable) {
            onPlacesRemovedFromSelected(listOf(place))
        }
    }

    /**
     * When the selection was empty, the first added place becomes the base of a SelectedSuggestion
     * request, so the list must reload. Otherwise only the add and remove marks change.
     */
    private fun onPlacesAddedToSelected(visuals: List<IPlacePickerVisual.Place>) {
        val hadAnySelected = selectedPlaces.values.isNotEmpty()

        // Clearing the query means the next load uses suggestions instead of the search that
        // produced this place.
        _queryFlow.value = ""

        visuals.forEach { selectPlace(it.place) }

        if (hadAnySelected) {
            refreshSelection()
        } else {
            loadPlaces()
        }

        // Scrolls to the last chip. For example, with 2 places selected and 1 added, the index is
        // 2.
        sendNavigationAction(NavigationAction.ScrollSelection(selectedPlaces.size - 1))
    }

    private fun onPlacesRemovedFromSelected(visuals: List<IPlacePickerVisual.Place>) {
        onPlacesRemovedFromSelectedIds(visuals.map { it.place.id })
    }

    /**
     * Reloads only when the first selected place changes. From [A, B, C], removing B keeps A first
     * and just refreshes, while removing A makes B first and reloads. Emptying the selection also
     * reloads, because A becomes null.
     */
    private fun onPlacesRemovedFromSelectedIds(ids: List<String>) {
        val departurePlace = selectedPlaces.values.firstOrNull()

        ids.forEach { unselectPlace(it) }

        if (departurePlace == selectedPlaces.values.firstOrNull()) {
            refreshSelection()
        } else {
            loadPlaces()
        }
    }

    /**
     * Only the last chip is marked. Nothing happens on an empty selection.
     */
    private fun checkLastSelectedPlace() {
        selectedPlaces.values.lastOrNull()?.id?.let { checkedPlaceIds.add(it) }
    }

    private fun selectPlace(placeItem: PlacePicker) {
        selectedPlaces[placeItem.id] = placeItem
    }

    /**
     * Unknown ids are ignored, so the marks are only cleared for places that were selected.
     */
    private fun unselectPlace(placeId: String) {
        if (selectedPlaces.containsKey(placeId)) {
            selectedPlaces.remove(placeId)
            checkedPlaceIds.remove(placeId)
        }
    }
    // endregion

    // region selectedItem
    fun onSelectedPlaceClick(selectedPlace: PlacePickerVisual.SelectedPlace) {
        Timber.d("onSelectedPlaceClick(): %s", selectedPlace)

        // Toggles the mark on a chip and re-emits without reloading.
        if (selectedPlace.isChecked) {
            checkedPlaceIds.remove(selectedPlace.id)
        } else {
            checkedPlaceIds.add(selectedPlace.id)
        }

        emitVisual()
    }

    /**
     * PlaceSelector lookup that the visual factory uses to decide whether a row is shown as
     * addable or removable.
     */
    override fun isSelected(placeId: String): Boolean {
        return selectedPlaces.containsKey(placeId)
    }
    // endregion

    // region header
    /**
     * Save any selection and close.
     */
    fun choose() {
        // Places keep their selection order. HOME_LOCATION always yields Ids, even for an empty
        // selection. Other types yield null when empty, so no SaveAndClose is sent.
        val result = selectedPlaces
            .map { it.value.asPlace() }
            .let { places ->
                when (arguments.type) {
                    Type.HOME_LOCATION -> PlacePickerResult.Ids(
                        ids = places.map { it.legacyId },
                    )
                    else -> if (places.isNotEmpty()) {
                        PlacePickerResult.Full(
                            mode = arguments.mode,
                            sectorIndex = arguments.sectorIndex,
                            selection = PlacePickerResult.Selection.Places(places),
                            type = arguments.type,
                        )
                    } else {
                        null
                    }
                }
            }

        if (result != null) {
            sendNavigationAction(
                NavigationAction.SaveAndClose(
                    result = result,
                    source = arguments.source,
                ),
            )
        }

        // Runs whether or not a result was sent. storeSelection itself skips an empty selection.
        storeSelection()
    }

    fun close() {
        // Mode.FROM is tracked as the origin close, and every other mode as the destination close.
        when (arguments.mode) {
            Mode.FROM -> searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_ORIGIN)
            else -> searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_DESTINATION)
        }
        placePickerEventTracker.onClosed(arguments)

        sendNavigationAction(NavigationAction.Close)
    }
    // endregion

    // region logic
    private fun askForLocationPermission() {
        // The flag is set before the event so that onResume and setup can resume the request.
        isAskingForLocationPermission = true

        sendNavigationAction(NavigationAction.AskForLocationPermission)
    }

    private fun storeSelection() {
        viewModelScope.launch {
            // The snapshot is taken when the coroutine runs. An empty selection stores nothing.
            val places = selectedPlaces.values.toList()

            if (places.isNotEmpty()) {
                recentPlacesEngine.store(arguments.mode, places)
            }
        }
    }
    // endregion

    // region load
    private fun setVisibleLoading() {
        // Does nothing while loading is already shown, so repeated calls neither re-emit the
        // loading row nor scroll again.
        if (!_isLoadingFlow.value) {
            _isLoadingFlow.value = true

            visualPlaces = listOf(IPlacePickerVisual.Loading)
            emitVisual()

            sendNavigationAction(NavigationAction.ScrollPlacesToTop)
        }
    }

    /**
     * With isVisibleLoading false, only the flag is set and the current list stays visible. Every
     * call in this class uses the default.
     */
    private fun loadPlaces(isVisibleLoading: Boolean = true) {
        val request = createRequest(
            query = _queryFlow.value,
            selectedPlace = selectedPlaces.values.firstOrNull(),
        )

        if (isVisibleLoading) {
            setVisibleLoading()
        } else {
            _isLoadingFlow.value = true
        }

        loadPlaces(request)
    }

    /**
     * A non-blank query searches, so whitespace such as "  " falls through to suggestions. With no
     * usable query, the first selected place drives suggestions, and otherwise the departure
     * arguments do. The permission state is captured when the request is created.
     */
    private fun createRequest(
        query: String,
        selectedPlace: PlacePicker?,
    ): Request = when {
        query.isNotBlank() -> Request.Search(
            isLocationPermissionGranted = locationProvider.isLocationPermissionGranted.value,
            query = query,
        )
        selectedPlace != null -> Request.SelectedSuggestion(
            isLocationPermissionGranted = locationProvider.isLocationPermissionGranted.value,
            selectedPlace = selectedPlace,
        )
        else -> Request.DepartureSuggestion(
            isLocationPermissionGranted = locationProvider.isLocationPermissionGranted.value,
            mode = arguments.mode,
            departurePlace = arguments.departurePlace,
        )
    }

    private fun loadPlaces(request: Request) {
        Timber.d("loadPlaces() $request")

        // Cancelling makes the previous coroutine throw at its next suspension, such as the return
        // from withContext, so its results are never written.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            when (request) {
                is Request.Search -> loadSearch(request)
                is Request.DepartureSuggestion -> loadDepartureSuggestion(request)
                is Request.SelectedSuggestion -> loadSelectedSuggestion(request)
            }

            // If the engine call fails, onSuccess does not run and onError clears visualPlaces, so
            // the list shows its empty state instead of the loading row. Loading is cleared before
            // the visual is emitted, so an empty list gets that state too.
            _isLoadingFlow.value = false
            // Emitting after the flag is cleared makes the visual reflect the finished load.
            emitVisual()
            sendNavigationAction(NavigationAction.ScrollPlacesToTop)
        }
    }

    /**
     * Runs the search off the main path and turns results into rows with their children. An
     * Anywhere row is added when includeAnywhereInResults matches the query.
     */
    private suspend fun loadSearch(request: Request.Search) {
        withContext(dispatchers.default) { placeSearchEngine.search(
            query = request.query,
            includedTypes = arguments.supportedPlaceTypes.toList(),
            excludedPlaces = arguments.excludedPlaces,
        ) }.apply { onError { visualPlaces = emptyList() } }.onSuccess { places ->
            visualPlaces = placePickerVisualFactory.createWithChildren(
                includeAnywhere = includeAnywhereInResults(request.query),
                isMultiSelection = arguments.isMultiSelection,
                places = places,
                selector = this,
            )
        }
    }

    /**
     * Suggests places for the mode and the departure place from the arguments. isAnywhereDisplayed
     * is read when the result arrives.
     */
    private suspend fun loadDepartureSuggestion(request: Request.DepartureSuggestion) {
        withContext(dispatchers.default) { placeSuggestionEngine.suggest(
            mode = request.mode,
            departure = request.departurePlace,
            includedTypes = arguments.supportedPlaceTypes.toList(),
            excludedPlaces = arguments.excludedPlaces,
        ) }.apply { onError { visualPlaces = emptyList() } }.onSuccess { suggestedPlaces ->
            visualPlaces = placePickerVisualFactory.createSuggested(
                suggestion = suggestedPlaces,
                selector = this,
                isAnywhereDisplayed = isAnywhereDisplayed,
                isMultiSelection = arguments.isMultiSelection,
            )
        }
    }

    /**
     * Suggests places related to the first selected place, with the same row building as departure
     * suggestions.
     */
    private suspend fun loadSelectedSuggestion(request: Request.SelectedSuggestion) {
        withContext(dispatchers.default) { placeSuggestionEngine.suggest(
            selectedPlace = request.selectedPlace,
            includedTypes = arguments.supportedPlaceTypes.toList(),
            excludedPlaces = arguments.excludedPlaces,
        ) }.apply { onError { visualPlaces = emptyList() } }.onSuccess { suggestedPlaces ->
            visualPlaces = placePickerVisualFactory.createSuggested(
                suggestion = suggestedPlaces,
                selector = this,
                isAnywhereDisplayed = isAnywhereDisplayed,
                isMultiSelection = arguments.isMultiSelection,
            )
        }
    }

    /**
     * Cancels any pending load and clears loading, then re-marks the existing rows against the
     * current selection without calling an engine.
     */
    private fun refreshSelection() {
        loadingJob?.cancel()
        loadingJob = null
        _isLoadingFlow.value = false

        visualPlaces = placePickerVisualFactory.updateVisibility(
            visuals = visualPlaces,
            selector = this,
            isMultiSelection = arguments.isMultiSelection,
        )

        emitVisual()
    }
    // endregion

    // region anywhere
    private fun includeAnywhereInResults(query: String): Boolean = with(query) {
        // Matching needs at least 3 characters, ANYWHERE support and a case-insensitive prefix
        // match against the localized label. For a label "Anywhere", "ANY" matches, while "an" is
        // too short.
        length >= 3 &&
            arguments.supportedPlaceTypes.contains(PlaceType.ANYWHERE) &&
            resources.getString(R.string.form_search_anywhere).lowercase().startsWith(lowercase())
    }
    // endregion

    // region visual
    private fun emitVisual() {
        // Rebuilds the whole state from the shared fields. Every change to them needs this call
        // before the screen sees it.
        _visualFlow.value =
            placePickerVisualFactory.create(
                arguments = arguments,
                selectedPlaces = selectedPlaces,
                checkedPlaceIds = checkedPlaceIds,
                visuals = visualPlaces,
                isLoading = _isLoadingFlow.value,
            )
    }
    // endregion
}
