/*
 * Holds the arguments for the screen that hosts the helpdesk message list and passes its source
 * and booking id unchanged into the inner list's arguments. The delegated SignInLevelChecker sets
 * the FULL sign-in level as this screen's requirement.
 */
package com.draviria.android.helpdesk.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser

class HelpdeskMessagesContainerViewModel(state: SavedStateHandle) :
        BaseViewModel<HelpdeskMessagesContainerViewModel.Arguments>(state),
        ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.FULL) {

    fun getInnerFragmentArguments(): HelpdeskMessagesViewModel.Arguments {
        return HelpdeskMessagesViewModel.Arguments(arguments.source, arguments.bookingId)
    }

    /**
     * With no supplied arguments the screen counts as opened from the profile with no booking, so
     * the inner list fetches account-wide requests.
     */
    override fun createDefaultArguments() = Arguments(Source.PROFILE)

    class Arguments(
            val source: Source,
            val bookingId: Int? = null
    ) : PersistentData()
}
