/*
 * Routes unified events to every sender that supports at least one of the event's destinations.
 * send snapshots the current global properties on the caller's thread and queues the event on an
 * unbounded channel. A single coroutine, started by initialize, drains that channel in FIFO order.
 * Sends and flushes therefore reach senders in the order they were called, and one failing sender
 * does not stop the others. All infos must be set before initialize or the first send, because
 * building the global properties reads each of them.
 */
package com.draviria.android.feature.tracking.sender.domain

import com.draviria.android.feature.tracking.collector.domain.info.AccountInfo
import com.draviria.android.feature.tracking.collector.domain.info.AttributionInfo
import com.draviria.android.feature.tracking.collector.domain.info.BookingInfo
import com.draviria.android.feature.tracking.collector.domain.info.LocaleInfo
import com.draviria.android.feature.tracking.collector.domain.info.NetworkInfo
import com.draviria.android.feature.tracking.collector.domain.info.PermissionInfo
import com.draviria.android.feature.tracking.collector.domain.info.RemoteConfigInfo
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.shared.utils.datetime.offsetInSeconds
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.GlobalProperties
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.TimeZone

/**
 * Sends unified events to the senders of their destinations, each with the global properties of
 * the moment it was tracked. Events and flushes are handled one at a time, in order.
 */
class UnifiedEventSender(
    private val scope: CoroutineScope,
    private val buildType: BuildType,
    private val senders: List<IEventSender>,
) {

    /**
     * Until every setter has run, send throws UninitializedPropertyAccessException from inside
     * createGlobalProperties. initialize throws the same way if staticInfo is still unset.
     */
    private lateinit var accountInfo: AccountInfo
    private lateinit var attributionInfo: AttributionInfo
    private lateinit var bookingInfo: BookingInfo
    private lateinit var localeInfo: LocaleInfo
    private lateinit var networkInfo: NetworkInfo
    private lateinit var permissionInfo: PermissionInfo
    private lateinit var remoteConfigInfo: RemoteConfigInfo
    private lateinit var staticInfo: StaticInfo

    /**
     * Every Destination entry counts as enabled, and this set is passed unchanged to each sender
     * in initialize.
     */
    private val enabledDestinations: Set<Destination> = Destination.entries.toSet()

    /**
     * UNLIMITED capacity means trySend never fails for lack of space and send never suspends.
     * Queued actions simply wait until the loop in initialize consumes them.
     */
    private val actions = Channel<Action>(Channel.UNLIMITED)

    fun setAccountInfo(accountInfo: AccountInfo) {
        this.accountInfo = accountInfo
    }

    fun setAttributionInfo(attributionInfo: AttributionInfo) {
        this.attributionInfo = attributionInfo
    }

    fun setBookingInfo(bookingInfo: BookingInfo) {
        this.bookingInfo = bookingInfo
    }

    fun setLocaleInfo(localeInfo: LocaleInfo) {
        this.localeInfo = localeInfo
    }

    fun setNetworkInfo(networkInfo: NetworkInfo) {
        this.networkInfo = networkInfo
    }

    fun setPermissionInfo(permissionInfo: PermissionInfo) {
        this.permissionInfo = permissionInfo
    }

    fun setRemoteConfigInfo(remoteConfigInfo: RemoteConfigInfo) {
        this.remoteConfigInfo = remoteConfigInfo
    }

    fun setStaticInfo(staticInfo: StaticInfo) {
        this.staticInfo = staticInfo
    }

    /**
     * Called once, after every info is set.
     */
    fun initialize() {
        // Senders are initialized on the calling thread before the consumer loop starts, so none
        // of them receives an event first.
        senders.forEach { sender -> sender.initialize(staticInfo, enabledDestinations) }
        // This one coroutine handles every action, one after another. Calling initialize twice
        // would start a second consumer that competes for the same actions.
        scope.launch {
            for (action in actions) {
                when (action) {
                    is Action.Send -> sendToSenders(action.event, action.globalProperties)
                    is Action.Flush -> {
                        // A sender whose flush throws is logged and skipped. done is completed
                        // afterwards in every case, so a flush() caller is never left waiting
                        // because of a sender failure.
                        senders.forEach { sender -> runCatching { sender.flush() }.onFailure { Timber.w(it, "flush()") } }
                        action.done.complete(Unit)
                    }
                }
            }
        }
    }

    fun send(event: Event) {
        // The global properties are captured now, not when the event is processed. An info changed
        // right after this call therefore does not affect this event.
        actions.trySend(Action.Send(event, createGlobalProperties()))
    }

    /**
     * Returns once the events sent before it reached their senders and the senders flushed.
     */
    suspend fun flush() {
        // Enqueuing behind earlier sends guarantees they reach their senders before the flush
        // runs. Before initialize, this call waits until the consumer loop exists.
        val done = CompletableDeferred<Unit>()
        actions.send(Action.Flush(done))
        done.await()
    }

    private suspend fun sendToSenders(event: Event, globalProperties: GlobalProperties) {
        // A sender is chosen if any destination overlaps. For example, an event bound only for
        // Exponea goes to a sender whose supported set contains Exponea, and to no other sender.
        // Each send failure is logged and the next sender is still tried.
        senders
            .filter { sender -> event.destinations.any { it in sender.supportedDestinations } }
            .forEach { sender ->
                runCatching { sender.send(event, globalProperties) }
                    .onFailure { Timber.e(it, "send(): %s", event.action) }
            }
    }

    /**
     * debug is true for every build type except RELEASE. A null device market becomes an empty
     * string. secondsFromUtc comes from the default time zone at the moment of the call.
     */
    private fun createGlobalProperties(): GlobalProperties {
        return GlobalProperties(
            abTestsConfiguration = remoteConfigInfo.abTestsConfiguration,
            accountId = accountInfo.accountId,
            affilId = attributionInfo.generalAffilId,
            appDialect = localeInfo.resourceCountryCode,
            appLang = localeInfo.resourceLanguageCode,
            appVersion = staticInfo.applicationVersionName,
            buildNo = staticInfo.applicationVersionCode,
            currency = accountInfo.currency,
            debug = buildType != BuildType.RELEASE,
            device_market = attributionInfo.deviceMarket.orEmpty(),
            deviceManufacturer = staticInfo.deviceManufacturer,
            deviceModel = staticInfo.deviceModel,
            deviceType = staticInfo.deviceType,
            dialect = localeInfo.defaultCountryCode,
            email = accountInfo.email,
            featureFlagsConfiguration = remoteConfigInfo.featureFlagsConfiguration,
            hasActiveBooking = bookingInfo.hasActiveBooking,
            internetConnectionAvailable = networkInfo.isInternetAvailable,
            lang = localeInfo.defaultLanguageCode,
            locationPermission = permissionInfo.locationPermission,
            loggedUser = accountInfo.isLoggedIn,
            os = staticInfo.operatingSystem,
            osVersion = staticInfo.operatingSystemSdk,
            pushNotificationsEnabled = permissionInfo.areNotificationsEnabled,
            secondsFromUtc = TimeZone.getDefault().offsetInSeconds,
            sessionId = staticInfo.sessionId,
            sightlessAccessibility = staticInfo.isTalkbackEnabled,
            trackingConsentGivenForAnalytics = permissionInfo.analyticsConsent,
            trackingConsentGivenForMarketing = permissionInfo.marketingConsent,
            userSigninType = accountInfo.userSignInType,
            visitorId = staticInfo.visitorId,
            project = staticInfo.project,
        )
    }

    /**
     * Send carries its pre-built properties; Flush carries the deferred that flush() awaits.
     */
    private sealed interface Action {
        class Send(val event: Event, val globalProperties: GlobalProperties) : Action
        class Flush(val done: CompletableDeferred<Unit>) : Action
    }
}
