/*
 * Shows a tooltip about a locked sector and returns the user's decision to the caller through the
 * activity's fragment result API. newInstance stores Arguments in the fragment's arguments.
 * onViewCreated reads them back, throws MissingArgumentsException if they are absent, and wires
 * the two buttons to saveAndClose. saveAndClose posts a Choice and then closes the fragment.
 */
package com.draviria.android.feature.search.results.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.feature.search.results.ui.screens.SectorLockTooltipScreen
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.utils.EmptyArguments
import com.draviria.android.shared.utils.PersistentData
import java.io.Serializable

class SectorLockTooltipFragment : ComposePickerBaseFragment() {

    override val drawBackground = false

    /**
     * An anonymous BaseViewModel built on a fresh SavedStateHandle with EmptyArguments meets the
     * base class's requirement. It is created with each fragment instance rather than obtained
     * from a ViewModel provider.
     */
    override val viewModel: BaseViewModel<EmptyArguments> =
        object: BaseViewModel<EmptyArguments>(SavedStateHandle()) {
            override fun createDefaultArguments() = EmptyArguments()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments?.getArguments<Arguments>() ?: throw MissingArgumentsException()

        binding.root.setContent {
            AppTheme {
                SectorLockTooltipScreen(
                    onConfirmButtonClick = {
                        saveAndClose(Choice.Confirm(arguments.sectorId, arguments.sectorIndex))
                    },
                    onCloseButtonClick = {
                        saveAndClose(Choice.Close)
                    },
                )
            }
        }
    }

    private fun saveAndClose(choice: Choice) {
        // The result goes to the activity's fragment manager, so a listener must register there
        // under this class's request key and read the Choice from "bundle_key".
        requireActivity().supportFragmentManager.setFragmentResult(
            SectorLockTooltipFragment::class.requestKey,
            bundleOf("bundle_key" to choice),
        )
        close()
    }

    data class Arguments(
        val sectorId: String,
        val sectorIndex: Int,
    ) : PersistentData

    /**
     * Choice is Serializable so that bundleOf can store it in the result Bundle, and Confirm
     * returns the same sector id and index that the caller passed in.
     */
    sealed interface Choice : Serializable {
        data object Close : Choice
        data class Confirm(
            val sectorId: String,
            val sectorIndex: Int,
        ) : Choice
    }

    companion object {
        fun newInstance(arguments: Arguments) = SectorLockTooltipFragment().putArguments(arguments)
    }
}
