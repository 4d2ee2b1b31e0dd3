/*
 * Forwards tracking events to the Facebook SDK only while marketing and advertisement consent is
 * granted. The consent flow is collected eagerly in the app scope. Each non-null value
 * reconfigures the SDK and, when allowed, creates the logger. send() reads the latest consent,
 * merges device and event properties and dispatches by event type.
 */
package com.draviria.android.feature.tracking.sender.facebook

import android.content.Context
import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.BaseEventSender
import com.draviria.android.feature.tracking.sender.base.SenderType

import java.math.BigDecimal
import java.util.Currency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

import timber.log.Timber

/**
 * Facebook SDK event sender.
 * Responsible for sending events to Facebook SDK.
 */
internal class FacebookEventSender(
    context: Context,
    configuration: Configuration,
    privacyRepository: IPrivacyRepository,
    appScope: CoroutineScope
) : BaseEventSender<FacebookEvent>(
    context = context,
    configuration = configuration
) {
    /**
     * Stays null until a consent value allowing marketing arrives, and while null the logger-based
     * branches of send() do nothing. Later withdrawal does not clear it; the consent check in
     * send() stops events instead.
     */
    private var logger: AppEventsLogger? = null

    /**
     * Built on first use and reused for every event. A device type that encodes to a JSON string
     * such as "abc" is stored as abc without quotes; a non-primitive encoding is stored as its
     * JSON text.
     */
    private val deviceProperties: Bundle by lazy {
        val bundle = Bundle()
        bundle.putString("deviceManufacturer", staticInfo.deviceManufacturer)
        bundle.putString("deviceModel", staticInfo.deviceModel)
        val element: JsonElement = Json.encodeToJsonElement(staticInfo.deviceType)
        bundle.putString(
            "deviceType",
            (element as? JsonPrimitive)?.content ?: element.toString()
        )
        return@lazy bundle
    }

    override val senderType: SenderType = SenderType.FACEBOOK

    /**
     * onEach runs before stateIn stores the value, so the logger exists once send() sees marketing
     * allowed. Each emission that allows marketing creates a new logger.
     */
    private val trackingConsent: StateFlow<UserTrackingConsent> = privacyRepository.userTrackingConsent
        .filterNotNull()
        .onEach { consent ->
            initializeFromConsent(consent.marketingAndAdvertisement)
        }
        .stateIn(
            scope = appScope,
            initialValue = UserTrackingConsent(),
            started = SharingStarted.Eagerly
        )

    override fun initialize() {
        // FB SDK is initialized in [initializeFromConsent] based on the tracking consent
    }

    override fun flush() {
        // nothing to do
    }

    override fun send(event: FacebookEvent) {
        if (!trackingConsent.value.marketingAndAdvertisement) return

        Timber.v("send(): event: %s", event)

        // Device properties go in first, so an event property with the same key overrides them.
        val params = Bundle().apply {
            putAll(deviceProperties)
            putAll(event.properties)
        }

        when (event.type) {
            FacebookEvent.Type.LOG -> {
                logger?.logEvent(event.name, params)
            }

            FacebookEvent.Type.VALUE_TO_SUM -> {
                // Events without a value to sum are dropped.
                val valueToSum = event.valueToSum ?: return
                logger?.logEvent(event.name, valueToSum, params)
            }

            FacebookEvent.Type.PURCHASE -> {
                // The purchase is dropped if fb_currency is missing or not a known currency code;
                // Currency.getInstance throws for unknown codes, which runCatching turns into
                // null.
                val currencyString = event.properties.getString("fb_currency") ?: return
                val currency = runCatching { Currency.getInstance(currencyString) }.getOrNull() ?: return
                val valueToSum = event.valueToSum ?: return
                logger?.logPurchase(BigDecimal.valueOf(valueToSum), currency, params)
            }

            FacebookEvent.Type.IDENTIFY -> {
                // Goes through the static AppEventsLogger, so it works even when no logger
                // instance exists.
                AppEventsLogger.setUserID(event.visitorId!!)
            }
        }
    }

    override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        // One logged event may yield several Facebook events, and each is consent-checked on its
        // own.
        event.toFacebookEvent(eventCategory, eventName).forEach { send(it) }
    }

    private fun initializeFromConsent(isMarketingAllowed: Boolean) {
        // Both flags follow consent either way, so withdrawing it turns auto-init and automatic
        // logging back off.
        FacebookSdk.setAutoInitEnabled(isMarketingAllowed)
        FacebookSdk.setAutoLogAppEventsEnabled(isMarketingAllowed)
        if (isMarketingAllowed) {
            logger = AppEventsLogger.newLogger(context)
        }
    }
}
