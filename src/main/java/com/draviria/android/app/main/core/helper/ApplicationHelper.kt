/*
 * Follows foreground and background transitions of the whole process and reports them as app
 * events. prepareForForeground registers this object as a ProcessLifecycleOwner observer and
 * reports ARCore availability. After that, onStart and onStop keep isApplicationInBackground in
 * step and send the matching events.
 */
package com.draviria.android.app.main.core.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.draviria.android.app.main.R
import com.draviria.android.app.main.tracking.AppEventTracker
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.tracking.bookingAttributionProperties
import com.draviria.android.feature.notification.api.domain.usecase.IResolveChannelsTrackingDataUseCase
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class ApplicationHelper(
    private val appScope: CoroutineScope,
    private val dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val remoteConfig: RemoteConfig,
    private val attributionEngine: IAttributionEngine,
    private val resolveNotificationsEnabledUseCase: IResolveNotificationsEnabledUseCase,
    private val resolveChannelsTrackingDataUseCase: IResolveChannelsTrackingDataUseCase,
    private val eventTracker: AppEventTracker,
) : ForegroundPrerequisite, DefaultLifecycleObserver {

    /**
     * Starts as true because no onStart has been received yet.
     */
    private var isApplicationInBackground = true

    override fun prepareForForeground() {
        // Runs on the main dispatcher because Lifecycle observers must be added on the main
        // thread; if the process is already started, the new observer is brought up to date and
        // gets onStart right away.
        appScope.launch(dispatchers.main) { ProcessLifecycleOwner.get().lifecycle.addObserver(this@ApplicationHelper) }
        appScope.launch {
            eventTracker.trackArCoreAvailability()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onStart()")

        super.onStart(owner)
        isApplicationInBackground = false
        // The active event waits for remote config initialization, then takes the first current
        // value of each notification flow, so it can be sent some time after the flag flips.
        appScope.launch {
            remoteConfig.awaitInitialization()
            eventTracker.onDidBecomeActive(
                notificationsEnabled = resolveNotificationsEnabledUseCase().first(),
                channelsTrackingData = resolveChannelsTrackingDataUseCase().first(),
                darkMode = resources.getBoolean(R.bool.dark_mode),
                bookingAttributionProperties = attributionEngine.bookingAttributionProperties,
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onStop()")

        super.onStop(owner)
        isApplicationInBackground = true
        // Unlike the active event in onStart, the background event is sent synchronously on the
        // calling thread.
        eventTracker.onDidEnterBackground()
    }

    fun isApplicationInBackground() = isApplicationInBackground
}
