/*
 * Shows a preview of a saved traveler inside the picker framework, with personal details and
 * travel document sections as nested views. Its view model is built from the fragment arguments
 * and the nested view models. Navigation actions from the view model come back through
 * onNavigationAction, which turns them into dialogs taken from the activity scope.
 */
package com.draviria.android.savedtravelers.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSavedTravelersPreviewBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * newInstance never passes fullScreen, so instances created there always report isFullScreen as
 * true.
 */
class SavedTravelersPreviewFragment(
    private val fullScreen: Boolean = true
) : PickerBaseFragment<FragmentSavedTravelersPreviewBinding>(R.layout.fragment_saved_travelers_preview) {

    companion object {
        fun newInstance(arguments: SavedTravelersPreviewViewModel.Arguments): SavedTravelersPreviewFragment =
            SavedTravelersPreviewFragment().putArguments(arguments)
    }

    init {
        // Called in init, so the options menu is enabled from construction onward, before any
        // lifecycle callback runs.
        setHasOptionsMenu(true)
    }

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<SavedTravelersPreviewViewModel>(state = { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    override val isFullScreen: Boolean
        get() = fullScreen

    override val nestedViews: List<ViewGroup>
        get() = listOf(binding.personalDetailsContainer, binding.travelDocumentContainer)

    // Resolved from the activity scope on every access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        // Nothing is cached here, so each use of dialogs looks up Dialogs through getActivityScope
        // again. That lookup depends on the activity scope being reachable at the moment of use.
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            this@SavedTravelersPreviewFragment.getActivityScope().get<Dialogs>()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes this view model emits only its own NavigationAction type; any other
        // action fails here with a ClassCastException.
        when (baseAction as SavedTravelersPreviewViewModel.NavigationAction) {
            // The only action handled is the alert saying that editing a traveler is not available
            // offline.
            SavedTravelersPreviewViewModel.NavigationAction.ShowEditTravelerNotAvailableOfflineAlert ->
                dialogs.showEditTravelerNotAvailableOfflineAlert()
        }.exhaustive
    }
}
