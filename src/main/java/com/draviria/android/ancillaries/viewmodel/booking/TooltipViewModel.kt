/*
 * Holds only the tooltip text as saved arguments, with no logic of its own.
 */
package com.draviria.android.ancillaries.viewmodel.booking

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel

class TooltipViewModel(
    state: SavedStateHandle
) : BaseViewModel<TooltipViewModel.Arguments>(
    state
) {

    open class Arguments(val tooltipText: String) : PersistentData()

    /**
     * Used when no arguments were supplied.
     */
    override fun createDefaultArguments() = Arguments("")
}
