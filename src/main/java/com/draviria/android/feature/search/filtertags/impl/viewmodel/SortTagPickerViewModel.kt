/*
 * Runs a sort-option picker. The selected sort and the flags of an expandable "more options"
 * section live in a mutable State held through stateProperty, and the factory turns Arguments plus
 * that State into an immutable Visual for the UI. Results leave only as navigation actions:
 * save-and-close with a SortTag, plain close, or show the disclaimer. pickerState is declared
 * before _visual because the first Visual is built from it. The state's fields are then changed in
 * place, and a new Visual is pushed only after the more-options expansion.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.base.domain.BestResultInfo
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.filtertags.impl.visual.SortTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.SortVisual
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SortTagPickerViewModel(
    state: SavedStateHandle,
    private val sortPickerVisualFactory: SortTagPickerVisualFactory,
    private val eventTracker: FilterTagsEventTracker
) :
    BaseViewModel<SortTagPickerViewModel.Arguments>(state) {

    /**
     * Seeded from the arguments: the sort type in the travel params and the initial more-options
     * flag. The other flags take State's defaults.
     */
    var pickerState: State by stateProperty(defaultValue = State.create(arguments))
        private set

    private val _visual: MutableStateFlow<Visual> =
        MutableStateFlow(sortPickerVisualFactory.create(arguments, pickerState))
    val visual: StateFlow<Visual> = _visual.asStateFlow()

    /**
     * Choosing the current sort closes without saving. Otherwise the state is updated first, so
     * the SortTag built in saveAndClose carries the new type. No Visual is emitted, since the
     * picker closes.
     */
    fun onSortSelect(sortType: SortType) {
        if (pickerState.selectedType != sortType) {
            pickerState.selectedType = sortType
            saveAndClose()
        } else {
            close()
        }
    }

    /**
     * This acts only while the section is collapsed, and no path here collapses it again. With the
     * defaults, the main, first-flight and return-flight flags become true, the down chevron hides
     * and the up chevron shows. The return-flight flag then drops back to false unless the trip
     * type is RETURN.
     */
    fun onMoreOptionsClick() {
        val travelType = arguments.travelParams.travelType
        with(pickerState) {
            if (!isMoreOptionVisible) {
                // If the first-flight section were already shown while the main flag is false,
                // every flag would stay collapsed and no event would be tracked. A Visual is still
                // emitted.
                isMoreOptionVisible = !isMoreOptionsForFirstFlightVisible
                isMoreOptionsForFirstFlightVisible = isMoreOptionVisible
                isMoreOptionsForReturnFlightVisible = isMoreOptionVisible
                isChevronDownVisible = !isMoreOptionVisible
                isChevronUpVisible = isMoreOptionVisible
                if (isMoreOptionsForReturnFlightVisible && travelType != TravelType.RETURN) {
                    isMoreOptionsForReturnFlightVisible = false
                }
                if (isMoreOptionVisible) {
                    eventTracker.onSearchFilterMoreOptionsExpanded(travelType)
                }
                emitVisual()
            }
        }
    }

    fun onDisclaimerClick() {
        sendNavigationAction(NavigationAction.ShowDisclaimerAction)
    }

    /**
     * Called only from onMoreOptionsClick. It rebuilds the whole Visual from the arguments and the
     * current state.
     */
    private fun emitVisual() {
        _visual.value = sortPickerVisualFactory.create(arguments, pickerState)
    }

    private fun saveAndClose() {
        sendNavigationAction(
            NavigationAction.SaveAndCloseAction(SortTag(pickerState.selectedType))
        )
    }

    private fun close() {
        sendNavigationAction(NavigationAction.CloseAction)
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * These defaults are what createDefaultArguments supplies. When isMoreOptionVisible starts
     * true, onMoreOptionsClick does nothing.
     */
    data class Arguments(
        val travelParams: TravelParams = TravelParams(),
        val bestResults: List<BestResultInfo> = emptyList(),
        val isMoreOptionVisible: Boolean = false
    ) : PersistentData

    class State(
        var selectedType: SortType,
        var isMoreOptionVisible: Boolean,
        var isMoreOptionsForFirstFlightVisible: Boolean = false,
        var isMoreOptionsForReturnFlightVisible: Boolean = false,
        var isChevronDownVisible: Boolean = true,
        var isChevronUpVisible: Boolean = false
    ) : PersistentData {

        companion object {
            fun create(arguments: Arguments): State {
                return State(
                    selectedType = arguments.travelParams.sortType,
                    isMoreOptionVisible = arguments.isMoreOptionVisible
                )
            }
        }
    }

    /**
     * A read-only snapshot for rendering. The titles and the three item lists come from the
     * factory, not from State.
     */
    data class Visual(
        val isMoreOptionsVisible: Boolean,
        val isChevronDownVisible: Boolean,
        val isChevronUpVisible: Boolean,
        val isMoreOptionsForFirstFlightVisible: Boolean,
        val isMoreOptionsForReturnFlightVisible: Boolean,
        val fromFirstAirportToReturnAirportTitle: String,
        val fromReturnAirportToFirstAirportTitle: String,
        val mainItems: ImmutableList<SortVisual>,
        val sourceItems: ImmutableList<SortVisual>,
        val destinationItems: ImmutableList<SortVisual>
    )

    interface NavigationAction : BaseNavigationAction {
        data class SaveAndCloseAction(val sortTag: SortTag) : NavigationAction

        object CloseAction : NavigationAction

        object ShowDisclaimerAction : NavigationAction
    }
}
