/*
 * Turns app log events into LogladyEvents and stores them through the batch sender base, which is
 * given a fixed collector base URL. Before storing, each event's properties are merged over a
 * freshly built map of device, user, session and configuration attributes, so every stored event
 * carries that shared context. createUploadService builds a LogladyUploadService from the
 * inherited realm and moshi and the Retrofit instance it is passed.
 */
package com.evtevia.skypicker.logging.sender.loglady

import android.content.Context
import com.evtevia.skypicker.logging.configuration.Configuration
import com.evtevia.skypicker.logging.configuration.DeviceInfo
import com.evtevia.skypicker.logging.configuration.UserInfo
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.event.sender.LogladyEvent
import com.evtevia.skypicker.logging.helper.RealmHelper
import com.evtevia.skypicker.logging.realm.RLogladyLog
import com.evtevia.skypicker.logging.sender.base.BatchEventSender
import com.evtevia.skypicker.logging.sender.base.SenderType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

/**
 * abTestsConfiguration and featureFlagsConfiguration stay fixed for this sender's lifetime and are
 * attached to every event as given.
 */
class LogladyEventSender(
    context: Context,
    realm: RealmHelper,
    httpClient: OkHttpClient?,
    sessionId: String,
    configuration: Configuration,
    deviceInfo: DeviceInfo,
    userInfo: UserInfo,
    private val abTestsConfiguration: String,
    private val featureFlagsConfiguration: String): BatchEventSender<LogladyEvent, RLogladyLog>(
    context,
    realm,
    httpClient,
    "https://events.collector.example/",
    sessionId,
    configuration,
    deviceInfo,
    userInfo
) {

    /**
     * Rebuilt on every call, so each event reads deviceInfo and userInfo as they are at send time.
     * Values may be null; a blank accountId is stored as null, e.g. "  " becomes null.
     */
    private fun getAdditionalCommonAttributes() = mutableMapOf<String, Any?>(
        Pair("os", deviceInfo.systemType),
        Pair("osVersion", deviceInfo.systemSdk.toString()),
        Pair("deviceType", if (deviceInfo.isTablet) "tablet" else "phone"),
        Pair("deviceManufacturer", deviceInfo.deviceManufacturer),
        Pair("deviceModel", deviceInfo.deviceModel),
        Pair("deviceBuildId", deviceInfo.deviceBuildId),
        Pair("deviceKernelVersion", deviceInfo.deviceKernelVersion),
        Pair("deviceArchitecture", deviceInfo.deviceArchitecture),
        Pair("appLang", userInfo.currentLocale.language),
        Pair("lang", userInfo.currentLocaleCode),
        Pair("appVersion", deviceInfo.versionName),
        Pair("buildNo", deviceInfo.versionCode.toString()),
        Pair("distribution", deviceInfo.distribution),
        Pair("currency", userInfo.currentCurrencyCode),
        Pair("default_departure", userInfo.defaultDeparture),
        Pair("interests", userInfo.interests),
        Pair("regions", userInfo.regions),
        Pair("sessionId", sessionId),
        Pair("visitorId", userInfo.visitorId),
        Pair("device_market", userInfo.deviceMarket),
        Pair("affilId", userInfo.affilId),
        Pair("accountId", userInfo.accountId.run { if (isBlank()) null else this }),
        Pair("email", userInfo.email),
        Pair("numberOfBookings", userInfo.numberOfBookings),
        Pair("hasActiveBooking", userInfo.hasActiveBooking),
        Pair("phase", userInfo.activeBookingPhase),
        Pair("loggedUser", userInfo.isLoggedIn),
        Pair("pushNotificationsEnabled", userInfo.arePushNotificationsEnabled),
        Pair("locationAccessEnabled", userInfo.isLocationAccessEnabled),
        Pair("internetConnectionAvailable", userInfo.isInternetConnectionAvailable),
        Pair("installSource", userInfo.installSource),
        Pair("installCampaign", userInfo.installCampaign),
        Pair("abTestsConfiguration", abTestsConfiguration),
        Pair("featureFlagsConfiguration", featureFlagsConfiguration)
    ).apply {
        // The debug key is added only in debug configurations, so other events lack it rather than
        // carrying false.
        if (configuration.isDebug) {
            put("debug", true)
        }
    }

    override fun getType() = SenderType.LOGLADY

    /**
     * The upload service gets the same realm and moshi instances this sender inherits.
     */
    override fun createUploadService(retrofit: Retrofit) = LogladyUploadService(realm, moshi, retrofit)

    override fun send(event: LogladyEvent) {
        Timber.d("send(): event: %s", event)
        // Map plus lets the right side win, so event properties override common attributes that
        // share a key: a common sessionId "a" and an event sessionId "b" store "b".
        event.properties = getAdditionalCommonAttributes() + event.properties
        storeEvent(event)
    }

    override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        // Destinations are looked up by the event's runtime class; each resulting LogladyEvent
        // then gets the common attributes through send(LogladyEvent).
        event.toLogladyEvent(
            eventCategory,
            eventName,
            configuration.getEventLogladyDestinations(event.javaClass)
        ).forEach(::send)
    }
}
