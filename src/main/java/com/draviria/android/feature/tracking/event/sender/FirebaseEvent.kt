/*
 * Serializable event records for a Firebase sender, with two kinds. An identify event has the
 * fixed name "Identify", empty properties and the given visitorId. A log event carries the
 * caller's name and properties, with a null visitorId.
 */
package com.draviria.android.feature.tracking.event.sender

import com.draviria.android.feature.tracking.event.base.ISenderEvent
import java.io.Serializable

data class FirebaseEvent(
    val type: Type,
    val name: String,
    val properties: Map<String, Any>,
    val visitorId: String?
) : Serializable, ISenderEvent {

    enum class Type {
        IDENTIFY, LOG
    }

    companion object {

        fun createIdentifyEvent(visitorId: String): FirebaseEvent {
            return FirebaseEvent(
                type = Type.IDENTIFY,
                name = "Identify",
                properties = mapOf(),
                visitorId = visitorId
            )
        }

        fun createLogEvent(name: String, properties: Map<String, Any>): FirebaseEvent {
            return FirebaseEvent(
                type = Type.LOG,
                name = name,
                properties = properties,
                visitorId = null
            )
        }
    }
}
