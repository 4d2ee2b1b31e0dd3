/*
 * Holds the notification settings screen's state: a loading flag, one StateFlow of active channels
 * per setting, and whether the permission banner shows. Loading follows the login account. Each
 * new signed-in user triggers a server load through the init use case, while any other account
 * just ends loading. Permission results from the screen are passed on to the permission
 * repository.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.notification.settings.api.remoteconfig.NotificationManagementVisualAbTest
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notification.settings.impl.usecase.GetAllSettingsWithChannelsUseCase
import com.draviria.android.feature.notification.settings.impl.usecase.InitNotificationsUseCase
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.EmptyArguments
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The notification settings screen: the channels each setting reaches the user on, and whether to
 * ask for the notification permission.
 */
class NotificationSettingsViewModel internal constructor(
    state: SavedStateHandle,
    private val getAllSettingsWithChannelsUseCase: GetAllSettingsWithChannelsUseCase,
    private val initNotificationsUseCase: InitNotificationsUseCase,
    private val notificationPermissionRepository: INotificationPermissionRepository,
    private val abTestConfig: AbTestConfig,
    loginEngine: ILoginEngine,
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Starts true so the screen shows the spinner until the first account arrives. It turns false
     * after a load, or at once when the account is not a user.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Each of the six flows is built once at construction from the shared settings flow. Each
     * starts as an empty set until its first mapped value arrives.
     */
    val tripUpdatesActiveChannels = activeChannels(NotificationSetting.TripUpdates)
    val unfinishedBookingsActiveChannels = activeChannels(NotificationSetting.UnfinishedBookings)
    val dealsAndPromotionsActiveChannels = activeChannels(NotificationSetting.DealsAndPromotions)
    val priceAlertsActiveChannels = activeChannels(NotificationSetting.PriceAlerts)
    val friendReferralsActiveChannels = activeChannels(NotificationSetting.FriendReferrals)
    val surveysAndFeedbackActiveChannels = activeChannels(NotificationSetting.SurveysAndFeedback)

    // The banner asks for the permission only where the A/B test shows it.
    val isNotificationBannerVisible: StateFlow<Boolean> = notificationPermissionRepository.hasNotificationPermission
        .map { hasPermission -> !hasPermission && abTestConfig.getVariant(NotificationManagementVisualAbTest).isEnabled }
        .stateIn(initialValue = false)

    /**
     * Starts in the constructor, so loading begins as soon as the view model exists. onEach runs
     * load to the end before handling the next account.
     */
    init {
        // The settings belong to the signed-in user: they are read again whenever the user changes.
        loginEngine.account
            .distinctAccounts()
            .onEach { account -> if (account is Account.User) load() else _isLoading.value = false }
            .launchIn(viewModelScope)
    }

    /**
     * The screen takes no arguments.
     */
    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    fun onNotificationPermissionGranted() {
        viewModelScope.launch {
            // Only refreshes the status; the banner flow follows the repository's permission flow
            // from there.
            notificationPermissionRepository.refreshPermissionStatus()
        }
    }

    fun onNotificationPermissionPermanentlyDenied() {
        viewModelScope.launch {
            // Only recorded in the repository; this view model's own state does not change.
            notificationPermissionRepository.markPermissionAsPermanentlyDenied()
        }
    }

    private suspend fun load() {
        // Set again here because a later account change reloads after the first load has already
        // ended.
        _isLoading.value = true
        try {
            initNotificationsUseCase()
        } finally {
            // The finally block clears the flag even if the init use case throws, so the spinner
            // does not stay up.
            _isLoading.value = false
        }
    }

    /**
     * Picks one setting's set from all settings. Because a StateFlow drops equal values, a change
     * to PriceAlerts causes no emission on tripUpdatesActiveChannels.
     */
    private fun activeChannels(setting: NotificationSetting): StateFlow<ImmutableSet<Channel>> =
        getAllSettingsWithChannelsUseCase()
            .map { allowed -> allowed.get(setting) }
            .stateIn(initialValue = persistentSetOf())
}
