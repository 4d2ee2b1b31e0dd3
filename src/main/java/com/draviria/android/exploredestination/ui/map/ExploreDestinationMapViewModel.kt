/*
 * Keeps the list of map places for the visible map area and the selected place, and exposes them
 * to the screen as LiveData. Projection changes, category toggles, network reconnects and
 * selection changes all call triggerPlaceUpdate. That call sends either a ready list or null into
 * a rendezvous channel. The collecting flow passes a ready list straight through. On null it
 * reloads from the engine for the current projection and categories, and a newer signal cancels a
 * load still in progress. The selected place id is shared between the selection handlers and the
 * reload path, which uses it to decide which place stays selected.
 */
package com.draviria.android.exploredestination.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.exploredestination.domain.engine.ExploreDestinationEngine
import com.draviria.android.exploredestination.domain.extension.isHotel
import com.draviria.android.exploredestination.domain.extension.toMapboxLatLng
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction
import com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace
import com.draviria.android.exploredestination.ui.map.model.ProjectionInfo
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.model.init.GeoPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class ExploreDestinationMapViewModel(
    savedState: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val dispatchers: Dispatchers,
    private val exploreDestinationEngine: ExploreDestinationEngine,
    private val exploreDestinationFactory: ExploreDestinationFactory,
    private val eventTracker: ExploreDestinationEventTracker
) : BaseViewModel<ExploreDestinationMapViewModel.Arguments>(savedState) {

    /**
     * The setter triggers a reload only when the new value is not equal to the old one, so setting
     * an equal projection again causes no fetch; while it is null, reloads produce an empty list.
     */
    var projection: ProjectionInfo? = null
        set(value) {
            if (field != value) {
                field = value
                triggerPlaceUpdate()
            }
        }

    private val _filterCategories =
        MutableStateFlow(exploreDestinationFactory.getFilterCategories())
    /**
     * Started eagerly so that reads of .value in reloads and in analytics return the latest
     * selection without waiting for a collector.
     */
    private val selectedCategories: StateFlow<List<Category>> =
        _filterCategories
            .map { categories ->
                categories.filter { it.isSelected }
                    .map { it.category }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Rendezvous channel: the sender suspends until the update is received
    private val updatePlacesEvent: Channel<List<ExploreDestinationMapPlace>?> = Channel()

    /**
     * A non-null list (from selecting or deselecting) is emitted as is; null means reload. Because
     * of mapLatest, a new signal cancels a load still in flight, and distinctUntilChanged drops
     * results equal to the previous list.
     */
    private val fetchedPlaces = updatePlacesEvent.receiveAsFlow()
        .mapLatest { places ->
            places ?: projection?.let { projection -> requestPlaces(projection, selectedCategories.value) }
            ?: emptyList()
        }
        .distinctUntilChanged()
        .shareIn()

    val selectedPlace = fetchedPlaces
        .map { places -> places.firstOrNull { it.isSelected } }
        .asLiveData()
    val places = fetchedPlaces
        .asLiveData()

    val filterCategories = _filterCategories.asLiveData()
    val categories by lazyLiveData { exploreDestinationFactory.categories }

    /**
     * Camera targets the screen should animate to, used to zoom in to level 12 before showing
     * points of interest.
     */
    val zoomEvents by liveEvent<CameraPosition>()

    private var selectedPlaceId: String? by stateProperty(null)

    init {
        eventTracker.onMapOpened(arguments.source)

        // Each connect event asks for a reload, so a map that came back empty while offline fills
        // in again.
        networkHelper.connectEvents
            .asFlow()
            .onEach {
                // Update places on each network connect event
                triggerPlaceUpdate()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Looks the id up in the currently shown list only; if the list has no value yet or no place
     * has that id, nothing happens.
     */
    fun onPlaceSelected(placeId: String?) {
        places.value?.firstOrNull { it.place.id == placeId }?.let { placeToSelect ->
            onPlaceSelected(placeToSelect)
        }
    }

    fun onPlaceSelected(placeToSelect: ExploreDestinationMapPlace) {
        selectPlace(placeToSelect)
    }

    fun onPlaceDeselected() {
        deselectPlace()
    }

    /**
     * Nothing happens without a projection. Below zoom 11 the map shows cities, so the first click
     * only zooms in (for example from 9 to 12). A click at zoom 11 or more tracks the choice and
     * navigates to the detail screen.
     */
    fun onDetailClicked(place: ExploreDestinationMapPlace) {
        projection?.run {
            if (zoomLevel < 11.0) {
                // Zoom in if is not already zoomed
                val zoom = CameraPosition.Builder()
                    .target(place.place.location.toMapboxLatLng())
                    .zoom(12.0)
                    .build()
                zoomEvents.setEvent(zoom)
            } else {
                eventTracker.onDestinationDetailSelected(place.place)
                sendNavigationAction(
                    ExploreDestinationNavigationAction.ExploreDestinationDetailAction(
                        placeId = place.place.id,
                        routeId = arguments.routeId
                    )
                )
            }
        }
    }

    fun onCategorySelected(selectedCategory: ExploreDestinationFilterCategory) {
        val categories = this._filterCategories.value.toMutableList()
        // An unknown category gives -1, which getOrNull turns into null, so the toggle is skipped.
        val position = categories.indexOfFirst { it.category == selectedCategory.category }
        categories.getOrNull(position)?.let { category ->
            // Update the filter categories
            categories[position] = category.copy(isSelected = !category.isSelected)
            _filterCategories.value = categories
            // Notify places to get updated
            // and notify analytics about the change
            triggerPlaceUpdate()
            eventTracker.onDestinationFilterSet(selectedCategories.value)
        }
    }

    /**
     * Loading and Loaded are set on the main dispatcher around the load, which itself runs on the
     * io dispatcher.
     */
    private suspend fun requestPlaces(
        projection: ProjectionInfo,
        selectedCategories: List<Category>
    ) = withContext(dispatchers.main) {
        setViewState(ViewState.Loading)
        val places = loadPlaces(projection, selectedCategories)
        setViewState(ViewState.Loaded)
        places
    }

    private suspend fun loadPlaces(
        projection: ProjectionInfo,
        selectedCategories: List<Category>
    ) = withContext(dispatchers.io) {
        // Cancellation from the fetch is rethrown, so a superseded load stops here without
        // building a visible list.
        fetchPlacesByBounds(projection, selectedCategories)
            // We don't show hotels
            .filterNot(Place::isHotel)
            .let { places ->
                val currentSelectedPlaceId = withContext(dispatchers.main) {
                    pickSelectedPlace(places)
                    selectedPlaceId
                }
                exploreDestinationFactory.getVisiblePlaces(
                    allPlaces = places,
                    density = projection.distancePerDp,
                    selectedPlaceId = currentSelectedPlaceId
                )
            }
    }

    /**
     * Errors other than cancellation are logged and become an empty list, so a failed request
     * clears the map instead of failing the flow.
     */
    private suspend fun fetchPlacesByBounds(
        projection: ProjectionInfo,
        categories: List<Category>
    ) = runCatching {
        // Below zoom level 11 cities are shown, otherwise points of interest
        if (projection.zoomLevel < 11.0) {
            // Zoom below 11 asks for at most 65 cities; 11 or more asks for at most 120 points of
            // interest.
            exploreDestinationEngine.getCitiesByBounds(
                bounds = projection.getBrilabexBounds(),
                categoryFilter = categories,
                limit = 65
            ).await()
        } else {
            exploreDestinationEngine.getPoisInBounds(
                bounds = projection.getBrilabexBounds(),
                categoryFilter = categories,
                limit = 120
            ).await()
        }
    }.onFailure { if (it is CancellationException) throw it }
        .getOrElseWithLog { emptyList() }

    /**
     * Keeps the current selection if it is still among the new places, otherwise falls back to the
     * first place, or to null when the list is empty. After a deselect, the next reload therefore
     * selects the first place again.
     */
    private fun pickSelectedPlace(newPlaces: List<Place>) {
        val selectedPlace =
            newPlaces.firstOrNull { it.id == selectedPlaceId } ?: newPlaces.firstOrNull()
        // Keep in mind to update the new selected place
        selectedPlaceId = selectedPlace?.id
    }

    @Suppress("IfThenToElvis")
    private fun selectPlace(placeToSelect: ExploreDestinationMapPlace) {
        // Selecting the already selected place is a no-op, which avoids a redundant update and
        // zoom.
        if (placeToSelect.place.id == selectedPlaceId) {
            return
        }

        // Clears the flag on the old selection and sets it on the new one. This runs before
        // selectedPlaceId changes, so the first branch still matches the previous id.
        val updatedPlaces = places.value?.map { place ->
            when (place.place.id) {
                selectedPlaceId -> place.copy(isSelected = false)
                placeToSelect.place.id -> place.copy(isSelected = true)
                else -> place
            }
        }

        // Sends the edited list directly, so the selection shows without a network request.
        triggerPlaceUpdate(updatedPlaces)
        selectedPlaceId = placeToSelect.place.id

        // Zooming to 12 from below 11 changes the projection, which then triggers a
        // points-of-interest reload with the new id as the selection.
        projection?.run {
            if (zoomLevel < 11.0) {
                // Zoom in if is not already zoomed
                val zoom = CameraPosition.Builder()
                    .target(placeToSelect.place.location.toMapboxLatLng())
                    .zoom(12.0)
                    .build()
                zoomEvents.setEvent(zoom)
            }
        }
    }

    private fun deselectPlace() {
        // Only the flag of the current selection is cleared; if places has no value yet, null is
        // sent, which means a reload.
        val updatedPlaces = places.value?.map { place ->
            when (place.place.id) {
                selectedPlaceId -> place.copy(isSelected = false)
                else -> place
            }
        }
        triggerPlaceUpdate(updatedPlaces)
        selectedPlaceId = null
    }

    // Notify places to get updated
    private fun triggerPlaceUpdate(places: List<ExploreDestinationMapPlace>? = null) {
        // Each update gets its own coroutine because send on the rendezvous channel suspends until
        // the receiving side takes the value, and callers here are not suspending.
        viewModelScope.launch {
            updatePlacesEvent.send(places)
        }
    }

    /**
     * Fallback values: location at latitude and longitude 0.0 and the MAP_VIEW source, with no
     * route id.
     */
    override fun createDefaultArguments() = Arguments(
        GeoPoint(0.0, 0.0),
        ExploreDestinationEventTracker.ExploreDestinationSource.MAP_VIEW
    )

    /**
     * source is reported when the map opens, and routeId is passed along when navigating to a
     * place's detail screen.
     */
    class Arguments(
        val location: GeoPoint,
        val source: ExploreDestinationEventTracker.ExploreDestinationSource,
        val routeId: String? = null
    ) : PersistentData()
}
