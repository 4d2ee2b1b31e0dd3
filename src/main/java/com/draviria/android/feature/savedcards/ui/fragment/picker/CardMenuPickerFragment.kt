/*
 * Shows a menu overlay for one saved card and turns the view model's navigation actions into
 * closing the overlay or showing one of two alert dialogs. The card id and expired-or-default flag
 * travel as fragment arguments to the view model, and deletion is requested from the view model
 * only after the user confirms the delete alert.
 */
package com.draviria.android.feature.savedcards.ui.fragment.picker

import android.app.AlertDialog
import com.draviria.android.feature.savedcards.ui.R
import com.draviria.android.feature.savedcards.ui.databinding.FragmentOverlayCardMenuPickerBinding
import com.draviria.android.feature.savedcards.ui.viewmodel.picker.CardMenuPickerViewModel
import com.draviria.android.shared.base.R.string as common_string
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.extension.exhaustive
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CardMenuPickerFragment : PickerBaseFragment<FragmentOverlayCardMenuPickerBinding>(R.layout.fragment_overlay_card_menu_picker) {

    /**
     * Obtained through Koin's state view model so the arguments set in newInstance reach the view
     * model's saved state.
     */
    override val viewModel: CardMenuPickerViewModel by stateViewModel()

    companion object {
        fun newInstance(cardId: String, isExpiredOrDefault: Boolean): CardMenuPickerFragment =
            CardMenuPickerFragment().putArguments(CardMenuPickerViewModel.Arguments(cardId, isExpiredOrDefault))
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes only this view model's actions arrive here, and exhaustive makes the
        // compiler require a branch for each of the three actions.
        when (baseAction as CardMenuPickerViewModel.NavigationAction) {
            is CardMenuPickerViewModel.NavigationAction.CloseAction -> close()
            is CardMenuPickerViewModel.NavigationAction.ShowOfflineAlert -> showNotAvailableOfflineAlert()
            is CardMenuPickerViewModel.NavigationAction.ShowDeleteCardConfirmationAlert -> showDeleteCardAlert()
        }.exhaustive
    }

    private fun showDeleteCardAlert() {
        AlertDialog.Builder(context)
            .setTitle(common_string.mobile_profile_payment_editing_card_button_delete_card)
            .setMessage(common_string.mobile_profile_payment_deleting_card_text_do_you_wanna_delete_card)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.deleteCard() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showNotAvailableOfflineAlert() {
        AlertDialog.Builder(context)
            .setTitle(common_string.mobile_saved_traveler_travelers_title_unavailable_offline)
            .setMessage(common_string.mobile_saved_traveler_travelers_text_connect_to_internet)
            .setPositiveButton(common_string.common_ok, null)
            .setCancelable(false)
            .show()
    }
}
