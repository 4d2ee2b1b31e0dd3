/*
 * Fills the memory source with the user's push settings fetched from the remote source. It saves
 * one setting's channels remotely before touching memory. Screens read allowedNotifications, which
 * is the memory source's flow, so they only see states loaded from the server or confirmed by it.
 */
package com.draviria.android.feature.notification.settings.impl.repository

import com.draviria.android.feature.notification.settings.impl.datasource.NotificationsMemoryDataSource
import com.draviria.android.feature.notification.settings.impl.datasource.NotificationsRemoteDataSource
import com.draviria.android.feature.notification.settings.impl.domain.AllowedNotifications
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notificationsettings.impl.network.plexus.NotificationsQuery.Data.Viewer.Companion.asUser
import com.draviria.android.feature.notificationsettings.impl.network.plexus.UpdateNotificationsMutation.Data.UpdateNotificationPreferences.Companion.asUpdateNotificationPreferencesResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's notification settings: the server holds them, the memory source keeps the last known
 * state for the screens.
 */
internal class NotificationSettingsRepository(
    private val memoryDataSource: NotificationsMemoryDataSource,
    private val remoteDataSource: NotificationsRemoteDataSource,
) {

    /**
     * The same StateFlow instance as the memory source's, exposed read-only.
     */
    val allowedNotifications: StateFlow<AllowedNotifications> = memoryDataSource.allowedNotifications

    /**
     * Reads the settings from the server; without a signed-in user or an answer the known state stays.
     */
    suspend fun loadNotifications() {
        // A null anywhere along the chain ends the load and leaves memory as it was. That covers a
        // missing response or data, a viewer that is not a user, and missing push preferences.
        val push = remoteDataSource.loadNotifications()?.data?.viewer?.asUser()
            ?.notificationPreferences?.pushNotifications ?: return
        // Built fresh rather than from the current state, so the result replaces every setting.
        // Channels held before, email included, are dropped.
        var allowed = AllowedNotifications()
        // Each server flag maps to one setting, and only true counts as on. For example,
        // tripUpdates = null or false gives TripUpdates an empty set, while true gives it
        // {PushNotification}.
        listOf(
            NotificationSetting.TripUpdates to push.tripUpdates,
            NotificationSetting.UnfinishedBookings to push.unfinishedBookings,
            NotificationSetting.DealsAndPromotions to push.dealsPromotions,
            NotificationSetting.PriceAlerts to push.priceAlerts,
            NotificationSetting.FriendReferrals to push.friendReferrals,
            NotificationSetting.SurveysAndFeedback to push.surveysFeedback,
        ).forEach { (setting, isOn) ->
            allowed = allowed.with(setting, if (isOn == true) setOf(Channel.PushNotification) else emptySet())
        }
        // One write after all six settings are set, so collectors see a single new state rather
        // than six partial ones.
        memoryDataSource.setAllowedNotifications(allowed)
    }

    /**
     * Saves [channels] for [setting]; the known state changes only when the server confirms it.
     */
    suspend fun updateSettingChannels(setting: NotificationSetting, channels: Set<Channel>): Boolean {
        // Built from the current memory state, so every other setting is sent unchanged together
        // with the new one.
        val updated = memoryDataSource.allowedNotifications.value.with(setting, channels)
        // Only a success value of exactly true counts. A null response, a missing field, a
        // different response type or success false all yield false.
        val isSaved = remoteDataSource.saveNotifications(updated)?.data?.updateNotificationPreferences
            ?.asUpdateNotificationPreferencesResponse()?.success == true
        // On failure, memory keeps the old state, so switches bound to it fall back to their
        // previous position.
        if (isSaved) memoryDataSource.setAllowedNotifications(updated)
        // The same Boolean goes back to the caller.
        return isSaved
    }
}
