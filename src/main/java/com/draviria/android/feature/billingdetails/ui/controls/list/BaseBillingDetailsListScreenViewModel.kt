/*
 * Backs a screen that lists billing details. The list is read straight from the engine's flow, and
 * a loading flag is kept around each fetch, which runs in the injected app scope. onDisplayed
 * records a tracking event for the configured source and then calls refresh. Clicks on add or edit
 * become NavigationAction values, sent through the delegate and exposed as navigationAction for
 * the screen to collect.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.ui.tracking.BillingDetailsEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal abstract class BaseBillingDetailsListScreenViewModel(
    private val appScope: CoroutineScope,
    private val billingDetailsEngine: IBillingDetailsEngine,
    private val networkHelper: NetworkHelper,
    private val source: Source,
    private val tracker: BillingDetailsEventTracker,
) : ComposeViewModel(), INavigationDelegate<BaseBillingDetailsListScreenViewModel.NavigationAction> {

    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    /**
     * Nothing is cached here: the list mirrors whatever the engine publishes, so refresh only has
     * to trigger fetch and the new items arrive through this flow.
     */
    val billingDetails: StateFlow<ImmutableList<BillingDetails>> = billingDetailsEngine.billingDetails

    /**
     * Starts as true so the screen shows loading before the first fetch started by onDisplayed has
     * finished.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun onDisplayed() {
        tracker.trackListDisplayed(source)
        refresh()
    }

    fun refresh() {
        // Set before launching, so loading is visible at once rather than only once the coroutine
        // starts.
        _isLoading.value = true
        // Launched in appScope rather than a scope owned by this view model, so the fetch's
        // lifetime follows that scope.
        appScope.launch {
            billingDetailsEngine.fetch()
            _isLoading.value = false
        }
    }

    /**
     * Connectivity is checked only for adding; editing navigates without this check.
     */
    fun onAddBillingDetailsClick() {
        sendNavigationAction(
            if (networkHelper.isInternetAvailable()) {
                NavigationAction.AddBillingDetailsAction
            } else {
                NavigationAction.NoInternetAction
            },
        )
    }

    fun onEditBillingDetailsClick(billingDetails: BillingDetails) {
        sendNavigationAction(NavigationAction.EditBillingDetailsAction(billingDetails))
    }

    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    /**
     * Navigation requests the screen receives through navigationAction; the edit action carries
     * the entry that was tapped.
     */
    sealed interface NavigationAction {
        object AddBillingDetailsAction : NavigationAction

        data class EditBillingDetailsAction(val billingDetails: BillingDetails) : NavigationAction

        object NoInternetAction : NavigationAction
    }
}
