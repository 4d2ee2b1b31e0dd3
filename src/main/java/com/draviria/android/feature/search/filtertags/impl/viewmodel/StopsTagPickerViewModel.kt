/*
 * Runs the stops picker. The stops value the picker opens with is read once from the arguments. A
 * click on another option emits a SaveAction with a new StopsTag. Every click ends by posting
 * Finished, whether or not anything was saved.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData

class StopsTagPickerViewModel(state: SavedStateHandle) :
    BaseViewModel<StopsTagPickerViewModel.Arguments>(state) {

    /**
     * Captured at construction and never reassigned, so clicks don't change it. getSelectedStops
     * therefore always reports the value the picker opened with.
     */
    private val selectedStops: StopsTag.Stops = arguments.stopsTag.stops

    fun onPickerOptionClick(selectedOption: StopsTag.Stops) {
        if (selectedOption != selectedStops) {
            sendNavigationAction(NavigationAction.SaveAction(StopsTag(selectedOption)))
        }
        // Posted after any save action, so the picker closes only once its result is handed out.
        postViewState(ViewState.Finished)
    }

    fun getSelectedStops(): StopsTag.Stops {
        return selectedStops
    }

    override fun createDefaultArguments() = Arguments()

    data class Arguments(val stopsTag: StopsTag = StopsTag()) : PersistentData

    interface NavigationAction : BaseNavigationAction {
        data class SaveAction(val stopsTag: StopsTag) : BaseNavigationAction
    }
}
