/*
 * Backs the offer messages screen. It exposes the offer message list, banner visibility, and
 * loading and refreshing flags as StateFlows, and turns clicks into NavigationAction events sent
 * through the delegated NavigationDelegate. Each emission of the visuals use case updates the list
 * and clears the loading flag. A message action click looks up the message, tracks it and resolves
 * it to a Navigable. Notification permission results are passed to the repository, and refresh
 * runs a synchronization while isRefreshing is raised.
 */
package com.draviria.android.feature.messages.impl.ui.offer

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkOfferMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.ShowNotificationBannerUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SynchronizeMessagesUseCase
import com.draviria.android.feature.messages.impl.ui.offer.visual.LoadOfferMessagesVisualsUseCase
import com.draviria.android.feature.messages.impl.ui.offer.visual.OfferMessageVisual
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

internal class OfferMessagesViewModel(
    loadOfferMessagesVisualsUseCase: LoadOfferMessagesVisualsUseCase,
    showNotificationBannerUseCase: ShowNotificationBannerUseCase,
    private val synchronizeMessagesUseCase: SynchronizeMessagesUseCase,
    private val markOfferMessagesAsReadUseCase: MarkOfferMessagesAsReadUseCase,
    private val loadMessageByIdUseCase: LoadMessageByIdUseCase,
    private val redirectMessageActionUseCase: IRedirectMessageActionUseCase,
    private val notificationPermissionRepository: INotificationPermissionRepository,
    private val eventTracker: MessagesEventTracker
) : ComposeViewModel(),
    INavigationDelegate<OfferMessagesViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Events the screen reacts to. NavigableAction carries the destination resolved from a clicked
     * message action, while the two objects carry no data.
     */
    sealed interface NavigationAction {
        object SearchAction : NavigationAction
        object RequestNotificationPermissionAction : NavigationAction
        class NavigableAction(val navigable: Navigable) : NavigationAction
    }

    /**
     * Starts as an empty persistent list. Every emission sets isLoading to false, so the loading
     * flag stays true only until the first list arrives, even if that list is empty.
     */
    val messages: StateFlow<ImmutableList<OfferMessageVisual>> =
        loadOfferMessagesVisualsUseCase()
            .onEach {
                _isLoading.value = false
            }
            .stateIn(persistentListOf())

    /**
     * Visibility is decided by the banner use case for the Offers inbox page and reads false until
     * it emits.
     */
    val isNotificationBannerVisible: StateFlow<Boolean> =
        showNotificationBannerUseCase(InboxPage.Offers).stateIn(false)

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * The message is reloaded by id instead of being taken from the visuals. If no message
     * matches, nothing is tracked or sent. The click is tracked before redirection, so it is
     * recorded even when the redirect use case returns null and no navigation follows.
     */
    fun onActionClick(messageId: String, action: Message.Action) {
        viewModelScope.launch {
            val message = loadMessageByIdUseCase(messageId) ?: return@launch

            eventTracker.onActionClicked(message, action)

            val navigable = redirectMessageActionUseCase(
                message,
                action,
                false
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

    /**
     * Both permission callbacks only update the repository. Any change in banner visibility has to
     * come back through isNotificationBannerVisible.
     */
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

    /**
     * isRefreshing is true only while synchronizeMessagesUseCase is suspended. The new messages
     * themselves arrive through the messages flow, not from this call.
     */
    fun onRefreshClick() {
        viewModelScope.launch {
            _isRefreshing.value = true
            synchronizeMessagesUseCase()
            _isRefreshing.value = false
        }
    }

    /**
     * Checks the current snapshot of messages, so before the first load, or with no offers, no
     * mark-as-read call is made.
     */
    fun updateMessagesAsRead() {
        viewModelScope.launch {
            if (messages.value.isNotEmpty()) {
                markOfferMessagesAsReadUseCase()
            }
        }
    }
}
