/*
 * Backs the sorting-formula disclaimer screen, which takes no arguments and adds nothing to the
 * base view model.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.EmptyArguments

class SortingFormulaDisclaimerViewModel(state: SavedStateHandle) :
    BaseViewModel<EmptyArguments>(state) {

    override fun createDefaultArguments() = EmptyArguments()
}
