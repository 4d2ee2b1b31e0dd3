package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.app.main.tracking.AppEventFactory
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.event.model.IdentifyUser
import com.draviria.android.feature.tracking.event.model.UserProperties
import com.draviria.android.feature.tracking.sender.EventSender
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Identifies the user to the senders: an IdentifyUser event after the app prerequisites, and again
 * whenever the permissions or the tracking consent change what it carries.
 */
class UserTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val trackingInvalidator: TrackingInvalidator,
    private val appInstanceRepository: IAppInstanceRepository,
    private val appEventFactory: AppEventFactory,
    private val resolveNotificationsEnabledUseCase: IResolveNotificationsEnabledUseCase,
    private val privacyRepository: IPrivacyRepository,
) : ITrackingCollector {

    override fun initialize() {
        appScope.launch {
            awaitAppPrerequisitesUseCase()
            subscribeToPermissionInvalidation()
        }
    }

    private fun subscribeToPermissionInvalidation() {
        // The consent flags take part in equals, so a consent change alone sends the event again.
        trackingInvalidator.permission
            .debounce(1.seconds)
            .map { collectUserProperties() }
            .distinctUntilChanged()
            .onEach { eventSender.sendEvent(IdentifyUser(it)) }
            .launchIn(appScope)
    }

    private suspend fun collectUserProperties(): UserProperties {
        val userTrackingConsent = privacyRepository.userTrackingConsent.first()
        val locationPermission = Json.encodeToJsonElement(appEventFactory.currentLocationPermission)

        return UserProperties(
            visitorId = appInstanceRepository.getVisitorId(),
            locationPermission = (locationPermission as? JsonPrimitive)?.content ?: locationPermission.toString(),
            pushNotificationsEnabled = resolveNotificationsEnabledUseCase().first(),
            analyticsTrackingConsent = userTrackingConsent?.performanceAndAnalytics ?: false,
            marketingTrackingConsent = userTrackingConsent?.marketingAndAdvertisement ?: false,
        )
    }
}
