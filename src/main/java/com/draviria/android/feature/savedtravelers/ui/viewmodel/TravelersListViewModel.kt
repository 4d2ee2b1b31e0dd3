/*
 * Drives the saved-travelers list screen. It exposes the traveler list, the followers list and the
 * loading, sign-in and empty-state flags as StateFlows. A refresh emits Loading, fetches travelers
 * and followers in parallel, then emits Loaded. Each account change starts a refresh, but only
 * while the account flow is being collected, and here only isSignInStateVisible collects it. User
 * actions log a tracking event where relevant and send a NavigationAction through the delegate.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.api.model.Follower
import com.draviria.android.feature.savedtravelers.api.remoteconfig.CoTravelerInvitationFeature
import com.draviria.android.feature.savedtravelers.ui.model.TravelerSummaryVisual
import com.draviria.android.feature.savedtravelers.ui.model.TravelerVisualFactory
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.TravelerArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.StopSharingFollowerAlertAction
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.state.ViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TravelersListViewModel(
    private val source: Source,
    private val featureConfig: FeatureConfig,
    loginEngine: ILoginEngine,
    private val eventTracker: ISavedTravelersEventTracker,
    private val travelerFacade: ITravelerFacade,
    private val networkHelper: NetworkHelper,
    private val travelerVisualFactory: TravelerVisualFactory,
    private val cookieManager: IKiwiCookieManager
) : ComposeViewModel(),
    INavigationDelegate<TravelersListViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * A MutableSharedFlow with default settings keeps no replay, so a state emitted before
     * isLoading is collecting is never seen by it.
     */
    val viewState = MutableSharedFlow<ViewState>()
    val isInviteTravelerFeatureEnabled = featureConfig.isEnabled(CoTravelerInvitationFeature)

    /**
     * The flow is cold, so onEach calls onRefresh only while something collects it.
     * distinctAccounts keeps repeated emissions of the same account from reloading again.
     */
    private val account = loginEngine.account
        .distinctAccounts()
        .onEach { onRefresh() }

    /**
     * Rebuilds the visual summaries each time the facade's saved travelers change. The list is
     * empty until the first emission.
     */
    val travelers: StateFlow<ImmutableList<TravelerSummaryVisual>> = travelerFacade
        .savedTravelers.map { travelers ->
            travelerVisualFactory.createSummariesFromTravelers(travelers).toImmutableList()
        }.stateIn(initialValue = persistentListOf())

    /**
     * Starts as true, so the screen shows loading until a state is collected. Any state other than
     * Loading counts as not loading.
     */
    val isLoading: StateFlow<Boolean> = viewState
        .map { it == ViewState.Loading }
        .stateIn(initialValue = true)

    val isSignInStateVisible: StateFlow<Boolean> = account
        .map { account ->
            account !is Account.User
        }
        .stateIn(initialValue = false)

    /**
     * Because isLoading starts true, the empty state stays hidden until a non-Loading state
     * arrives, even though travelers starts empty.
     */
    val isEmptyStateVisible: StateFlow<Boolean> = combine(travelers, isLoading) { travelers, loading ->
        travelers.isEmpty() && !loading
    }.stateIn(initialValue = false)

    private val _followers = MutableStateFlow<ImmutableList<Follower>>(persistentListOf())
    val followers: StateFlow<ImmutableList<Follower>> = _followers.asStateFlow()

    /**
     * If the id is not in the fetched list, indexOfFirst gives -1, and that value is passed to the
     * tracker unchanged.
     */
    fun onTravelerClick(id: String, isCoTraveler: Boolean) {
        Timber.d("onTravelerClick(): position: %s", id)
        val travelers = travelerFacade.getFetchedSavedTravelers()
        val travelerCount = travelers.size
        val index = travelers.indexOfFirst { it.id == id }

        eventTracker.trackSavedTravelersPassengerSelected(source, travelerCount, index)

        navigateAfterOnTravelerClick(id, isCoTraveler)
    }

    private fun navigateAfterOnTravelerClick(id: String, isCoTraveler: Boolean) {
        if (!isCoTraveler) {
            showEditForm(id)
        } else {
            showReadOnlyForm(id)
        }
    }

    /**
     * Both states go through setViewState, which emits from its own coroutine. If fetchData
     * throws, Loaded is never set.
     */
    fun onRefresh() {
        viewModelScope.launch {
            setViewState(ViewState.Loading)
            fetchData()
            setViewState(ViewState.Loaded)
        }
    }

    private fun setViewState(state: ViewState) {
        viewModelScope.launch {
            viewState.emit(state)
        }
    }

    /**
     * There are two exit points. When offline, it shows the no-internet action and returns before
     * any tracking or form navigation.
     */
    @Suppress("ReturnCount")
    fun onAddTravelerClick() {
        Timber.d("onAddTravelerClick()")

        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowInternetNotAvailable)
            return
        }

        eventTracker.trackSavedTravelersAddPassengerSelected(source, travelerFacade.getFetchedSavedTravelers().size)
        // An empty traveler id opens the edit form with no existing traveler loaded.
        val args = TravelerArguments(source, "", false, null, null)

        // The feature flag is read again on every click, unlike isInviteTravelerFeatureEnabled,
        // which is read once at construction. The invitation flow is shown only when the source is
        // PROFILE, and every other source opens a blank edit form.
        if (featureConfig.isEnabled(CoTravelerInvitationFeature) && source == Source.PROFILE) {
            sendNavigationAction(NavigationAction.ShowTravelerInvitation)
        } else {
            sendNavigationAction(NavigationAction.ShowEditTraveler(args))
        }
    }

    private fun showEditForm(travelerId: String) {
        val args = TravelerArguments(source, travelerId, false, null, null)
        sendNavigationAction(NavigationAction.ShowEditTraveler(args))
    }

    private fun showReadOnlyForm(id: String) {
        sendNavigationAction(NavigationAction.ShowTravelerDetail(id, source))
    }

    /**
     * coroutineScope suspends until both async calls finish. If either one fails, the other is
     * cancelled and the exception reaches onRefresh.
     */
    private suspend fun fetchData() {
        // Travelers and followers are loaded in parallel
        coroutineScope {
            listOf(
                async { travelerFacade.fetchTravelers() },
                async { fetchFollowers() }
            ).awaitAll()
        }
    }

    /**
     * Sets the UI cookie each time the screen is displayed.
     */
    fun onDisplay() {
        cookieManager.setCookie(Cookie.UiCookie())
    }

    /**
     * The index comes from the current followers value. It is -1 if the id is absent, and the
     * dialog is still requested.
     */
    fun onDeleteFollowerClick(id: String) {
        val index = followers.value.indexOfFirst { it.id == id }
        eventTracker.trackSavedTravelersStopSharingTapped(index)
        sendNavigationAction(NavigationAction.ShowStopSharingDialog(id))
    }

    fun onSignInClick() {
        sendNavigationAction(NavigationAction.SignInAction)
    }

    /**
     * The confirmation is tracked before the network check, so a confirmation made while offline
     * is still recorded.
     */
    fun unlinkTraveler(id: String) {
        trackStopSharingCoTravelerSubmitted()

        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowInternetNotAvailable)
            return
        }

        // Loading is set even if unlinking fails. Loaded is always emitted once the facade call
        // returns.
        setViewState(ViewState.Loading)
        viewModelScope.launch {
            val success = travelerFacade.unlinkTraveler(id)
            if (success) {
                // The followers list is reloaded only after a successful unlink. On failure the
                // removed follower stays visible.
                fetchFollowers()
            }
            eventTracker.trackSavedTravelersStopSharingFinished(success)

            setViewState(ViewState.Loaded)
        }
    }

    fun trackStopSharingCoTravelerCanceled() {
        eventTracker.trackSavedTravelersStopSharingAlertActionTapped(StopSharingFollowerAlertAction.Cancel)
    }

    private fun trackStopSharingCoTravelerSubmitted() {
        eventTracker.trackSavedTravelersStopSharingAlertActionTapped(StopSharingFollowerAlertAction.StopSharing)
    }

    /**
     * When offline, the request is skipped, so the previous followers list stays as it is and no
     * error is raised.
     */
    private suspend fun fetchFollowers() {
        if (networkHelper.isInternetAvailable()) {
            _followers.value = travelerFacade.fetchFollowers().toImmutableList()
        }
    }

    /**
     * Each action is sent through the navigation delegate for the screen to handle. The data
     * classes carry the id or arguments that the target destination needs.
     */
    sealed interface NavigationAction {
        object SignInAction : NavigationAction
        object ShowTravelerInvitation : NavigationAction
        data class ShowEditTraveler(val arguments: TravelerArguments) : NavigationAction
        object ShowInternetNotAvailable : NavigationAction
        data class ShowTravelerDetail(val id: String, val source: Source) : NavigationAction
        data class ShowStopSharingDialog(val id: String) : NavigationAction
    }
}
