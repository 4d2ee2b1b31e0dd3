/*
 * Container view model that needs no sign-in level. Its arguments carry only a source, PROFILE by
 * default, which it copies into the inner card management view model's arguments.
 */
package com.draviria.android.creditcardmanagement.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser

class CreditCardManagementContainerViewModel(state: SavedStateHandle) :
    BaseViewModel<CreditCardManagementContainerViewModel.Arguments>(state),
    ISignInLevelCheckable by SignInLevelChecker(requiredSignInLevel = RUser.SignInLevel.NONE) {

    override fun createDefaultArguments() = Arguments()

    /**
     * A getter, so it builds fresh inner arguments from the current source on each read.
     */
    val innerFragmentArguments
        get() = CreditCardManagementViewModel.Arguments(source = arguments.source)

    class Arguments(val source: Source = Source.PROFILE) : PersistentData()
}
