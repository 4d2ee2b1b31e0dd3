/*
 * Forwards app tracking events to the Exponea SDK and keeps its customer profile in step with the
 * user's privacy choices. The constructor turns the repository's consent stream into a StateFlow
 * in appScope and watches it for marketing consent being withdrawn. send() routes each event by
 * type: push-token and push delivery/click events always go out, while identify and generic events
 * are dropped unless marketing consent is currently granted. Identify calls merge the event's
 * properties over fixed device fields, and generic events merge them over a snapshot of account,
 * locale, network, permission and build state. initialize() builds the SDK configuration from the
 * sandbox flag and hands it to Exponea.init.
 */
package com.draviria.android.feature.tracking.sender.exponea

import android.content.Context
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CampaignData
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.NotificationAction
import com.exponea.sdk.models.NotificationData
import com.exponea.sdk.models.PropertiesList
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.sender.ExponeaEvent
import com.draviria.android.feature.tracking.sender.base.BaseEventSender
import com.draviria.android.feature.tracking.sender.base.SenderType
import com.draviria.android.shared.utils.datetime.offsetInSeconds
import com.draviria.android.shared.utils.extension.zipWithNext
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import timber.log.Timber
import java.util.HashMap
import java.util.TimeZone

/**
 * The reified moshi.adapter<Map<String, Any>>() calls below need this opt-in.
 */
@OptIn(ExperimentalStdlibApi::class)
class ExponeaEventSender(
    context: Context,
    configuration: Configuration,
    private val moshi: Moshi,
    privacyRepository: IPrivacyRepository,
    appScope: CoroutineScope,
) : BaseEventSender<ExponeaEvent>(context, configuration) {

    override val senderType = SenderType.EXPONEA

    /**
     * Computed once, on first access, because these values don't change while the process runs.
     * The device type goes through kotlinx serialization: a primitive result contributes its
     * unquoted content, and anything else contributes its JSON text.
     */
    private val deviceProperties: Map<String, String> by lazy {
        mapOf(
            "deviceManufacturer" to staticInfo.deviceManufacturer,
            "deviceModel" to staticInfo.deviceModel,
            "deviceType" to Json.encodeToJsonElement(staticInfo.deviceType)
                .let { element -> (element as? JsonPrimitive)?.content ?: element.toString() }
        )
    }

    /**
     * Holds the latest non-null consent, so send() can read it without suspending; until the
     * repository emits, it holds a default UserTrackingConsent().
     */
    private val trackingConsent: StateFlow<UserTrackingConsent>

    init {
        // Eager sharing starts collecting at construction, so the value is current before the
        // first event arrives; null emissions are dropped rather than overwriting the last known
        // consent.
        trackingConsent = privacyRepository.userTrackingConsent.filterNotNull().stateIn(
            scope = appScope,
            started = SharingStarted.Eagerly,
            initialValue = UserTrackingConsent()
        )
        // Anonymize the customer once marketing consent is withdrawn
        trackingConsent
            .zipWithNext { previousConsent, newConsent ->
                if (previousConsent.marketingAndAdvertisement && !newConsent.marketingAndAdvertisement) {
                    // This runs only when the earlier consent had marketing granted and the later
                    // one does not; a change from denied to granted leaves the profile as it is.
                    Exponea.anonymize()
                }
            }
            .launchIn(appScope)
    }

    /**
     * Rebuilt on each call so every event carries the current login, network and permission state.
     * Null values are removed, and the !! then only narrows the type; for example, a null email
     * means the "email" key is simply absent. Each enum-like value is flattened the same way as in
     * deviceProperties.
     */
    private fun getCommonProperties(): Map<String, Any> = mapOf(
        "userSigninType" to Json.encodeToJsonElement(accountInfo.userSignInType)
            .let { element -> (element as? JsonPrimitive)?.content ?: element.toString() },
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
        "internetConnectionAvailable" to networkInfo.isInternetAvailable
    ).plus(
        mapOf(
            "locationPermission" to Json.encodeToJsonElement(permissionInfo.locationPermission)
                .let { element -> (element as? JsonPrimitive)?.content ?: element.toString() },
            "pushNotificationsEnabled" to permissionInfo.areNotificationsEnabled,
            "featureFlagsConfiguration" to remoteConfigInfo.featureFlagsConfiguration,
            "abTestsConfiguration" to remoteConfigInfo.abTestsConfiguration,
            "deviceManufacturer" to staticInfo.deviceManufacturer,
            "deviceModel" to staticInfo.deviceModel,
            "deviceType" to
                Json.encodeToJsonElement(staticInfo.deviceType)
                    .let { element -> (element as? JsonPrimitive)?.content ?: element.toString() },
            "os" to Json.encodeToJsonElement(staticInfo.operatingSystem)
                .let { element -> (element as? JsonPrimitive)?.content ?: element.toString() },
            "osVersion" to staticInfo.operatingSystemSdk,
            "sightlessAccessibility" to staticInfo.isTalkbackEnabled,
            "buildNo" to staticInfo.applicationVersionCode,
            "appVersion" to staticInfo.applicationVersionName,
            "visitorId" to staticInfo.visitorId,
            "sessionId" to staticInfo.sessionId,
            "debug" to configuration.isDebug
        )
    ).filterValues { value -> value != null }
        .mapValues { (_, value) -> value!! }

    /**
     * The "url_params" and "attributes" entries must be absent or strings, because any other type
     * makes the cast throw. Each string is parsed as a JSON object.
     */
    private fun sendClickedPush(properties: Map<String, Any>, timestamp: Double) {
        val campaignDataParams =
            (properties["url_params"] as String?)?.let {
                // Lenient parsing allows loosely formed JSON. Malformed input is caught and a
                // literal null parses to null, and both cases fall back to an empty map, so the
                // push is still tracked without campaign data.
                runCatching { moshi.adapter<Map<String, Any>>().lenient().fromJson(it) }.getOrNull()
            } ?: emptyMap()
        val additionalDataParams =
            (properties["attributes"] as String?)?.let {
                runCatching { moshi.adapter<Map<String, Any>>().lenient().fromJson(it) }.getOrNull()
            } ?: emptyMap()
        // The campaign fields are read from the parsed url_params by their utm_* keys plus
        // xnpe_cmp. The action type uses a safe cast and falls back to "", while the action name
        // and URL may be null.
        Exponea.trackClickedPush(
            NotificationData(
                HashMap(additionalDataParams),
                CampaignData(
                    campaignDataParams["utm_source"] as String?,
                    campaignDataParams["utm_campaign"] as String?,
                    campaignDataParams["utm_content"] as String?,
                    campaignDataParams["utm_medium"] as String?,
                    campaignDataParams["utm_term"] as String?,
                    campaignDataParams["xnpe_cmp"] as String?,
                )
            ),
            NotificationAction(
                properties["action_type"] as? String ?: "",
                properties["action_name"] as String?,
                properties["action_url"] as String?
            ),
            timestamp
        )
    }

    /**
     * Parses its input the same way as sendClickedPush but reports delivery, so it carries no
     * notification action.
     */
    private fun sendDeliveredPush(properties: Map<String, Any>, timestamp: Double) {
        val campaignDataParams =
            (properties["url_params"] as String?)?.let {
                runCatching { moshi.adapter<Map<String, Any>>().lenient().fromJson(it) }.getOrNull()
            } ?: emptyMap()
        val additionalDataParams =
            (properties["attributes"] as String?)?.let {
                runCatching { moshi.adapter<Map<String, Any>>().lenient().fromJson(it) }.getOrNull()
            } ?: emptyMap()
        Exponea.trackDeliveredPush(
            NotificationData(
                HashMap(additionalDataParams),
                CampaignData(
                    campaignDataParams["utm_source"] as String?,
                    campaignDataParams["utm_campaign"] as String?,
                    campaignDataParams["utm_content"] as String?,
                    campaignDataParams["utm_medium"] as String?,
                    campaignDataParams["utm_term"] as String?,
                    campaignDataParams["xnpe_cmp"] as String?,
                )
            ),
            timestamp
        )
    }

    /**
     * Timestamps are converted to seconds as a Double, so 1500 ms becomes 1.5.
     */
    override fun send(event: ExponeaEvent) {
        Timber.v("send(): event: %s", event)
        val properties = event.properties
        val timestamp = event.createdAt.millis / 1000.0
        when (event.type) {
            // Sent whatever the consent state; a missing fcm_token entry sends an empty token.
            ExponeaEvent.Type.PUSH_TOKEN ->
                Exponea.trackPushToken(token = event.customer["fcm_token"] ?: "")
            ExponeaEvent.Type.IDENTIFY -> {
                // Reads the current consent snapshot; while marketing consent is off, the event is
                // dropped, not queued.
                if (!trackingConsent.value.marketingAndAdvertisement) return

                // The sandbox project files the visitor id under "registered", and production
                // files it under "visitorId".
                val key = if (configuration.isSandboxExponea) "registered" else "visitorId"
                // In the merged properties, the event's own values replace device values that
                // share a key, because plus keeps right-hand entries.
                Exponea.identifyCustomer(
                    customerIds = CustomerIds().withId(key, event.customer["visitorId"]),
                    properties = PropertiesList(HashMap(deviceProperties.plus(properties)))
                )
            }
            // Push delivery and click tracking bypass the consent check.
            ExponeaEvent.Type.DELIVERED_PUSH -> sendDeliveredPush(properties, timestamp = timestamp)
            ExponeaEvent.Type.CLICKED_PUSH -> sendClickedPush(properties, timestamp = timestamp)
            ExponeaEvent.Type.GENERIC -> {
                if (!trackingConsent.value.marketingAndAdvertisement) return

                // The event's properties override common properties with the same key, and the
                // event name becomes the event type.
                Exponea.trackEvent(
                    properties = PropertiesList(HashMap(getCommonProperties().plus(properties))),
                    timestamp = timestamp,
                    eventType = event.name
                )
            }
        }
    }

    /**
     * One log event may expand to several Exponea events, and each goes through
     * send(ExponeaEvent), so routing and consent checks apply to each one separately.
     */
    override fun send(eventCategory: String, eventName: String, event: ILogEvent) {
        event
            .toExponeaEvent(category = eventCategory, action = eventName)
            .forEach(this::send)
    }

    /**
     * Asks the SDK to upload the events it has queued so far.
     */
    override fun flush() {
        Exponea.flushData()
    }

    /**
     * The sandbox flag selects both the project token and the authorization value, which is a key
     * prefixed with "Token ". HTTP logging is turned off.
     */
    override fun initialize() {
        val exponeaConfiguration = ExponeaConfiguration(
            projectToken =
                if (configuration.isSandboxExponea) "SANDBOX_PROJECT_TOKEN"
                else "PRODUCTION_PROJECT_TOKEN",
            authorization =
                "Token " +
                    if (configuration.isSandboxExponea) "SANDBOX_API_KEY"
                    else "PRODUCTION_API_KEY",
            baseURL = "https://tracking-api.example",
            httpLoggingLevel = ExponeaConfiguration.HttpLoggingLevel.NONE
        )
        // Uses the Context held by BaseEventSender.
        Exponea.init(context, exponeaConfiguration)
    }
}
