/*
 * A view model for choosing stopover countries for a search filter tag. On creation it sorts the
 * countries passed in the arguments, works out the first selection from the incoming tag and
 * publishes a visual snapshot built from the shared pickerState. Search text goes through a 500 ms
 * debounce before the filtered list and visual are rebuilt. Clicks change selectedCountryIds while
 * holding that set's lock, then rebuild the visual. onSave turns the airports, all country ids and
 * the current selection into a new tag and sends it as a navigation action.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.filtertags.api.di.ICountriesTagFactory
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.filtertags.impl.domain.CountriesTagFactory
import com.draviria.android.feature.search.filtertags.impl.visual.CountriesTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.CountryItemVisual
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.containsSubstringIgnoreCase
import com.draviria.android.shared.utils.extension.localeAwareCompareBy
import com.draviria.android.util.extension.removeDiacritics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class CountriesTagPickerViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val countriesTagFactory: ICountriesTagFactory,
    private val visualFactory: CountriesTagPickerVisualFactory
) : BaseViewModel<CountriesTagPickerViewModel.Arguments>(state) {

    /**
     * pickerState is the one mutable store that visualFactory reads. visual is only a copy taken
     * at one moment, so every change to pickerState must be followed by updateVisuals before the
     * UI sees it.
     */
    val pickerState by stateProperty(defaultValue = State.create())
    /**
     * Built from the default State, where isLoading is true, so the UI shows loading until
     * initViewModel finishes.
     */
    private val _visual: MutableStateFlow<CountriesVisual> = MutableStateFlow(visualFactory.create(pickerState))
    val visual: StateFlow<CountriesVisual> = _visual.asStateFlow()
    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    init {
        // Runs on the default dispatcher, alongside click handlers on other threads. This is why
        // reads and writes of selectedCountryIds are synchronized.
        viewModelScope.launch(dispatchers.default) { initViewModel() }
        // The StateFlow's first value, an empty string, also passes through the debounce. So
        // setFilterQuery("") runs once about 500 ms after creation, even if the user never types.
        searchText
            .debounce(500.milliseconds)
            .mapLatest { setFilterQuery(it) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    private fun setFilterQuery(query: String) {
        pickerState.stopoverCountriesFilterQuery = query
        prepareStopoverCountriesFilterQueryResults()
        updateVisuals()
    }

    private fun initViewModel() {
        pickerState.allCountries = arguments.allStopoverCountries.sortedWith(localeAwareCompareBy { it.name })
        pickerState.allCountryIds = pickerState.allCountries.map { it.id }
        // The selected set is a val, so it is refilled with clear and addAll rather than replaced.
        // Anyone holding that same set object keeps seeing the current selection.
        val selectedCountries = getSelectedCountries(arguments.tag, pickerState.allCountries)
        pickerState.initiallySelectedCountryIds = selectedCountries
        pickerState.selectedCountryIds.clear()
        pickerState.selectedCountryIds.addAll(selectedCountries)
        prepareStopoverCountriesFilterQueryResults()
        pickerState.isLoading = false
        updateVisuals()
    }

    /**
     * If this is called before initViewModel has run, allCountryIds is still empty.
     */
    fun onSave() {
        sendNavigationAction(
            NavigationAction.SaveAction(
                countriesTagFactory.create(
                    arguments.allStopoverAirports,
                    pickerState.allCountryIds,
                    pickerState.selectedCountryIds
                )
            )
        )
    }

    private fun onSelectAll() {
        synchronized(pickerState.selectedCountryIds) {
            pickerState.selectedCountryIds.clear()
            pickerState.selectedCountryIds.addAll(getIdsFromPlaces(pickerState.allCountries))
        }
        updateVisuals()
    }

    private fun onClearAll() {
        synchronized(pickerState.selectedCountryIds) { pickerState.selectedCountryIds.clear() }
        updateVisuals()
    }

    /**
     * Any selection, even a single country, counts as non-empty, so that case clears everything.
     * Only an empty selection leads to selecting all.
     */
    fun onToggleAllClick() {
        if (pickerState.selectedCountryIds.isEmpty()) onSelectAll() else onClearAll()
    }

    /**
     * The id is added without checking that it appears in allCountries.
     */
    fun onItemClick(stopoverCountriesId: String) {
        synchronized(pickerState.selectedCountryIds) {
            if (pickerState.selectedCountryIds.contains(stopoverCountriesId)) {
                pickerState.selectedCountryIds.remove(stopoverCountriesId)
            } else {
                pickerState.selectedCountryIds.add(stopoverCountriesId)
            }
        }
        updateVisuals()
    }

    @SuppressLint("CheckResult")
    fun setStopoverCountriesFilterQuery(query: String) {
        // Only stores the text. Filtering happens later in the debounced flow set up in init.
        _searchText.value = query
    }

    /**
     * The cases are checked in order, so an empty country list gives an empty set whatever the tag
     * says. For an inverted tag the selection is all ids minus the excluded ones: with countries
     * {A,B,C} and excluded [B] the result is {A,C}. Otherwise the excluded list itself is used as
     * the selection.
     */
    fun getSelectedCountries(tag: CountriesTag, allCountries: List<Place.Country>): Set<String> {
        return when {
            allCountries.isEmpty() -> emptySet()
            tag.isDefaultSelected -> getIdsFromPlaces(emptyList())
            tag.isCountryInverted -> {
                val allStopovers = getIdsFromPlaces(allCountries)
                allStopovers.apply { removeAll(tag.excludedCountries) }
            }
            else -> tag.excludedCountries.toSet()
        }
    }

    /**
     * Returns a new mutable set each time, so the removeAll in the inverted case changes only this
     * copy.
     */
    private fun getIdsFromPlaces(places: List<Place.Country>): MutableSet<String> = places.map { it.id }.toMutableSet()

    private fun prepareStopoverCountriesFilterQueryResults() {
        pickerState.filteredOnRouteStopoverCountries =
            filterStopoverCountries(pickerState.allCountries, pickerState.stopoverCountriesFilterQuery)
    }

    /**
     * A country matches when the query, passed through removeDiacritics, is found ignoring case in
     * its id, in its name passed through removeDiacritics, or in its region name (an empty string
     * when there is no region). An empty query matches every country.
     */
    private fun filterStopoverCountries(stopoverCountries: List<Place.Country>, query: String): List<Place.Country> {
        return stopoverCountries
            .filter { arrayOf(it.id, it.name.removeDiacritics(), it.region?.name?.removeDiacritics().orEmpty()).containsSubstringIgnoreCase(query.removeDiacritics()) }
            .sortedWith(localeAwareCompareBy { it.name })
    }

    private fun updateVisuals() {
        // The lock stops the factory from reading the set while a click handler on another thread
        // is changing it.
        synchronized(pickerState.selectedCountryIds) {
            _visual.value = visualFactory.create(pickerState)
        }
    }

    /**
     * The default values give empty lists and CountriesTagFactory.DEFAULT when no arguments are
     * supplied.
     */
    data class Arguments(
        val allStopoverAirports: List<Place.Station> = listOf(),
        val allStopoverCountries: List<Place.Country> = listOf(),
        val tag: CountriesTag = CountriesTagFactory.DEFAULT
    ) : PersistentData

    /**
     * The private constructor means new instances come only from create.
     */
    class State private constructor() : PersistentData {
        var allCountries: List<Place.Country> = listOf()
        var allCountryIds: List<String> = listOf()
        /**
         * Set once in initViewModel and not changed afterwards, so later calls to visualFactory
         * can compare the current selection with it.
         */
        var initiallySelectedCountryIds: Set<String> = setOf()
        val selectedCountryIds: MutableSet<String> = mutableSetOf()
        var isLoading: Boolean = true
        var stopoverCountriesFilterQuery: String = ""
        var filteredOnRouteStopoverCountries: List<Place.Country> = listOf()

        companion object {
            fun create() = State()
        }
    }

    sealed interface NavigationAction : BaseNavigationAction {
        data class SaveAction(val countriesTag: CountriesTag) : NavigationAction
    }

    /**
     * Immutable snapshot sent through visual; a new one replaces it after each change to the
     * state.
     */
    data class CountriesVisual(
        val countryItemVisuals: List<CountryItemVisual> = emptyList(),
        val isLoading: Boolean = true,
        val excludedCountriesInfo: CharSequence = "",
        val isClearButtonVisible: Boolean = false,
        val searchText: String = "",
        val isSelectionEmpty: Boolean = true,
    )
}
