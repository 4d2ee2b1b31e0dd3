/*
 * Base screen for traveler detail views that tells its view model when the traveler is shown and
 * turns the view model's navigation actions into dialogs or a share flow. Subclasses supply the
 * concrete view model. Dialogs and sharing are looked up from the hosting activity's scope, and
 * the view model's callbacks are wired to the user's dialog choices.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersDialogs
import com.draviria.android.feature.savedtravelers.ui.viewmodel.BaseTravelerDetailViewModel
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty

abstract class BaseTravelerDetailFragment : ComposePickerBaseFragment() {
    abstract override val viewModel: BaseTravelerDetailViewModel<*>

    // Resolved lazily from the hosting activity's Koin scope on each access
    protected val dialogs: SavedTravelersDialogs by ReadOnlyProperty<Fragment, SavedTravelersDialogs> { _, _ ->
        getActivityScope().get(SavedTravelersDialogs::class, null, null)
    }

    private val sharing: Sharing by ReadOnlyProperty<Fragment, Sharing> { _, _ ->
        getActivityScope().get(Sharing::class, null, null)
    }

    override val isFullScreen: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when it is recreated from the back stack,
        // so the view model may get this call more than once.
        viewModel.onTravelerDisplayed()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Using the when as the receiver of exhaustive makes it an expression, so the compiler
        // requires a branch for every case. The safe cast turns other action types into null,
        // which are then ignored.
        when (val action = baseAction as? BaseTravelerDetailViewModel.TravelerDetailNavigationAction) {
            is BaseTravelerDetailViewModel.TravelerDetailNavigationAction.ShowCloseDialog -> {
                dialogs.showEditTravelerCloseWithoutSavingAlert {
                    // Runs only if the user confirms closing without saving.
                    action.positiveActionCallback()
                }
            }
            is BaseTravelerDetailViewModel.TravelerDetailNavigationAction.ShowShareDialog -> {
                showShareDialog(action.shareInviteUrl)
            }
            BaseTravelerDetailViewModel.TravelerDetailNavigationAction.ConfirmDelete -> {
                // The first lambda runs on confirm and the second on decline, and both report back
                // to the view model.
                dialogs.showDeleteTravelerAlert(
                    { viewModel.onDeleteConfirmClick() },
                    { viewModel.onDeleteDeclineClick() }
                )
            }
            BaseTravelerDetailViewModel.TravelerDetailNavigationAction.Offline -> {
                dialogs.showInternetNotAvailableAlert()
            }
            BaseTravelerDetailViewModel.TravelerDetailNavigationAction.GenericError -> {
                dialogs.showGenericErrorAlert()
            }
            null -> Unit
        }.exhaustive
    }

    private fun showShareDialog(url: String) {
        // Runs in lifecycleScope, so the share is cancelled if the fragment's lifecycle is
        // destroyed before it finishes.
        lifecycleScope.launch {
            sharing.shareUrl(url)
        }
    }
}
