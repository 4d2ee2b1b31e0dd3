/*
 * Exposes the signed-in user's email to the account view and turns a delete-account click into a
 * tracking event followed by a navigation action.
 */
package com.draviria.android.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.account.tracking.AccountEventTracker
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.login.engine.LoginEngine

import timber.log.Timber

class AccountViewModel(
    state: SavedStateHandle,
    private val loginEngine: LoginEngine,
    private val eventTracker: AccountEventTracker
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Built lazily on first read. An empty user maps to an empty string, and an error from
     * userSubject is replaced by one final empty string that ends the stream, so users emitted
     * after that are no longer reflected.
     */
    val loginEmail: LiveData<String> by lazy {
        loginEngine.userSubject
            .map { if (it.isEmpty) "" else it.email }
            .onErrorReturnItem("") // User email is not available, return empty string
            .asLiveData()
    }

    fun onDeleteAccountClick() {
        Timber.d("onDeleteAccountClick()")
        // Tracking runs before navigation. DeleteAccountAction is a singleton object that carries
        // no data.
        eventTracker.onDeleteAccountOpened()
        sendNavigationAction(NavigationAction.DeleteAccountAction)
    }

    override fun createDefaultArguments() = EmptyArguments()

    sealed class NavigationAction : BaseNavigationAction() {

        object DeleteAccountAction : NavigationAction()
    }
}
