/*
 * Describes one event's settings as parsed by a generated Moshi adapter, and any missing field
 * falls back to null or false. eventId is mutable so the loader can set it from the map key. The
 * two computed properties derive the event class and the per-destination flag map from the stored
 * values.
 */
package com.draviria.android.feature.tracking.configuration

import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.evtevia.skypicker.logging.sender.base.Destination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configuration of event by json. Enable or disable in each destination. Bind the event class.
 */
@JsonClass(generateAdapter = true)
data class EventConfiguration(

        @Json(name = "id")
        var eventId: String? = null,

        @Json(name = "category")
        val eventCategory: String? = null,

        @Json(name = "name")
        val eventName: String? = null,

        @Json(name = "datadog")
        val isDatadogEnabled: Boolean = false,

        @Json(name = "exponea")
        val isExponeaEnabled: Boolean = false,

        @Json(name = "exponeaSdk")
        val isExponeaSdkEnabled: Boolean = false,

        @Json(name = "facebook")
        val isFacebookEnabled: Boolean = false,

        @Json(name = "firebase")
        val isFirebaseEnabled: Boolean = false,

        @Json(name = "logmole")
        val isLogmoleEnabled: Boolean = false
) {

    val eventClass: Class<out ILogEvent>
        @Suppress("UNCHECKED_CAST")
        get() {
            // Reverses the id derivation: sample_event splits into sample and event, each part's
            // first letter is capitalised, and SampleEvent is looked up in the event model
            // package. Class.forName throws when no such class exists.
            val event = eventId?.split("_".toRegex())
                    ?.dropLastWhile { it.isEmpty() } ?: emptyList()
            val eventClassName = StringBuilder()
            for (s in event) {
                val c = s.substring(0, 1)
                eventClassName.append(c.uppercase())
                        .append(s.substring(1, s.length))
            }
            return Class.forName("com.draviria.android.feature.tracking.event.model.$eventClassName") as Class<out ILogEvent>
        }

    /**
     * Maps each Destination's name to the matching flag. The exponeaSdk flag is not part of this
     * map.
     */
    val logladyDestinations: Map<String, Boolean>
        get() = mapOf(
                Destination.DATADOG.destinationName to isDatadogEnabled,
                Destination.EXPONEA.destinationName to isExponeaEnabled,
                Destination.FACEBOOK.destinationName to isFacebookEnabled,
                Destination.FIREBASE.destinationName to isFirebaseEnabled,
                Destination.LOGMOLE.destinationName to isLogmoleEnabled
        )
}
