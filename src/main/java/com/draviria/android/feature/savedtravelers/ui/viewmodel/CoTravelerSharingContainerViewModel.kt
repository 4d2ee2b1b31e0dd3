/*
 * Exposes the linkingToken argument to its screen and adds no behavior of its own. Creating it
 * without arguments throws MissingArgumentsException, so a token must always be supplied.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.utils.PersistentData

class CoTravelerSharingContainerViewModel(
    state: SavedStateHandle,
) : BaseViewModel<CoTravelerSharingContainerViewModel.Arguments>(state) {

    override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

    class Arguments(
        val linkingToken: String
    ) : PersistentData
}
