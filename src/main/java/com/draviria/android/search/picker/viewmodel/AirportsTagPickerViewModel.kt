/*
 * Backs a picker for choosing stopover airports, turning the airport ids and tag it receives into
 * a checkable, filterable list and turning the user's choice back into a tag. Work starts in
 * onViewAnimatedIn, which loads the places from the cache on a computation thread, sorts them and
 * derives the selection from the tag. It then runs the current text filter and rebuilds the header
 * and list visuals on the main thread. Toggle, select-all and clear change State directly and call
 * updateView. Save converts the selection into an include or exclude tag, while close completes
 * with an empty result.
 */
package com.draviria.android.search.picker.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.IAirportsTagPickerView
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual
import com.draviria.android.search.travelresults.model.tag.AirportsTag
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.android.util.extension.removeDiacritics
import com.draviria.mobile.util.extension.containsSubstringIgnoreCase
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.utils.SortComparators.PlaceNameComparator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import org.koin.core.component.inject
import timber.log.Timber

class AirportsTagPickerViewModel : BaseTagPickerViewModel<IAirportsTagPickerView, AirportsTagPickerViewModel.Result, AirportsTagPickerViewModel.Arguments, AirportsTagPickerViewModel.State>() {

    /**
     * Holds the ids offered for picking, the incoming tag and the user's working selection;
     * initiallySelectedAirports is the baseline that decides whether saving is offered.
     */
    class State(val availableAirports: List<String> = emptyList(), val tag: AirportsTag = defaultAirportTag) : PersistentData() {
        var isEditing = false
        var stopoverAirportsFilterQuery: String = ""
        var initiallySelectedAirports: MutableSet<String> = mutableSetOf()
        var selectedAirports: MutableSet<String> = mutableSetOf()
        constructor(arguments: Arguments) : this(arguments.availableAirports, arguments.tag)
        val isSaveButtonVisible = ObservableBoolean(false)
        var isLoading = true

        /**
         * The button is shown only when something is selected and the set differs from the initial
         * one; for example, initial {A,B} and selected {A} shows it, while an empty selection
         * hides it.
         */
        fun updateSaveButton() {
            isSaveButtonVisible.set(selectedAirports.isNotEmpty() && selectedAirports != initiallySelectedAirports)
        }
    }

    class Arguments(val availableAirports: List<String> = emptyList(), val tag: AirportsTag = defaultAirportTag) : PersistentData()

    class Result(tag: AirportsTag = defaultAirportTag, isEmpty: Boolean = false): TagResult<AirportsTag>(tag, isEmpty)

    companion object Default {
        /**
         * Built from the default stopover airports as a non-exclude tag; tagWithSelected returns
         * it whenever every loaded airport is selected.
         */
        val defaultAirportTag = AirportsTag.create(TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS, false)
    }

    val filterText = ObservableField<String>("")

    var headerItemVisual = HeaderVisual()
    val airportsVisual = MutableLiveData<AirportsVisual>(AirportsVisual())

    private val headerVisualFactory by inject<HeaderItemVisualFactory>()
    private val airportItemVisualFactory by inject<AirportItemVisualFactory>()
    private val placesCache by inject<PlacesCache>()
    private val resources by inject<ResourcesHelper>()

    /**
     * Sorted by place name; holds only the ids from state.availableAirports that the cache
     * resolves as airports.
     */
    private var allAirports: List<RPlace> = listOf()
    /**
     * The subset of allAirports matching the current query, recomputed by
     * prepareStopoverAirportsFilterQueryResults.
     */
    private var filteredOnRouteStopoverAirports: List<RPlace> = listOf()

    override fun createDefaultArguments() = Arguments(listOf(), defaultAirportTag)

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    override fun onBindView(view: IAirportsTagPickerView) {
        super.onBindView(view)
        filterText.set("%s:".format(resources.getString(R.string.common_filter)))
    }

    /**
     * Resetting isEditing lets the next load derive the selection from the tag again instead of
     * keeping these edits.
     */
    override fun onClose() {
        complete(Result(isEmpty = true))
        state.isEditing = false
    }

    override fun onSave() {
        complete(Result(tagWithSelected))
        state.isEditing = false
    }

    fun onHeaderButtonClick() {
        // Compares only counts, so the header clears when the selection size equals the loaded
        // airport count and otherwise selects everything.
        if (state.selectedAirports.size == allAirports.size) {
            onClearAll()
        } else {
            onSelectAll()
        }
    }

    fun onItemClick(stopoverAirport: AirportItemVisual) {
        val id = stopoverAirport.id

        val selectedAirports = state.selectedAirports
        if (selectedAirports.contains(id)) {
            selectedAirports.remove(id)
        } else {
            selectedAirports.add(id)
        }

        // Marking the state as edited stops initTransientFields from overwriting this selection if
        // it runs again.
        state.isEditing = true
        updateView()
    }

    @SuppressLint("CheckResult")
    fun setStopoverAirportsFilterQuery(query: String) {
        state.stopoverAirportsFilterQuery = query

        // Filtering runs on a computation thread and the visuals are rebuilt on the main thread;
        // the subscription is stored against this view model.
        prepareStopoverAirportsFilterQueryResults()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateVisuals() },
                        { Timber.e(it, "updateVisuals()") })
                .storeDisposable(this)
    }

    private fun updateVisuals() {
        // The header is told whether some airports are still unselected and gets
        // onHeaderButtonClick as its click action.
        headerItemVisual = headerVisualFactory.create(state.selectedAirports.size < allAirports.size) { onHeaderButtonClick() }
        airportsVisual.postValue(airportItemVisualFactory.createAirportsVisual(state, filteredOnRouteStopoverAirports, allAirports))
    }

    @SuppressLint("CheckResult")
    private fun initTransientFields() {
        // The outer subscribeOn places this loading and selection work on a computation thread.
        Completable.fromAction {
            state.isLoading = true

            allAirports = placesCache.getPlacesByIds(state.availableAirports, RPlace.PlaceType.AIRPORT).sortedWith(PlaceNameComparator())

            with(state) {
                // Derivation happens only before the user has edited, so both sets start as
                // separate copies of the same derived selection.
                if (isEditing.not()) {
                    getSelectedAirports(tag, allAirports).let { selectedAirports ->
                        initiallySelectedAirports = selectedAirports.toMutableSet()
                        this.selectedAirports = selectedAirports.toMutableSet()
                    }
                }
            }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Shows the derived selection and save button state before filtering finishes.
                    updateView()
                }
                .andThen(
                        prepareStopoverAirportsFilterQueryResults()
                                .subscribeOn(Schedulers.computation())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Loading ends only after both the load and the filter have completed.
                    state.isLoading = false
                    updateVisuals()
                }
                .subscribeOn(Schedulers.computation())
                .subscribe({ Timber.d("updateVisuals()") },
                        { Timber.e(it, "onPrepareStopoverAirportFilterQueryResultsError()") })
                .storeDisposable(this)
    }

    private fun onSelectAll() {
        // Replaces the set with a new mutable set of every loaded id rather than adding to the old
        // one.
        state.selectedAirports = allAirports.getIdsFromPlaces()
        state.isEditing = true
        updateView()
    }

    private fun onClearAll() {
        state.selectedAirports.clear()
        state.isEditing = true
        updateView()
    }

    /**
     * With no loaded airports the result is empty; a default tag selects all; an exclude tag
     * selects all minus its ids, so all {A,B,C} with exclude [B] gives {A,C}; otherwise the tag's
     * ids are used as given.
     */
    fun getSelectedAirports(tag: AirportsTag, allAirports: List<RPlace>): Set<String> {
        return when {
            allAirports.isEmpty() -> {
                setOf()
            }
            tag.isDefaultSelected -> {
                allAirports.getIdsFromPlaces()
            }
            tag.isExcludeSelected -> {
                allAirports.getIdsFromPlaces().minus(tag.selectedAirports)
            }
            else -> {
                tag.selectedAirports.toSet()
            }
        }
    }

    private fun List<RPlace>.getIdsFromPlaces() = this.map { it.id }.toMutableSet()

    private val tagWithSelected: AirportsTag
        get() {
            val selectedAirports = state.selectedAirports
            // Selecting everything maps back to the default tag, otherwise the shorter list is
            // stored: with 5 airports and 3 selected, 3 > 5/2 = 2 gives an exclude tag of the 2
            // unselected ids, while 2 selected stays an include tag of those 2.
            return if (selectedAirports.size == allAirports.size) {
                defaultAirportTag
            } else {
                val sasSize = selectedAirports.size
                val asSize = allAirports.size
                val selectedIsOverHalfLimit = sasSize > asSize / 2

                val ids = if (selectedIsOverHalfLimit) {
                    // more SAs are selected than are deselected, so we create an exclude Tag
                    allAirports.getIdsFromPlaces().minus(selectedAirports)
                } else {
                    selectedAirports
                }.toList()
                return AirportsTag.create(ids, selectedIsOverHalfLimit)
            }
        }

    // AsyncMethod
    private fun prepareStopoverAirportsFilterQueryResults(): Completable = Completable.fromAction {
        // Writes the shared field off the main thread; updateVisuals reads it only after the chain
        // switches back to the main thread.
        filteredOnRouteStopoverAirports = filterStopoverAirports(allAirports, state.stopoverAirportsFilterQuery)
    }

    private fun filterStopoverAirports(stopoverAirports: List<RPlace>, query: String): List<RPlace> {
        // Diacritics are stripped from the query and it is matched, ignoring case, against each
        // airport's id and normalized name.
        val normalizedQuery = query.removeDiacritics()

        val filteredStopoverAirports = mutableListOf<RPlace>()

        stopoverAirports.forEach {
            val containsQuery = arrayOf(it.id, it.normalizedName).containsSubstringIgnoreCase(normalizedQuery)
            if (containsQuery) {
                filteredStopoverAirports.add(it) //fixme Use Set instead of List
            }
        }

        // Sorts again by name, using the same comparator that orders allAirports.
        Collections.sort(filteredStopoverAirports, PlaceNameComparator())

        return filteredStopoverAirports
    }

    private fun updateView() {
        // The save button is refreshed before the visuals so both reflect the same selection.
        state.updateSaveButton()
        updateVisuals()
    }

    override fun onViewAnimatedIn() {
        super.onViewAnimatedIn()
        // Loading is deferred until the view has finished animating in.
        initTransientFields()
    }
}
