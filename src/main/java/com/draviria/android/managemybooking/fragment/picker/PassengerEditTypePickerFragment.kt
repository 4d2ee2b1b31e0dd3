/*
 * Offers two buttons for editing a passenger and turns the view model's navigation actions into
 * screen changes. Button taps reach the view model through debounced click handlers. The view
 * model answers with NavigationAction values, which onNavigationAction routes to a
 * NavigationHelper taken from the activity scope. The view model is built with the fragment
 * arguments, or an empty Bundle, as its saved state.
 */
package com.draviria.android.managemybooking.fragment.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.managemybooking.viewmodel.picker.PassengerEditTypePickerViewModel
import com.draviria.android.managemybooking.viewmodel.picker.PassengerEditTypePickerViewModel.NavigationAction
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPassengerEditTypePickerBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.fragment.base.ITagged.Tag
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class PassengerEditTypePickerFragment: PickerBaseFragment<FragmentPassengerEditTypePickerBinding>(R.layout.fragment_passenger_edit_type_picker) {

    companion object {
        private val tag = Tag.PASSENGER_EDIT_TYPE_PICKER

        fun newInstance() =
                PassengerEditTypePickerFragment()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException if any action other than a NavigationAction arrives,
        // and the trailing exhaustive makes the when an expression, so every NavigationAction
        // subtype must be handled.
        when (val action = baseAction as NavigationAction) {
            is NavigationAction.WebPageAction -> navigationHelper.showWebView(action.title, action.url)
            is NavigationAction.EditIdAction -> navigationHelper.showPassportDetail(action.bookingId, action.passengerId)
        }.exhaustive
    }

    // Resolved from the activity scope on every access
    val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        // thisRef and property are ignored, and the result is never cached, so each call reflects
        // the activity scope at that moment.
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
                getActivityScope().get<NavigationHelper>()
    }

    override val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getStateViewModel<PassengerEditTypePickerViewModel>(state = { arguments ?: Bundle() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Listeners are attached only after super returns, since they read binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupListeners()

        return view
    }

    private fun setupListeners() {
        // A tap only notifies the view model, and any resulting navigation comes back through
        // onNavigationAction.
        binding.editIdButton.clickWithDebounce(1000L) {
            viewModel.onEditIdClicked()
        }
        binding.editInfoButton.clickWithDebounce(1000L) {
            viewModel.onEditInfoClicked()
        }
    }

}
