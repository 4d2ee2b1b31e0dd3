/*
 * Holds the body of a Logmole upload: a bulk list of events, each with a name, user id, audience
 * type and property map. Every field has a default, so JSON may omit it.
 */
package com.evtevia.skypicker.logging.network

import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogmoleRequest(
    val bulk: List<Event> = emptyList(),
) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class Event(
        val event: String = "",
        val userId: String = "",
        val type: Type = Type.SUPPORT,
        @SerializeNulls
        var properties: Map<String, Any> = emptyMap(),
    ) : JsonObject() {

        enum class Type {

            /**
             * JSON uses support and developers rather than the constant names.
             */
            @Json(name = "support")
            SUPPORT,

            @Json(name = "developers")
            DEVELOPERS
        }
    }
}
