/*
 * Hosts the search screen's Compose navigation inside a tab fragment bound to the SEARCH tab.
 * onViewCreated fills the ComposeView with SearchNavHost inside AppTheme. It passes SearchNavHost
 * the navigation arguments from getArguments, a shared flow of back-stack clear events, and a
 * callback that shows a promo code dialog. clearBackStack pushes a Unit into that flow, and
 * SearchNavHost receives it while collecting.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.feature.promocode.api.PromoCodeDialog
import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.impl.navigation.SearchNavHost
import com.draviria.android.feature.search.ui.ComposeFragmentViewBinding
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments

import kotlinx.coroutines.flow.MutableSharedFlow

class ComposeSearchFragment : TabNavigationFragment() {

    /**
     * An anonymous BaseViewModel built over a new, empty SavedStateHandle, so it restores nothing
     * from the fragment's saved state and only carries EmptyArguments.
     */
    override val viewModel: BaseViewModel<EmptyArguments> = object
        : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        override fun createDefaultArguments() = EmptyArguments()
    }

    override val targetTab: Tab = Tab.SEARCH
    override val isRootFragment = true
    override val drawBehindStatusBar = true

    /**
     * With replay 0, a clear request sent while nothing collects is not delivered later. While a
     * collector is busy, the buffer holds one request, so a second tryEmit before the first is
     * taken returns false.
     */
    private val clearBackStackEvents: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        // Lets tryEmit() succeed without a suspended collector.
        extraBufferCapacity = 1,
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ComposeFragmentViewBinding(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root as ComposeView).setFragmentContent {
            AppTheme {
                SearchNavHost(
                    arguments = getArguments {
                        ISearchNativeScreenNavContracts.Arguments()
                    },
                    clearBackStackEvents = clearBackStackEvents,
                    showPromoCodeDialog = this::showPromoCodeDialog,
                )
            }
        }
    }

    override fun clearBackStack() {
        // tryEmit never suspends, so this non-suspending override can send the event directly, and
        // its Boolean result is not checked.
        clearBackStackEvents.tryEmit(Unit)
    }

    /**
     * Shows a cancelable Material dialog built from the promo code's title and message;
     * SearchNavHost receives this as the showPromoCodeDialog callback.
     */
    private fun showPromoCodeDialog(promoCodeDialog: PromoCodeDialog) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(promoCodeDialog.title)
            .setMessage(promoCodeDialog.message)
            .setCancelable(true)
            .setOnDismissListener {
                // A dismiss listener also fires when the dialog is cancelled by back press or an
                // outside tap, so the callback runs on every close.
                promoCodeDialog.dismissListener.invoke()
            }
            .show()
    }

    companion object {

        /**
         * Builds a fragment with the given navigation arguments attached by putArguments.
         */
        fun newInstance(arguments: ISearchNativeScreenNavContracts.Arguments): ComposeSearchFragment {
            return ComposeSearchFragment().putArguments(arguments)
        }
    }
}
