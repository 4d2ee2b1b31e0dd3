/*
 * Shows an add-card overlay that cannot be cancelled by the user, backed by a state view model
 * that is built with the view models of its nested form views. The view model sends navigation
 * actions, and the fragment turns each one into closing, a dialog or hiding the keyboard. Answers
 * from the close-before-saving alert go back to the view model. Screenshots are disabled once the
 * view exists.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.creditcardmanagement.fragment.picker

import android.view.ViewGroup
import org.koin.core.annotation.KoinInternalApi
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ScreenshotDisabler
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel
import com.draviria.android.creditcardmanagement.widget.PaymentCardFormWidget
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayAddCardBinding
import com.evtevia.skypicker.extension.hideKeyboard
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class AddCardPickerFragment : PickerBaseFragment<FragmentOverlayAddCardBinding>(R.layout.fragment_overlay_add_card) {

    // The nested form view models are handed to the picker view model as parameters
    override val viewModel: AddCardPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first access. The fragment arguments are the saved-state source, with an
        // empty Bundle when none were set. NONE skips locking, so access must stay on one thread.
        getStateViewModel<AddCardPickerViewModel>(state = { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    /**
     * The initializer runs once when the fragment is constructed, so later reads do not re-check
     * isTablet.
     */
    override val isFullScreen: Boolean = !isTablet

    /**
     * This custom delegate has no backing cache, so every read of dialogs does a fresh lookup in
     * the activity scope.
     */
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs = getActivityScope().get()
    }

    private val screenshotDisabler: ScreenshotDisabler by lazy(LazyThreadSafetyMode.NONE) {
        // Taken from Koin's root scope rather than the activity scope, and cached after the first
        // read.
        getKoin().scopeRegistry.rootScope.get<ScreenshotDisabler>()
    }

    /**
     * This is a getter, so the list and binding are read again on every access.
     */
    override val nestedViews: List<ViewGroup> get() = listOf(binding.paymentCardForm)

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The unchecked cast throws ClassCastException if the view model sends any other action
        // type.
        val action = baseAction as AddCardPickerViewModel.NavigationAction
        when (action) {
            AddCardPickerViewModel.NavigationAction.CloseAction -> close()
            AddCardPickerViewModel.NavigationAction.ShowAddCardErrorAlert -> dialogs.showAddCardErrorAlert()
            AddCardPickerViewModel.NavigationAction.ShowCloseCardBeforeSavingAlert -> showCloseCardBeforeSavingAlert()
            AddCardPickerViewModel.NavigationAction.HideKeyboard -> hideKeyboard()
            is AddCardPickerViewModel.NavigationAction.ShowHtmlInfoAlert -> dialogs.showHtmlInfoAlert(null, action.message)
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the base setup has finished before screenshots are blocked for this
        // fragment.
        screenshotDisabler.disableFor(this)
    }

    private fun showCloseCardBeforeSavingAlert() {
        // The first listener confirms closing and the second dismisses the alert. Both leave the
        // decision to the view model.
        dialogs.showCloseCardBeforeSavingAlert(
            DialogInterface.OnClickListener { _, _ -> viewModel.confirmCloseBeforeSavingAlert() },
            DialogInterface.OnClickListener { _, _ -> viewModel.dismissCloseBeforeSavingAlert() }
        )
    }

    // Back presses are always consumed here
    override fun onBack(): Boolean = true

    companion object {

        fun newInstance(): AddCardPickerFragment {
            return AddCardPickerFragment().apply {
                // With cancel gestures disabled, closing happens only through the view model's
                // CloseAction.
                isCancelable = false
            }
        }
    }
}
