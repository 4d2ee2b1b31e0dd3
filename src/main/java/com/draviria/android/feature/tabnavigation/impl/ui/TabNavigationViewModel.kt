package com.draviria.android.feature.tabnavigation.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccountsEvent
import com.draviria.android.feature.deals.api.remoteconfig.DealsAbTest
import com.draviria.android.feature.profile.api.domain.ICountUnreadInboxMessagesUseCase
import com.draviria.android.feature.rate.api.domain.usecase.IEvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.impl.domain.tracking.TabNavigationEventTracker
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class TabNavigationViewModel(
    state: SavedStateHandle,
    loginEngine: ILoginEngine,
    evaluateAppStartRatingRequestUseCase: IEvaluateAppStartRatingRequestUseCase,
    countUnreadInboxMessagesUseCase: ICountUnreadInboxMessagesUseCase,
    private val abTestConfig: AbTestConfig,
    private val eventTracker: TabNavigationEventTracker
) : BaseViewModel<TabNavigationArguments>(state) {

    /**
     * Starts at 0 and shows 0 until the unread-count flow first emits.
     */
    val profileNotificationCount: StateFlow<Int> = countUnreadInboxMessagesUseCase().stateIn(0)

    /**
     * Kept in the SavedStateHandle, so the selected tab survives process recreation. It starts on
     * SEARCH.
     */
    val currentTab: MutableStateFlow<Tab> by savedMutableStateFlow(Tab.SEARCH)

    /**
     * Stays true until the first onNewArguments call clears it, and is saved with the rest of the
     * state.
     */
    var shouldShowPendingTargetScreen by stateProperty(defaultValue = true)

    val distinctAccountsEvent: Flow<Account> = loginEngine.account distinctAccountsEvent state

    init {
        // Track the launch first, then ask whether the rating prompt should be shown.
        viewModelScope.launch {
            eventTracker.onAppLaunched()
            if (evaluateAppStartRatingRequestUseCase()) {
                sendNavigationAction(NavigationAction.RequestRating)
            }
        }
    }

    /**
     * This is read on every access, so it always reflects the current variant.
     */
    val showDeals: Boolean
        get() = abTestConfig.getVariant(DealsAbTest).isEnabled

    fun onTabSelected(tab: Tab) {
        this.currentTab.value = tab
        eventTracker.onTabSelected(tab)
    }

    /**
     * Opens SEARCH when no arguments are supplied, matching the currentTab default.
     */
    override fun createDefaultArguments() = TabNavigationArguments(
        targetScreen = TargetScreen.SEARCH
    )

    override fun onNewArguments(arguments: TabNavigationArguments) {
        Timber.d("onNewArguments(): arguments: %s", arguments)
        // The base class handles the arguments before the tab host is told which screen to open.
        super.onNewArguments(arguments)
        sendNavigationAction(
            NavigationAction.UpdateTabAction(
                targetScreen = arguments.targetScreen,
                data = arguments.targetScreenArguments
            )
        )
        // Cleared after the update action is sent, marking that the pending target has been
        // handled.
        shouldShowPendingTargetScreen = false
    }

    sealed class NavigationAction {
        object RequestRating : BaseNavigationAction
        data class UpdateTabAction(
            val targetScreen: TargetScreen,
            val data: PersistentData?
        ) : BaseNavigationAction
    }
}
