/*
 * Holds one request record read from JSON. Every field is nullable, so partial objects still
 * parse.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageRequest(
    val id: String?,
    val booking: BookingInterfaceUnion?,
    val type: Type?,
    val subtype: Type?,
    val state: State?,
) {
    @JsonClass(generateAdapter = true)
    data class Type(
        val id: Int?,
        val name: String?,
    )

    @JsonClass(generateAdapter = true)
    data class State(
        val type: Type?,
        val additionalInfo: String?,
    ) {
        /**
         * No adapter is generated for this enum, so Moshi's own enum handling applies, which
         * matches values by constant name.
         */
        @JsonClass(generateAdapter = false)
        enum class Type {
            PENDING,
            IN_PROGRESS,
            ACTION_REQUIRED,
            RESOLVED,
        }
    }
}
