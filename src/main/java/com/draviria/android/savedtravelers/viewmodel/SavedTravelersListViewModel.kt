/*
 * Tracks whether a saved-travelers list screen shows its list content or an empty-state overlay,
 * and forwards add-traveler clicks to a nested list widget view model looked up under the
 * R.id.traveler_list key. At construction the widget receives the screen's source argument. Both
 * visibility flags are recomputed together from the current view state and the account engine's
 * fetched travelers. While loading, both flags are false. Otherwise exactly one of them is true.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source

import timber.log.Timber

class SavedTravelersListViewModel(
        state: SavedStateHandle,
        nestedViewModels: Map<Int, @JvmSuppressWildcards ViewModel<*>>,
        private val accountEngine: AccountEngine
) : BaseViewModel<SavedTravelersListViewModel.Arguments>(state) {

    class Arguments(val source: Source) : PersistentData()

    val isContentVisible: LiveData<Boolean> by stateLiveData(initialValue = false)

    val isEmptyOverlayVisible: LiveData<Boolean> by stateLiveData(initialValue = false)

    /**
     * Resolved from the injected nested view model map, so that map must hold a
     * SavedTravelerListWidgetViewModel under R.id.traveler_list.
     */
    private val savedTravelerListWidgetViewModel: SavedTravelerListWidgetViewModel = nestedViewModels.getBy(R.id.traveler_list)

    init {
        /**
         * The source is copied once, at construction. Later changes to the arguments do not reach
         * the widget.
         */
        savedTravelerListWidgetViewModel.source = arguments.source
    }

    fun onContentVisibilityChanged() {
        Timber.d("onContentVisibilityChanged()")
        updateContentVisibility()
    }

    fun onAddTravelerClick() {
        savedTravelerListWidgetViewModel.onAddTravelerClick()
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments(Source.PROFILE)
    }

    private fun updateContentVisibility() {
        // Example: when not loading and fetchedTravelers holds 3 entries, content is true and the
        // overlay is false. When fetchedTravelers is empty, the overlay is true instead.
        isContentVisible.setValue(viewState.value != ViewState.Loading && accountEngine.fetchedTravelers.isNotEmpty())
        isEmptyOverlayVisible.setValue(viewState.value != ViewState.Loading && accountEngine.fetchedTravelers.isEmpty())
    }
}
