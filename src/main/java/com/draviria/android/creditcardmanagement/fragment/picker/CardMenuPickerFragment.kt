/*
 * Shows a menu overlay for one card, built from Arguments stored in the fragment's arguments,
 * which also seed the state view model. The view model sends navigation actions, and the fragment
 * either closes or shows a delete confirmation whose listener calls deleteCard back on the view
 * model.
 */
package com.draviria.android.creditcardmanagement.fragment.picker

import android.os.Bundle
import android.content.DialogInterface
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayCardMenuPickerBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class CardMenuPickerFragment : PickerBaseFragment<FragmentOverlayCardMenuPickerBinding>(R.layout.fragment_overlay_card_menu_picker) {

    override val viewModel: CardMenuPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Lazily resolved, and it reads back the arguments stored by newInstance. An empty Bundle
        // is used when none are present.
        getStateViewModel<CardMenuPickerViewModel>(state = { arguments ?: Bundle() })
    }

    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        // This delegate does not cache, so the activity scope is queried each time dialogs is
        // read.
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs = getActivityScope().get()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws if an action of another type reaches this fragment.
        val action = baseAction as CardMenuPickerViewModel.NavigationAction
        when (action) {

            is CardMenuPickerViewModel.NavigationAction.CloseAction -> close()

            is CardMenuPickerViewModel.NavigationAction.ShowDeleteCardConfirmationAlert -> dialogs.showDeleteCardAlert(
                DialogInterface.OnClickListener { dialog, which ->
                    viewModel.deleteCard()
                }
            )
        }.exhaustive
    }

    companion object {

        fun newInstance(arguments: CardMenuPickerViewModel.Arguments) = CardMenuPickerFragment().also {
            // Arguments must be attached here, before the fragment is added, so the view model
            // finds them when it is first created.
            it.putArguments(arguments)
        }
    }
}
