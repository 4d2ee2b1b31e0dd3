/*
 * Holds a JSON-backed event of one of two kinds: an identify call named Identify that carries only
 * a visitor id, or a named log entry with properties and no visitor id, each built by its
 * companion factory.
 */
package com.evtevia.skypicker.logging.event.sender

import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.logging.event.base.ISenderEvent

data class FirebaseEvent(
    val type: Type,
    val name: String,
    val properties: Map<String, Any>,
    val visitorId: String?
) : JsonObject(), ISenderEvent {

    enum class Type {
        IDENTIFY,
        LOG
    }

    companion object {

        fun createIdentifyEvent(visitorId: String): FirebaseEvent {
            return FirebaseEvent(Type.IDENTIFY, "Identify", emptyMap(), visitorId)
        }

        fun createLogEvent(name: String, properties: Map<String, Any>): FirebaseEvent {
            return FirebaseEvent(Type.LOG, name, properties, null)
        }
    }
}
