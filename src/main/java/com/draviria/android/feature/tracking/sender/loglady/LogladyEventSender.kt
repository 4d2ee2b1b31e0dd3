/*
 * Turns tracking events into Loglady events, adds a shared set of context properties to each one
 * and hands it to storeEvent from BatchEventSender. LogladyEventSender gets its account, locale,
 * permission, device and configuration values from fields of the base class, reading them again on
 * every send. A generic ILogEvent is first expanded into Loglady events, with destinations looked
 * up by the event's class. Each expanded event then takes the same path as a direct LogladyEvent.
 * For upload, the base class asks this sender for a LogladyUploadService built on the same DAO and
 * Moshi instance.
 */
package com.draviria.android.feature.tracking.sender.loglady

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventsDao
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.sender.LogladyEvent
import com.draviria.android.feature.tracking.sender.base.BatchEventSender
import com.draviria.android.feature.tracking.sender.base.SenderType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.datetime.offsetInSeconds
import com.squareup.moshi.Moshi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber
import java.util.TimeZone

/**
 * Everything but the sender type and the common properties comes from BatchEventSender, which
 * receives a fixed base URL from this constructor.
 */
class LogladyEventSender(
    context: Context,
    configuration: Configuration,
    moshi: Moshi,
    dispatchers: Dispatchers,
    logladyEventsDao: LogladyEventsDao,
    httpClient: OkHttpClient,
    applicationLifecycle: Lifecycle,
) : BatchEventSender<LogladyEvent, LogladyEventEntity>(
    context,
    configuration,
    moshi,
    dispatchers,
    logladyEventsDao,
    httpClient,
    "https://tracking.example/",
    applicationLifecycle
) {

    override val senderType: SenderType = SenderType.LOGLADY

    // Primitive JSON values are sent as their plain content, anything else as JSON text
    private inline fun <reified T> encodeToContent(value: T): String {
        // Both results are strings, so the map never holds a raw serializable object; a String
        // value "x" becomes the primitive whose content is x, so it is stored without the quotes
        // that toString would add, while a structured value becomes its full JSON text.
        val element = Json.encodeToJsonElement(value)
        return (element as? JsonPrimitive)?.content ?: element.toString()
    }

    /**
     * A new map is built on every call, so each event carries the values current at send time. The
     * entries are typed Any? and may hold null, booleans, numbers or strings; the map is later
     * written to JSON by LogladyUploadService.createLog.
     */
    private fun getCommonProperties(): Map<String, Any?> {
        return buildMap {
            put("userSigninType", encodeToContent(accountInfo.userSignInType))
            put("loggedUser", accountInfo.isLoggedIn)
            put("accountId", accountInfo.accountId)
            put("email", accountInfo.email)
            put("currency", accountInfo.currency)
            put("affilId", attributionInfo.generalAffilId)
            put("device_market", attributionInfo.deviceMarket)
            put("hasActiveBooking", bookingInfo.hasActiveBooking)
            put("lang", localeInfo.defaultLanguageCode)
            put("dialect", localeInfo.defaultCountryCode)
            put("appLang", localeInfo.resourceLanguageCode)
            put("appDialect", localeInfo.resourceCountryCode)
            // The offset comes from the default time zone at call time, so a zone change on the
            // device shows up in the next event.
            val seconds = TimeZone.getDefault().offsetInSeconds
            put("secondsFromUtc", seconds)
            put("internetConnectionAvailable", networkInfo.isInternetAvailable)
            put("locationPermission", encodeToContent(permissionInfo.locationPermission))
            put("pushNotificationsEnabled", permissionInfo.areNotificationsEnabled)
            put("trackingConsentGivenForAnalytics", permissionInfo.analyticsConsent)
            put("trackingConsentGivenForMarketing", permissionInfo.marketingConsent)
            put("featureFlagsConfiguration", remoteConfigInfo.featureFlagsConfiguration)
            put("abTestsConfiguration", remoteConfigInfo.abTestsConfiguration)
            put("deviceManufacturer", staticInfo.deviceManufacturer)
            put("deviceModel", staticInfo.deviceModel)
            put("deviceType", encodeToContent(staticInfo.deviceType))
            put("os", encodeToContent(staticInfo.operatingSystem))
            put("osVersion", staticInfo.operatingSystemSdk)
            put("sightlessAccessibility", staticInfo.isTalkbackEnabled)
            put("buildNo", staticInfo.applicationVersionCode)
            put("appVersion", staticInfo.applicationVersionName)
            put("visitorId", staticInfo.visitorId)
            put("sessionId", staticInfo.sessionId)
            put("debug", configuration.isDebug)
        }
    }

    /**
     * Map plus keeps the right-hand value for a duplicate key, so event properties win over common
     * ones: if the event has "lang" = "de" and the common map has "lang" = "en", the stored event
     * has "de". The event object is changed in place before it is stored.
     */
    override fun send(event: LogladyEvent) {
        Timber.v("send(): event: %s", event)
        // Extend properties with the common LogLady properties, adding common properties might not override event properties
        event.properties = getCommonProperties() + event.properties
        storeEvent(event)
    }

    /**
     * One ILogEvent can yield several Loglady events, or none. Each one goes through
     * send(LogladyEvent), so each gets its own common properties.
     */
    override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        val destinations = configuration.getEventLogladyDestinations(event::class.java)
        val logladyEvents = event.toLogladyEvent(eventCategory, eventName, destinations)
        logladyEvents.forEach(this::send)
    }

    /**
     * The Retrofit instance is supplied by the base class; the service reuses this sender's
     * eventsDao and moshi, so stored rows and uploads use the same JSON form.
     */
    override fun createUploadService(retrofit: Retrofit): LogladyUploadService {
        return LogladyUploadService(dispatchers, eventsDao, moshi, retrofit)
    }
}
