/*
 * Holds one sender event's name and its property map; the map is a var, so it can be replaced
 * after creation.
 */
package com.draviria.android.feature.tracking.event.sender

import com.draviria.android.feature.tracking.event.base.ISenderEvent
import java.io.Serializable

data class LogmoleEvent(
    val name: String,
    var properties: Map<String, Any?>,
) : Serializable, ISenderEvent
