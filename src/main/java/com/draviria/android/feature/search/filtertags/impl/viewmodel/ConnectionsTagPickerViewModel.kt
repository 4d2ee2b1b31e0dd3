/*
 * Holds two return-airport toggles for a connections filter, each starting from the tag passed in
 * the screen arguments and kept in a flow created by savedMutableStateFlow. The click handlers
 * flip the flags, and onSave packs their current values into a new ConnectionsTag, sends it as a
 * SaveAction and then posts ViewState.Finished.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.filtertags.api.domain.ConnectionsTag
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectionsTagPickerViewModel(
    state: SavedStateHandle
) : BaseViewModel<ConnectionsTagPickerViewModel.Arguments>(state) {

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    /**
     * The initial value comes from arguments, so this property must stay declared after arguments
     * can be read.
     */
    private val _isReturnFromDifferentAirportChecked: MutableStateFlow<Boolean> by savedMutableStateFlow(
        arguments.connectionsTag.isReturnFromDifferentAirportChecked
    )

    /**
     * Read-only view for the UI; only the click handlers below change the value.
     */
    val isReturnFromDifferentAirportChecked: StateFlow<Boolean> = _isReturnFromDifferentAirportChecked.asStateFlow()

    private val _isReturnToDifferentAirportChecked: MutableStateFlow<Boolean> by savedMutableStateFlow(
        arguments.connectionsTag.isReturnToDifferentAirportChecked
    )

    val isReturnToDifferentAirportChecked: StateFlow<Boolean> = _isReturnToDifferentAirportChecked.asStateFlow()

    fun onReturnFromDifferentAirportClick() {
        // Reads the public flow, which mirrors the private one, so false becomes true and a second
        // click returns it to false.
        _isReturnFromDifferentAirportChecked.value = !isReturnFromDifferentAirportChecked.value
    }

    fun onReturnToDifferentAirportClick() {
        _isReturnToDifferentAirportChecked.value = !isReturnToDifferentAirportChecked.value
    }

    /**
     * Values are read at call time, so every toggle made before saving is included in the sent
     * tag.
     */
    fun onSave() {
        sendNavigationAction(
            NavigationAction.SaveAction(
                ConnectionsTag(
                    isReturnFromDifferentAirport = isReturnFromDifferentAirportChecked.value,
                    isReturnToDifferentAirport = isReturnToDifferentAirportChecked.value
                )
            )
        )
        // Posted after the save action, so the result is dispatched before the screen reports
        // it is done.
        postViewState(ViewState.Finished)
    }

    data class Arguments(
        val connectionsTag: ConnectionsTag = ConnectionsTag()
    ) : PersistentData

    interface NavigationAction {

        /**
         * Carries the edited tag out of this screen to whatever handles its navigation actions.
         */
        data class SaveAction(
            val connectionsTag: ConnectionsTag
        ) : BaseNavigationAction
    }
}
