/*
 * Loads places under a parent place, filters and sorts them, and publishes them to a list screen.
 * A load runs when the network reconnects, when a filter category is toggled and when the search
 * text changes. Every load goes through requestPlaces: it raises a shared request counter and
 * shows loading. It then fetches in loadPlaces on the io dispatcher and publishes only if no newer
 * load started meanwhile. Search text and selected categories are read during the fetch, so they
 * must be updated before requestPlaces is called.
 */
package com.draviria.android.exploredestination.ui.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.exploredestination.domain.engine.ExploreDestinationEngine
import com.draviria.android.exploredestination.domain.extension.isEmpty
import com.draviria.android.exploredestination.domain.extension.isHotel
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker.ExploreDestinationSource
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationMarkerCategory
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.logging.event.model.DestinationListItemSelected
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class ExploreDestinationListViewModel(
    savedState: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val dispatchers: Dispatchers,
    private val exploreDestinationEngine: ExploreDestinationEngine,
    private val exploreDestinationFactory: ExploreDestinationFactory,
    private val eventTracker: ExploreDestinationEventTracker,
) : BaseViewModel<ExploreDestinationListViewModel.Arguments>(savedState) {

    val categories by lazyLiveData<List<ExploreDestinationMarkerCategory>> {
        exploreDestinationFactory.categories
    }

    val places by liveData<List<ExploreDestinationListPlace>>()
    val isClearSearchTextVisible by stateLiveData(initialValue = false)
    val filterCategories by stateLiveData<List<ExploreDestinationFilterCategory>>(
        initialValue = exploreDestinationFactory.getFilterCategories()
    )
    private var searchText by stateProperty(defaultValue = "")
    /**
     * Only the load whose id still equals this counter may publish its result; older loads are
     * dropped.
     */
    private var latestPlacesRequestId = 0

    /**
     * Any value from connectEvents triggers a reload, whatever its content; the onStart emission
     * makes the first load happen without waiting for a reconnect.
     */
    init {
        // Load once on start and again after every reconnect
        networkHelper.connectEvents.asFlow()
            .onStart { emit(true) }
            .onEach { requestPlaces() }
            .launchIn(viewModelScope)
    }

    /**
     * Throws if filterCategories has no value, which is normally prevented by its initial value;
     * keeps list order of the selected entries.
     */
    private fun getSelectedCategories(): List<Category> = filterCategories.value!!.filter {
        it.isSelected
    }.map { it.category }

    fun onPoiSelected(place: ExploreDestinationListPlace, index: Int) {
        Timber.d("onPoiSelected(): place: %s, index: %s", place, index)
        eventTracker.onPoiSelected(
            position = index,
            poi = place,
            listItemSource = DestinationListItemSelected.Source.POI_LIST,
            screenSource = ExploreDestinationSource.POI_LIST_VIEW
        )
        sendNavigationAction(
            ExploreDestinationNavigationAction.ExploreDestinationDetailAction(place.id, null),
        )
    }

    fun onCategorySelected(selectedCategory: ExploreDestinationFilterCategory) {
        Timber.d("onCategorySelected(): category: %s", selectedCategory)
        val categories = filterCategories.value ?: return
        // Matches by reference identity of the category. It flips the flag on the stored object
        // itself and sets the same list again so observers are told. If nothing matches, no
        // tracking or reload happens.
        categories.firstOrNull { it.category === selectedCategory.category }?.let {
            it.isSelected = !it.isSelected
            filterCategories.setValue(categories)
            eventTracker.onDestinationFilterSet(getSelectedCategories())
            viewModelScope.launch { requestPlaces() }
        }
    }

    fun onClearSearch() {
        Timber.d("onClearSearch()")
        onSearchTextChanged("")
    }

    /**
     * Each change launches its own load, so quick typing can start overlapping loads;
     * requestPlaces keeps only the newest. searchText is set before the load so the fetch reads
     * the new text.
     */
    fun onSearchTextChanged(text: String) {
        viewModelScope.launch {
            searchText = text
            isClearSearchTextVisible.setValue(searchText.isNotBlank())
            eventTracker.onDestinationSearchSelected(text)
            requestPlaces()
        }
    }

    private suspend fun requestPlaces() {
        // For example, loads 1 and 2 start and load 1 finishes after load 2 began. The check sees
        // 1 != 2 and returns, leaving the loading state until load 2 publishes.
        val requestId = ++latestPlacesRequestId
        setViewState(ViewState.Loading)
        val loadedPlaces = loadPlaces()
        // A newer request has started meanwhile, so this result is outdated.
        if (requestId != latestPlacesRequestId) return
        places.setValue(loadedPlaces)
        setViewState(ViewState.Loaded)
    }

    /**
     * A failed fetch becomes an empty list. Empty and hotel places are removed. A blank search
     * keeps every name; otherwise names must contain the text, ignoring case. Results are ordered
     * by rating, highest first, so ratings 4.2 and 4.8 come out as 4.8, 4.2.
     */
    private suspend fun loadPlaces(): List<ExploreDestinationListPlace> =
        withContext(dispatchers.io) {
            runCatching {
                fetchPlacesForParent()
            }
                .getOrElseWithLog { emptyList() }
                .filter { !(it.isEmpty() || it.isHotel()) }
                .filter {
                    searchText.isBlank() || it.name.contains(searchText, true)
                }
                .sortedByDescending { it.rating }
                .map { exploreDestinationFactory.createExploreDestinationListPlace(it) }
        }

    /**
     * Suspends until the engine's Rx result arrives; any error it raises is caught by runCatching
     * in loadPlaces.
     */
    private suspend fun fetchPlacesForParent(): List<Place> =
        exploreDestinationEngine.getPoisForParent(
            arguments.parentPlaceId,
            searchText,
            getSelectedCategories(),
            60,
        ).await()

    /**
     * Used when the screen supplies no arguments of its own.
     */
    override fun createDefaultArguments() =
        Arguments("", ExploreDestinationSource.SHOW_MORE)

    open class Arguments(
        val parentPlaceId: String,
        val source: ExploreDestinationSource,
    ) : PersistentData()
}
