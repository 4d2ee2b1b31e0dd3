/*
 * Shows the error dialog for a failed price-alert deletion by hosting the Compose
 * `DeletePriceAlertErrorDialog` inside a `DialogFragment` whose layout holds a compose container.
 * Dismissing the dialog navigates up.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentComposeContainerBinding
import com.draviria.android.feature.search.filtertags.impl.screen.DeletePriceAlertErrorDialog
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.databinding.dataBinding
import com.draviria.android.shared.ui.view.extension.backAwareNavigateUp

class DeletePriceAlertErrorDialogFragment : DialogFragment(R.layout.fragment_compose_container) {

    companion object {

        fun newInstance(): DeletePriceAlertErrorDialogFragment {
            return DeletePriceAlertErrorDialogFragment()
        }
    }

    /**
     * Bound from the view inflated from `fragment_compose_container`, so it can only be read once
     * the fragment's view exists.
     */
    private val binding: FragmentComposeContainerBinding by dataBinding(FragmentComposeContainerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content is set here rather than earlier because `composeView` exists only after the
        // layout has been inflated.
        binding.composeView.setFragmentContent {
            AppTheme {
                DeletePriceAlertErrorDialog(onDismiss = { backAwareNavigateUp() })
            }
        }
    }
}
