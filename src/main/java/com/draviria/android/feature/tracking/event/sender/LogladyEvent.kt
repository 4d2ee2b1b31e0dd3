/*
 * A serializable event record holding a timestamp, category, name, reassignable properties with
 * nullable values, and per-destination boolean flags.
 */
package com.draviria.android.feature.tracking.event.sender

import com.draviria.android.feature.tracking.event.base.ISenderEvent
import java.io.Serializable
import org.joda.time.Instant

data class LogladyEvent(
    val timestamp: Instant,
    val category: String,
    val name: String,
    var properties: Map<String, Any?>,
    val destinations: Map<String, Boolean>
) : Serializable, ISenderEvent
