/*
 * Keeps the permission and consent part of tracking data up to date. Once app prerequisites
 * finish, each change in notification enablement and each non-null tracking consent calls the
 * invalidator. The invalidator's permission flow, after a debounce, rebuilds a PermissionInfo
 * snapshot and hands it to the event sender. All three subscriptions run in the app scope.
 */
package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.app.main.tracking.AppEventFactory
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.collector.domain.info.PermissionInfo
import com.draviria.android.feature.tracking.sender.EventSender
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PermissionTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val trackingInvalidator: TrackingInvalidator,
    private val resolveNotificationsEnabledUseCase: IResolveNotificationsEnabledUseCase,
    private val appEventFactory: AppEventFactory,
    private val privacyRepository: IPrivacyRepository,
) : ITrackingCollector {

    /**
     * Runs asynchronously in the app scope, so it returns before any subscription exists.
     */
    override fun initialize() {
        appScope.launch {
            // Suspends until prerequisites are ready, so no permission info is sent before that.
            awaitAppPrerequisitesUseCase()
            // The listener on invalidations is attached before the two sources that trigger it.
            subscribeToPermissionInvalidation()
            subscribeToNotificationChanges()
            subscribeToTrackingConsentChanges()
        }
    }

    private fun subscribeToPermissionInvalidation() {
        // Within a 1-second burst of invalidations only the last one triggers a rebuild. For
        // example, a notification change and a consent change 300 ms apart send a single
        // PermissionInfo.
        trackingInvalidator.permission
            .debounce(1.seconds)
            .onEach { eventSender.setPermissionInfo(collectPermissionInfo()) }
            .launchIn(appScope)
    }

    private fun subscribeToNotificationChanges() {
        resolveNotificationsEnabledUseCase()
            .onEach { trackingInvalidator.invalidatePermission() }
            .launchIn(appScope)
    }

    private fun subscribeToTrackingConsentChanges() {
        // Null consent values are dropped, so an unknown consent does not trigger a rebuild.
        privacyRepository.userTrackingConsent.filterNotNull()
            .onEach { trackingInvalidator.invalidatePermission() }
            .launchIn(appScope)
    }

    /**
     * Reads the current value of each source rather than the value that caused the invalidation.
     */
    private suspend fun collectPermissionInfo(): PermissionInfo {
        val userTrackingConsent = privacyRepository.userTrackingConsent.first()

        // A null consent maps both consent fields to false.
        return PermissionInfo(
            locationPermission = appEventFactory.currentLocationPermission,
            areNotificationsEnabled = resolveNotificationsEnabledUseCase().first(),
            analyticsConsent = userTrackingConsent?.performanceAndAnalytics ?: false,
            marketingConsent = userTrackingConsent?.marketingAndAdvertisement ?: false
        )
    }
}
