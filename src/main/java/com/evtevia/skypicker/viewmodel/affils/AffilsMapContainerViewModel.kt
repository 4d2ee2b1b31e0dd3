/*
 * A container view model for the affils map screen whose only arguments are the map view model's
 * own arguments, and which keeps no state of its own.
 */
package com.evtevia.skypicker.viewmodel.affils

import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.architecture.model.PersistentData
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.ToolbarActivityViewModel

class AffilsMapContainerViewModel : ToolbarActivityViewModel<IToolbarView, AffilsMapContainerViewModel.Arguments, EmptyState>() {

    data class Arguments(val childArguments: AffilsMapViewModel.Arguments) : PersistentData()

    /**
     * The default child arguments use null for the first three values, 0L for the fourth and the
     * FIXED_FROM_PLACE mode.
     */
    override fun createDefaultArguments() = Arguments(
        AffilsMapViewModel.Arguments(
            null,
            null,
            null,
            0L,
            AffilsMapViewModel.Mode.FIXED_FROM_PLACE
        )
    )

    override fun createDefaultState(arguments: Arguments) = EmptyState()

}
