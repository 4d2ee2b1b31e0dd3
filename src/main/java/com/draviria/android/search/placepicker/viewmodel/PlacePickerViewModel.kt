/*
 * Backs a place picker screen: it keeps the chosen places, the typed query, a checked chip id and
 * a loading flag in one State object, and turns them into a visual list. Each user action changes
 * that state and then either restyles the current list (refreshSelection) or starts a coroutine
 * (refresh) that fetches suggestions or search results and rebuilds the list through
 * PlacePickerVisualFactory. Every rebuilt screen is posted to pickerVisual, while one-off requests
 * such as clearing the input or asking for location permission go through events. save hands the
 * selection to PlacePickerEmitter, finishes the screen when something was chosen, and records the
 * chosen places as recent ones.
 */
package com.draviria.android.search.placepicker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.search.connector.PlacePickerEmitter
import com.draviria.android.search.placepicker.engine.FeaturePlaceSearchEngine
import com.draviria.android.search.placepicker.engine.FeaturePlaceSuggestionEngine
import com.draviria.android.search.placepicker.engine.PlaceException
import com.draviria.android.search.placepicker.model.AnywhereInfo
import com.draviria.android.search.placepicker.model.PlacePickerEvent
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItem
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.model.PlaceSelector
import com.draviria.android.search.placepicker.model.YourLocationInfo
import com.draviria.android.search.placepicker.tracking.PlacePickerEventTracker
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelPlaceType.AIRPORT
import com.draviria.android.search.travelform.model.TravelPlaceType.ANYWHERE
import com.draviria.android.search.travelform.model.TravelPlaceType.BUS_STATION
import com.draviria.android.search.travelform.model.TravelPlaceType.CAR_LOCATION
import com.draviria.android.search.travelform.model.TravelPlaceType.CITY
import com.draviria.android.search.travelform.model.TravelPlaceType.ROOM_LOCATION
import com.draviria.android.search.travelform.model.TravelPlaceType.STATION
import com.draviria.android.search.travelform.model.TravelPlaceType.YOUR_LOCATION
import com.draviria.android.search.travelform.model.TravelPlaces
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import java.util.EnumSet

/**
 * Also acts as the PlaceSelector that the visual factory queries for each item's selected state.
 */
class PlacePickerViewModel(
    state: SavedStateHandle,
    private val abTestConfig: AbTestConfig,
    private val dispatchers: Dispatchers,
    private val placePickerEmitter: PlacePickerEmitter,
    private val initEngine: InitEngine,
    private val placeSearchEngine: FeaturePlaceSearchEngine,
    private val placeSuggestionEngine: FeaturePlaceSuggestionEngine,
    private val placePickerItemFactory: PlacePickerItemFactory,
    internal val placePickerVisualFactory: PlacePickerVisualFactory,
    private val placePickerEventTracker: PlacePickerEventTracker
) : BaseViewModel<PlacePickerViewModel.Arguments>(state), PlaceSelector {

    enum class Mode { FROM, AT, TO }

    object SupportedTypes {
        /**
         * All place types except room, car and anywhere; PLUS_ANYWHERE only adds ANYWHERE back.
         */
        val DEFAULT = EnumSet.complementOf(EnumSet.of(ROOM_LOCATION, CAR_LOCATION, ANYWHERE))!!
        val PLUS_ANYWHERE = EnumSet.complementOf(EnumSet.of(ROOM_LOCATION, CAR_LOCATION))!!
        /**
         * The minimum set that checkSupportedPlaceTypes requires inside every supportedPlaceTypes.
         */
        val STATIONS_CITIES = EnumSet.of(AIRPORT, BUS_STATION, STATION, CITY, YOUR_LOCATION)!!
    }

    class Arguments(
        val searchType: SearchType = SearchType.ONE_WAY,
        val mode: Mode = Mode.FROM,
        val isMultiSelection: Boolean = true,
        val supportedPlaceTypes: Set<TravelPlaceType> = SupportedTypes.DEFAULT,
        val selectedPlaces: List<TravelPlace> = emptyList(),
        val excludedPlaces: List<TravelPlace> = emptyList(),
        val departurePlace: TravelPlace? = null
    ) : PersistentData()

    /**
     * Selected places are keyed by legacyId. The map comes from associateBy and toMutableMap, so
     * it keeps insertion order, and "first" and "last" selected below follow the order in which
     * places were added.
     */
    class State(val selectedPlaces: MutableMap<String, PlacePickerItem>) : PersistentData() {
        var isAskingForLocationPermission = false
        var isLoading = false
        var checkedPlaceId: String? = null
        var query: String = ""
        val selectedItems get() = selectedPlaces.values
        val firstSelectedItem get() = selectedItems.firstOrNull()
        fun isSelected() = selectedItems.isNotEmpty()
    }

    data class Result(
        val resultPlaces: TravelPlaces = TravelPlaces(),
        val isEmpty: Boolean = false
    )

    /**
     * Building the default calls checkSupportedPlaceTypes, so arguments without the minimum place
     * types make this property throw.
     */
    var pickerState: State by stateProperty(
        defaultValue = createState(arguments)
    )

    var visualPlaces: List<IPlacePickerVisual> = emptyList()

    /**
     * This relies on pickerState and visualPlaces being declared above it, because the initial
     * visual is built eagerly from their values at construction.
     */
    val pickerVisual: LiveData<PlacePickerVisual> by liveData(
        placePickerVisualFactory.create(
            arguments = arguments,
            state = pickerState,
            items = visualPlaces,
            isResetScroll = true
        )
    )
    val events: LiveData<PlacePickerEvent> by liveEvent()

    /**
     * The permission flag is cleared whether or not permission was granted. A denial triggers no
     * reload, and the list is reloaded only when the position flow reports a location.
     */
    suspend fun onLocationPermissionResult(isGranted: Boolean) {
        Timber.d("onLocationPermissionResult(): isGranted: %s", isGranted)
        pickerState.isAskingForLocationPermission = false
        if (isGranted) {
            // A reload happens for each true value emitted, not only the first.
            initEngine.initializePosition().toObservable().asFlow().collect { hasLocation ->
                if (hasLocation) {
                    setLoading()
                    refresh()
                }
            }
        }
    }

    /**
     * Returns true when the key press was consumed. If a chip is checked, it is removed. If
     * nothing is checked and the query is empty, the last chip becomes checked, so a second press
     * removes it. If text remains, it returns false so the field deletes a character.
     */
    fun onBackspaceKeyPressed(): Boolean {
        Timber.d("onBackspaceKeyPressed()")
        pickerState.checkedPlaceId?.let {
            onPlaceRemovedFromSelected(it)
        }
            ?: if (pickerState.query.isEmpty()) {
                checkLastSelectedPlace()
                emitVisual()
                return true
            } else {
                return false
            }
        return true
    }

    /**
     * Loading is shown only when the text switches between empty and non-empty,
     * so that typing or removing single letters doesn't make the list fade.
     */
    fun onSearchTextChanged(text: String) {
        if (pickerState.query.isEmpty() != text.isEmpty()) {
            setLoading()
        }
        pickerState.query = text
        // Typing drops the checked chip, so a later backspace edits text instead of removing that
        // place.
        pickerState.checkedPlaceId = null
        refresh()
    }

    /**
     * Clears every selected place as well as the query, then reloads suggestions, which no longer
     * have a first selected place to build on.
     */
    fun onClearSearch() {
        pickerState.query = ""
        pickerState.selectedPlaces.clear()
        events.setEvent(PlacePickerEvent.ClearInput)
        setLoading()
        refresh()
    }

    /**
     * Anywhere always replaces the selection and saves at once. Your location first needs
     * permission. Other places are added to a multi-selection only when the A/B flag is on, and
     * otherwise replace the selection and save.
     */
    fun onPlaceSelected(visual: PlacePickerItemVisual) {
        when {
            visual.item is AnywhereInfo -> onSinglePlaceSelected(visual)
            visual.item is YourLocationInfo -> askForLocationPermission()
            abTestConfig.isPlacePickerSelectionEnabled -> onPlaceAddedToSelected(visual)
            else -> onSinglePlaceSelected(visual)
        }
    }

    fun onPlaceAddedToSelected(visual: PlacePickerItemVisual) {
        // These two types go back through onPlaceSelected, which handles them before it could call
        // this method again, so the routing cannot loop.
        if (visual.item is AnywhereInfo || visual.item is YourLocationInfo) {
            onPlaceSelected(visual)
        } else {
            // Read before adding. Only the first selection changes the suggestion anchor and needs
            // a full reload; later additions only restyle the current list.
            val isSelected = pickerState.isSelected()
            selectPlace(visual.item)
            if (isSelected) {
                refreshSelection()
            } else {
                setLoading()
                refresh()
            }
            if (pickerState.query.isNotEmpty()) {
                events.setEvent(PlacePickerEvent.ClearInput)
            }
        }
    }

    /**
     * Follows the same rules as the single add. A full reload happens only when the selection was
     * empty before this batch.
     */
    fun onPlacesAddedToSelected(visuals: List<PlacePickerItemVisual>) {
        val isSelected = pickerState.isSelected()
        visuals.forEach {
            selectPlace(it.item)
        }
        if (isSelected) {
            refreshSelection()
        } else {
            setLoading()
            refresh()
        }
        if (pickerState.query.isNotEmpty()) {
            events.setEvent(PlacePickerEvent.ClearInput)
        }
        placePickerEventTracker.onAddAll(arguments)
    }

    /**
     * Items that are not PlacePickerInfo are ignored here.
     */
    fun onPlaceRemovedFromSelected(visual: PlacePickerItemVisual) {
        if (visual.item is PlacePickerInfo) {
            onPlaceRemovedFromSelected(visual.item.legacyId)
        }
    }

    fun onPlacesRemovedFromSelected(visuals: List<PlacePickerItemVisual>) {
        // Suggestions are built from the first selected place. With [A, B] selected, removing B
        // keeps A first and only restyles the list, while removing A makes B first and triggers a
        // full reload.
        val firstSelectedItem = pickerState.firstSelectedItem
        visuals.forEach {
            unselectPlace(it.item.legacyId)
        }
        if (firstSelectedItem == pickerState.firstSelectedItem) {
            refreshSelection()
        } else {
            setLoading()
            refresh()
        }
        placePickerEventTracker.onClearAll(arguments)
    }

    /**
     * Only one chip can be checked at a time. Unchecking a chip clears the state only if that chip
     * is the one currently checked.
     */
    fun onPlaceCheckedChange(placeId: String, checked: Boolean) {
        Timber.d("onSelectedPlaceCheckedChange(): placeId: %s, checked: %s", placeId, checked)
        if (checked) {
            pickerState.checkedPlaceId = placeId
        } else {
            if (pickerState.checkedPlaceId == placeId) {
                pickerState.checkedPlaceId = null
            }
        }
    }

    override fun isSelected(placeId: String): Boolean {
        return pickerState.selectedPlaces.containsKey(placeId)
    }

    fun load() {
        Timber.d("load()")
        setLoading()
        refresh()
    }

    /**
     * Nothing is emitted and the screen stays open when no selected item maps to a TravelPlace,
     * yet storeSelection still runs.
     */
    fun save() {
        val places = getSelectedTravelPlaces()
        if (places.isNotEmpty()) {
            placePickerEmitter.emit(
                Result(
                    TravelPlaces(places), isEmpty = false
                )
            )
            close()
        }
        storeSelection()
    }

    fun close() {
        placePickerEventTracker.onClosed(arguments)
        setViewState(ViewState.Finished)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    /**
     * Validates the arguments first, so invalid place types fail when the state is created rather
     * than later.
     */
    private fun createState(arguments: Arguments): State {
        checkSupportedPlaceTypes(arguments)
        return State(getSelectedPlaces(arguments).toMutableMap())
    }

    private fun checkSupportedPlaceTypes(arguments: Arguments) {
        require(SupportedTypes.STATIONS_CITIES.all { it in arguments.supportedPlaceTypes }) {
            "Arguments created with supportedPlaceTypes not matching minimum requirements. Use default value or define your own set of types, but it has to contain at least airports, stations and cities, plus your location type."
        }
    }

    /**
     * ANYWHERE is dropped even when it is supported, and places of unsupported types are dropped
     * too. If two places share a legacyId, the later one wins.
     */
    private fun getSelectedPlaces(arguments: Arguments): Map<String, PlacePickerItem> {
        return arguments.selectedPlaces
            .filter { it.type != ANYWHERE }
            .filter { arguments.supportedPlaceTypes.contains(it.type) }
            .map { placePickerItemFactory.create(it) }
            .associateBy { it.legacyId }
    }

    /**
     * Clearing first means the saved result holds exactly this one place.
     */
    private fun onSinglePlaceSelected(visual: PlacePickerItemVisual) {
        pickerState.selectedPlaces.clear()
        selectPlace(visual.item)
        save()
    }

    private fun askForLocationPermission() {
        // Stored in state so that setup can repeat the request if the screen is set up again
        // before an answer arrives.
        pickerState.isAskingForLocationPermission = true
        events.setEvent(PlacePickerEvent.AskForLocationPermission)
    }

    private fun onPlaceRemovedFromSelected(id: String) {
        val firstSelectedItem = pickerState.firstSelectedItem
        unselectPlace(id)
        if (firstSelectedItem == pickerState.firstSelectedItem) {
            refreshSelection()
        } else {
            setLoading()
            refresh()
        }
    }

    private fun selectPlace(placeItem: PlacePickerItem) {
        pickerState.selectedPlaces[placeItem.legacyId] = placeItem
    }

    /**
     * Removing any selected place also clears the checked chip, even when another chip was the
     * checked one. An unknown id changes nothing.
     */
    private fun unselectPlace(placeId: String) {
        if (pickerState.selectedPlaces.containsKey(placeId)) {
            pickerState.selectedPlaces.remove(placeId)
            pickerState.checkedPlaceId = null
        }
    }

    private fun checkLastSelectedPlace() {
        // Set to null when nothing is selected.
        pickerState.checkedPlaceId = pickerState.selectedItems.lastOrNull()?.legacyId
    }

    private fun getSelectedTravelPlaces(): List<TravelPlace> {
        // Items other than PlacePickerInfo and AnywhereInfo are dropped, so the result can be
        // empty even when something is selected.
        return pickerState.selectedItems.mapNotNull { item ->
            when (item) {
                is PlacePickerInfo -> TravelPlace.Default.newInstanceFromInfo(item)
                is AnywhereInfo -> TravelPlace.Default.newInstanceAnywhere()
                else -> null
            }
        }
    }

    private fun storeSelection() {
        viewModelScope.launch {
            // Only PlacePickerInfo items count. The engine is not called when none remain.
            pickerState.selectedItems.filterIsInstance<PlacePickerInfo>().takeIf { it.isNotEmpty() }?.let {
                placeSuggestionEngine.storeRecentPlaces(arguments.mode, it)
            }
        }
    }

    private fun setLoading() {
        // The guard keeps repeated calls from posting the loading list again. The flag is cleared
        // only at the end of refreshSuggestions or refreshSearch.
        if (pickerState.isLoading.not()) {
            pickerState.isLoading = true
            visualPlaces = placePickerVisualFactory.createLoading()
            emitVisual()
        }
    }

    private var refreshJob: Job? = null

    private fun refresh() {
        Timber.d("refresh()")
        // Runs on the main thread and a newer refresh cancels the previous one. The query is read when
        // the coroutine runs, not when refresh was called. A whitespace-only query goes to
        // suggestions, although loading in onSearchTextChanged is keyed on emptiness.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val query = pickerState.query
            if (query.isBlank()) {
                refreshSuggestions()
            } else {
                refreshSearch(query)
            }
            // If the engine fails, visualPlaces keeps its previous contents, for example the
            // loading placeholders set by setLoading.
            emitVisual()
        }
    }

    private suspend fun refreshSuggestions() {
        // With a PlacePickerInfo as the first selection, suggestions are based on that place.
        // Otherwise they are based on the mode and the departure place.
        val result = when (val firstSelectedItem = pickerState.firstSelectedItem) {
            is PlacePickerInfo ->
                placeSuggestionEngine.suggest(
                    firstSelectedItem, arguments.supportedPlaceTypes.toList(), arguments.excludedPlaces
                )

            else ->
                placeSuggestionEngine.suggest(
                    arguments.mode,
                    arguments.departurePlace,
                    arguments.supportedPlaceTypes.toList(),
                    arguments.excludedPlaces
                )
        }
        result.onError {
            Timber.e(PlaceException(it.toString()))
        }
        result.onSuccess {
            visualPlaces = placePickerVisualFactory.createSuggested(
                it, this@PlacePickerViewModel, isAnywhereDisplayed(), arguments.isMultiSelection
            )
        }
        // Cleared on both success and error, so the next setLoading call shows the loading list
        // again.
        pickerState.isLoading = false
    }

    private suspend fun refreshSearch(query: String) {
        val result = placeSearchEngine.search(
            query, arguments.supportedPlaceTypes.toList(), arguments.excludedPlaces
        )
        result.onError {
            Timber.e(PlaceException(it.toString()))
        }
        result.onSuccess {
            // Passes the query as it stands in state now, not the parameter the search used.
            visualPlaces = placePickerVisualFactory.createSearched(
                it, this@PlacePickerViewModel, pickerState.query, arguments.isMultiSelection
            )
        }
        pickerState.isLoading = false
    }

    /**
     * Keeps the current items and only updates their selected appearance, without fetching
     * anything, and keeps the scroll position.
     */
    private fun refreshSelection() {
        visualPlaces = placePickerVisualFactory.updateVisibility(
            visualPlaces, this@PlacePickerViewModel, arguments.isMultiSelection
        )
        emitVisual(isResetScroll = false)
    }

    private fun emitVisual(isResetScroll: Boolean = true) {
        // postValue can merge several posts made before the main thread runs, and then only the
        // latest screen is delivered.
        pickerVisual.postValue(
            placePickerVisualFactory.create(arguments, pickerState, visualPlaces, isResetScroll)
        )
    }

    internal fun isAnywhereDisplayed(): Boolean {
        // With the default supported types ANYWHERE is excluded, so Anywhere is never shown unless
        // the caller supplies a set that includes it, such as PLUS_ANYWHERE.
        return pickerState.isSelected().not() && arguments.supportedPlaceTypes.contains(ANYWHERE)
    }

    /**
     * Only shows the loading list and does not fetch anything; load starts the actual refresh.
     */
    fun setup() {
        setLoading()
        if (pickerState.isAskingForLocationPermission) {
            askForLocationPermission()
        }
        placePickerEventTracker.onDisplayed(arguments)
    }

}
