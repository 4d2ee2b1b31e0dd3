/*
 * Describes one tracking event, read from JSON, and the destinations it is enabled for.
 * getEventClass turns the id into a class in the event model package, and getLogladyDestinations
 * maps destination names to their enable flags.
 */
package com.evtevia.skypicker.logging.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.sender.base.Destination
import java.util.Locale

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

    fun getEventClass(): Class<out ILogEvent> {
        // Splits on underscores and drops trailing empty pieces, so "flight_search_" gives
        // [flight, search].
        val words = eventId?.split("_")?.dropLastWhile { it.isEmpty() } ?: emptyList()
        // Capitalizes the first letter of each piece and joins them, so [flight, search] becomes
        // FlightSearch, which is then loaded from the event.model package.
        val clazzName = words.joinToString(separator = "") { word ->
            word.substring(0, 1).toUpperCase(Locale.ROOT) +
                    word.substring(1, word.length)
        }
        return Class.forName("com.evtevia.skypicker.logging.event.model.$clazzName") as Class<out ILogEvent>
    }

    /**
     * Covers five of the six flags; isExponeaSdkEnabled is not included.
     */
    fun getLogladyDestinations() = mapOf(
        Pair(Destination.DATADOG.destinationName, isDatadogEnabled),
        Pair(Destination.EXPONEA.destinationName, isExponeaEnabled),
        Pair(Destination.FACEBOOK.destinationName, isFacebookEnabled),
        Pair(Destination.FIREBASE.destinationName, isFirebaseEnabled),
        Pair(Destination.LOGMOLE.destinationName, isLogmoleEnabled)
    )
}
