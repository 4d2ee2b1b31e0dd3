/*
 * Runs a bottom-sheet picker where the user chooses how travel results are sorted, holding a
 * mutable State that starts from the Arguments passed in. Each tap on a sort option goes through
 * onSortSelected, which stores the choice, sends a Result carrying a SortTag through
 * SortTagPickerEmitter when the choice differs from the current one, and then sets the view state
 * to Finished. The "more options" tap toggles several visibility flags on the same State, reports
 * the expansion to the event tracker and pushes a fresh Visual built by
 * SortTagPickerVisualFactory. The Visual is always derived from the whole State, so a State field
 * changed without a later emitVisual call stays off screen.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.SortTagPickerEmitter
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelresults.model.tag.SortTag
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker

class SortTagPickerViewModel(
    state: SavedStateHandle,
    private val sortTagPickerEmitter: SortTagPickerEmitter,
    private val sortPickerVisualFactory: SortTagPickerVisualFactory,
    private val eventTracker: TravelResultsEventTracker
) : BaseViewModel<SortTagPickerViewModel.Arguments>(state) {

    /**
     * Defaults to State.create(arguments), so the initial sort type has already been through the
     * aggregated-flight substitution.
     */
    val pickerState: State by stateProperty(
        defaultValue = State.create(arguments)
    )

    /**
     * The first Visual is built from pickerState, so pickerState must be declared above this
     * property for it to be initialised first.
     */
    val visual: LiveData<Visual> by liveData(
        initialValue = sortPickerVisualFactory.create(pickerState)
    )

    /**
     * The eight handlers below only map a UI row to its SortType; all behaviour lives in
     * onSortSelected.
     */
    fun onFirstLatestLandingSelected() {
        onSortSelected(SortType.FIRST_LATEST_LANDING)
    }

    fun onFirstEarliestLandingSelected() {
        onSortSelected(SortType.FIRST_EARLIEST_LANDING)
    }

    fun onFirstLatestTakeoffSelected() {
        onSortSelected(SortType.FIRST_LATEST_TAKEOFF)
    }

    fun onFirstEarliestTakeoffSelected() {
        onSortSelected(SortType.FIRST_EARLIEST_TAKEOFF)
    }

    fun onReturnLatestLandingSelected() {
        onSortSelected(SortType.RETURN_LATEST_LANDING)
    }

    fun onReturnEarliestLandingSelected() {
        onSortSelected(SortType.RETURN_EARLIEST_LANDING)
    }

    fun onReturnLatestTakeoffSelected() {
        onSortSelected(SortType.RETURN_LATEST_TAKEOFF)
    }

    fun onReturnEarliestTakeoffSelected() {
        onSortSelected(SortType.RETURN_EARLIEST_TAKEOFF)
    }

    /**
     * Tapping the already selected option emits nothing but still closes the picker.
     */
    fun onSortSelected(sortType: SortType) {
        if (pickerState.selectedSortType != sortType) {
            pickerState.selectedSortType = sortType
            save()
        }
        close()
    }

    fun onClose() {
        close()
    }

    fun onMoreOptionsClick() {
        moreOptionsClick()
    }

    /**
     * Used when no arguments were supplied; it gives a one-way, classic-flight search sorted by
     * RECOMMENDED with no best results.
     */
    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    private fun moreOptionsClick() {
        pickerState.run {
            // Once the options are expanded, this guard makes later clicks do nothing, so this
            // path only expands.
            if (!isMoreOptionVisible) {
                // With the default flags (all false), this sets isMoreOptionVisible, both
                // per-flight flags and isChevronUpVisible to true and isChevronDownVisible to
                // false.
                isMoreOptionVisible = !isMoreOptionsForFirstFlightVisible
                isMoreOptionsForFirstFlightVisible = isMoreOptionVisible
                isMoreOptionsForReturnFlightVisible = isMoreOptionVisible

                isChevronDownVisible = !isMoreOptionVisible
                isChevronUpVisible = isMoreOptionVisible

                // The return-flight options only make sense for a RETURN search, so a ONE_WAY
                // search ends with only the first-flight options shown.
                if (isMoreOptionsForReturnFlightVisible && searchType != SearchType.RETURN) {
                    isMoreOptionsForReturnFlightVisible = false
                }

                // The tracker is told only when the section actually opened, passing the search
                // type for context.
                if (isMoreOptionVisible) {
                    eventTracker.onSearchFilterMoreOptionsExpanded(searchType)
                }
                emitVisual()
            }
        }
    }

    /**
     * Rebuilds the whole Visual from pickerState rather than patching fields, so every flag change
     * made before this call shows up together.
     */
    private fun emitVisual() {
        visual.setValue(sortPickerVisualFactory.create(pickerState))
    }

    /**
     * The Result wraps only the selected sort type; the rest of State is not sent back.
     */
    private fun save() {
        sortTagPickerEmitter.emit(Result(SortTag(pickerState.selectedSortType)))
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    /**
     * Stored as PersistentData; every field has a default so createDefaultArguments can use the
     * empty constructor.
     */
    class Arguments(
        val tag: SortTag = SortTag(SortType.RECOMMENDED),
        val flightRequestType: TravelParams.FlightRequestType = TravelParams.FlightRequestType.CLASSIC_FLIGHTS,
        val bestResults: List<BestResult> = emptyList(),
        val searchType: SearchType = SearchType.ONE_WAY,
        val fromPlaces: TravelPlaces = TravelPlaces(),
        val toPlaces: TravelPlaces = TravelPlaces(TravelPlace.Default.newInstanceAnywhere()),
        val isMoreOptionVisible: Boolean = false
    ) : PersistentData()

    /**
     * The selection and visibility fields are var because the view model mutates this object in
     * place instead of replacing it.
     */
    class State(
        val searchType: SearchType,
        var selectedSortType: SortType,
        val flightRequestType: TravelParams.FlightRequestType,
        val bestResults: List<BestResult>,
        val fromPlaces: TravelPlaces,
        val toPlaces: TravelPlaces,
        var isMoreOptionVisible: Boolean,
        var isMoreOptionsForFirstFlightVisible: Boolean = false,
        var isMoreOptionsForReturnFlightVisible: Boolean = false,
        var isChevronDownVisible: Boolean = true,
        var isChevronUpVisible: Boolean = false
    ) : PersistentData() {
        companion object {
            // Aggregated flights use popular sorting in place of the recommended one.
            private fun getSortType(arguments: SortTagPickerViewModel.Arguments): SortType {
                // For example, AGGREGATED_FLIGHTS with RECOMMENDED yields POPULAR, while
                // CLASSIC_FLIGHTS with RECOMMENDED, or AGGREGATED_FLIGHTS with
                // RETURN_EARLIEST_TAKEOFF, returns the tag's type unchanged.
                return if (arguments.flightRequestType == TravelParams.FlightRequestType.AGGREGATED_FLIGHTS && arguments.tag.sortType == SortType.RECOMMENDED) {
                    SortType.POPULAR
                } else {
                    arguments.tag.sortType
                }
            }

            /**
             * Copies the argument values in field order and leaves the per-flight and chevron
             * flags at their defaults, so the chevron starts pointing down.
             */
            fun create(arguments: SortTagPickerViewModel.Arguments): State {
                return State(
                    arguments.searchType,
                    getSortType(arguments),
                    arguments.flightRequestType,
                    arguments.bestResults,
                    arguments.fromPlaces,
                    arguments.toPlaces,
                    arguments.isMoreOptionVisible
                )
            }
        }
    }

    /**
     * Defaults to RECOMMENDED, matching the default tag in Arguments.
     */
    class Result(tag: SortTag = SortTag(SortType.RECOMMENDED)) : TagResult<SortTag>(tag)

    /**
     * Being a data class, two Visuals with equal fields compare equal; isAggregationFlight is
     * private, so only code inside the class can read it.
     */
    data class Visual(
        private val isAggregationFlight: Boolean,
        val isMoreOptionsVisible: Boolean,
        val isChevronDownVisible: Boolean,
        val isChevronUpVisible: Boolean,
        val isMoreOptionsForFirstFlightVisible: Boolean,
        val isMoreOptionsForReturnFlightVisible: Boolean,
        val fromFirstAirportToReturnAirportTitle: String,
        val fromReturnAirportToFirstAirportTitle: String,
        val bestResultSourceLatestLanding: BestResultVisual?,
        val bestResultSourceEarliestLanding: BestResultVisual?,
        val bestResultSourceLatestTakeoff: BestResultVisual?,
        val bestResultSourceEarliestTakeoff: BestResultVisual?,
        val bestResultDestinationLatestLanding: BestResultVisual?,
        val bestResultDestinationEarliestLanding: BestResultVisual?,
        val bestResultDestinationLatestTakeoff: BestResultVisual?,
        val bestResultDestinationEarliestTakeoff: BestResultVisual?,
        val items: List<SortVisual>
    )
}
