/*
 * Shows a full-screen picker screen for adding a traveler. It builds its view model from the
 * fragment arguments and the result of collectNestedViewModels(), and reports that the screen is
 * displayed once the view is created. It then reacts to the view model's navigation actions by
 * opening a preview picker, a close-without-saving dialog or an offline alert. A
 * ShowTravelDocument state scrolls to the travel document form. Back and close handling is
 * delegated to viewModel.onBack().
 */
package com.draviria.android.savedtravelers.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSavedTravelersAddTravelerBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import kotlin.properties.ReadOnlyProperty

class SavedTravelersAddTravelerFragment(
    override val isFullScreen: Boolean = true
) : PickerBaseFragment<FragmentSavedTravelersAddTravelerBinding>(
    R.layout.fragment_saved_travelers_add_traveler
) {

    /**
     * Built on first access without synchronization; the lazy delegate makes later reads reuse the
     * same instance.
     */
    override val viewModel: SavedTravelersAddTravelerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle, so a fragment created without arguments still gets a
        // saved-state bundle.
        getStateViewModel<SavedTravelersAddTravelerViewModel>(state = { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    /**
     * The ReadOnlyProperty lambda runs on every read, so PickerHelper is looked up in the activity
     * scope each time rather than cached.
     */
    private val pickerHelper: PickerHelper by ReadOnlyProperty<Any, PickerHelper> { _, _ ->
        getActivityScope().get<PickerHelper>()
    }

    private val dialogs: Dialogs by ReadOnlyProperty<Any, Dialogs> { _, _ ->
        getActivityScope().get<Dialogs>()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Treats every action as this view model's NavigationAction; `.exhaustive` makes the
        // compiler require a branch for each subtype.
        val action = baseAction as SavedTravelersAddTravelerViewModel.NavigationAction
        when (action) {
            is SavedTravelersAddTravelerViewModel.NavigationAction.ShowPreview -> showPreview(action)
            SavedTravelersAddTravelerViewModel.NavigationAction.ShowCloseAlert -> showCloseAlert()
            SavedTravelersAddTravelerViewModel.NavigationAction.ShowNotAvailableOfflineAlert -> showNotAvailableAlert()
        }.exhaustive
    }

    override fun onViewStateChanged(viewState: ViewState) {
        when (viewState) {
            // Any other state goes to the base class handling.
            SavedTravelersAddTravelerViewModel.AddTravelerViewState.ShowTravelDocument -> smoothScrollToTravelDocument()
            else -> super.onViewStateChanged(viewState)
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onTravelersDisplay()
    }

    override fun isCloseHandled(): Boolean = viewModel.onBack()

    private fun showNotAvailableAlert() {
        dialogs.showEditTravelerNotAvailableOfflineAlert()
    }

    private fun smoothScrollToTravelDocument() {
        val scrollView = binding.contentScrollView
        // Scroll once the next layout pass is done, then stop listening.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                with(binding) {
                    // Scrolls vertically to the travel document container's bottom edge, measured
                    // in its parent's coordinates.
                    contentScrollView.smoothScrollTo(
                        editTravelDocumentContainer.left,
                        editTravelDocumentContainer.bottom
                    )
                    editTravelDocumentContainer.binding.documentNumberEditText.requestFocus()
                }
                // Removing the listener here makes the scroll run once; otherwise every later
                // layout pass would scroll and refocus again.
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * A getter, so each read returns the views from the current binding.
     */
    override val nestedViews: List<ViewGroup> get() = listOf(
        binding.editPersonalDetailsContainer,
        binding.addTravelDocumentContainer,
        binding.editTravelDocumentContainer
    )

    private fun showCloseAlert() {
        dialogs.showEditTravelerCloseWithoutSavingAlert {
            // The flag is set before completeWithClose() is called, so it is already true while
            // the close runs.
            viewModel.shouldEnforceClose = true
            viewModel.completeWithClose()
        }
    }

    private fun showPreview(action: SavedTravelersAddTravelerViewModel.NavigationAction.ShowPreview) {
        pickerHelper.showPicker(SavedTravelersPreviewFragment.newInstance(action.arguments))
    }

    companion object {

        /**
         * Uses the default isFullScreen = true and stores the traveler arguments, which the view
         * model later receives as its state bundle.
         */
        fun newInstance(arguments: BaseTravelerEditViewModel.TravelerArguments): SavedTravelersAddTravelerFragment {
            return SavedTravelersAddTravelerFragment().apply { putArguments(arguments) }
        }
    }
}
