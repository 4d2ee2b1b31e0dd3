/*
 * Enriches Logmole tracking events with a snapshot of shared account, attribution, locale,
 * permission, remote-config and device properties, then hands each one to the inherited
 * storeEvent. Generic log events enter through the category/name overload, which converts them
 * into LogmoleEvent objects and routes each through send(LogmoleEvent), so every stored event gets
 * the same enrichment. Uploading is delegated to a LogmoleUploadService built in
 * createUploadService, which reuses the inherited dispatchers, eventsDao and moshi.
 */
package com.draviria.android.feature.tracking.sender.logmole

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventsDao
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.sender.LogmoleEvent
import com.draviria.android.feature.tracking.sender.base.BatchEventSender
import com.draviria.android.feature.tracking.sender.base.SenderType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.datetime.offsetInSeconds
import com.squareup.moshi.Moshi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import okhttp3.OkHttpClient
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat
import retrofit2.Retrofit
import timber.log.Timber
import java.util.TimeZone

internal class LogmoleEventSender(
    context: Context,
    configuration: Configuration,
    moshi: Moshi,
    dispatchers: Dispatchers,
    logmoleEventsDao: LogmoleEventsDao,
    httpClient: OkHttpClient,
    applicationLifecycle: Lifecycle,
) : BatchEventSender<LogmoleEvent, LogmoleEventEntity>(
    context,
    configuration,
    moshi,
    dispatchers,
    logmoleEventsDao,
    httpClient,
    "https://telemetry.example/",
    applicationLifecycle,
) {

    /**
     * Identifies this sender to the shared batch-sending base class as the Logmole destination.
     */
    protected override val senderType: SenderType = SenderType.LOGMOLE

    /**
     * Formats a Joda Instant, whose chronology is UTC, so the literal 'Z' suffix matches the
     * printed time, with millisecond precision.
     */
    private val timestampFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    // Enum-like values are serialized to JSON; primitives contribute their content, anything else its JSON text.
    private fun getCommonProperties(): Map<String, Any?> = mapOf(
        "@created_timestamp" to Instant.now().toString(timestampFormatter),
        "source" to "mobile-android",
        "userSigninType" to Json.encodeToJsonElement(accountInfo.userSignInType)
            .let { (it as? JsonPrimitive)?.content ?: it.toString() },
        "loggedUser" to accountInfo.isLoggedIn,
        "accountId" to accountInfo.accountId,
        "email" to accountInfo.email,
        "currency" to accountInfo.currency,
        "affilId" to attributionInfo.generalAffilId,
        "device_market" to attributionInfo.deviceMarket,
        "hasActiveBooking" to bookingInfo.hasActiveBooking,
        "lang" to localeInfo.defaultLanguageCode,
        "dialect" to localeInfo.defaultCountryCode,
        "appLang" to localeInfo.resourceLanguageCode,
        "appDialect" to localeInfo.resourceCountryCode,
        "secondsFromUtc" to TimeZone.getDefault().offsetInSeconds,
        "internetConnectionAvailable" to networkInfo.isInternetAvailable,
        "locationPermission" to Json.encodeToJsonElement(permissionInfo.locationPermission)
            .let { (it as? JsonPrimitive)?.content ?: it.toString() },
        "pushNotificationsEnabled" to permissionInfo.areNotificationsEnabled,
        "trackingConsentGivenForAnalytics" to permissionInfo.analyticsConsent,
        "trackingConsentGivenForMarketing" to permissionInfo.marketingConsent,
        "featureFlagsConfiguration" to remoteConfigInfo.featureFlagsConfiguration,
        "abTestsConfiguration" to remoteConfigInfo.abTestsConfiguration,
        "deviceManufacturer" to staticInfo.deviceManufacturer,
        "deviceModel" to staticInfo.deviceModel,
        "deviceType" to Json.encodeToJsonElement(staticInfo.deviceType)
            .let { (it as? JsonPrimitive)?.content ?: it.toString() },
        "os" to Json.encodeToJsonElement(staticInfo.operatingSystem)
            .let { (it as? JsonPrimitive)?.content ?: it.toString() },
        "osVersion" to staticInfo.operatingSystemSdk,
        "sightlessAccessibility" to staticInfo.isTalkbackEnabled,
        "buildNo" to staticInfo.applicationVersionCode,
        "appVersion" to staticInfo.applicationVersionName,
        "visitorId" to staticInfo.visitorId,
        "sessionId" to staticInfo.sessionId,
        "debug" to configuration.isDebug,
    )

    /**
     * Properties are captured when the event is sent, not when it is uploaded, so a later change
     * in account or permission state does not alter events already stored.
     */
    override fun send(event: LogmoleEvent) {
        Timber.v("send(): event: %s", event)
        // Map plus keeps the right-hand entry on duplicate keys, so an event that sets its own
        // "source" or "debug" overrides the common value, while common keys it does not set are
        // added.
        event.properties = getCommonProperties() + event.properties
        storeEvent(event)
    }

    /**
     * The conversion may yield several LogmoleEvent objects, and each is enriched and stored
     * separately; an empty result stores nothing.
     */
    protected override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        event.toLogmoleEvent(eventCategory, eventName).forEach(::send)
    }

    /**
     * Builds the uploader from the Retrofit instance passed in, which is presumably set up with
     * the telemetry base URL given to the superclass, and shares this sender's events DAO so both
     * work on the same stored rows.
     */
    override fun createUploadService(retrofit: Retrofit): LogmoleUploadService {

        // The visitor id is read once here and kept as a plain String, so the upload service keeps
        // using this value even if staticInfo.visitorId changes afterwards.
        return LogmoleUploadService(
            dispatchers,
            eventsDao,
            moshi,
            retrofit,
            staticInfo.visitorId,
        )
    }
}
