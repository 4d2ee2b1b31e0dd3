/*
 * Backs the notification messages screen by exposing the message visuals, banner visibility and
 * loading and refreshing flags as StateFlows, and by turning clicks into navigation actions sent
 * through the delegated NavigationDelegate. Loading starts true and flips to false on the visuals
 * flow's first emission, while refresh toggles its own flag around a sync call. An action click
 * goes through lookup by id, then tracking, then redirect resolution, and emits a NavigableAction
 * only when each step yields a value. Permission outcomes and read-marking are forwarded in
 * viewModelScope.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkNotificationMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.ShowNotificationBannerUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SynchronizeMessagesUseCase
import com.draviria.android.feature.messages.impl.ui.notification.visual.LoadNotificationMessagesVisualsUseCase
import com.draviria.android.feature.messages.impl.ui.notification.visual.NotificationMessageVisual
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationMessagesViewModel(
    loadNotificationMessagesVisualsUseCase: LoadNotificationMessagesVisualsUseCase,
    showNotificationBannerUseCase: ShowNotificationBannerUseCase,
    private val synchronizeMessagesUseCase: SynchronizeMessagesUseCase,
    private val markNotificationMessagesAsReadUseCase: MarkNotificationMessagesAsReadUseCase,
    private val loadMessageByIdUseCase: LoadMessageByIdUseCase,
    private val redirectMessageActionUseCase: IRedirectMessageActionUseCase,
    private val notificationPermissionRepository: INotificationPermissionRepository,
    private val eventTracker: MessagesEventTracker
) : ComposeViewModel(), INavigationDelegate<NotificationMessagesViewModel.NavigationAction> by NavigationDelegate() {
    /**
     * Starts as an empty persistent list, and each emission also clears _isLoading, so the loading
     * flag turns false once the first batch arrives, even if that batch is empty.
     */
    val messages: StateFlow<ImmutableList<NotificationMessageVisual>> = loadNotificationMessagesVisualsUseCase()
        .onEach { _isLoading.value = false }
        .stateIn(persistentListOf())

    val isNotificationBannerVisible: StateFlow<Boolean> = showNotificationBannerUseCase(page = InboxPage.Notifications).stateIn(false)

    /**
     * Starts true and is set false only by the messages flow, so it stays true until that flow
     * emits.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    fun onActionClick(messageId: String, action: Message.Action) {
        viewModelScope.launch {
            // An unknown id ends the coroutine before tracking, so no event is recorded and no
            // navigation is sent.
            val message = loadMessageByIdUseCase(messageId) ?: return@launch
            eventTracker.onActionClicked(message, action)
            // Tracking runs before the redirect is resolved, so a click is recorded even when no
            // Navigable comes back and nothing is navigated.
            val navigable = createNavigable(
                message = message,
                action = action
            ) ?: return@launch
            sendNavigationAction(NavigationAction.NavigableAction(navigable))
        }
    }

    fun onExploreClick() {
        sendNavigationAction(NavigationAction.SearchAction)
    }

    fun onTurnOnNotificationsClick() {
        sendNavigationAction(NavigationAction.RequestNotificationPermissionAction)
    }

    fun onNotificationPermissionGranted() {
        viewModelScope.launch {
            notificationPermissionRepository.refreshPermissionStatus()
        }
    }

    fun onNotificationPermissionPermanentlyDenied() {
        viewModelScope.launch {
            notificationPermissionRepository.markPermissionAsPermanentlyDenied()
        }
    }

    fun onRefreshClick() {
        viewModelScope.launch {
            // The flag is raised before the suspending sync call and lowered after it, so it stays
            // true for the whole synchronization.
            _isRefreshing.value = true
            synchronizeMessagesUseCase()
            _isRefreshing.value = false
        }
    }

    fun updateMessagesAsRead() {
        viewModelScope.launch {
            // Reads only the current snapshot, so the use case is not called while the list is
            // still the initial empty value or is truly empty; the run receiver itself is unused.
            messages.value.takeIf(List<*>::isNotEmpty)?.run {
                markNotificationMessagesAsReadUseCase()
            }
        }
    }

    private suspend fun createNavigable(message: Message, action: Message.Action): Navigable? {
        // Every notification action passes keepInMessagesHost = true.
        return redirectMessageActionUseCase(message = message, action = action, keepInMessagesHost = true)
    }

    /**
     * Events the screen consumes from the navigation delegate; only NavigableAction carries data.
     */
    sealed interface NavigationAction {
        class NavigableAction(val navigable: Navigable) : NavigationAction
        object RequestNotificationPermissionAction : NavigationAction
        object SearchAction : NavigationAction
    }
}
