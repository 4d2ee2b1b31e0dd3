/*
 * Declares the container view model, which takes no arguments and delegates its sign-in level
 * checks to a SignInLevelChecker built with RUser.SignInLevel.FULL.
 */
package com.draviria.android.billingdetails.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.evtevia.skypicker.realm.RUser

class BillingDetailsContainerViewModel(
    state: SavedStateHandle
): BaseViewModel<EmptyArguments>(state), ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.FULL) {

    /**
     * Returns a new EmptyArguments as the default, since this screen carries no inputs.
     */
    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }
}
