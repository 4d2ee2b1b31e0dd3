/*
 * Backs a screen that needs no arguments and whose one action, closing, is reported as a finished
 * view state for its observer to act on.
 */
package com.draviria.android.booking.viewmodel.steps.summary.refundpolicy

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

class RefundPolicyViewModel(
    state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state) {

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    fun onClose() {
        setViewState(ViewState.Finished)
    }
}
