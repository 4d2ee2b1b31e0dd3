/*
 * Lets the user pick carriers for a search filter tag and turns the picked set back into a tag on
 * save. On start, a background coroutine sorts the available carriers from the arguments, works
 * out the starting selection from the incoming tag, and builds the filtered list. Clicks,
 * select-all and clear-all change the selected ids in the shared State. The search text is
 * debounced before it refilters the list. Every change rebuilds the screen model through the
 * visual factory and publishes it on the visual flow.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.search.base.domain.CarrierInfo
import com.draviria.android.feature.search.filtertags.api.domain.CarriersTag
import com.draviria.android.feature.search.filtertags.impl.visual.CarrierItemVisual
import com.draviria.android.feature.search.filtertags.impl.visual.CarriersTagPickerVisualFactory
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.localeAwareCompareBy
import com.draviria.android.util.extension.removeDiacritics
import com.draviria.android.shared.utils.extension.containsSubstringIgnoreCase

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class CarriersTagPickerViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val visualFactory: CarriersTagPickerVisualFactory,
) : BaseViewModel<CarriersTagPickerViewModel.Arguments>(state) {

    /**
     * The defaults of an empty carrier list and the default tag are what createDefaultArguments
     * returns.
     */
    data class Arguments(
        val availableCarriers: List<CarrierInfo> = emptyList(),
        val tag: CarriersTag = defaultCarrierTag,
    ) : PersistentData

    interface NavigationAction : BaseNavigationAction {
        data class SaveAction(val carriersTag: CarriersTag) : NavigationAction
    }

    /**
     * Holds the one State instance that every handler below changes in place; its initial value
     * comes from State.create.
     */
    val pickerState by stateProperty(defaultValue = State.create())

    /**
     * Its sets and fields are changed on the default dispatcher by initialization and the search
     * flow, and from the caller's thread by click handlers, so code that touches selectedCarriers
     * locks on that set.
     */
    class State private constructor() : PersistentData {

        /**
         * Initial selection which we got from arguments.
         */
        val initiallySelectedCarriers: MutableSet<String> = mutableSetOf()

        /**
         * Carriers which are selected by user in UI
         */
        val selectedCarriers: MutableSet<String> = mutableSetOf()

        // Stays true until initViewModel has filled allCarriers and the starting selection.
        var isLoading: Boolean = true

        /**
         *  All carriers available for the user.
         */
        var allCarriers: List<CarrierInfo> = emptyList()

        /**
         * All carriers which are filtered by text query.
         * Based on: allCarriers and carriersFilterQuery.
         */
        var filteredOnRouteCarriers: List<CarrierInfo> = emptyList()

        /**
         * Query for filtering carriers.
         */
        var carriersFilterQuery = ""

        companion object {
            fun create(): State {
                return State()
            }
        }
    }

    // The visual model used for displaying on the screen.
    private val _visual = MutableStateFlow(visualFactory.create(pickerState))
    val visual = _visual.asStateFlow()
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    /**
     * The starting setup and the search flow run as separate coroutines on the default dispatcher,
     * so a query can arrive before allCarriers is filled.
     */
    init {
        viewModelScope.launch(dispatchers.default) {
            initViewModel()
        }
        // Debouncing means typing "ab" quickly gives one setFilterQuery("ab") 500 ms after the
        // last key, and mapLatest drops a filtering pass that a newer query overtakes.
        searchText
            .debounce(500.milliseconds)
            .mapLatest { query -> setFilterQuery(query) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    override fun createDefaultArguments() = Arguments()
    fun onSave() = sendNavigationAction(NavigationAction.SaveAction(getTagWithSelected()))
    /**
     * Compares counts only: with 8 carriers and 8 selected it clears everything, and with 7
     * selected it selects all 8.
     */
    fun onToggleAllClick() {
        if (pickerState.selectedCarriers.size == pickerState.allCarriers.size) {
            onClearAll()
        } else {
            onSelectAll()
        }
    }

    /**
     * This method should be called when the item view is tapped, and it should be responsible
     * at updating the visual model.
     */
    fun onItemClick(carrierId: String) {
        with(pickerState) {
            // Locks the same set that updateVisuals locks, so the visual factory never reads it
            // halfway through a change.
            synchronized(selectedCarriers) {
                if (selectedCarriers.contains(carrierId)) {
                    selectedCarriers.remove(carrierId)
                } else {
                    selectedCarriers.add(carrierId)
                }
            }
        }
        updateVisuals()
    }

    fun setCarriersFilterQuery(query: String) {
        _searchText.value = query
    }

    private fun setFilterQuery(query: String) {
        pickerState.carriersFilterQuery = query
        prepareCarrierFilterQueryResults()
        updateVisuals()
    }

    /**
     * Fills the starting selection and the current selection with the same ids, so they begin
     * equal, and sets isLoading to false before the first full visual update.
     */
    private fun initViewModel() = with(pickerState) {
        allCarriers = arguments.availableCarriers.sortedWith(localeAwareCompareBy { it.name })
        val selectedCarriers = getSelectedCarriers(arguments.tag, allCarriers)
        initiallySelectedCarriers.clear()
        initiallySelectedCarriers.addAll(selectedCarriers)
        this.selectedCarriers.clear()
        this.selectedCarriers.addAll(selectedCarriers)
        prepareCarrierFilterQueryResults()
        isLoading = false
        updateVisuals()
    }

    private fun onSelectAll() = with(pickerState) {
        synchronized(selectedCarriers) {
            selectedCarriers.clear()
            selectedCarriers.addAll(getIdsFromCarriers(allCarriers))
        }
        updateVisuals()
    }

    private fun onClearAll() = with(pickerState) {
        synchronized(selectedCarriers) { selectedCarriers.clear() }
        updateVisuals()
    }

    /**
     * For 5 carriers, a default tag selects all 5. An exclude tag listing 2 ids selects the other
     * 3. Any other tag selects exactly the listed ids, whether or not they are among the carriers.
     * An empty carrier list always gives an empty set.
     */
    fun getSelectedCarriers(tag: CarriersTag, allCarriers: List<CarrierInfo>): Set<String> {
        return when {
            allCarriers.isEmpty() -> emptySet()
            tag.isDefaultSelected -> getIdsFromCarriers(allCarriers)
            tag.isExcludeSelected -> {
                getIdsFromCarriers(allCarriers).also { it.removeAll(tag.selectedCarriers) }
            }
            else -> tag.selectedCarriers.toSet()
        }
    }

    private fun getIdsFromCarriers(carriers: List<CarrierInfo>) =
        carriers.map { it.code }.toMutableSet()

    /**
     * With 10 carriers, 7 selected gives 7 > 10/2 = 5, so the result is an exclusion tag of the 3
     * unselected ids. 5 selected gives 5 > 5, which is false, so the result is an inclusion tag of
     * those 5. Selecting 0 or all 10 returns the default tag.
     */
    private fun getTagWithSelected() = with(pickerState) {
        val selectedCarriersSize = selectedCarriers.size
        val allCarriersSize = allCarriers.size
        if (selectedCarriersSize != allCarriersSize && selectedCarriersSize != 0) {
            val isExclusion = selectedCarriersSize > allCarriersSize / 2
            val selectedIds = if (isExclusion) {
                getIdsFromCarriers(allCarriers).also { it.removeAll(selectedCarriers) }
            } else {
                selectedCarriers
            }
            CarriersTag.create(selectedIds.toList(), isExclusion)
        } else {
            defaultCarrierTag
        }
    }

    /**
     * Recomputes the shown list from the full sorted list each time, so a shorter query widens the
     * results again.
     */
    private fun prepareCarrierFilterQueryResults() = with(pickerState) {
        filteredOnRouteCarriers = filterCarriers(allCarriers, carriersFilterQuery)
    }

    // Matches the query, stripped of diacritics, against carrier code and name.
    private fun filterCarriers(carriers: List<CarrierInfo>, query: String) =
        carriers.filter { carrier ->
            val normalizedQuery = query.removeDiacritics()
            // Diacritics are stripped from the name but not from the code, so only the name
            // matches accented input typed without accents.
            arrayOf(carrier.code, carrier.name.removeDiacritics()).containsSubstringIgnoreCase(normalizedQuery)
        }.sortedWith(localeAwareCompareBy { it.name })

    /**
     * Builds the visual under the selection lock and replaces the flow value with it.
     */
    private fun updateVisuals() {
        synchronized(pickerState.selectedCarriers) {
            _visual.value = visualFactory.create(pickerState)
        }
    }

    data class CarriersVisual(
        val selectedAll: Boolean = false,
        val carrierItemVisuals: List<CarrierItemVisual> = emptyList(),
        val isLoading: Boolean = true,
        val filterText: String = "",
        val isClearButtonVisible: Boolean = false,
        val searchText: String = ""
    )

    /**
     * The tag that stands for "no narrowing": it is used as the argument default and returned on
     * save when none or all carriers are picked.
     */
    companion object Default {
        val defaultCarrierTag = CarriersTag.create(
            TravelFilters.Default.SELECTED_CARRIERS,
            false
        )
    }
}
