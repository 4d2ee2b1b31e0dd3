/*
 * Holds the rate dialog's logic. Each user choice is tracked with the source taken from the
 * saved-state arguments and then turned into a navigation action that RateFragment carries out.
 */
package com.draviria.android.feature.rate.impl.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.rate.impl.domain.tracking.RateEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData

class RateViewModel(
    state: SavedStateHandle,
    private val eventTracker: RateEventTracker,
) : BaseViewModel<RateViewModel.Arguments>(state) {

    fun onDisplayed() {
        eventTracker.onPageShown(arguments.source)
    }

    /**
     * A positive answer also sends the user to the store, while a negative one only dismisses the
     * dialog.
     */
    fun onRatingPositiveClick() {
        eventTracker.onPageInput(arguments.source, true)
        sendNavigationAction(NavigationAction.DismissWithAppStore)
    }

    fun onRatingNegativeClick() {
        eventTracker.onPageInput(arguments.source, false)
        sendNavigationAction(NavigationAction.Dismiss)
    }

    /**
     * Throws when the fragment was created without Arguments, so RateFragment.newInstance is the
     * required way to create it.
     */
    override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

    class Arguments(val source: Source) : PersistentData

    sealed interface NavigationAction : BaseNavigationAction {

        object Dismiss : NavigationAction
        object DismissWithAppStore : NavigationAction
    }
}
