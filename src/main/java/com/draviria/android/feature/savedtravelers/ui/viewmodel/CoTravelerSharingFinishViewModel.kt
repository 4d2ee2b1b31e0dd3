/*
 * View model that takes no arguments and whose only behavior is closing. Both the back press and
 * onClose send the Close navigation action, and onBack returns true, so the press is always
 * consumed here.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.EmptyArguments

class CoTravelerSharingFinishViewModel(
    state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state), IBackable {

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    override fun onBack(): Boolean {
        onClose()
        return true
    }

    fun onClose() = sendNavigationAction(Close)

    object Close : BaseNavigationAction
}
