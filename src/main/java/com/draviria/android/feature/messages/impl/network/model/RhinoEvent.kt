/*
 * Describes one tracked event record for Moshi. Each property is bound to a snake_case JSON key,
 * nullable types mark keys that may be absent or null, and the nested enums map wire strings to
 * constants. Because generateAdapter is true, Moshi pairs this class with the generated
 * RhinoEventJsonAdapter.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class RhinoEvent(
    // Required.
    @Json(name = "rhino_id") val rhinoId: String,
    // Optional.
    @Json(name = "message_history_id") val messageHistoryId: String?,
    // Required. The type of event tracked.
    @Json(name = "event_type") val eventType: EventType,
    // Optional. Mobile client sending the notification.
    @Json(name = "mobile_client") val mobileClient: MobileClient?,
    // Required.
    @Json(name = "event_occurred_at") val eventOccurredAt: DateTime,
    // Required.
    @Json(name = "lang") val language: String,
    // Required.
    @Json(name = "sandbox") val sandbox: Boolean,
    // Optional.
    @Json(name = "reason") val reason: Boolean?
) {

    @JsonClass(generateAdapter = false)
    enum class EventType {
        @Json(name = "processing_started") PROCESSING_STARTED,
        @Json(name = "sending_succeeded") SENDING_SUCCEEDED,
        @Json(name = "sending_failed") SENDING_FAILED,
        @Json(name = "delivery_succeeded") DELIVERY_SUCCEEDED,
        @Json(name = "delivery_failed") DELIVERY_FAILED,
        @Json(name = "open") OPEN
    }

    @JsonClass(generateAdapter = false)
    enum class MobileClient {
        @Json(name = "ios") IOS,
        @Json(name = "android") ANDROID
    }
}
