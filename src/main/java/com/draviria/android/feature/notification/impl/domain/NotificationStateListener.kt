package com.draviria.android.feature.notification.impl.domain

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.draviria.android.feature.notification.impl.domain.tracking.NotificationEventTracker
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the stored notification state in step with the system: read again each time the app comes to the
 * foreground (the user may have changed it in the settings meanwhile), and a change is tracked.
 */
internal class NotificationStateListener(
    private val lifecycle: Lifecycle,
    private val scope: CoroutineScope,
    private val dispatchers: Dispatchers,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationRepository: NotificationRepository,
    private val tracker: NotificationEventTracker,
) : ForegroundPrerequisite {

    private var isObserving = false

    override fun prepareForForeground() {
        notificationRepository.refreshAndSetValid()
        if (isObserving) return
        isObserving = true

        // Leaving the app makes the stored state stale until the next refresh.
        scope.launch(dispatchers.main) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = notificationRepository.refreshAndSetValid()
                override fun onStop(owner: LifecycleOwner) = notificationRepository.invalidate()
            })
        }
        scope.launch {
            var oldChannelStates = withContext(dispatchers.default) { notificationRepository.channelStates.first() }
            combine(notificationRepository.notificationsEnabled, notificationRepository.channelStates) { enabled, states ->
                enabled to states
            }.drop(1).collect { (enabled, states) ->
                tracker.onPreferencesChanged(oldChannelStates, states, enabled && notificationManagerCompat.areNotificationsEnabled())
                oldChannelStates = states
            }
        }
    }
}
