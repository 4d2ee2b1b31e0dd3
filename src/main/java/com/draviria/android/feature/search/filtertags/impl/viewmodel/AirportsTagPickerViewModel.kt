/*
 * Backs a picker in which the user chooses which stopover airports a filter tag covers. On start,
 * it sorts the argument airports by name on the default dispatcher and derives the selected ids
 * from the incoming tag. It then publishes a visual that the factory builds from the shared State.
 * Item clicks, select-all, clear-all and query changes each mutate that State, then post a freshly
 * built visual. Saving turns the selection back into a tag, sends it as a navigation action, and
 * then finishes the view.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.filtertags.api.domain.AirportsTag
import com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter
import com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual
import com.draviria.android.feature.search.filtertags.impl.visual.AirportsTagPickerVisualFactory
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.liveData
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.containsSubstringIgnoreCase
import com.draviria.android.shared.utils.extension.localeAwareCompareBy
import com.draviria.android.util.extension.removeDiacritics
import kotlinx.coroutines.launch

internal class AirportsTagPickerViewModel(
    state: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val visualFactory: AirportsTagPickerVisualFactory,
) : BaseViewModel<AirportsTagPickerViewModel.Arguments>(state) {

    /**
     * Single mutable State shared by every handler and read by the visual factory;
     * selectedAirportIds doubles as the lock object around selection changes and visual building.
     */
    val pickerState by stateProperty(defaultValue = State.create())

    val visual: LiveData<AirportsVisual> by liveData(visualFactory.create(pickerState))

    init {
        viewModelScope.launch(dispatchers.default) { initViewModel() }
    }

    fun onSave() {
        save()
    }

    fun onClose() {
        close()
    }

    fun onHeaderButtonClick() {
        // Equal sizes mean everything is selected, so the button clears; otherwise it fills in the
        // rest, e.g. 3 of 5 selected becomes all 5.
        if (pickerState.selectedAirportIds.size == pickerState.allAirports.size) {
            onClearAll()
        } else {
            onSelectAll()
        }
    }

    fun onItemClick(stopoverAirportId: String) {
        // Same lock as updateVisuals, so a visual is never built from a half-toggled set while
        // background work posts visuals too; an id not yet present is simply added.
        synchronized(pickerState.selectedAirportIds) {
            if (pickerState.selectedAirportIds.contains(stopoverAirportId)) pickerState.selectedAirportIds.remove(
                stopoverAirportId
            ) else pickerState.selectedAirportIds.add(stopoverAirportId)
        }
        updateVisuals()
    }

    fun setStopoverAirportsFilterQuery(query: String) {
        // The query is stored before filtering, since prepareStopoverAirportsFilterQueryResults
        // reads it from State rather than taking it as a parameter.
        viewModelScope.launch(dispatchers.default) {
            pickerState.stopoverAirportsFilterQuery = query
            prepareStopoverAirportsFilterQueryResults()
            updateVisuals()
        }
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * Sorting must come first, because getSelectedAirports and the filter read allAirports; both
     * id sets start from the same derived selection, and isLoading is cleared before the first
     * real visual is posted.
     */
    private fun initViewModel() {
        pickerState.allAirports =
            arguments.allAirports.sortedWith(localeAwareCompareBy { it.name })
        val selectedAirports = getSelectedAirports(arguments.tag, pickerState.allAirports)
        pickerState.initiallySelectedAirportIds.clear()
        pickerState.initiallySelectedAirportIds.addAll(selectedAirports)
        pickerState.selectedAirportIds.clear()
        pickerState.selectedAirportIds.addAll(selectedAirports)
        prepareStopoverAirportsFilterQueryResults()
        pickerState.isLoading = false
        updateVisuals()
    }

    private fun onSelectAll() {
        synchronized(pickerState.selectedAirportIds) {
            pickerState.selectedAirportIds.clear()
            pickerState.selectedAirportIds.addAll(getIdsFromPlaces(pickerState.allAirports))
        }
        updateVisuals()
    }

    private fun onClearAll() {
        synchronized(pickerState.selectedAirportIds) { pickerState.selectedAirportIds.clear() }
        updateVisuals()
    }

    /**
     * Checks run in order, so an empty airport list wins over any tag and the default flag wins
     * over exclusion; e.g. ids {A,B,C} with exclusion [B] give {A,C}, while a plain list is
     * returned as is, even with ids absent from allAirports.
     */
    fun getSelectedAirports(tag: AirportsTag, allAirports: List<Place.Station>): Set<String> {
        return when {
            allAirports.isEmpty() -> {
                emptySet()
            }

            tag.isDefaultSelected -> {
                getIdsFromPlaces(allAirports)
            }

            tag.isExcludeSelected -> {
                getIdsFromPlaces(allAirports).apply { removeAll(tag.selectedAirports) }
            }

            else -> {
                tag.selectedAirports.toSet()
            }
        }
    }

    private fun getIdsFromPlaces(airports: List<Place.Station>): MutableSet<String> {
        return airports.map { it.id }.toMutableSet()
    }

    /**
     * E.g. with 10 airports: 10 selected gives the default tag; 6 selected gives 6 > 5, an
     * exclusion of the 4 others; 5 selected gives an inclusion list of 5. Zero of zero also
     * returns the default tag.
     */
    private fun getTagWithSelected(): AirportsTag {
        val selectedCount = pickerState.selectedAirportIds.size
        val allCount = pickerState.allAirports.size
        if (selectedCount == allCount) {
            return defaultAirportTag
        }

        // When more than half is selected, the unselected ids are stored as an exclusion list instead
        val isExclusion = selectedCount > allCount / 2
        val ids = if (isExclusion) {
            getIdsFromPlaces(pickerState.allAirports).apply {
                removeAll(pickerState.selectedAirportIds)
            }
        } else {
            pickerState.selectedAirportIds
        }
        return AirportsTag.create(ids.toList(), isExclusion)
    }

    private fun prepareStopoverAirportsFilterQueryResults() {
        pickerState.filteredOnRouteStopoverAirports = filterStopoverAirports(
            pickerState.allAirports,
            pickerState.stopoverAirportsFilterQuery,
        )
    }

    private fun filterStopoverAirports(
        airports: List<Place.Station>,
        query: String
    ): List<Place.Station> {
        // Diacritics are stripped from the query and names but not from ids, so both sides compare
        // in the same form.
        val normalizedQuery = query.removeDiacritics()
        return airports.filter {
            // Results are re-sorted by name independently of the input order.
            arrayOf(it.id, it.name.removeDiacritics()).containsSubstringIgnoreCase(normalizedQuery)
        }.sortedWith(localeAwareCompareBy { it.name })
    }

    data class AirportsVisual(
        val headerItemVisual: TagHeaderAdapter.HeaderVisual,
        val airportItemVisuals: List<AirportItemVisual>,
        private val isLoading: Boolean,
        val isSaveButtonVisible: Boolean,
        private val isAirportsRecyclerViewVisible: Boolean,
        private val isEmptyAirportsResultsVisible: Boolean,
        val filterText: String,
    )

    /**
     * postValue lets background coroutines publish; holding the lock keeps clicks from changing
     * the selection mid-build.
     */
    private fun updateVisuals() {
        synchronized(pickerState.selectedAirportIds) {
            (visual as MutableLiveData<AirportsVisual>).postValue(visualFactory.create(pickerState))
        }
    }

    /**
     * The save action is sent before close, so it is queued ahead of the Finished state.
     */
    private fun save() {
        sendNavigationAction(NavigationAction.SaveAction(getTagWithSelected()))
        close()
    }

    private fun close() {
        // Posted, so a save action sent just before goes out before the picker closes.
        postViewState(ViewState.Finished)
    }

    object NavigationAction {
        data class SaveAction(val airportsTag: AirportsTag) : BaseNavigationAction
    }

    /**
     * The private constructor routes creation through create(), which stateProperty uses as the
     * default value.
     */
    class State private constructor() : PersistentData {
        companion object {
            fun create() = State()
        }

        var stopoverAirportsFilterQuery: String = ""
        var isLoading: Boolean = true
        var allAirports: List<Place.Station> = emptyList()
        var filteredOnRouteStopoverAirports: List<Place.Station> = emptyList()
        /**
         * Holds the selection as loaded from the tag; only initViewModel writes it here.
         */
        val initiallySelectedAirportIds: MutableSet<String> = mutableSetOf()
        val selectedAirportIds: MutableSet<String> = mutableSetOf()
    }

    /**
     * Defaults describe no airports and the default tag, which getSelectedAirports resolves to an
     * empty set.
     */
    data class Arguments(
        val allAirports: List<Place.Station> = emptyList(),
        val tag: AirportsTag = defaultAirportTag
    ) : PersistentData

    companion object Default {
        /**
         * Inclusion list of the default stopover airports; getTagWithSelected returns it whenever
         * every airport is selected.
         */
        val defaultAirportTag = AirportsTag.create(
            TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
            /* isExcludeSelected = */
            false,
        )
    }
}
