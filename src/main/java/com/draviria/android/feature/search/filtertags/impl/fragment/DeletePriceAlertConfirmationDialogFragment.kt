/*
 * Shows a Compose confirmation dialog for deleting one price alert, passing the alert id to its
 * view model through fragment arguments. The view model drives the dialog and emits navigation
 * actions. On a delete result, the fragment posts whether deletion succeeded as a fragment result
 * on the activity's fragment manager, then closes. Dismissing from the dialog closes it without
 * posting any result.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentComposeContainerBinding
import com.draviria.android.feature.search.filtertags.impl.screen.DeletePriceAlertConfirmationDialog
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DeletePriceAlertConfirmationDialogViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DeletePriceAlertConfirmationDialogViewModel.NavigationAction.ShowDeleteResult
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.databinding.dataBinding
import com.draviria.android.shared.ui.view.extension.backAwareNavigateUp
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class DeletePriceAlertConfirmationDialogFragment : DialogFragment(R.layout.fragment_compose_container) {

    companion object {
        /**
         * The id is wrapped in the view model's Arguments and stored as this fragment's arguments,
         * where the state view model reads it.
         */
        fun newInstance(priceAlertId: String) =
            DeletePriceAlertConfirmationDialogFragment().putArguments(
                DeletePriceAlertConfirmationDialogViewModel.Arguments(priceAlertId),
            )
    }

    private val viewModel by stateViewModel<DeletePriceAlertConfirmationDialogViewModel>()
    /**
     * Binds to the fragment_compose_container layout, which must hold composeView, and hands the
     * view model to the binding.
     */
    private val binding by dataBinding(FragmentComposeContainerBinding::bind, ::viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setFragmentContent {
            AppTheme {
                DeletePriceAlertConfirmationDialog(
                    viewModel = viewModel,
                    onDismiss = { backAwareNavigateUp() },
                )
            }
        }

        // Observing with the view's lifecycle owner ties updates to the view's lifetime. The
        // result goes to the activity's supportFragmentManager, so a listener must be registered
        // there, under this class's request key, to receive it.
        viewModel.navigationAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ShowDeleteResult -> {
                    // Report the outcome to whoever requested this dialog, keyed by this dialog's class.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        this::class.requestKey,
                        bundleOf("key_price_alert_deleted" to action.deleted),
                    )
                    // Closing only after the result is set means the listener already has the
                    // outcome once the dialog is gone.
                    backAwareNavigateUp()
                }
            }
        }
    }
}
