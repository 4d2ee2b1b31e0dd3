/*
 * Exposes travel restrictions, received as view-model arguments, as a display model for a dialog,
 * and signals the dialog to finish when it is closed. The display model is built from the
 * arguments through RestrictionsVisualFactory only when restrictionsVisual is first accessed.
 */
package com.draviria.android.search.travelresults.restrictions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.jetpack.exception.MissingArgumentsException
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.travelform.network.response.TravelRestriction

class RestrictionsDialogViewModel(
    state: SavedStateHandle,
    private val restrictionsVisualFactory: RestrictionsVisualFactory
) : BaseViewModel<RestrictionsDialogViewModel.Arguments>(state) {

    data class Arguments(val restrictions: List<TravelRestriction>) : PersistentData()

    val restrictionsVisual: LiveData<RestrictionsVisual> by lazyLiveData {
        restrictionsVisualFactory.create(arguments.restrictions)
    }

    /**
     * There is no default, so the dialog needs its arguments supplied; without them this raises
     * MissingArgumentsException.
     */
    override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

    fun onClose() {
        setViewState(ViewState.Finished)
    }

}
