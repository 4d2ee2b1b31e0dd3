/*
 * Wraps NotificationManagerCompat to create channels, post and cancel notifications, and report
 * whether notifications are enabled. initialize creates every Channel on Android O and later, and
 * showNotification builds a descriptor from a Message and posts it. checkNotificationChannels
 * compares the live enabled flag and channel importances with the values stored in
 * NotificationPreferences. When they differ it sends tracking events, and it then saves the live
 * states as the baseline for the next check.
 */
package com.draviria.android.notification.helper

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.Initializable
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.notification.builder.NotificationBuilder
import com.draviria.android.notification.model.Channel
import com.draviria.android.notification.model.ChannelState
import com.draviria.android.notification.model.NotificationDescriptor
import com.draviria.android.notification.tracking.PushNotificationsEventTracker
import com.evtevia.skypicker.model.notification.logic.Message
import io.reactivex.Completable
import timber.log.Timber

class NotificationHelper(
        private val context: Context,
        private val resources: ResourcesHelper,
        private val notificationManager: NotificationManagerCompat,
        private val notificationPreferences: NotificationPreferences,
        private val eventHelper: EventHelper,
        private val appEventTracker: AppEventTracker,
        private val pushNotificationsEventTracker: PushNotificationsEventTracker
) : Helper(), Initializable {

    fun isNotificationReceptionEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    /**
     * Before Android O there are no channels, so only the app-wide switch counts. From O onward,
     * every critical booking channel must also be enabled.
     */
    fun isCriticalBookingRelatedNotificationSetEnabled(): Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        isNotificationReceptionEnabled()
    } else {
        isNotificationReceptionEnabled() && isBookingRelatedNotificationsChannelSetEnabled()
    }

    /**
     * Reads the stored states, not the live ones. For example, if both critical ids are stored and
     * one has IMPORTANCE_NONE, the count is 1 against a set size of 2, so the result is false. An
     * empty stored list also gives false.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun isBookingRelatedNotificationsChannelSetEnabled(): Boolean =
            notificationPreferences.notificationChannelStates
                    .asSequence()
                    .filter { NotificationPreferences.CRITICAL_BOOKING_NOTIFICATION_CHANNELS.contains(it.id) }
                    .filter { it.importance > NotificationManager.IMPORTANCE_NONE }
                    .toList()
                    .size == NotificationPreferences.CRITICAL_BOOKING_NOTIFICATION_CHANNELS.size

    private fun getVisibleName(channel: Channel) = resources.getString(channel.nameResourceId)

    @TargetApi(Build.VERSION_CODES.O)
    override
    /**
     * Channel creation runs only after the parent's initialize completes, and only once the result
     * is subscribed.
     */
    fun initialize(): Completable = super.initialize().andThen(createAllNotificationChannels())

    /**
     * doOnError only logs, so a build or notify failure still reaches the subscriber.
     * ignoreElement drops the descriptor.
     */
    fun showNotification(message: Message): Completable {
        Timber.d("showNotification(): message: %s", message)
        return NotificationBuilder
                .build(message)
                .doOnSuccess { notify(it) }
                .doOnError {
                    Timber.e(it, "onShowNotificationError()")
                }
                .ignoreElement()
    }

    fun cancelAllNotifications() {
        Timber.d("cancelAllNotifications()")
        notificationManager.cancelAll()
    }

    private fun notify(notification: NotificationDescriptor) {
        Timber.d("notify(): notification: %s", notification)
        notificationManager.notify(notification.tag, notification.id, notification.notification.toAndroidNotification(context))
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun checkNotificationChannels() {
        // Both lists are sorted by id so that the equality check below ignores order and reacts
        // only to differences in ids or importance.
        val oldChannelStates = notificationPreferences.notificationChannelStates.sortedBy { it.id }
        val newChannelStates = getNotificationChannelStates().sortedBy { it.id }
        val oldChannelsEnabledValue = notificationPreferences.isPushNotificationReceptionEnabled
        val newChannelsEnabledValue = isNotificationReceptionEnabled()

        // A change in the app-wide switch is saved and tracked at once. changed then forces the
        // preferences event even when the channel lists are equal.
        val changed = if (oldChannelsEnabledValue != newChannelsEnabledValue) {
            notificationPreferences.isPushNotificationReceptionEnabled = newChannelsEnabledValue

            eventHelper.trackUserInfo()

            pushNotificationsEventTracker.onEnabled(newChannelsEnabledValue)

            true
        } else {
            false
        }

        if (changed || oldChannelStates != newChannelStates) {
            appEventTracker.onPushNotificationsPreferencesChanged(oldChannelStates, newChannelStates, newChannelsEnabledValue)
        }

        // Saved on every call, so the next check compares against this snapshot. Before O this
        // stores an empty list.
        notificationPreferences.notificationChannelStates = newChannelStates.toList()
    }

    fun getNotificationChannelStates(): List<ChannelState> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return listOf()

        val channelsState = mutableListOf<ChannelState>()

        for (channel in Channel.values()) {
            // Channels the system does not return are skipped, so the list can be shorter than
            // Channel.values().
            notificationManager.getNotificationChannel(channel.id)?.let {
                channelsState.add(ChannelState(it.id, it.importance))
            }
        }

        return channelsState
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createAllNotificationChannels(): Completable {
        return Completable.fromAction {
            // TargetApi does not guard at runtime, so on older versions this check makes the
            // Completable complete without doing anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Channel.values().forEach {
                    notificationManager.createNotificationChannel(NotificationChannel(it.id, getVisibleName(it), it.importance))
                }
            }
        }
    }
}
