/*
 * Drives creation of a price alert from a picker screen. A click leads to login if needed, then to
 * a notification permission request, and the permission result starts the engine call. Each step
 * reaches the screen as a navigation action. Loading is exposed as a `StateFlow`, and the created
 * id is kept for the caller to read after success.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.pricealert.impl.domain.UmbrellaCreatePriceAlertEngine
import com.draviria.android.feature.search.pricealert.impl.domain.tracking.PriceAlertEventTracker
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PriceAlertPickerViewModel(
    state: SavedStateHandle,
    private val createPriceAlertEngine: UmbrellaCreatePriceAlertEngine,
    private val loginEngine: ILoginEngine,
    private val priceAlertEventTracker: PriceAlertEventTracker,
) : BaseViewModel<PriceAlertPickerViewModel.Arguments>(state) {

    /**
     * Exposed to the UI and also used as a guard against starting a second creation.
     */
    private val _isLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Either this flag or the login engine's state lets a click pass the login step.
     */
    private var isUserLoggedIn = false
    /**
     * Stays null until a creation succeeds.
     */
    private var createdPriceAlertId: String? = null

    /**
     * A signed-out user signs in first; then the notification permission is asked for (the
     * alert's news comes as notifications) and, whatever the answer, the alert is created.
     */
    fun onCreatePriceAlertClick() {
        if (isUserLoggedIn || loginEngine.isLoggedIn) {
            showNotificationDialogIfNecessary()
        } else {
            sendNavigationAction(NavigationAction.ShowLogin)
        }
    }

    /**
     * This only sets the flag, and the flow continues on the next `onCreatePriceAlertClick`.
     */
    fun onUserLoggedIn() {
        isUserLoggedIn = true
    }

    /**
     * The permission contract answers at once where the permission is granted or not needed.
     */
    fun showNotificationDialogIfNecessary() {
        sendNavigationAction(NavigationAction.AskForNotificationPermission)
    }

    /**
     * No permission result is passed in, so creation does not depend on it.
     */
    fun onNotificationPermissionResult() {
        createPriceAlert()
    }

    fun getCreatedPriceAlertId(): String? = createdPriceAlertId

    private fun createPriceAlert() {
        // Taps made while a request is in flight are ignored.
        if (_isLoading.value) return
        _isLoading.value = true
        viewModelScope.launch {
            val result = createPriceAlertEngine.create(arguments.price, arguments.searchFingerprint)
            // Loading is cleared before either result branch runs.
            _isLoading.value = false
            result.onSuccess { id ->
                createdPriceAlertId = id
                sendNavigationAction(NavigationAction.ShowSuccess)
                // Posted after the success action, so the picker closes only once the new alert is handed out.
                postViewState(ViewState.Finished)
            }
            // A null error code is sent as an empty string.
            result.onError { error -> sendNavigationAction(NavigationAction.ShowError(error.code.orEmpty())) }
        }
    }

    data class Arguments(val travelParams: TravelParams, val price: Money, val searchFingerprint: String) : PersistentData

    /**
     * Used when no saved arguments exist: an empty `TravelParams`, a zero price and an empty
     * fingerprint.
     */
    override fun createDefaultArguments(): Arguments = Arguments(TravelParams(), Money.zero, "")

    sealed class NavigationAction : BaseNavigationAction {
        data object AskForNotificationPermission : NavigationAction()
        data object ShowLogin : NavigationAction()
        data class ShowError(val error: String) : NavigationAction()
        data object ShowSuccess : NavigationAction()
    }
}
