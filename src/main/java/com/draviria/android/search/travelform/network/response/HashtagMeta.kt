/*
 * Holds a hashtag's name and count, and splits names with an outbound: or inbound: prefix into a
 * direction and a bare tag.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HashtagMeta : JsonObject() {
    var count: Int = 0
    var name: String = ""

    /**
     * A name with neither prefix counts as outbound, so plain beach is outbound and not inbound.
     */
    val isOutbound: Boolean
        get() = name.startsWith(OUTBOUND_PREFIX) || !isInbound

    val isInbound: Boolean
        get() = name.startsWith(INBOUND_PREFIX)

    val tag: String
        get() = when {
            name.startsWith(OUTBOUND_PREFIX) -> name.substring(OUTBOUND_PREFIX.length)
            name.startsWith(INBOUND_PREFIX) -> name.substring(INBOUND_PREFIX.length)
            else -> name
        }

    companion object {
        private const val OUTBOUND_PREFIX = "outbound:"
        private const val INBOUND_PREFIX = "inbound:"
    }
}
