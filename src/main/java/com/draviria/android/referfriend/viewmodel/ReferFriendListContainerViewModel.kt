/*
 * Backs a screen that takes no arguments, delegating ISignInLevelCheckable to a SignInLevelChecker
 * built with RUser.SignInLevel.FULL.
 */
package com.draviria.android.referfriend.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.evtevia.skypicker.realm.RUser

class ReferFriendListContainerViewModel(
    state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state), ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.FULL) {

    /**
     * Returns a fresh EmptyArguments, since this view model takes no input.
     */
    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
