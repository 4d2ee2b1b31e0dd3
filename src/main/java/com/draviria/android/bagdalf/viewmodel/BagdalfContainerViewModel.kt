/*
 * Declares a view model that takes no arguments: it passes the saved-state handle to the base
 * class and supplies a fresh EmptyArguments as its defaults.
 */
package com.draviria.android.bagdalf.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

class BagdalfContainerViewModel(
        state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state) {

    override fun createDefaultArguments() = EmptyArguments()
}
