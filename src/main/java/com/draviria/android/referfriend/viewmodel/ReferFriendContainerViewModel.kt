/*
 * A container view model that takes only empty arguments and passes the saved state to
 * BaseViewModel, with nothing else added.
 */
package com.draviria.android.referfriend.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

class ReferFriendContainerViewModel(state: SavedStateHandle) : BaseViewModel<EmptyArguments>(state) {
    override fun createDefaultArguments() = EmptyArguments()
}
