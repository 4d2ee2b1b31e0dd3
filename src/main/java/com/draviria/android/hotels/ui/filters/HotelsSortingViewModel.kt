/*
 * Holds the hotel sorting chosen in the picker, seeded from Arguments and kept in the
 * SavedStateHandle. Save sends a Result through HotelsFiltersEmitter and finishes the view, while
 * close finishes without sending anything.
 */
package com.draviria.android.hotels.ui.filters

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.draviria.android.hotels.ui.filters.connectors.HotelsFiltersEmitter

class HotelsSortingViewModel(
    state: SavedStateHandle,
    private val hotelsFiltersEmitter: HotelsFiltersEmitter
) : BaseViewModel<HotelsSortingViewModel.Arguments>(state) {

    data class Result(
        val selectedFilter: HotelsSortingOptions
    ) : PersistentData()

    class Arguments(val selectedSorting: HotelsSortingOptions?) : PersistentData()

    override fun createDefaultArguments(): Arguments = TODO("Not yet implemented")

    val selectedFilter by stateLiveData(initialValue = arguments.selectedSorting)
    val isSaveButtonEnabled by liveData(false)

    fun setFilter(filter: HotelsSortingOptions) {
        /**
         * The check runs before assigning, since afterwards the two values would always be equal.
         * For example, with PRICE selected, setFilter(DISTANCE) enables save, and a later return
         * to PRICE leaves it enabled.
         */
        if (filter != selectedFilter.value) {
            isSaveButtonEnabled.value = true
        }

        this.selectedFilter.value = filter
    }

    fun onSaveClick() {
        // The Result is sent before the state becomes Finished, and the !! requires that a sorting
        // was passed in or picked.
        hotelsFiltersEmitter.emitResult(Result(selectedFilter.value!!))
        setViewState(ViewState.Finished)
    }

    fun onCloseClick() {
        setViewState(ViewState.Finished)
    }
}
