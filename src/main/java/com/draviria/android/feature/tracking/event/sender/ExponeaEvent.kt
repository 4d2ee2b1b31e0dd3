/*
 * Serializable, immutable event records for an Exponea sender. Callers are expected to build them
 * through the companion factories, which pick the Type and stamp createdAt with Instant.now() at
 * creation. Each factory fills only the fields its type uses. Unused maps are set empty, and name
 * is empty for every type except GENERIC.
 */
package com.draviria.android.feature.tracking.event.sender

import com.draviria.android.feature.tracking.event.base.ISenderEvent
import java.io.Serializable
import org.joda.time.Instant

data class ExponeaEvent(
    val name: String,
    val type: Type,
    val customer: Map<String, String>,
    val properties: Map<String, Any>,
    val createdAt: Instant
) : Serializable, ISenderEvent {

    /**
     * Each factory sets exactly one of these values, so the type tells which of the fields were
     * filled.
     */
    enum class Type {
        IDENTIFY, PUSH_TOKEN, DELIVERED_PUSH, CLICKED_PUSH, GENERIC
    }

    companion object {
        fun createIdentifyEvent(customer: Map<String, String>, properties: Map<String, Any>) = ExponeaEvent(
            name = "",
            type = Type.IDENTIFY,
            customer = customer,
            properties = properties,
            createdAt = Instant.now()
        )

        /**
         * The map is built with a nullable value type, and the unchecked cast retypes it as
         * Map<String, String>; erasure means the cast is not checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        fun createPushTokenEvent(token: String?) = ExponeaEvent(
            name = "",
            type = Type.PUSH_TOKEN,
            customer = mapOf("fcm_token" to token) as Map<String, String>,
            properties = mapOf(),
            createdAt = Instant.now()
        )

        fun createDeliveredPushEvent(
            urlParams: String?,
            attributes: String?
        ): ExponeaEvent {
            // Null arguments are left out rather than stored. filterValues drops them, and
            // mapValues with !! then narrows the type to non-null. For example, urlParams "a" with
            // attributes null gives properties {"url_params": "a"}.
            return ExponeaEvent(
                name = "",
                type = Type.DELIVERED_PUSH,
                customer = mapOf(),
                properties = mapOf(
                    "url_params" to urlParams,
                    "attributes" to attributes
                ).filterValues { it != null }.mapValues { it.value!! },
                createdAt = Instant.now()
            )
        }

        fun createClickedPushEvent(
            urlParams: String?,
            attributes: String?,
            actionType: String?,
            actionName: String?,
            actionUrl: String?
        ): ExponeaEvent {
            // The same null filtering applies across all five push-click fields. If only
            // actionType "open" is given, properties is {"action_type": "open"}.
            return ExponeaEvent(
                name = "",
                type = Type.CLICKED_PUSH,
                customer = mapOf(),
                properties = mapOf(
                    "url_params" to urlParams,
                    "attributes" to attributes,
                    "action_type" to actionType,
                    "action_name" to actionName,
                    "action_url" to actionUrl
                ).filterValues { it != null }.mapValues { it.value!! },
                createdAt = Instant.now()
            )
        }

        /**
         * This is the only factory that takes a caller-supplied name.
         */
        fun createGenericEvent(name: String, properties: Map<String, Any>) = ExponeaEvent(
            name = name,
            type = Type.GENERIC,
            customer = mapOf(),
            properties = properties,
            createdAt = Instant.now()
        )
    }
}
