/*
 * Backs a place picker screen for either the cars or the rooms search, chosen by the source
 * argument. Typed text becomes a filtered, debounced search against the matching repository. An
 * empty query shows recent places instead, minus the place nearest the user, which is looked up
 * once location permission is granted. The nearest-place and search requests each set their own
 * loading flag and the search also sets an empty-result flag, which combine into uiState. A click
 * records the place as recent and sends it back as the result.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.search.cars.api.ICarsSimplePlaceRepository
import com.draviria.android.feature.search.rooms.api.IRoomsSimplePlaceRepository
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerResult
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.feature.search.simpleplacepicker.impl.domain.RecentSimplePlacesFacade
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle
import kotlin.time.Duration.Companion.milliseconds

/**
 * The repository that gets used depends on arguments.source. The cars repository is RxJava based
 * and is bridged to coroutines; the rooms repository is called directly as suspend functions.
 */
class SimplePlacePickerViewModel(
    state: SavedStateHandle,
    private val carsSimplePlaceRepository: ICarsSimplePlaceRepository,
    private val locationProvider: LocationProvider,
    private val placeRepository: IPlaceRepository,
    private val recentSimplePlacesFacade: RecentSimplePlacesFacade,
    private val roomsSimplePlaceRepository: IRoomsSimplePlaceRepository,
    private val searchEventTracker: ISearchEventTracker,
) : BaseViewModel<SimplePlacePickerViewModel.Arguments>(state) {

    companion object {
        /**
         * Only one-character queries are dropped. An empty query still passes, so clearing the
         * text resets the search.
         */
        private const val MIN_QUERY_LENGTH = 2
        /**
         * A search starts only after the text has stayed unchanged this long.
         */
        private val DEBOUNCE = 500.milliseconds
        /**
         * Caps the recent list after the nearest place is removed from it.
         */
        private const val RECENT_PLACE_COUNT = 3
    }

    override fun createDefaultArguments() = Arguments(
        source = SimplePlacePickerSource.Rooms,
        mode = SimplePlacePickerMode.From
    )

    /**
     * Its asStateFlow call shows this is a MutableStateFlow, so tryEmit on it never fails and
     * repeated equal texts are conflated.
     */
    private val _searchText by savedMutableStateFlow("", viewModelScope)
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    /**
     * The initial value comes from the permission flow's current value, so the prompt is right
     * before the first emission arrives.
     */
    val isRequestPermissionVisible = locationProvider.isLocationPermissionGranted
        .map { isLocationPermissionGranted -> !isLocationPermissionGranted }
        .stateIn(!locationProvider.isLocationPermissionGranted.value)

    /**
     * Goes true only while getNearestPlace runs, which keeps uiState in Loading.
     */
    private val nearestPlaceLoading = MutableStateFlow(false)

    val nearestPlace: StateFlow<SimplePlace?> = locationProvider.isLocationPermissionGranted
        .map { isLocationPermissionGranted ->
            if (isLocationPermissionGranted) {
                nearestPlaceLoading.value = true
                try {
                    getNearestPlace()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                } finally {
                    nearestPlaceLoading.value = false
                }
            } else {
                null
            }
        }
        .catch { emit(null) }
        .stateIn(null)

    /**
     * Read once with the construction-time arguments.
     */
    private val recentPlaces = recentSimplePlacesFacade.readRecentPlaces(arguments.mode, arguments.source)
        .stateIn(emptyList())

    private val searchResultLoading = MutableStateFlow(false)
    /**
     * True only after a non-blank search returns no places. A found result or an empty text clears
     * it, while a failed search leaves it unchanged.
     */
    private val isEmptyWarning = MutableStateFlow(false)

    /**
     * The length filter runs before the debounce, so non-empty queries shorter than two characters
     * never start a request and searchResult keeps its last value. Items switches back to recent places
     * only when the text is empty.
     */
    private val searchResult = _searchText
        .filter { it.isEmpty() || it.length >= MIN_QUERY_LENGTH }
        .debounce(DEBOUNCE)
        .map {
            // A blank but non-empty text such as two spaces passes the length filter. It then
            // lands in the else branch, which returns no results and clears the warning without
            // sending a request.
            if (it.isNotBlank()) {
                searchResultLoading.value = true
                try {
                    getSearchResults(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    emptyList()
                } finally {
                    searchResultLoading.value = false
                }
            } else {
                isEmptyWarning.emit(false)
                emptyList()
            }
        }
        .catch { emit(emptyList()) }
        .stateIn(emptyList())

    /**
     * EmptyWarning takes priority over both loading flags. Loaded needs both flags to be false,
     * and any running request gives Loading.
     */
    val uiState = combine(nearestPlaceLoading, searchResultLoading, isEmptyWarning) { nearestLoading, searchLoading, isEmptyWarning ->
        when {
            isEmptyWarning -> UiState.EmptyWarning(
                source = arguments.source,
                mode = arguments.mode
            )
            !nearestLoading && !searchLoading -> UiState.Loaded(
                source = arguments.source,
                mode = arguments.mode
            )
            else -> UiState.Loading(
                source = arguments.source,
                mode = arguments.mode
            )
        }
    }.stateIn(UiState.Loading(arguments.source, arguments.mode))

    // Without a query, the latest recent places are shown, excluding the nearest place.
    val items = combine(searchResult, recentPlaces, nearestPlace, _searchText) { searchResult, recentSimplePlaces, nearestPlace, searchText ->
        if (searchText.isEmpty()) {
            // Example: recents [A, B, C, D] reverse to [D, C, B, A]. If the nearest place equals
            // C, this gives [D, B, A]. The nearest place is removed before the cap so that a
            // fourth entry can fill its slot.
            recentSimplePlaces
                .asReversed()
                .toMutableList()
                .also { list -> nearestPlace?.let { place -> list.remove(place) } }
                .take(RECENT_PLACE_COUNT)
        } else {
            // While the text is too short or still debouncing, this shows the previous search's
            // results.
            searchResult
        }.toImmutableList()
    }
        .catch { emit(persistentListOf()) }
        .stateIn(persistentListOf())

    /**
     * The nearest place is checked first because it is left out of items when the query is empty.
     * An unknown id does nothing.
     */
    fun onPlaceClick(placeId: String) {
        val selectedPlace = nearestPlace.value?.takeIf { place -> place.id == placeId }
            ?: items.value.find { place -> place.id == placeId }

        selectedPlace?.let { place ->
            recentSimplePlacesFacade.storeRecentPlace(arguments.mode, arguments.source, place)
            sendNavigationAction(NavigationAction.SendResult(result = SimplePlacePickerResult(place = place, mode = arguments.mode)))
        }
    }

    fun onCloseClick() {
        when {
            // Cars in From mode reports pick-up and Cars in To mode reports drop-off. Every other
            // combination, including every rooms case, reports the rooms destination.
            arguments.source == SimplePlacePickerSource.Cars && arguments.mode == SimplePlacePickerMode.From -> {
                searchEventTracker.trackSearchCloseTapped(source = Source.CARS_PICK_UP)
            }
            arguments.source == SimplePlacePickerSource.Cars && arguments.mode == SimplePlacePickerMode.To -> {
                searchEventTracker.trackSearchCloseTapped(source = Source.CARS_DROP_OFF)
            }
            else -> {
                searchEventTracker.trackSearchCloseTapped(source = Source.ROOMS_DESTINATION)
            }
        }
        // Sent after tracking, whichever source was reported.
        sendNavigationAction(NavigationAction.Close)
    }

    fun onLocationPermissionClick() {
        sendNavigationAction(NavigationAction.LocationPermission)
    }

    fun onPlaceNameChanged(locationName: String) {
        _searchText.tryEmit(locationName)
    }

    /**
     * Maps the current position to its nearest place, then looks up a picker place by that place's
     * city name. A missing city or name gives null.
     */
    private suspend fun getNearestPlace() = locationProvider.getCurrentGeoPoint().let {
        placeRepository.getNearestPlace(it)?.cityOrNull?.name?.let { name -> getPlace(name) }
    }

    /**
     * Sets isEmptyWarning as a side effect before returning the places unchanged.
     */
    private suspend fun getSearchResults(text: String) = getPlaces(text)
        .also {
            if (it.isNotEmpty()) {
                isEmptyWarning.emit(false)
            } else {
                isEmptyWarning.emit(true)
            }
        }

    private suspend fun getPlaces(text: String) = when (arguments.source) {
        SimplePlacePickerSource.Cars -> carsSimplePlaceRepository.getPlaces(text).await()
        SimplePlacePickerSource.Rooms -> roomsSimplePlaceRepository.getPlaces(text)
    }

    private suspend fun getPlace(placeName: String) = when (arguments.source) {
        // awaitSingle throws when nothing is emitted. The try in nearestPlace catches that and
        // yields null.
        SimplePlacePickerSource.Cars -> carsSimplePlaceRepository.getPlace(placeName).awaitSingle()
        SimplePlacePickerSource.Rooms -> roomsSimplePlaceRepository.getPlace(placeName)
    }

    /**
     * Marked as PersistentData so it can be kept in the saved state handle.
     */
    class Arguments(
        val source: SimplePlacePickerSource,
        val mode: SimplePlacePickerMode,
    ) : PersistentData

    /**
     * Close and LocationPermission carry no data. SendResult carries the chosen place together
     * with the mode.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        data object Close : NavigationAction
        data object LocationPermission : NavigationAction
        data class SendResult(val result: SimplePlacePickerResult) : NavigationAction
    }

    /**
     * Every state carries source and mode, so the screen can read them whatever the loading
     * status.
     */
    sealed class UiState(
        val source: SimplePlacePickerSource,
        val mode: SimplePlacePickerMode,
    ) {
        class Loading(
            source: SimplePlacePickerSource,
            mode: SimplePlacePickerMode,
        ) : UiState(source, mode)

        class Loaded(
            source: SimplePlacePickerSource,
            mode: SimplePlacePickerMode,
        ) : UiState(source, mode)

        class EmptyWarning(
            source: SimplePlacePickerSource,
            mode: SimplePlacePickerMode,
        ) : UiState(source, mode)
    }
}
