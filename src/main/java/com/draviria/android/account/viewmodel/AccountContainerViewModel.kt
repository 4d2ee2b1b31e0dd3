/*
 * A view model with empty arguments that delegates its ISignInLevelCheckable members to a
 * SignInLevelChecker built with RUser.SignInLevel.FULL.
 */
package com.draviria.android.account.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.evtevia.skypicker.realm.RUser

class AccountContainerViewModel(
    state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state), ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.FULL) {

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }
}
