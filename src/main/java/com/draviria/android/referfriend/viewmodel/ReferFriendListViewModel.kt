/*
 * Loads the invitation list and the EUR credit balance when created and again on each refresh,
 * exposing both as LiveData. Invitations come from an Rx request observed on the main thread. The
 * view state moves from Loading or Refreshing to Loaded, successes feed invitations and the event
 * tracker, and errors show a server error alert. Credits arrive through the creditsEngine.credits
 * flow, while requestCredits only starts a fetch in viewModelScope. Each new request cancels the
 * previous one of its kind.
 */
package com.draviria.android.referfriend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.model.logic.Credits
import com.draviria.android.referfriend.tracking.ReferFriendEventTracker
import com.evtevia.skypicker.engine.ReferFriendEngine
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.referfriend.InvitationDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

class ReferFriendListViewModel(
    state: SavedStateHandle,
    private val creditsEngine: CreditsEngine,
    private val eventTracker: ReferFriendEventTracker,
    private val preferencesHelper: PreferencesHelper,
    private val referFriendEngine: ReferFriendEngine
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Built on first access and maps each Credits to its EUR amount, so accounts of USD 10 and EUR
     * 25 yield 25.0.
     */
    val credits: LiveData<Double> by lazy {
        creditsEngine.credits
            .map { it.getEurCredits() }
            .asLiveData()
    }
    val invitations: LiveData<List<InvitationDetail>> by liveData()

    // Resolved lazily from the activity scope on each access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            this@ReferFriendListViewModel.getActivityScope().get(Dialogs::class)
    }

    /**
     * Holds the running credits fetch so the next requestCredits call can cancel it first.
     */
    private var creditsJob: Job? = null

    private var friendListDisposable: Disposable? = null

    /**
     * The first load uses Loading rather than Refreshing, and a credits fetch starts alongside it.
     */
    init {
        requestFriends(false)
        requestCredits()
    }

    /**
     * Extra view state for reloads started by onRefreshData, distinct from the ViewState.Loading
     * used on the first load.
     */
    object ReferFriendViewState {
        object Refreshing : ViewState()
    }


    override fun createDefaultArguments() = EmptyArguments()

    fun onRefreshData() {
        Timber.d("onRefreshDataRequested()")

        requestFriends(true)
        requestCredits()
    }

    fun onSeeMoreClick() {
        Timber.d("onSeeMoreClick()")

        eventTracker.onSeeMoreClick()
    }

    private fun requestFriends(isRefreshing: Boolean) {
        Timber.d("requestFriends(): isRefreshing: $isRefreshing")

        if (isRefreshing) {
            setViewState(ReferFriendViewState.Refreshing)
        } else {
            setViewState(ViewState.Loading)
        }

        // Drops any in-flight invitation request so an older response cannot overwrite newer data.
        disposeFriendListSubscriptions()

        friendListDisposable = referFriendEngine.requestInvitations(preferencesHelper.getUserToken())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { setViewState(ViewState.Loaded) }
            .subscribe({ onInvitationSuccess(it) }, { onInvitationError() })
            .also { it.storeDisposable(this) }
    }

    private fun onInvitationSuccess(newInvitations: List<InvitationDetail>) {
        Timber.d("onInvitationSuccess()")

        invitations.setValue(newInvitations)
        // Reports the number of invitations received, so an empty list is tracked as 0.
        eventTracker.onInvitationsListDisplayed(newInvitations.size)
    }

    private fun onInvitationError() {
        Timber.d("onInvitationError()")

        // Dialogs is resolved only now, through the activity-scope delegate above.
        dialogs.showServerErrorAlert()
    }

    private fun requestCredits() {
        Timber.d("requestCredits()")
        creditsJob?.cancel()
        // Only starts the fetch, and the new value reaches the UI through the credits flow.
        creditsJob = viewModelScope.launch { creditsEngine.fetchCredits() }
    }

    /**
     * Picks the first account whose currency code is EUR, and a missing account or null amount
     * gives 0.0.
     */
    private fun Credits.getEurCredits() =
        accounts.firstOrNull { it.currency.code == "EUR" }?.amount?.value ?: 0.0

    private fun disposeFriendListSubscriptions() {
        friendListDisposable?.dispose()
        // Clearing the field makes a repeated call a no-op.
        friendListDisposable = null
    }
}
