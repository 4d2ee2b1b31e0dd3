/*
 * Shows the editable form for a saved traveler as a full-screen picker page, built from the
 * TravelerArguments that the details page passes in. The view model is told when the view is
 * created. It sends two navigation actions, and each opens a dialog: a prompt to close without
 * saving, and a notice that editing is not available offline.
 */
package com.draviria.android.savedtravelers.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSavedTravelersEditDetailsBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import kotlin.properties.ReadOnlyProperty

class SavedTravelersEditDetailsFragment(override val isFullScreen: Boolean = true) : PickerBaseFragment<FragmentSavedTravelersEditDetailsBinding>(R.layout.fragment_saved_travelers_edit_details) {

    /**
     * Read through binding on every call; lists the two edit containers, personal details first.
     */
    override val nestedViews: List<ViewGroup>
        get() = binding.run { listOf(editPersonalDetailsContainer, editTravelDocumentContainer) }

    /**
     * Created lazily without locking, as on the details page: the arguments, or an empty Bundle,
     * become the saved state.
     */
    override val viewModel: SavedTravelersEditDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<SavedTravelersEditDetailsViewModel>(state = { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    // Resolved from the activity scope on every access.
    private val dialogs: Dialogs by ReadOnlyProperty<Any, Dialogs> { _, _ ->
        getActivityScope().get(Dialogs::class, null, null)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes only this view model's actions arrive here; any other type throws
        // ClassCastException.
        when (val action = baseAction as SavedTravelersEditDetailsViewModel.NavigationAction) {
            is SavedTravelersEditDetailsViewModel.NavigationAction.ShowCloseWithoutSavingDialog -> showCloseWithoutSavingDialog(action.onPositiveCallback)
            SavedTravelersEditDetailsViewModel.NavigationAction.ShowEditTravelerNotAvailableOfflineAlert -> showNotAvailableAlert()
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that base setup happens first, and runs again each time the view is
        // recreated, for example on return from the back stack.
        viewModel.onEditDetailsDisplay()
    }

    private fun showCloseWithoutSavingDialog(onPositiveCallback: () -> Unit) = dialogs.showEditTravelerCloseWithoutSavingAlert(onPositiveCallback)

    private fun showNotAvailableAlert() = dialogs.showEditTravelerNotAvailableOfflineAlert()

    companion object {
        fun newInstance(arguments: BaseTravelerEditViewModel.TravelerArguments) = SavedTravelersEditDetailsFragment().putArguments(arguments)
    }
}
