/*
 * Describes the JSON body of an event upload: shared global data plus a list of events, each with
 * string fields and maps of properties and destinations.
 */
package com.evtevia.skypicker.logging.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogladyRequest(
    val global: Global = Global(),
    val events: List<Event> = emptyList()
) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class Global (
        val exponeaCookie: String = ""
    ) : JsonObject()

    /**
     * Every field has a default, so a missing JSON key yields an empty value instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class Event(
        val category: String = "",
        val action: String = "",
        val timestamp: String = "",
        val sentTimestamp: String = "",
        val props: Map<String, Any> = emptyMap(),
        val destinations: Map<String, Boolean> = emptyMap()
    ) : JsonObject()
}
