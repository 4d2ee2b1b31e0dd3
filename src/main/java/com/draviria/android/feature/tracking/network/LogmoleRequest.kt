/*
 * Describes the JSON body for a bulk upload of tracking events: a list of events, each with a
 * name, user id, audience type and property map, and every field falls back to a default when
 * absent.
 */
package com.draviria.android.feature.tracking.network

import com.draviria.android.shared.serialization.moshi.adapter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogmoleRequest(
    val bulk: List<Event> = emptyList()
) : Serializable {
    @JsonClass(generateAdapter = true)
    data class Event(
        val event: String = "",
        val userId: String = "",
        val type: Type = Type.SUPPORT,
        @SerializeNulls val properties: Map<String, Any> = emptyMap()
    ) : Serializable {
        @JsonClass(generateAdapter = false)
        enum class Type {
            @Json(name = "support")SUPPORT,
            @Json(name = "developers") DEVELOPERS
        }
    }
}
