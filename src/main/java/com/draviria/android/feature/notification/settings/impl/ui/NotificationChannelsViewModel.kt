/*
 * Drives the push switch in one setting's channels sheet. The switch state combines the stored
 * channels, the permission and a saving flag, and changes go through the update use case. Turning
 * push on without the permission stores a pending flag and sends a navigation action. The
 * permission callbacks then consume that flag: a grant saves the change, while a permanent denial
 * only clears it. Other channels of the setting, such as email, are carried over unchanged
 * whenever push is toggled.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.usecase.ChannelState
import com.draviria.android.feature.notification.settings.impl.usecase.GetAllSettingsWithChannelsUseCase
import com.draviria.android.feature.notification.settings.impl.usecase.GetChannelStateUseCase
import com.draviria.android.feature.notification.settings.impl.usecase.UpdateSettingChannelsUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The channels bottom sheet of one notification setting. Turning push notifications on without the
 * permission first asks for it; the change is saved once it is granted.
 */
internal class NotificationChannelsViewModel(
    private val state: SavedStateHandle,
    private val getAllSettingsWithChannelsUseCase: GetAllSettingsWithChannelsUseCase,
    getChannelStateUseCase: GetChannelStateUseCase,
    private val destination: Destinations.NotificationChannelsBottomSheet,
    private val updateSettingChannelsUseCase: UpdateSettingChannelsUseCase,
    private val notificationPermissionRepository: INotificationPermissionRepository,
) : ComposeViewModel(),
    INavigationDelegate<NotificationChannelsViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * The screen receives these through the navigation delegate.
     */
    sealed interface NavigationAction {
        /**
         * Sent when push is switched on while the permission is missing.
         */
        object TurnOnNotificationsAction : NavigationAction
    }

    /**
     * True only while savePushNotification runs. It makes the push switch report enabled = false,
     * so no second change starts mid-save.
     */
    private val isSaving = MutableStateFlow(false)

    // Push shows as on only while the app may post notifications; its switch is locked while a
    // change is being saved.
    val pushNotificationState: StateFlow<ChannelState> = combine(
        getChannelStateUseCase(destination.setting, Channel.PushNotification),
        notificationPermissionRepository.hasNotificationPermission,
        isSaving,
    ) { channelState, hasPermission, isSaving ->
        ChannelState(
            enabled = channelState.enabled && !isSaving,
            active = channelState.active && hasPermission,
        )
    }.stateIn(initialValue = ChannelState(enabled = false, active = false))

    fun onPushNotificationsCheckedChange(isChecked: Boolean) {
        viewModelScope.launch {
            // first() reads the permission once. Switching on without the permission takes this
            // branch; switching off always saves directly, since that needs no permission.
            if (isChecked && !notificationPermissionRepository.hasNotificationPermission.first()) {
                // Kept in the saved state so the choice survives until the permission answer comes.
                state[KEY_PENDING_PUSH_ON] = true
                // Nothing is written yet; the save waits until onPermissionGranted finds the
                // pending flag.
                sendNavigationAction(NavigationAction.TurnOnNotificationsAction)
            } else {
                // Also reached when push is turned on and the permission is already held.
                savePushNotification(isChecked)
            }
        }
    }

    fun onPermissionGranted() {
        viewModelScope.launch {
            // Refreshed before saving, so the permission flow, and with it the switch's active
            // state, reflects the grant.
            notificationPermissionRepository.refreshPermissionStatus()
            // remove reads and clears the flag in one step, so one pending request saves at most
            // once. A grant with no pending request only refreshes the status.
            if (state.remove<Boolean>(KEY_PENDING_PUSH_ON) == true) savePushNotification(true)
        }
    }

    fun onPermissionPermanentDenial() {
        // Cleared at once, outside the coroutine, so a later grant does not turn push on from this
        // old request.
        state.remove<Boolean>(KEY_PENDING_PUSH_ON)
        viewModelScope.launch {
            notificationPermissionRepository.markPermissionAsPermanentlyDenied()
        }
    }

    /**
     * Shared by the direct path and the post-grant path.
     */
    private suspend fun savePushNotification(isOn: Boolean) {
        // Uses the setting's current channels so only push changes. For example, {Email} becomes
        // {Email, PushNotification} when turned on, and {PushNotification} becomes {} when turned
        // off.
        val channels = getAllSettingsWithChannelsUseCase().value.get(destination.setting)
        isSaving.value = true
        // The finally block unlocks the switch even if the update throws or the coroutine is
        // cancelled.
        try {
            // The Boolean result is not used. After a failed save the repository keeps the old
            // state, so the switch shows its previous value again.
            updateSettingChannelsUseCase(
                destination.setting,
                if (isOn) channels + Channel.PushNotification else channels - Channel.PushNotification,
            )
        } finally {
            isSaving.value = false
        }
    }

    private companion object {
        /**
         * Lives in SavedStateHandle, so a pending choice survives process death along with the
         * rest of the saved state.
         */
        const val KEY_PENDING_PUSH_ON = "pending_push_on"
    }
}
