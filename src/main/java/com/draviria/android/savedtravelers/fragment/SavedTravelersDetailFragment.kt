/*
 * Shows a saved traveler's details as a full-screen picker page. onNavigationAction turns each
 * action from the view model into either a dialog or the edit-details page, which opens through
 * the activity-scoped picker helper. The fragment arguments set in newInstance are what the view
 * model reads as its saved state.
 */
package com.draviria.android.savedtravelers.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSavedTravelersDetailBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import kotlin.properties.ReadOnlyProperty

class SavedTravelersDetailFragment(override val isFullScreen: Boolean = true) : PickerBaseFragment<FragmentSavedTravelersDetailBinding>(R.layout.fragment_saved_travelers_detail) {

    /**
     * Created on first access without locking, so that access must come from one thread. The
     * arguments become the saved state, or an empty Bundle if none were set, and
     * collectNestedViewModels() is passed as the view model's parameter.
     */
    override val viewModel: SavedTravelersDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<SavedTravelersDetailViewModel>(state = { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    // Resolved from the activity scope on every access.
    private val pickerHelper: PickerHelper by ReadOnlyProperty<Any, PickerHelper> { _, _ ->
        getActivityScope().get(PickerHelper::class, null, null)
    }
    private val dialogs: Dialogs by ReadOnlyProperty<Any, Dialogs> { _, _ ->
        getActivityScope().get(Dialogs::class, null, null)
    }

    /**
     * Read through binding on every call, so it is only usable while the binding exists; personal
     * details come first, then travel document.
     */
    override val nestedViews: List<ViewGroup>
        get() = binding.run {  listOf(personalDetailsContainer, travelDocumentContainer) }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes only this view model's actions arrive here; any other
        // BaseNavigationAction throws ClassCastException.
        when (val action = baseAction as SavedTravelersDetailViewModel.NavigationAction) {
            is SavedTravelersDetailViewModel.NavigationAction.ShowDeleteTravelerAlert -> showDeleteTravelerAlert()
            is SavedTravelersDetailViewModel.NavigationAction.ShowEditForm -> showEditForm(action.arguments)
            SavedTravelersDetailViewModel.NavigationAction.ShowEditTravelerNotAvailableOfflineAlert -> dialogs.showEditTravelerNotAvailableOfflineAlert()
        }.exhaustive
    }

    /**
     * Deletion runs only from the dialog's callback; the other callback reports the cancel to the
     * view model.
     */
    private fun showDeleteTravelerAlert() {
        dialogs.showDeleteTravelerAlert(
                { viewModel.deleteTraveler() },
                { viewModel.onDeleteTravelerCancel() })
    }

    private fun showEditForm(arguments: BaseTravelerEditViewModel.TravelerArguments) {
        pickerHelper.showPicker(SavedTravelersEditDetailsFragment.newInstance(arguments))
    }

    companion object {
        /**
         * isFullScreen keeps its default of true, and the attached arguments are what the view
         * model later reads as its state.
         */
        fun newInstance(arguments: SavedTravelersDetailViewModel.Arguments) = SavedTravelersDetailFragment().putArguments(arguments)
    }
}
